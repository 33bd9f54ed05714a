/*
 * Callback through which models and connexion managers push text updates.
 */
package com.evvinia.projects.torchat.views;

public interface View {	
	public void update(String message);
}

package com.evvinia.projects.torchat.models;

import com.evvinia.projects.torchat.views.View;

public interface InterfaceModel {
	
	/**
	 * @param view Ajouter un écouteur
	 */
	public void addView(View view);
	
	/**
	 * Supprimer les écouteurs
	 */
	public void removeView();
		
	public void notifyView(String message);
}

/*
 * Base for controllers that hold one client connexion manager and pass user text to it through
 * send.
 */
package com.evvinia.projects.torchatControllers;

import com.evvinia.projects.torchat.network.AbstractClientConnexionManager;

public abstract class AbstractController {
	protected AbstractClientConnexionManager connexion;
	protected String message;
	
	public AbstractController(AbstractClientConnexionManager c)
	{
		connexion = c;
	}
	
	public abstract void send(String message);
}

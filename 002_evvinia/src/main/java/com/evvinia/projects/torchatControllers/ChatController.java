/*
 * Sends chat text by setting it as the connexion's message, then calling its send.
 */
package com.evvinia.projects.torchatControllers;

import com.evvinia.projects.torchat.network.AbstractClientConnexionManager;

public class ChatController extends AbstractController{
	public ChatController(AbstractClientConnexionManager c)
	{
		super(c);
	}
	
	public void send(String s)
	{
		connexion.setMessage(s);
		connexion.send();
	}
}

/*
 * Abstract front over one ConnexionManager, held from construction; subclasses decide how open,
 * close, start, send and the address settings reach it.
 */
package com.evvinia.lib.network;

import java.net.Socket;
import java.util.HashMap;

public abstract class ConnexionController 
{
	protected ConnexionManager connexion;
	
	public ConnexionController(ConnexionManager connexion)
	{
		this.connexion = connexion;
	}
	public abstract void open();

	public abstract void close();

	public abstract void start();

	public abstract void send(HashMap<String, Object> data);
	
	public abstract ConnexionManager getConnexion();

	public abstract Socket getSocket();

	public abstract void setIP(String IP);

	public abstract void setPort(int port);
}

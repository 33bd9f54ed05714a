/*
 * Forwards each call to the held connection and does nothing when it is null, in which case
 * getSocket returns null.
 */
package com.evvinia.lib.network;

import java.net.Socket;
import java.util.HashMap;

public class ConnexionControllerDefault extends ConnexionController{

	public ConnexionControllerDefault(ConnexionManager connexion) {
		super(connexion);
	}

	public void open() {
		if(connexion != null)
		{
			connexion.open();
		}
	}

	public void close() {
		if(connexion != null)
		{
			connexion.close();
		}
	}

	/**
	 * The manager must be a Connexion, since starting its thread needs that cast.
	 */
	public void start() {
		if(connexion != null)
		{
			((Connexion)connexion).start();
		}
	}

	public void send(HashMap<String, Object> data) {
		if(connexion != null)
		{
			connexion.send(data);
		}
	}

	public ConnexionManager getConnexion() {
		return connexion;
	}

	public Socket getSocket() {
		Socket socket = null;
		if(connexion != null)
		{
			socket = connexion.getSocket();
		}
		return socket;
	}

	public void setIP(String IP) {
		if(connexion != null)
		{
			connexion.setIP(IP);
		}
	}

	public void setPort(int port) {
		if(connexion != null)
		{	
			connexion.setPort(port);
		}
	}
}

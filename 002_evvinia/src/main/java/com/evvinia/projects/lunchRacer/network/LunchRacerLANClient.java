/*
 * Client side of a LAN race connection that closes when a map carries a true "disconnect" flag:
 * computeData checks the inherited data field, manageSocket checks a map passed in. error turns
 * socket and end-of-stream failures into such a map and notifies listeners.
 */
package com.evvinia.projects.lunchRacer.network;

import com.evvinia.lib.network.Connexion;

import java.io.EOFException;
import java.net.SocketException;
import java.util.HashMap;

public class LunchRacerLANClient extends Connexion{

	/**
	 * Constructeur
	 */
	public LunchRacerLANClient()
	{

	}

	/**
	 * Traitement des données
	 */
	public void computeData()
	{
		if (data != null)
		{
			boolean disconnect = false;
			if (data.get("disconnect") != null)
				disconnect = (Boolean) data.get("disconnect");
			
			if (disconnect)
				close();
		}

	}

	/**
	 * Ferme la connexion si les données demandent une déconnexion
	 * @param data données reçues
	 */
	public void manageSocket(HashMap<String, Object> data)
	{
		if (data != null)
		{
			boolean disconnect = false;
			if (data.get("disconnect") != null)
				disconnect = (Boolean) data.get("disconnect");
			
			if (disconnect)
				close();
		}
	}
	
	

	/**
	 * En cas d'ereur
	 */
	public void error(Exception e)
	{		
		super.error(e);
		
		// A reset socket or an end of stream becomes a new disconnect map, so listeners see the
		// loss the same way as a requested disconnect.
		if (e instanceof SocketException || e instanceof EOFException)
		{
			data = new HashMap<String, Object>();
		    data.put("disconnect", true);
		    notifyListener();
		}

	}


}

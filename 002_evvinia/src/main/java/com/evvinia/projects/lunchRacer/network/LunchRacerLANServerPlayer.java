/*
 * Server-side end of one player's connection. On its first non-disconnect message, it replaces the
 * data with a welcome reply holding its number, its admin status and the echoed nickname. Later
 * messages carrying "loaded" are tagged with that number.
 */
package com.evvinia.projects.lunchRacer.network;

import com.evvinia.lib.network.Connexion;
import com.evvinia.projects.lunchRacer.controllers.LunchRacerController;

import java.net.Socket;
import java.util.HashMap;

public class LunchRacerLANServerPlayer extends Connexion{
	protected LunchRacerController controller;
	protected int num;
	
	public LunchRacerLANServerPlayer(LunchRacerController controller, 
			Socket client)
	{
		this.controller = controller;
		socket = client;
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
			{
				close();
			}
			else
			{
				// Read before data is replaced, since the reply must echo it.
				String nickname = (String) data.get("nickname");
				
				if (!initied)				
				{
					data = new HashMap<String, Object>();
					if (num == 1)
						data.put("admin", true);
					else
						data.put("admin", false);						
					data.put("num", num);
					data.put("nickname", nickname);
					initied = true;
				}
				// Le serveur compte les joueurs chargés, pas les messages
				else if (data.get("loaded") != null)
					data.put("loaded_num", num);

			}
			// Leaves disconnect null on every processed map, so later checks of that key read no
			// request.
			data.put("disconnect", null);
		}
	}

	public int getNum() {
		return num;
	}

	public void setNum(int num) {
		this.num = num;
	}
}

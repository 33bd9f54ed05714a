/*
 * Hosts a LAN race for up to eight players. run accepts sockets, and either numbers each admitted
 * connection by its place in the connexions list and starts it, or sends a refusal. update is
 * synchronized with that numbering and handles each incoming map. It registers nicknames,
 * reconciles the players list with live connections, tracks race start and loading, and passes
 * control and pause requests to the controller. It then sends the enriched map on.
 */
package com.evvinia.projects.lunchRacer.network;

import com.evvinia.lib.network.ConnexionController;
import com.evvinia.lib.network.ConnexionControllerDefault;
import com.evvinia.lib.network.Server;
import com.evvinia.lib.physic.simulator.SimulationMonitor;
import com.evvinia.projects.lunchRacer.controllers.LunchRacerController;
import com.evvinia.projects.lunchRacer.gameEngine.LunchRacerParam;
import com.evvinia.projects.lunchRacer.gameEngine.physic.data.LunchRacerDataPlayer;

import java.io.IOException;
import java.net.Socket;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

public class LunchRacerLANServer extends Server implements SimulationMonitor{
	protected LunchRacerController controller;
	protected ArrayList<HashMap<String, Object>> playersList;
	protected boolean raceStarted = false;
	protected HashSet<Integer> loaded = new HashSet<Integer>();
	protected boolean allLoaded = false;

	/**
	 * 
	 * @param controller the controller
	 */
	public LunchRacerLANServer(LunchRacerController controller)
	{
		max = 8;
		this.controller = controller;
		playersList = new ArrayList<HashMap<String, Object>>();
	}

	/**
	 * Ouvre le port avant de lancer le thread, pour que le client de l'hôte, qui se connecte
	 * juste après, le trouve ouvert
	 */
	public synchronized void start()
	{
		startServer();
		super.start();
	}

	/**
	 * Tourne
	 */
	public void run()
	{
		
		while(running)
		{
			try 
			{
				Socket client = connexionsListener.accept();				
				
				// update sets locked once a race starts, so late joiners are refused even when
				// seats are left.
				if (!locked && nbConnexions < max)
				{
					LunchRacerLANServerPlayer player = new LunchRacerLANServerPlayer(controller, client);
					player.addListener(this);
					player.setSocket(client);
					ConnexionController gestion = new ConnexionControllerDefault(player);
					synchronized(this){
						connexions.add(gestion);
						nbConnexions = connexions.size();
						// The number is the list size after adding, so the first player gets 1,
						// which LunchRacerLANServerPlayer marks as admin.
						player.setNum(nbConnexions);
					}
					// Lancée une fois listée et numérotée, pour que sa demande reçoive ce numéro
					gestion.start();
				}
				else if (locked || nbConnexions >= max)
				{
					LunchRacerLANServerPlayer player = new LunchRacerLANServerPlayer(controller, client);
					player.addListener(this);
					player.setSocket(client);
					HashMap<String, Object> data = new HashMap<String, Object>();
					
					// Locked is checked before full, and either refusal also asks the client to
					// disconnect.
					if (locked)
						data.put("error_server_locked", true);
					else if (nbConnexions >= max)
						data.put("error_max_players", true);
						
					data.put("disconnect", true);
					player.send(data);
				}
				
			} 
			catch (IOException e) {
				error(e);
			}			
		}
	}


	/** 
	 * Mise a jour
	 */
	public synchronized void update(HashMap<String, Object> data) 
	{
		super.update(data);
		
		// A duplicate nickname is not added; error_nickname goes back in the reply instead.
		if (data.get("num") != null && data.get("nickname") != null)
		{
			boolean existing = false;
			String nickname = (String)data.get("nickname");
			for (int i = 0; i < playersList.size(); i++)
				if (nickname.equals((String)playersList.get(i).get("nickname")))
					existing = true;

			if (!existing)
			{
				HashMap<String, Object> play = new HashMap<String, Object>();
				play.put("num", data.get("num"));
				play.put("nickname", data.get("nickname"));		
				playersList.add(play);				
			}
			else
				data.put("error_nickname", nickname);

		}
		
		data.put("players_list", playersList);
		
		// A count mismatch means some listed player has lost its connection, so each entry's num
		// is looked up among the connections.
		if (nbConnexions != playersList.size())
		{
			for (int i = 0; i < playersList.size(); i++)
			{				
				HashMap<String, Object> player = playersList.get(i);
				if (player != null)
				{
					int num = (Integer)player.get("num");
					
					boolean present = false;
					for (int j = 0; j < connexions.size(); j++)
						if (num == ((LunchRacerLANServerPlayer)connexions.get(j).getConnexion()).getNum())
							present = true;
					
					if (!present)
					{
						// Before the race, the entry is dropped and higher numbers shift down on
						// both the connections and the list: players 1, 2, 3 with 2 gone become 1,
						// 2. The i-- rechecks the entry that slid into slot i.
						if (!raceStarted)
						{
							playersList.remove(player);
							i--;
							
							for (int j = 0; j < connexions.size(); j++)
							{
								LunchRacerLANServerPlayer connexion = (LunchRacerLANServerPlayer)connexions.get(j).getConnexion();
								if (num < connexion.getNum())
									connexion.setNum(connexion.getNum() - 1);
							}
							
							for (int j = 0; j < playersList.size(); j++)
							{
								HashMap<String, Object> tmpPlayer = playersList.get(j);
								int tmpNum = (Integer)tmpPlayer.get("num");
								if (tmpNum > num)
									tmpPlayer.put("num", tmpNum - 1);
							}
						}
						else
						{
							// During a race, the entry and the numbering stay. The player goes
							// through controlPlayer three times, and the controller gets its
							// num_player through manageServer.
							LunchRacerDataPlayer play = controller.selectPlayer(num);
							controller.controlPlayer(1, play);	
							controller.controlPlayer(3, play);
							controller.controlPlayer(6, play);
							data.put("num_player", num);
							controller.manageServer(3, data);
						}
						
					}
				}	
				
				
			}

		}


		if (data.get("start_race") != null)
		{
			raceStarted = (Boolean) data.get("start_race");

			if (raceStarted)
			{
				// Locking stops run from admitting anyone, and NB_PLAYERS freezes at the
				// registered count.
				locked = true;
				LunchRacerParam.NB_PLAYERS = playersList.size();				
			}

		}
		
		if (data.get("reinit_race") != null)
			if ((Boolean)data.get("reinit_race"))
				controller.manageDefault(1, null);

		if (data.get("loaded") != null)
		{
			if ((Boolean) data.get("loaded"))
			{
				if (!allLoaded)
				{
					// loaded is a set of player numbers, so repeats from one player count once.
					// The controller hears of full loading only once, because allLoaded then stays
					// true.
					loaded.add((Integer) data.get("loaded_num"));
					if (loaded.size() >= playersList.size())
					{
						data.put("players_list", playersList);
						controller.manageServer(2, data);
						allLoaded = true;
					}
				}
			}

		}
		
		data.put("all_loaded", allLoaded);
		
		if (data.get("ctrl_type") != null && data.get("ctrl_player") != null)
		{
			int type = (Integer) data.get("ctrl_type");
			int num = (Integer) data.get("ctrl_player");
			LunchRacerDataPlayer play = controller.selectPlayer(num);
			controller.controlPlayer(type, play);
		}

		if (data.get("ctrl_pause") != null)
		{
			// The pause request reaches the controller under the key "paused".
			data.put("paused", (Boolean) data.get("ctrl_pause"));
			controller.manageDefault(0, data);
		}
		
		// Sent last, so the map carries every key added above.
		send(data);


	}




}

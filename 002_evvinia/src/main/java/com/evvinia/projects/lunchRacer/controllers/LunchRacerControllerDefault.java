/*
 * Routes requests from the view to the engines in the inherited simulators list, choosing targets
 * by runtime type: each method loops over the whole list and forwards to every engine of the
 * matching class. Server start, race start and stop use the inherited LAN server directly. When no
 * engine matches, a call does nothing; when several match, each receives it in list order.
 */
package com.evvinia.projects.lunchRacer.controllers;

import com.evvinia.projects.lunchRacer.gameEngine.app.LunchRacerAppEngine;
import com.evvinia.projects.lunchRacer.gameEngine.physic.data.LunchRacerDataPlayer;
import com.evvinia.projects.lunchRacer.gameEngine.racer.engine.LunchRacerRacerEngine;
import com.evvinia.projects.lunchRacer.gameEngine.racer.engine.LunchRacerRacerEngineClient;
import com.evvinia.projects.lunchRacer.gameEngine.racer.engine.LunchRacerRacerEngineDefault;
import com.evvinia.projects.lunchRacer.gameEngine.racer.engine.LunchRacerRacerEngineServer;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Controleur par défaut.
 */
public class LunchRacerControllerDefault extends LunchRacerController {

	/**
	 * Constructeur.
	 */
	public LunchRacerControllerDefault(){
		super();
	}

	@Override
	public void displayView(int view){
		// Only LunchRacerAppEngine instances receive the view id; other simulators are skipped.
		for(int i = 0; i < this.simulators.size(); i++){
			if(this.simulators.get(i) instanceof LunchRacerAppEngine){
				((LunchRacerAppEngine) this.simulators.get(i)).displayView(view);
			}
		}
	}
	
	@Override
	public void save(HashMap<String, Object> data) {
		for(int i = 0; i < this.simulators.size(); i++){
			if(this.simulators.get(i) instanceof LunchRacerAppEngine){
				((LunchRacerAppEngine) this.simulators.get(i)).save(data);
			}
		}
	}
	
	@Override
	public void refresh() {
		for(int i = 0; i < this.simulators.size(); i++){
			if(this.simulators.get(i) instanceof LunchRacerAppEngine){
				((LunchRacerAppEngine) this.simulators.get(i)).refresh();
			}
		}
	}

	@Override
	public void manageServer(int action, HashMap<String, Object> data){
		// Actions outside the five SERVER_ constants match no case and do nothing.
		switch(action){
			case SERVER_START : // Start server
				// The map must hold "port" as an Integer and "password" as a String, or the cast
				// throws ClassCastException; both are set before start().
				this.server.setPort((Integer) data.get("port"));
				this.server.setPassword((String) data.get("password"));
				this.server.start();
				break;
			case SERVER_START_RACE : // Start race
				// The incoming data is ignored; the server receives a fresh map holding only
				// start_race = true.
				HashMap<String, Object> d = new HashMap<String, Object>();
				d.put("start_race", true);
				this.server.update(d);
				break;
			case SERVER_START_ENGINE : // Start engine
				// Unchecked cast: "players_list" must hold the LAN server's list of players (each a map
				// with "num" and "nickname"), and each server engine receives the same list.
				ArrayList<HashMap<String, Object>> players_list = (ArrayList<HashMap<String, Object>>) data.get("players_list");
				for(int i = 0; i < this.simulators.size(); i++){
					if(this.simulators.get(i) instanceof LunchRacerRacerEngineServer){
						((LunchRacerRacerEngineServer) this.simulators.get(i)).start(players_list);
					}
				}
				break;
			case SERVER_DISCONNECT_PLAYER : // Disconnect player
				// Assigning to int unboxes the value, so a missing "num_player" key throws
				// NullPointerException before any engine is told.
				int num_client = (Integer) data.get("num_player");
				for(int i = 0; i < this.simulators.size(); i++){
					if(this.simulators.get(i) instanceof LunchRacerRacerEngineServer){
						((LunchRacerRacerEngineServer) this.simulators.get(i)).disconnectPlayer(num_client);
					}
				}
				break;
			case SERVER_STOP : // Stop server
				HashMap<String, Object> disconnect = new HashMap<String, Object>();
				disconnect.put("disconnect", true);
				// The disconnect notice goes out while the server still runs, before stopServer()
				// is called.
				this.server.send(disconnect);
				this.server.stopServer();
				break;
		}
	}

	@Override
	public void manageClient(int action, HashMap<String, Object> data){
		for(int i = 0; i < this.simulators.size(); i++){
			if(this.simulators.get(i) instanceof LunchRacerRacerEngineClient){
				LunchRacerRacerEngineClient clientTo = (LunchRacerRacerEngineClient) this.simulators.get(i);

				// The switch sits inside the loop, so every client engine performs the same action
				// with the same data, and with no client engine the data is never read.
				switch(action){
					case CLIENT_CONNECT_TO_SERVER : // Connect to server
						// Connecting reads four keys, ip, port, nickname and password, and sets
						// them all before start().
						clientTo.setIP((String) data.get("ip"));
						clientTo.setPort((Integer) data.get("port"));
						clientTo.setNickname((String) data.get("nickname"));
						clientTo.setPassword((String) data.get("password"));
						clientTo.start();
						break;
					case CLIENT_MAP_LOADED : // Chargement terminé
						clientTo.loaded();
						break;
					case CLIENT_PAUSE : // Pause
						// Pause reads a Boolean under "paused"; restart and disconnect ignore the
						// data map.
						clientTo.pause((Boolean) data.get("paused"));
						break;
					case CLIENT_RESTART : // Restart
						clientTo.restart();
						break;
					case CLIENT_DISCONNECT : // Disconnect
						clientTo.disconnectClient();
						break;
				}
			}
		}
	}

	@Override
	public LunchRacerDataPlayer selectPlayer(int player) {
		// Stays null when no default engine is registered; with several, each overwrites it, so
		// the last in the list wins, e.g. engines returning players A then B give B.
		LunchRacerDataPlayer dataPlayer = null;
		for(int i = 0; i < this.simulators.size(); i++){
			if(this.simulators.get(i) instanceof LunchRacerRacerEngineDefault){
				dataPlayer = ((LunchRacerRacerEngineDefault) this.simulators.get(i)).selectPlayer(player);
			}
		}
		return dataPlayer;
	}
	
	@Override
	public void manageDefault(int action, HashMap<String, Object> data){
		for(int i = 0; i < this.simulators.size(); i++){
			if(this.simulators.get(i) instanceof LunchRacerRacerEngineDefault){
				LunchRacerRacerEngineDefault clientTo = (LunchRacerRacerEngineDefault) this.simulators.get(i);

				// DEFAULT_PAUSE is 0 and DEFAULT_RESTART is 1, the same values as
				// CLIENT_CONNECT_TO_SERVER and CLIENT_MAP_LOADED, so the view must call this
				// method, not manageClient, for default-game actions.
				switch(action){
					case DEFAULT_PAUSE : // Pause
						clientTo.pause((Boolean) data.get("paused"));
						break;
					case DEFAULT_RESTART : // Restart
						clientTo.restart();
						break;
				}
			}
		}
	}

	@Override
	public void manageEvents(int action, HashMap<String, Object> data){
		for(int i = 0; i < this.simulators.size(); i++){
			// The action and data pass through unchanged; reading them is left to each engine.
			if(this.simulators.get(i) instanceof LunchRacerRacerEngine){
				((LunchRacerRacerEngine) this.simulators.get(i)).manageEvents(action, data);
			}
		}
	}

	@Override
	public void controlPlayer(int action, LunchRacerDataPlayer dataPlayer){
		for(int i = 0; i < this.simulators.size(); i++){
			// Only LunchRacerRacerEngineDefault instances are steered; other engines receive
			// nothing from this call.
			if(this.simulators.get(i) instanceof LunchRacerRacerEngineDefault){
				((LunchRacerRacerEngineDefault) this.simulators.get(i)).controlPlayer(action, dataPlayer);
			}
		}
	}

}

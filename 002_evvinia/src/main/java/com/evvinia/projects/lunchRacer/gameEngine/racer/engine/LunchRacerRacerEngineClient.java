/*
 * Plays the race as a network client: local commands go to a server as maps through a
 * ConnexionController, and server messages come back through update, which copies them into the
 * inherited data map and tracks this client's number, admin flag, start and loading state. refresh
 * connects on first use, builds the circuit once the race has started and publishes the state.
 * quit closes the connection and clears the login state so a later refresh reconnects.
 */
package com.evvinia.projects.lunchRacer.gameEngine.racer.engine;

import com.evvinia.lib.network.ConnexionController;
import com.evvinia.lib.network.ConnexionControllerDefault;
import com.evvinia.lib.network.ConnexionListener;
import com.evvinia.lib.network.ConnexionManager;
import com.evvinia.projects.lunchRacer.gameEngine.LunchRacerParam;
import com.evvinia.projects.lunchRacer.gameEngine.app.LunchRacerDataSettings;
import com.evvinia.projects.lunchRacer.gameEngine.physic.data.LunchRacerDataCircuit;
import com.evvinia.projects.lunchRacer.gameEngine.physic.data.LunchRacerDataCircuit001;
import com.evvinia.projects.lunchRacer.gameEngine.physic.data.LunchRacerDataPlayer;
import com.evvinia.projects.lunchRacer.gameEngine.physic.data.LunchRacerDataPlayerControls;
import com.evvinia.projects.lunchRacer.gameEngine.racer.data.LunchRacerDataRacer;
import com.evvinia.projects.lunchRacer.gameEngine.racer.data.LunchRacerDataRacerShort;
import com.evvinia.projects.lunchRacer.network.LunchRacerLANClient;

import java.util.ArrayList;
import java.util.HashMap;

public class LunchRacerRacerEngineClient extends LunchRacerRacerEngine implements ConnexionListener {
	
	protected ConnexionController connexionController;
	
	protected String ip = "";
	protected int port = 6129;
	/**
	 * 0 means no number yet; update accepts the number offered for this nickname only while it is
	 * 0.
	 */
	protected int num = 0;
	protected String nickname = "";
	protected String password = "";
	protected boolean admin = false;
	
	protected boolean started = false;
	protected boolean allLoaded = false;
	protected LunchRacerDataCircuit circuit;
	/**
	 * Built by init; dropped when the server sends racer_data, after which refresh stops
	 * publishing a local snapshot.
	 */
	protected LunchRacerDataRacer racer;
	protected LunchRacerDataPlayerControls playerControls;
	
	/* méthodes public */
	
	public void manageEvents(int type, HashMap<String, Object> events) {
		// No player object is needed: controlPlayer identifies the player by num.
		manageEvents(type, events, null, playerControls);
	}
	
	public void controlPlayer(int type, LunchRacerDataPlayer player) {
		HashMap<String, Object> map = new HashMap<String, Object>();
		
		// Only the command and this client's number are sent; no local state changes here.
		map.put("ctrl_type", Integer.valueOf(type));
		
		map.put("ctrl_player", Integer.valueOf(num));
		
		connexionController.send(map);
	}
	
	public void pause(boolean paused) {
		HashMap<String, Object> map = new HashMap<String, Object>();
		
		map.put("ctrl_pause", Boolean.valueOf(paused));
		
		connexionController.send(map);
	}
	
	public void refresh() {
		if(!initied) {
			init();
		}
		
		// Built once, on the first refresh after start_race has set started, and kept afterwards.
		if(circuit == null && started) {
			circuit = new LunchRacerDataCircuit001();
			circuit.setRacerEngine(this);
			circuit.loadTextures();
		}
		
		if(circuit != null) {
			data.put("racer_circuit", circuit);
		}
		
		if(racer != null) {
			LunchRacerDataRacerShort racerShort = racer.getRacerShort();
			// A clone of a fresh snapshot is published, so later changes to racer do not show
			// through it.
			data.put("racer_data", racerShort.clone());
		}
		
		data.put("all_loaded", Boolean.valueOf(allLoaded));
		
		data.put("player_num", Integer.valueOf(num));
		
		data.put("settings_video", dataSettings.getVideo());
		
		data.put("game_mode", Integer.valueOf(3));
	}
	
	public void restart() {
		HashMap<String, Object> map = new HashMap<String, Object>();
		
		map.put("reinit_race", Boolean.valueOf(true));
		
		connexionController.send(map);
	}
	
	public void quit() {
		// started, allLoaded and circuit are kept; the next init rebuilds racer and the settings.
		initied = false;
		num = 0;
		admin = false;
		
		if(connexionController != null) {
			connexionController.close();
		}
	}
	
	/* méthodes protected */
	
	protected void init() {
		ConnexionManager manager = new LunchRacerLANClient();
		// Registered before the connection opens, so replies to the login map sent below reach
		// update.
		manager.addListener(this);
		
		connexionController = new ConnexionControllerDefault(manager);
		connexionController.setPort(port);
		connexionController.setIP(ip);
		connexionController.open();
		connexionController.start();
		
		HashMap<String, Object> map = new HashMap<String, Object>();
		
		map.put("ip", ip);
		
		map.put("port", Integer.valueOf(port));
		
		map.put("nickname", nickname);
		
		map.put("password", password);
		
		connexionController.send(map);
		
		racer = new LunchRacerDataRacer();
		
		dataSettings = new LunchRacerDataSettings();
		dataSettings.readData();
		
		ArrayList<HashMap<String, Integer>> keyControls = dataSettings.getKeyControls();
		playerControls = new LunchRacerDataPlayerControls();
		
		// The second key set is used when there are two or more, otherwise the first; at least one
		// must exist, each holding the five keys as Integers, or the get or unboxing throws.
		if(keyControls.size() >= 2) {
			playerControls.setKeyThrust(((Integer)keyControls.get(1).get("thrust")).intValue());
			playerControls.setKeyBrake(((Integer)keyControls.get(1).get("brake")).intValue());
			playerControls.setKeyTurnLeft(((Integer)keyControls.get(1).get("turn_left")).intValue());
			playerControls.setKeyTurnRight(((Integer)keyControls.get(1).get("turn_right")).intValue());
			playerControls.setKeyCenter(((Integer)keyControls.get(1).get("center")).intValue());
		} else {
			playerControls.setKeyThrust(((Integer)keyControls.get(0).get("thrust")).intValue());
			playerControls.setKeyBrake(((Integer)keyControls.get(0).get("brake")).intValue());
			playerControls.setKeyTurnLeft(((Integer)keyControls.get(0).get("turn_left")).intValue());
			playerControls.setKeyTurnRight(((Integer)keyControls.get(0).get("turn_right")).intValue());
			playerControls.setKeyCenter(((Integer)keyControls.get(0).get("center")).intValue());
		}
		
		// Set last, so if a step above throws, the next refresh runs init again.
		initied = true;
	}
	
	/* méthodes ConnexionListener */
	
	public void update(HashMap<String, Object> map) {
		HashMap<String, Object> mapTemp;
		ArrayList<HashMap<String, Object>> list;
		String nicknameTemp;
		String nicknameErrorTemp;
		String pseudoError;
		int numTemp;
		
		if(map.get("error_connexion") != null) {
			data.put("error_connexion", map.get("error_connexion"));
		}
		
		if(map.get("error_server_locked") != null) {
			data.put("error_server_locked", map.get("error_server_locked"));
		}
		
		if(map.get("error_max_players") != null) {
			data.put("error_max_players", map.get("error_max_players"));
		}
	
		if(map.get("num") != null && map.get("nickname") != null) {
			pseudoError = "";
			numTemp = ((Integer)map.get("num")).intValue();
			nicknameTemp = (String)map.get("nickname");
			
			// A nickname error for this client counts only before it has a number; it is
			// published, a disconnect is requested and the number in this message is skipped.
			if(map.get("error_nickname") != null) {
				nicknameErrorTemp = (String)map.get("error_nickname");
				
				if(nickname.equals(nicknameErrorTemp) && num == 0) {
					data.put("error_nickname", map.get("error_nickname"));
					pseudoError = "error";
					disconnectClient();
				}
			}
			
			if(!pseudoError.equals("error")) {
				if(nicknameTemp.equals(nickname)) {
					// The first number offered for this nickname is kept, and admin must then be a
					// Boolean.
					if(num == 0) {
						admin = ((Boolean)map.get("admin")).booleanValue();
						num = numTemp;
					}
					
					nickname = nicknameTemp;
					
					data.put("num", Integer.valueOf(num));
					
					data.put("nickname", nicknameTemp);
				}
			}
		}
		
		data.put("admin", Boolean.valueOf(admin));
		
		if(map.get("players_list") != null) {
			list = (ArrayList<HashMap<String, Object>>)map.get("players_list");
			
			data.put("players_list", list);
			
			// This shared static also bounds the racer_player loop below and the player count of
			// racers built later.
			LunchRacerParam.NB_PLAYERS = list.size();
			
			for(int i=0;i<list.size();i++) {
				mapTemp = (HashMap<String, Object>)list.get(i);
				nicknameTemp = (String)mapTemp.get("nickname");
				
				if(nicknameTemp.equals(nickname)) {
					// Numbers can change with the list, so this client's number is taken again
					// from the entry with its nickname.
					num = ((Integer)mapTemp.get("num")).intValue();
				}
			}
		}
		
		if(map.get("start_race") != null) {
			started = ((Boolean)map.get("start_race")).booleanValue();
			
			data.put("start_race", Boolean.valueOf(started));
		}
		
		if(map.get("racer_data") != null) {
			data.put("racer_data", map.get("racer_data"));
			
			// From here the server's race data replaces the local racer, and refresh no longer
			// overwrites racer_data.
			racer = null;
		}
		
		for(int i=0;i<LunchRacerParam.NB_PLAYERS;i++) {
			if(map.get("racer_player" + i) != null) {
				data.put("racer_player" + i, map.get("racer_player" + i));
			}
		}
		
		if(map.get("all_loaded") != null) {
			allLoaded = ((Boolean)map.get("all_loaded")).booleanValue();
		}
		
		if(map.get("disconnect") != null) {
			data.put("disconnect", map.get("disconnect"));
		}
		
		notifyMonitor();
		
		// These two errors are cleared right after notifyMonitor, so each shows for one update;
		// other forwarded entries stay until replaced.
		data.put("error_connexion", null);
		data.put("error_nickname", null);
	}
	
	public void loaded() {
		HashMap<String, Object> map = new HashMap<String, Object>();
		
		// allLoaded only changes when an all_loaded entry comes back through update.
		map.put("loaded", Boolean.valueOf(true));
		
		connexionController.send(map);
	}
	
	public void disconnectClient() {
		HashMap<String, Object> map = new HashMap<String, Object>();
		
		// Only sends the request; the connection stays open until quit closes it.
		map.put("disconnect", Boolean.valueOf(true));
		
		connexionController.send(map);
	}
	
	/* accesseurs */
	
	public String getIP() {
		return ip;
	}
	
	public int getPort() {
		return port;
	}
	
	public String getNickname() {
		return nickname;
	}
	
	public String getPassword() {
		return password;
	}
	
	public LunchRacerDataRacer getRacer() {
		return racer;
	}
	
	/* mutateurs */
	
	public void setIP(String ip) {
		this.ip = ip;
	}
	
	public void setPort(int port) {
		this.port = port;
	}
	
	public void setNickname(String nickname) {
		this.nickname = nickname;
	}
	
	public void setPassword(String password) {
		this.password = password;
	}
	
}

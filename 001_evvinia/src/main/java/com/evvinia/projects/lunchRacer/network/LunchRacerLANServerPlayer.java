/*
 * Handles each message map received from one LAN client. A true "disconnect" entry closes the
 * connection; otherwise, on the first message only, data is replaced by a map holding the admin
 * flag, the player number and the nickname, and initied is set.
 */
package com.evvinia.projects.lunchRacer.network;

import com.evvinia.lib.network.Connexion;
import com.evvinia.projects.lunchRacer.controllers.LunchRacerController;

import java.net.Socket;
import java.util.HashMap;

public class LunchRacerLANServerPlayer extends Connexion{
	protected LunchRacerController controller;
	protected int num;

	/**
	 * Constructor
	 */
	public LunchRacerLANServerPlayer(LunchRacerController controller, Socket socket){
		super();
		this.controller=controller;
		this.socket=socket;
	}
	
	/**
	 * Compute received data
	 */
	public void computeData(){
		if(data!=null){
			boolean disconnect=false;
			if(data.get("disconnect")!=null) disconnect=(Boolean)data.get("disconnect");
			if(disconnect) close();
			else{
				String nickname= (String)data.get("nickname");
				if(initied==false){					
					data=new HashMap<String, Object>();
					// Only player number 1 is flagged admin, and num stays 0 unless setNum is
					// called first.
					if(num==1) data.put("admin", true);
					else data.put("admin", false);
					data.put("num", num);
					data.put("nickname", nickname);
					initied=true;
				}
			}
			data.remove("disconnect");
		}
	}

	public int getNum() {
		return num;
	}

	public void setNum(int num) {
		this.num = num;
	}


}

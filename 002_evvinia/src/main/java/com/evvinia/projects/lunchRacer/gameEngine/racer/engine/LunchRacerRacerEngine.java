/*
 * Base for the race engines built on Simulator: it defines input event and command codes and turns
 * raw input events into commands for a player. Subclasses implement the two-argument manageEvents
 * by choosing the player and bindings and calling the four-argument version, which only decodes
 * and dispatches to controlPlayer. init, refresh, pause, restart and quit make up the lifecycle
 * each subclass supplies.
 */
package com.evvinia.projects.lunchRacer.gameEngine.racer.engine;

import com.evvinia.lib.physic.simulator.Simulator;
import com.evvinia.projects.lunchRacer.gameEngine.app.LunchRacerDataSettings;
import com.evvinia.projects.lunchRacer.gameEngine.physic.data.LunchRacerDataPlayer;
import com.evvinia.projects.lunchRacer.gameEngine.physic.data.LunchRacerDataPlayerControls;
import com.evvinia.projects.lunchRacer.gameEngine.racer.data.LunchRacerDataRacer;

import java.util.HashMap;

public abstract class LunchRacerRacerEngine extends Simulator {
	
	// types d'évements
	public static final int EVENT_KEY_PRESSED = 0;
	/**
	 * Values of the type argument of manageEvents: pressed and released pairs for keys, buttons
	 * and POV direction.
	 */
	public static final int EVENT_KEY_RELEASED = 1;
	public static final int EVENT_BUTTON_PRESSED = 2;
	public static final int EVENT_BUTTON_RELEASED = 3;
	public static final int EVENT_POV_PRESSED = 4;
	public static final int EVENT_POV_RELEASED = 5;
	
	// types de commandes
	public static final int CONTROL_ACCELERATE = 0;
	/**
	 * Command codes passed to controlPlayer; STOP_TURN is sent on release of either turn key and
	 * on any POV release.
	 */
	public static final int CONTROL_STOP_ACCELERATE = 1;
	public static final int CONTROL_BRAKE = 2;
	public static final int CONTROL_STOP_BRAKE = 3;
	public static final int CONTROL_TURN_LEFT = 4;
	public static final int CONTROL_TURN_RIGHT = 5;
	public static final int CONTROL_STOP_TURN = 6;
	public static final int CONTROL_CENTER = 7;
	
	protected LunchRacerDataSettings dataSettings;
	
	/**
	 * Stays false until a subclass's init completes; the client engine calls init from refresh
	 * while it is false.
	 */
	protected boolean initied = false;
	
	/* méthodes public */
	
	public abstract void manageEvents(int type, HashMap<String, Object> events);
	
	public void manageEvents(int type, HashMap<String, Object> events, LunchRacerDataPlayer player, LunchRacerDataPlayerControls playerControls) {
		// Absent entries leave key code 0, an empty button and direction 0; present ones must be
		// Integer, String and Integer or the casts throw.
		int keyCode = 0;
		String button = "";
		int direction = 0;
		
		if(events.get("key_code") != null) {
			keyCode = ((Integer)events.get("key_code")).intValue();
		}
		
		if(events.get("button") != null) {
			button = (String)events.get("button");
		}
			
		if(events.get("direction") != null) {
			direction = ((Integer)events.get("direction")).intValue();
		}
		
		switch(type) {
			case EVENT_KEY_PRESSED :
				// Bindings are tried in a fixed order, so if two controls share a key only the
				// first match fires.
				if(keyCode == playerControls.getKeyThrust()) {
					controlPlayer(LunchRacerRacerEngine.CONTROL_ACCELERATE, player);
				} else if(keyCode == playerControls.getKeyBrake()) {
					controlPlayer(LunchRacerRacerEngine.CONTROL_BRAKE, player);
				} else if(keyCode == playerControls.getKeyTurnLeft()) {
					controlPlayer(LunchRacerRacerEngine.CONTROL_TURN_LEFT, player);
				} else if(keyCode == playerControls.getKeyTurnRight()) {
					controlPlayer(LunchRacerRacerEngine.CONTROL_TURN_RIGHT, player);
				} else if(keyCode == playerControls.getKeyCenter()) {
					controlPlayer(LunchRacerRacerEngine.CONTROL_CENTER, player);
				}
				break;
				
			// Releasing the center key sends nothing.
			case EVENT_KEY_RELEASED :
				if(keyCode == playerControls.getKeyThrust()) {
					controlPlayer(LunchRacerRacerEngine.CONTROL_STOP_ACCELERATE, player);
				} else if(keyCode == playerControls.getKeyBrake()) {
					controlPlayer(LunchRacerRacerEngine.CONTROL_STOP_BRAKE, player);
				} else if(keyCode == playerControls.getKeyTurnLeft()) {
					controlPlayer(LunchRacerRacerEngine.CONTROL_STOP_TURN, player);
				} else if(keyCode == playerControls.getKeyTurnRight()) {
					controlPlayer(LunchRacerRacerEngine.CONTROL_STOP_TURN, player);
				}
				break;
				
			// Buttons map only to thrust, brake and center; steering comes from keys or the POV.
			case EVENT_BUTTON_PRESSED :
				// The decoded button is never null here, so a null binding just never matches.
				if(button.equals(playerControls.getButtonThrust())) {
					controlPlayer(LunchRacerRacerEngine.CONTROL_ACCELERATE, player);
				} else if(button.equals(playerControls.getButtonBrake())) {
					controlPlayer(LunchRacerRacerEngine.CONTROL_BRAKE, player);
				} else if(button.equals(playerControls.getButtonCenter())) {
					controlPlayer(LunchRacerRacerEngine.CONTROL_CENTER, player);
				}
				break;
			
			case EVENT_BUTTON_RELEASED :
				if(button.equals(playerControls.getButtonThrust())) {
					controlPlayer(LunchRacerRacerEngine.CONTROL_STOP_ACCELERATE, player);
				} else if(button.equals(playerControls.getButtonBrake())) {
					controlPlayer(LunchRacerRacerEngine.CONTROL_STOP_BRAKE, player);
				}
				break;
			
			case EVENT_POV_PRESSED :
				if(direction == playerControls.getPovTurnLeft()) {
					controlPlayer(LunchRacerRacerEngine.CONTROL_TURN_LEFT, player);
				} else if(direction == playerControls.getPovTurnRight()) {
					controlPlayer(LunchRacerRacerEngine.CONTROL_TURN_RIGHT, player);
				}
				break;
			
			case EVENT_POV_RELEASED :
				// Any POV release stops turning, whatever direction is reported.
				controlPlayer(LunchRacerRacerEngine.CONTROL_STOP_TURN, player);
				break;
				
			default :
				break;
		}
	}
	
	public abstract void controlPlayer(int type, LunchRacerDataPlayer player);
	
	public abstract void pause(boolean paused);
	
	public abstract void refresh();
	
	public abstract void restart();
	
	public abstract void quit();
	
	/* méthodes protected */
	
	protected abstract void init();
	
	/* accesseurs */
	
	public abstract LunchRacerDataRacer getRacer();
	
}

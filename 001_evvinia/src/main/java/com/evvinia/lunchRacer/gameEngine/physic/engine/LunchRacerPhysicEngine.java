/*
 * Abstract physics engine that holds the circuit data, its physics model, the player list and the
 * race manager, while subclasses supply how a scene step moves players and resolves impacts.
 * Assigning the circuit or the players through their setters runs the matching init hook at once,
 * so the state derived from them is rebuilt on every assignment.
 */
package com.evvinia.lunchRacer.gameEngine.physic.engine;

import com.evvinia.lunchRacer.gameEngine.physic.data.LunchRacerDataCircuit;
import com.evvinia.lunchRacer.gameEngine.physic.data.LunchRacerDataPlayer;
import com.evvinia.lunchRacer.gameEngine.physic.items.LunchRacerPhysicCircuit;
import com.evvinia.lunchRacer.gameEngine.racer.data.LunchRacerDataRacerManager;

import java.util.ArrayList;

public abstract class LunchRacerPhysicEngine {
	protected LunchRacerDataCircuit				circuit;
	protected LunchRacerPhysicCircuit			physicCircuit;
	protected ArrayList<LunchRacerDataPlayer>	players;
	protected LunchRacerDataRacerManager 		racerManager;
	
	public abstract void updateScene();
	protected abstract void move();
	protected abstract void impacts();
	protected abstract void initCircuit();
	protected abstract void initPlayers();
	
	public LunchRacerDataCircuit	getCircuit() {return circuit;}
	public ArrayList<LunchRacerDataPlayer> getPlayers() {return players;}
	public LunchRacerDataRacerManager getRacerManager() {return racerManager;}
	/**
	 * Call this before setPlayers, because the default subclass places players using the physics
	 * circuit that initCircuit builds here.
	 */
	public void	setCircuit(LunchRacerDataCircuit c) {
		circuit = c;
		initCircuit();
	}
	public void setPlayers(ArrayList<LunchRacerDataPlayer> p) {
		players = p;
		initPlayers();
	}
	public void setRacerManager(LunchRacerDataRacerManager rm) {racerManager = rm;}
}

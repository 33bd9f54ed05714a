/*
 * Extends the generic simulator with the racing cases: when the base simulator has no move or
 * interaction for an item, a player gets a player move, a player and the circuit in either order
 * get a player–circuit interaction carrying the racer manager, and two players get a plain polygon
 * collision. Subclasses build the physic circuit and the players in hooks that the setters run at
 * once, so a subclass whose player set-up reads the physic circuit, as the default one does, needs
 * setCircuit called before setPlayers.
 */
package com.evvinia.projects.lunchRacer.gameEngine.physic.engine;

import com.evvinia.lib.math.geometry.items2d.Item2D;
import com.evvinia.lib.math.geometry.items2d.Polygon2D;
import com.evvinia.lib.physic.physic2d.interactions.Interaction2D;
import com.evvinia.lib.physic.physic2d.interactions.Interaction2DPolygonPolygon;
import com.evvinia.lib.physic.physic2d.moves.Move2D;
import com.evvinia.lib.physic.simulator.Simulator;
import com.evvinia.projects.lunchRacer.gameEngine.physic.data.LunchRacerDataCircuit;
import com.evvinia.projects.lunchRacer.gameEngine.physic.data.LunchRacerDataPlayer;
import com.evvinia.projects.lunchRacer.gameEngine.physic.items.LunchRacerInteractionPlayerCircuit;
import com.evvinia.projects.lunchRacer.gameEngine.physic.items.LunchRacerPhysicCircuit;
import com.evvinia.projects.lunchRacer.gameEngine.physic.items.LunchRacerPhysicPlayer;
import com.evvinia.projects.lunchRacer.gameEngine.racer.data.LunchRacerDataRacerManager;

import java.util.ArrayList;

public abstract class LunchRacerPhysicEngine extends Simulator {

	protected LunchRacerDataCircuit circuit;
	protected LunchRacerPhysicCircuit physicCircuit;
	protected ArrayList<LunchRacerDataPlayer> players;
	protected LunchRacerDataRacerManager racerManager;

	@Override
	protected Move2D selectMove(Item2D pItem) {
		// The base simulator gets first choice; the racing cases below only fill in when it
		// returns null.
		Move2D move = super.selectMove(pItem);
		
		if(move==null){
			switch(pItem.getType()){
			case 100:
				// The player data object is itself the item, so the move wraps that same object;
				// other unknown types still yield null.
				move = new LunchRacerPhysicPlayer((LunchRacerDataPlayer)pItem);
				break;
			}
		}

		return move;
	}

	@Override
	protected Interaction2D selectInteraction(Item2D pItem1, Item2D pItem2) {
		Interaction2D interaction = super.selectInteraction(pItem1, pItem2);
		
		// 100: player, 101: circuit
		if(interaction==null && pItem1!=null && pItem2!=null){
			// Both orders of the pair are handled so the interaction always receives the player
			// first and the circuit second.
			if(pItem1.getType()==100 && pItem2.getType()==101){
				interaction = new LunchRacerInteractionPlayerCircuit((LunchRacerDataPlayer)pItem1,(LunchRacerPhysicCircuit)pItem2);
				((LunchRacerInteractionPlayerCircuit)interaction).setRacerManager(racerManager);
			}else if(pItem1.getType()==101 && pItem2.getType()==100){
				interaction = new LunchRacerInteractionPlayerCircuit((LunchRacerDataPlayer)pItem2,(LunchRacerPhysicCircuit)pItem1);
				((LunchRacerInteractionPlayerCircuit)interaction).setRacerManager(racerManager);
			}else if(pItem1.getType()==100 && pItem2.getType()==100){
				// Player items are cast to Polygon2D here, so contact between two players is
				// resolved as a generic polygon collision with no racing logic.
				interaction = new Interaction2DPolygonPolygon((Polygon2D)pItem1,(Polygon2D)pItem2);
			}
		}

		return interaction;
	}

	protected abstract void initCircuit();
	protected abstract void initPlayers();
	protected abstract void computePlayersRank();

	public LunchRacerDataCircuit getCircuit() {
		return circuit;
	}

	public LunchRacerPhysicCircuit getPhysicCircuit() {
		return physicCircuit;
	}
	
	public ArrayList<LunchRacerDataPlayer> getPlayers() {
		return players;
	}

	public LunchRacerDataRacerManager getRacerManager() {
		return racerManager;
	}

	public void setCircuit(LunchRacerDataCircuit pCircuit) {
		circuit = pCircuit;
		initCircuit();
	}
	
	public void setPlayers(ArrayList<LunchRacerDataPlayer> pPlayers) {
		players = pPlayers;
		initPlayers();
	}
	
	/**
	 * The manager is copied into each player–circuit interaction when it is created, so it should
	 * be set before interactions are selected.
	 */
	public void setRacerManager(LunchRacerDataRacerManager pRacer){
		racerManager = pRacer;
	}

}

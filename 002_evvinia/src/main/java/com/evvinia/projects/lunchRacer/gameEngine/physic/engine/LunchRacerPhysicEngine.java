/*
 * Extends the generic Simulator with racing items: cars, which are items of type 100, and the
 * circuit, which is type 101. It first lets the parent pick moves and interactions and only fills
 * the gaps the parent leaves. The circuit, the player list and the racer manager are shared state.
 * Setting the circuit or the players immediately runs the matching subclass init hook, which
 * builds the physics objects from that data.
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


	/**
	 * Uses the parent's move if it returns one. Otherwise an item of type 100 is wrapped as a
	 * player move, and any other type keeps a null move.
	 */
	protected Move2D selectMove(Item2D i) {
		Move2D m = super.selectMove(i);

		if (m == null) {
			switch (i.getType()) {
			case 100 :
				m = new LunchRacerPhysicPlayer((LunchRacerDataPlayer)i);
				break;
			default :
				break;
			}
		}

		return m;
	}


	/**
	 * A car paired with the circuit, in either order, gets a player-circuit interaction with the
	 * car always passed first. Two cars get a polygon-polygon collision. Any other pair stays
	 * null.
	 */
	protected Interaction2D selectInteraction(Item2D i1, Item2D i2) {
		Interaction2D interaction = super.selectInteraction(i1, i2);

		if (interaction == null) {
			if (i1.getType() == 100 && i2.getType() == 101) {
				// Receives the racer manager held at the moment the interaction is created, so
				// setRacerManager must be called before interactions are built.
				interaction = new LunchRacerInteractionPlayerCircuit((LunchRacerDataPlayer)i1, (LunchRacerPhysicCircuit)i2);
				((LunchRacerInteractionPlayerCircuit) interaction).setRacerManager(racerManager);
			} else if (i1.getType() == 101 && i2.getType() == 100) {
				interaction = new LunchRacerInteractionPlayerCircuit((LunchRacerDataPlayer)i2, (LunchRacerPhysicCircuit)i1);
				((LunchRacerInteractionPlayerCircuit) interaction).setRacerManager(racerManager);
			} else if (i1.getType() == 100 && i2.getType() == 100) {
				interaction = new Interaction2DPolygonPolygon((Polygon2D)i1, (Polygon2D)i2);
			}
		}

		return interaction;
	}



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


	public void setCircuit(LunchRacerDataCircuit circuit) {
		this.circuit = circuit;
		// Rebuilds the physics circuit at once, so getPhysicCircuit reflects the new data right
		// after this call.
		initCircuit();
	}
	public void setPlayers(ArrayList<LunchRacerDataPlayer> players) {
		this.players = players;
		initPlayers();
	}
	public void setRacerManager(LunchRacerDataRacerManager racerManager) {
		this.racerManager = racerManager;
	}




	protected abstract void initCircuit();
	protected abstract void initPlayers();
	protected abstract void computePlayersRank();
}

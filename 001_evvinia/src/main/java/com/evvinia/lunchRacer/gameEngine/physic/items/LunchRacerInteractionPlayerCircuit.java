/*
 * Resolves one player against the whole circuit for one frame. Every road tile is tested, the
 * wrong-way flag and the lap count are updated from the start tile, and only the tile with the
 * earliest collision date has its impact applied. A race manager must be set before impacts is
 * called, because lap changes go through it.
 */
package com.evvinia.lunchRacer.gameEngine.physic.items;

import com.evvinia.lunchRacer.gameEngine.Param;
import com.evvinia.lunchRacer.gameEngine.physic.data.LunchRacerDataPlayer;
import com.evvinia.lunchRacer.gameEngine.racer.data.LunchRacerDataRacerManager;

import java.util.ArrayList;

public class LunchRacerInteractionPlayerCircuit {
	protected LunchRacerDataRacerManager racerManager;
	
	protected LunchRacerDataPlayer player;
	protected LunchRacerPhysicCircuit circuit;
	protected ArrayList<LunchRacerInteractionPlayerRoad> interactions;
	
	public LunchRacerInteractionPlayerCircuit(LunchRacerDataPlayer player, LunchRacerPhysicCircuit circuit) {
		this.player = player;
		this.circuit = circuit;
		interactions = new ArrayList<LunchRacerInteractionPlayerRoad>();
	}
	public void	impacts() {
		LunchRacerInteractionPlayerRoad		ip = null, startTail = null;
		ArrayList<LunchRacerInteractionPlayerRoad>		candidates = new ArrayList<LunchRacerInteractionPlayerRoad>();
		LunchRacerInteractionPlayerRoad		temp;
		double				t = 0, isImpacted, mintCol;
		boolean				trueWay = true;
		
		if (this.player != null) {
			candidates.clear();
			// isInTail also records a non-empty tile as the player's current tile when the player
			// is inside it.
			for (int i = 0; i < this.circuit.getRoads().size(); i++) {
				LunchRacerPhysicRoad tile = (LunchRacerPhysicRoad) this.circuit.getRoads().get(i);
				ip = new LunchRacerInteractionPlayerRoad(this.player, tile);
				ip.isInTail();
				if (tile.isStartTail()) startTail = ip;
				// Dates are measured from t = 0, and a tile with no hit reports 2 * Param.DELAY.
				isImpacted = ip.getDateCol(t);
				// The wrong-way flag clears if the player sits inside any non-empty tile while
				// heading against that tile.
				if (!(tile instanceof LunchRacerPhysicRoadEmpty)
					&& ip.isInTail() && !ip.isTrueWay()) trueWay = false;
				if (isImpacted <= Param.DELAY && (Math.round(isImpacted) >= Math.round(t)))
					candidates.add(ip);
			}
			// A start-line crossing adds a lap when the car drives the right way and removes one
			// otherwise.
			if (startTail != null && startTail.crossStartLine()) {
				if (trueWay) this.racerManager.incrNbLap(this.player);
				else this.racerManager.decrNbLap(this.player);
			}
			this.player.setTrueWay(trueWay);
			/*Sorting on tCol*/
			for (int i  = 0; i < candidates.size() -1; i++) {
				for (int j = i + 1; j < candidates.size(); j++) {
					if (candidates.get(i).getTCol() > candidates.get(j).getTCol()) {
						temp = candidates.get(j);
						candidates.set(j, candidates.get(i));
						candidates.set(i, temp);
					}
				}
			}
			/*Getting minimum tCol and applying its impact*/
			if (candidates.size() > 0) {
				mintCol = candidates.get(0).getTCol();
				candidates.get(0).impact();
				candidates.get(0);
			}
		}
	}
	
	public LunchRacerDataRacerManager getRacerManager() {
		return this.racerManager;
	}
	public void setRacerManager(LunchRacerDataRacerManager rm) {
		this.racerManager = rm;
	}
}

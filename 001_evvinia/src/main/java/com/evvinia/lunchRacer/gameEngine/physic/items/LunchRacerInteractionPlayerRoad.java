/*
 * Tests one player against one road tile. It checks whether the player is inside or near the tile,
 * whether its heading agrees with the tile direction, and the earliest date at which any of the
 * tile's wall segments is hit. getDateCol must run before impact, because it fills the segment
 * interactions that impact replays.
 */
package com.evvinia.lunchRacer.gameEngine.physic.items;

import com.evvinia.lunchRacer.gameEngine.Param;
import com.evvinia.lunchRacer.gameEngine.physic.data.LunchRacerDataPlayer;

import java.util.ArrayList;

public class LunchRacerInteractionPlayerRoad {
	protected LunchRacerDataPlayer 								player;
	protected LunchRacerPhysicRoad								road;
	protected ArrayList<LunchRacerInteractionPlayerSegment>		interactions;
	/**
	 * trueWay starts true and is recomputed only by getDateCol, and only when the player is near
	 * the tile.
	 */
	protected boolean		inTail = false, trueWay = true;
	protected double		tCol;
	protected double[]		tArray;
	protected ArrayList<Double> tColArray;
	
	public LunchRacerInteractionPlayerRoad(LunchRacerDataPlayer player, LunchRacerPhysicRoad road) {
		this.player = player;
		this.road = road;
		interactions = new ArrayList<LunchRacerInteractionPlayerSegment>();
		tColArray = new ArrayList<Double>();
	}

	public double	getDateCol(double t) {
		LunchRacerPhysicSegment			s;
		LunchRacerInteractionPlayerSegment	ip;
		tArray = new double[this.road.getSegments().size()];
		// 2 * Param.DELAY is used as the no-collision date.
		tCol = 2 * Param.DELAY;
		double	angleDiff;
		// Near-tile test: the tile square is widened on every side by the car diagonal plus its
		// step, so a car about to enter the tile is still tested.
		if (this.player.getX() > this.road.getX() - this.player.getDiag() - this.player.getStep()
		&& this.player.getX() < this.road.getX() + Param.ROAD_TAIL_SIZE + this.player.getDiag() + this.player.getStep()
		&& this.player.getY() > this.road.getY() - this.player.getDiag() - this.player.getStep()
		&& this.player.getY() < this.road.getY() + Param.ROAD_TAIL_SIZE + this.player.getDiag() + this.player.getStep()) {
			// Example: heading 200 on a tile facing 0 gives 200, which is the wrong way; heading
			// 10 on a tile facing 350 gives -340 + 360 = 20, which is the right way.
			angleDiff = this.player.getPosition() - this.road.getDirection();
			if (angleDiff < 0) angleDiff += 360;
			else if (angleDiff > 360) angleDiff -= 360;
			if (angleDiff > 90 && angleDiff < 270) trueWay = false;
			else trueWay = true;
			for (int i = 0; i < this.road.getSegments().size(); i++) {
				s = (LunchRacerPhysicSegment) this.road.getSegments().get(i);
				ip = new LunchRacerInteractionPlayerSegment(this.player, s);
				tArray[i] = ip.getDateCol(t);
				this.interactions.add(ip);
			}
			// Only dates strictly between t and DELAY count as hits; the others are reset to the
			// no-collision value.
			for (int i  = 0; i < tArray.length; i++)
				if (tArray[i] <= t || tArray[i] >= Param.DELAY)
					tArray[i] = 2 * Param.DELAY;
				else
					tColArray.add(tArray[i]);
			/*Sorting on tCol*/
			for (int i  = 0; i < tColArray.size(); i++) {
				for (int j = i + 1; j < tColArray.size(); j++) {
					if (tColArray.get(i) > tColArray.get(j)) {
						double temp = tColArray.get(i);
						tColArray.set(i, tColArray.get(j));
						tColArray.set(j, temp);
					}
				}
			}
			if (tColArray.size() > 0) tCol = tColArray.get(0);
			else tCol = 2 * Param.DELAY;
		}
		return tCol;
	}
	public boolean	impact() {
		boolean	impacted = false;
		
		// A player that neither moves nor rotates gets no response; otherwise every stored segment
		// interaction is applied, and each one acts only if it found a collision.
		if (this.player.getStep() != 0 || this.player.getStepRot() != 0) {
			for (int i = 0; i < this.interactions.size(); i++)
				this.interactions.get(i).impact();
		}
		return impacted;
	}
	
	public double getTCol() {return this.tCol;}
	public boolean isTrueWay() {return trueWay;}
	public boolean isInTail() {
		// Strict inside test on the tile square; as a side effect, a non-empty tile becomes the
		// player's current tile.
		if (this.player.getX() > this.road.getX()
		&& this.player.getX() < this.road.getX() + Param.ROAD_TAIL_SIZE
		&& this.player.getY() > this.road.getY()
		&& this.player.getY() < this.road.getY() + Param.ROAD_TAIL_SIZE) {
			inTail = true;
			if (this.road != null && !(this.road instanceof LunchRacerPhysicRoadEmpty))
				this.player.setCurrentTile(this.road);
		} else inTail = false;
		return inTail;
	}
	public boolean crossStartLine() {
		boolean crossStartLine = false;
		
		// Only a start tile that has a start line can report a crossing, and the test runs on the
		// player's motion path.
		if (this.road.isStartTail()
		&& this.road.getStartLine() != null) {
			LunchRacerInteractionPlayerSegment ip = 
			new LunchRacerInteractionPlayerSegment(this.player, this.road.getStartLine());
			crossStartLine = ip.cross();
		}
		
		return crossStartLine;
	}
}

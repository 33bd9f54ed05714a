/*
 * Player–circuit interaction that fans out to one player–road interaction per non-empty road and
 * combines their results. computeCollisionDate keeps the earliest road collision as the one to
 * resolve, updates the player's scalar position and current tile number, and counts start-line
 * crossings toward the lap total through the racer manager. The impact steps go to that earliest
 * road interaction, and the remaining phases go to every road interaction, or only to those that
 * are near or colliding.
 */
package com.evvinia.projects.lunchRacer.gameEngine.physic.items;

import com.evvinia.lib.physic.Physic;
import com.evvinia.lib.physic.physic2d.interactions.Interaction2D;
import com.evvinia.projects.lunchRacer.gameEngine.physic.data.LunchRacerDataPlayer;
import com.evvinia.projects.lunchRacer.gameEngine.racer.data.LunchRacerDataRacerManager;

import java.util.ArrayList;

public class LunchRacerInteractionPlayerCircuit extends Interaction2D {

	protected LunchRacerDataPlayer player;	
	
	protected LunchRacerPhysicCircuit circuit;
	/**
	 * One entry per non-empty road, so indices here do not match road indices in the circuit.
	 */
	protected ArrayList<LunchRacerInteractionPlayerRoad> interactions;	
	
	protected LunchRacerDataRacerManager racerManager;
	
	public LunchRacerInteractionPlayerCircuit(LunchRacerDataPlayer pPlayer, LunchRacerPhysicCircuit pCircuit) {
		super(pPlayer, pCircuit);
		this.player = (LunchRacerDataPlayer) this.item1;
		this.circuit = (LunchRacerPhysicCircuit) this.item2;
		this.interactions = new ArrayList<LunchRacerInteractionPlayerRoad>();
		
		for(int i=0; i<this.circuit.getRoads().size(); i++){
			if(!(this.circuit.getRoads().get(i) instanceof LunchRacerPhysicRoadEmpty)){
				this.interactions.add(new LunchRacerInteractionPlayerRoad(this.player, (LunchRacerPhysicRoad) this.circuit.getRoads().get(i)));	
			}
		}
	}

	@Override
	public void computeDistance() {		
		for(int i=0; i<this.interactions.size(); i++){
			this.interactions.get(i).computeDistance();
		}
		
		// The pair is reported near whatever the road results are; each road interaction keeps its
		// own near flag.
		this.near = true;
	}
	
	@Override
	public double computeCollisionDate(double pDeltaT) {
		LunchRacerPhysicRoad currentRoad = null;
		// Twice the physics delay serves as the no-collision value; any earlier road date replaces
		// it.
		this.collisionDate = 2*Physic.DELAY;
		
		for(int i=0; i<this.interactions.size(); i++){
			this.interactions.get(i).computeCollisionDate(pDeltaT);
			
			// isInTile also stores the heading check and the current tile on the player, which the
			// lap check and the tile lookup below read.
			if(this.interactions.get(i).isInTile()){
				this.interactions.get(i).computeScalarPosition();	
			}
			
			if(this.interactions.get(i).getCollisionDate()<this.collisionDate){
				this.collisionDate = this.interactions.get(i).getCollisionDate();
				// With equal dates the first road in the list wins, since the test is strict.
				this.tmpInteraction = this.interactions.get(i);
			}
			
			currentRoad = (LunchRacerPhysicRoad) this.interactions.get(i).getItem2();
			LunchRacerInteractionPlayerRoad currentInteraction = null;
			
			//CAS DU DEPART
			if(currentRoad.isStartTail()){
				currentInteraction = this.interactions.get(i);
			}
		
			if(this.racerManager!=null && currentInteraction!=null && currentInteraction.crossStartLine()){
				// A crossing while facing the road direction adds a lap; a crossing while facing
				// against it takes one off.
				if(this.player.isTrueWay()){
					this.racerManager.incrNbLap(this.player);
				}else{
					this.racerManager.decrNbLap(this.player);
				}
			}	
		}
		
		if(this.tmpInteraction!=null){
			this.impactX = this.tmpInteraction.getImpactX();
			this.impactY = this.tmpInteraction.getImpactY();
		}

		// The tile number counts empty roads too, so it follows the circuit's road order, which
		// the ranking compares.
		for(int i=0; i<this.circuit.getRoads().size(); i++){
			if(this.player.getCurrentTile().equals(this.circuit.getRoads().get(i))){
				this.player.setNumCurrentTile(i);
				// Setting i to the size ends the scan at the first match.
				i = this.circuit.getRoads().size();
			}
		}
		
		return this.collisionDate;
	}
	
	@Override
	public void computeAfterImpactSpeed() {
		if(this.tmpInteraction!=null){
			this.tmpInteraction.computeAfterImpactSpeed();
		}
	}	
	
	@Override
	public void computeAfterImpactLocation() {
		if(this.tmpInteraction!=null){
			this.tmpInteraction.computeAfterImpactLocation();
		}
	}
	
	@Override
	public boolean computeCorrection() {
		for(int i=0; i<this.interactions.size(); i++){
			if(this.interactions.get(i).isNear()){
				this.interactions.get(i).computeCorrection();
			}
		}

		return this.correction;
	}

	@Override
	public boolean applyCorrection(){		
		boolean applyCorrection = true;

		for(int i=0; i<this.interactions.size(); i++){
			// Only colliding roads apply their correction; one failure makes the result false, but
			// the rest still run.
			if(this.interactions.get(i).isCollision()){
				if(!this.interactions.get(i).applyCorrection()){
					applyCorrection = false;
				}
			}		
		}

		return applyCorrection;
	}	
	
	@Override
	public boolean computeInside() {
		this.inside = false;
		this.embed = false;
		
		for(int i=0; i<this.interactions.size(); i++){
			if(this.interactions.get(i).computeInside()){
				this.inside=true;
			}
			
			if(this.interactions.get(i).isEmbed()){
				this.embed=true;
			}
		}
		
		return this.inside;
	}
	
	@Override
	public void updateOffsetDet() {
		for(int i=0; i<this.interactions.size(); i++){
			this.interactions.get(i).updateOffsetDet();	
		}
	}
	
	@Override
	public void updateCurrentDet() {		
		for(int i=0; i<this.interactions.size(); i++){
			this.interactions.get(i).updateCurrentDet();
		}
	}
	
	public LunchRacerDataRacerManager getRacerManager() {
		return racerManager;
	}

	public void setRacerManager(LunchRacerDataRacerManager pRacerManager) {
		racerManager = pRacerManager;
	}
	
}

/*
 * Interaction between one player and one road tile, built from two polygon interactions against
 * the tile's two borders. A squared-distance test between the player and the tile's reference
 * point decides whether the borders are checked at all; the earliest border collision becomes the
 * one resolved, and the other phases forward to the border interactions. It also locates the
 * player: isInTile tests the tile's square and records on the player the heading check and current
 * tile, computeScalarPosition projects the player onto the road direction, and crossStartLine
 * tests the start line segment.
 */
package com.evvinia.projects.lunchRacer.gameEngine.physic.items;

import com.evvinia.lib.physic.Physic;
import com.evvinia.lib.physic.physic2d.interactions.Interaction2D;
import com.evvinia.lib.physic.physic2d.interactions.Interaction2DPolygonPolygon;
import com.evvinia.projects.lunchRacer.gameEngine.LunchRacerParam;
import com.evvinia.projects.lunchRacer.gameEngine.physic.data.LunchRacerDataPlayer;

public class LunchRacerInteractionPlayerRoad extends Interaction2D {
	
	protected LunchRacerDataPlayer player;	
	protected LunchRacerPhysicRoad road;
	/**
	 * Index 0 checks the road's first border and index 1 its second.
	 */
	protected Interaction2DPolygonPolygon[] interactions;	

	protected boolean inTile = false;	
	/**
	 * Stays true until isInTile finds the player on this tile.
	 */
	protected boolean trueWay = true;

	public LunchRacerInteractionPlayerRoad(LunchRacerDataPlayer pPlayer, LunchRacerPhysicRoad pRoad) {
		super(pPlayer, pRoad);
		
		this.player = (LunchRacerDataPlayer) this.item1;
		this.road = (LunchRacerPhysicRoad) this.item2;
		
		this.interactions = new Interaction2DPolygonPolygon[2];

		this.interactions[0] = new Interaction2DPolygonPolygon(this.player, this.road.getBorder1());
		this.interactions[1] = new Interaction2DPolygonPolygon(this.player, this.road.getBorder2());
	}

	@Override
	public void computeDistance() {
		// Squared distance from the player to the tile's reference point, one ROAD_WIDTH in from
		// its corner on both axes, compared below with a squared limit so no square root is
		// needed.
		double distance = (this.road.getCurrentX()+LunchRacerParam.ROAD_WIDTH-this.player.getCurrentX())*(this.road.getCurrentX()+LunchRacerParam.ROAD_WIDTH-this.player.getCurrentX())+(this.road.getCurrentY()+LunchRacerParam.ROAD_WIDTH-this.player.getCurrentY())*(this.road.getCurrentY()+LunchRacerParam.ROAD_WIDTH-this.player.getCurrentY());		
		// Both radii plus both step lengths, so a pair that could meet during the step still
		// counts as near.
		double maxDistance = this.player.getRadius()+this.road.getRadius()+this.player.getStepNorm()+this.road.getStepNorm();

		//SI TOUTES LES FORMES SONT TROP LOIN LES UNES DES AUTRES
		if(distance>maxDistance*maxDistance){
			this.near = false;
			this.embed = false;
			this.inside = false;
			this.collisionDate = 2*Physic.DELAY;
		}else{
			//SINON ON CALCULE LA DISTANCE ENTRE LE POLYGONE CENTRAL ET TOUS LES AUTRES
			this.near = true;
			
			for(int i=0; i<this.interactions.length; i++){
				this.interactions[i].computeDistance();		
			}
		}
	}

	@Override
	public double computeCollisionDate(double pDeltaT) {
		this.collisionDate = 2*Physic.DELAY;

		//SI CE N'EST PAS UNE ROUTE VIDE POUR OPTIMISER LES CONTROLES
		if(!(this.road instanceof LunchRacerPhysicRoadEmpty)){
			//ON CALCULE LES COLLISIONS ENTRE LE JOUEUR ET LA DETECTION AVEC LE CIRCUIT
			this.interactions[0].computeCollisionDate(pDeltaT);
			this.interactions[1].computeCollisionDate(pDeltaT);

			for(int i=0; i<this.interactions.length; i++){
				// The first border wins a tie because the test is strict.
				if(this.interactions[i].getCollisionDate()<this.collisionDate){
					this.collisionDate = this.interactions[i].getCollisionDate();
					this.tmpInteraction = this.interactions[i];
				}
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
		//SI LES POLYGONES SONT PROCHES ON CALCULE LA CORRECTION
		for(int i=0; i<this.interactions.length; i++){
			if(this.interactions[i].isNear()){
				this.interactions[i].computeCorrection();
			}
		}

		return this.correction;
	}

	@Override
	public boolean applyCorrection(){		
		boolean applyCorrection = true;

		//SI IL Y A COLISION ENTRE LE POLYGONE CENTRAL ET UN AUTRE, ON LES APPLIQUE LA CORRECTION
		for(int i=0; i<this.interactions.length; i++){
			if(this.interactions[i].isCollision()){
				// A failed border correction makes the whole result false, but the other border is
				// still applied.
				if(!this.interactions[i].applyCorrection()){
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
		
		for(int i=0; i<this.interactions.length; i++){
			if(this.interactions[i].computeInside()){
				this.inside=true;
			}
			
			if(this.interactions[i].isEmbed()){
				this.embed=true;
			}	
		}
		
		return this.inside;
	}

	@Override
	public void updateOffsetDet() {
		for(int i=0; i<this.interactions.length; i++){
			this.interactions[i].updateOffsetDet();	
		}
	}

	@Override
	public void updateCurrentDet() {		
		for(int i=0; i<this.interactions.length; i++){
			this.interactions[i].updateCurrentDet();
		}
	}
	
	public boolean isTrueWay() {
		return trueWay;
	}
	
	public boolean isInTile(){		
		// The bounds are strict and span ROAD_TAIL_SIZE from the tile corner, so a player exactly
		// on a tile edge counts as outside it.
		if(this.player.getCurrentX()>this.road.getCurrentX() && this.player.getCurrentX()<this.road.getCurrentX()+LunchRacerParam.ROAD_TAIL_SIZE){
			if(this.player.getCurrentY()>this.road.getCurrentY() && this.player.getCurrentY()<this.road.getCurrentY()+LunchRacerParam.ROAD_TAIL_SIZE){
				this.inTile = true;
				
				// An empty road still reports the player inside but leaves the heading check and
				// the current tile unchanged.
				if(this.road!=null && !(this.road instanceof LunchRacerPhysicRoadEmpty)){
					double direction = Math.toDegrees(this.player.getCurrentTheta());
					
					if(direction<0){
						direction+=360;
					}else if (direction>360){
						direction-=360;
					}
					
					direction-=this.road.getDirection();
					
					if(direction<0){
						direction+=360;
					}else if (direction>360){
						direction-=360;
					}
					
					// For a road at 0° a heading of 200° gives 200, so wrong way; for a road at
					// 90° a heading of 10° gives -80, wrapped to 280, so right way.
					if(direction>90 && direction<270){
						this.trueWay = false;
					}else{
						this.trueWay = true;
					}
					
					this.player.setTrueWay(this.trueWay);
					this.player.setCurrentTile(this.road);
				}
			}else{
				this.inTile = false;	
			}
		}else{
			this.inTile = false;
		}
		
		return this.inTile;
	}

	public void computeScalarPosition(){
    	// Reference point on the road; x2-x1 and y2-y1 form the unit vector of the road direction.
    	double x1 = this.road.getCurrentX()+LunchRacerParam.ROAD_WIDTH;
        double y1 = this.road.getCurrentY()+LunchRacerParam.ROAD_WIDTH;
        
        double x2 = x1+Math.cos(Math.toRadians(this.road.getDirection()));
        double y2 = y1+Math.sin(Math.toRadians(this.road.getDirection()));
        
        // The dot product is the signed distance along the road from the reference point: at
        // direction 0, a player 3 units past it in X gets 3 and one behind it gets a negative
        // value.
        double scalarPosition = (this.player.getCurrentX()-x1)*(x2-x1)+(this.player.getCurrentY()-y1)*(y2-y1);

        this.player.setScalarPosition(scalarPosition);
    }	

	public boolean crossStartLine(){		
		boolean crossStartLine = false;
		
		if(this.road.isStartTail()){
			if(this.road.getStartLine()!=null){
				// A new segment interaction is built on each call, and its cross result is
				// returned as is.
				LunchRacerInteractionPlayerSegment interaction = new LunchRacerInteractionPlayerSegment(this.player, this.road.getStartLine());
				crossStartLine = interaction.cross();
			}
		}		

		return crossStartLine;
	}
}

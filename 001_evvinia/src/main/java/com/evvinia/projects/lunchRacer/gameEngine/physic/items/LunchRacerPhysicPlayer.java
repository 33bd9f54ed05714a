/*
 * Drives a car's motion on each tick using its LunchRacerDataPlayer record. move() reads the
 * record's input flags, nudges the longitudinal, transverse and rotational steps by fixed
 * increments clamped to limits, and then calls Move2DPolygon.move(). The no-arg constructor
 * creates the record and also stores it in the inherited item field; the other constructor passes
 * it to the parent constructor. center() snaps the car back onto its current road tile and zeroes
 * all motion.
 */
package com.evvinia.projects.lunchRacer.gameEngine.physic.items;

import com.evvinia.lib.physic.physic2d.moves.Move2DPolygon;
import com.evvinia.projects.lunchRacer.gameEngine.LunchRacerParam;
import com.evvinia.projects.lunchRacer.gameEngine.physic.data.LunchRacerDataPlayer;

public class LunchRacerPhysicPlayer extends Move2DPolygon {

	/**
	 * Per-car state that this class both reads and writes: input flags, step values, speeds,
	 * position and current tile.
	 */
	protected LunchRacerDataPlayer player;
	
	public LunchRacerPhysicPlayer() {
		
		super();
		this.player = new LunchRacerDataPlayer();
		// Points the inherited item at the same record, so changes made through player are seen
		// through item too.
		this.item = this.player;
	}

	public LunchRacerPhysicPlayer(LunchRacerDataPlayer player) {
		
		super(player);
		this.player = player;
	}

	@Override
	public void move() {

		// Once finished, throttle and steering are cut so the car coasts to rest; the braking and
		// centering flags are left as they are.
		if (this.player.hasFinished()) {
			
			this.player.setAccelerating(false);
			this.player.setTurningLeft(false);
			this.player.setTurningRight(false);
		}
		
		if (this.player.isCentering()) {
			
			this.center();
		}
		
		// While accelerating, the transverse step decays twice per tick (here and below).
		// Otherwise it decays once, and the longitudinal step decays instead.
		if (this.player.isAccelerating()) {

			this.accelerate();
			this.decelerateTrans();
			
		} else {

			this.decelerateLong();
		}
		
		this.decelerateTrans();
			
		if (this.player.isTurningLeft()) {

			this.turnLeft();
					
		} else if (this.player.isTurningRight()) {
					
			this.turnRight();
					
		} else {
					
			this.decelerateRot();
		}

		// Braking adds two more toward-zero increments. With braking and accelerating at once,
		// accelerate's +2 increments and these -2 cancel unless the speed cap clipped the rise.
		// Braking alone removes three increments per tick.
		if (this.player.isBraking()) {

			this.decelerateLong();
			this.decelerateLong();
			this.decelerateTrans();
		}
		
		// Runs the parent movement last, after all of this tick's step changes.
		super.move();
	}

	protected void accelerate() {
		
		// Adds twice the increment that decelerateLong removes, so held throttle gains 2A per tick
		// and released throttle loses A. Only the upper limit is clamped.
		this.player.setStepLong(this.player.getStepLong() + 2.0 * LunchRacerParam.CAR_ACCELERATION);

		if (this.player.getStepLong() > LunchRacerParam.CAR_MAX_SPEED) {
			
			this.player.setStepLong(LunchRacerParam.CAR_MAX_SPEED);
		}
	}

	protected void decelerateLong() {
		
		// Moves the step toward zero by one increment without crossing it. With an increment of
		// 0.5, 0.3 becomes -0.2 and is clamped to 0, while -1.2 becomes -0.7.
		if (this.player.getStepLong() > 0) {
			
			this.player.setStepLong(this.player.getStepLong() - LunchRacerParam.CAR_ACCELERATION);
			if (this.player.getStepLong() < 0) {
				
				this.player.setStepLong(0);
			}
			
		} else if (this.player.getStepLong() < 0) {
			
			this.player.setStepLong(this.player.getStepLong() + LunchRacerParam.CAR_ACCELERATION);
			if (this.player.getStepLong() > 0) {
				
				this.player.setStepLong(0);
			}
		}
	}
	
	/**
	 * Applies the same toward-zero decay as decelerateLong to the transverse step.
	 */
	protected void decelerateTrans() {
		
		if (this.player.getStepTrans() > 0) {
			
			this.player.setStepTrans(this.player.getStepTrans() - LunchRacerParam.CAR_ACCELERATION);
			if (this.player.getStepTrans() < 0) {
				
				this.player.setStepTrans(0);
			}
			
		} else if (this.player.getStepTrans() < 0) {
			
			this.player.setStepTrans(this.player.getStepTrans() + LunchRacerParam.CAR_ACCELERATION);
			if (this.player.getStepTrans() > 0) {
				
				this.player.setStepTrans(0);
			}
		}
	}

	protected void turnLeft() {
		
		// Turning left makes stepTheta more negative, clamped at minus the rotation limit;
		// turnRight mirrors this.
		this.player.setStepTheta(this.player.getStepTheta() - LunchRacerParam.CAR_ROT_ACCELERATION);
		if (this.player.getStepTheta() < -LunchRacerParam.CAR_ROT_MAX_SPEED) {
			
			this.player.setStepTheta(-LunchRacerParam.CAR_ROT_MAX_SPEED);
		}
	}
	
	protected void turnRight() {
		
		this.player.setStepTheta(this.player.getStepTheta() + LunchRacerParam.CAR_ROT_ACCELERATION);
		if (this.player.getStepTheta() > LunchRacerParam.CAR_ROT_MAX_SPEED) {
			
			this.player.setStepTheta(LunchRacerParam.CAR_ROT_MAX_SPEED);
		}
	}
	
	/**
	 * Lets rotation die out by one rotation increment per tick, clamped so it never changes sign.
	 */
	protected void decelerateRot() {
		
		if (this.player.getStepTheta() > 0) {
			
			this.player.setStepTheta(this.player.getStepTheta() - LunchRacerParam.CAR_ROT_ACCELERATION);
			if (this.player.getStepTheta() < 0) {
				
				this.player.setStepTheta(0);
			}
			
		} else if (this.player.getStepTheta() < 0) {
			
			this.player.setStepTheta(this.player.getStepTheta() + LunchRacerParam.CAR_ROT_ACCELERATION);
			if (this.player.getStepTheta() > 0) {
				
				this.player.setStepTheta(0);
			}
		}
	}
	
	public void center() {
		
		// With no current tile nothing is reset and the centering flag stays set, so move()
		// retries on later ticks.
		LunchRacerPhysicRoad tile = this.player.getCurrentTile();
		
		if (tile != null) {
			
			// The heading becomes the tile direction converted from degrees. The car's centre is
			// then placed half its height ahead of a reference point along that heading.
			this.player.setCurrentTheta(Math.toRadians(tile.getDirection()));
	
			if (tile instanceof LunchRacerPhysicRoad0) {
				
				// For this tile type the reference point is the tile origin shifted by ROAD_WIDTH
				// on both axes.
				this.player.setOffsetX(tile.getCurrentX() + LunchRacerParam.ROAD_WIDTH + this.player.getHeight() * Math.cos(this.player.getCurrentTheta()) / 2.0);
				this.player.setOffsetY(tile.getCurrentY() + LunchRacerParam.ROAD_WIDTH + this.player.getHeight() * Math.sin(this.player.getCurrentTheta()) / 2.0);
				this.player.setCurrentX(tile.getCurrentX() + LunchRacerParam.ROAD_WIDTH + this.player.getHeight() * Math.cos(this.player.getCurrentTheta()) / 2.0);
				this.player.setCurrentY(tile.getCurrentY() + LunchRacerParam.ROAD_WIDTH + this.player.getHeight() * Math.sin(this.player.getCurrentTheta()) / 2.0);
				
			} else {
				
				double offsetX = 0.0;
				double offsetY = 0.0;
				
				// Other tiles match one of four pairs of opposite diagonal directions, each
				// picking a point at one or two thirds of ROAD_TAIL_SIZE per axis; 40 or 230 gives
				// (2/3, 1/3). Any other direction leaves offsetX and offsetY at 0.0.
				if ((tile.getDirection() == 40) || (tile.getDirection() == 230)) {
	
					offsetX = tile.getCurrentX() + LunchRacerParam.ROAD_TAIL_SIZE * 2.0 / 3.0 + this.player.getHeight() * Math.cos(this.player.getCurrentTheta()) / 2.0;
					offsetY = tile.getCurrentY() + LunchRacerParam.ROAD_TAIL_SIZE / 3.0 + this.player.getHeight() * Math.sin(this.player.getCurrentTheta()) / 2.0;
					
				} else if ((tile.getDirection() == 310) || (tile.getDirection() == 140)) {
	
					offsetX = tile.getCurrentX() + LunchRacerParam.ROAD_TAIL_SIZE / 3.0 + this.player.getHeight() * Math.cos(this.player.getCurrentTheta()) / 2.0;
					offsetY = tile.getCurrentY() + LunchRacerParam.ROAD_TAIL_SIZE / 3.0 + this.player.getHeight() * Math.sin(this.player.getCurrentTheta()) / 2.0;
					
				} else if ((tile.getDirection() == 220) || (tile.getDirection() == 50)) {
	
					offsetX = tile.getCurrentX() + LunchRacerParam.ROAD_TAIL_SIZE / 3.0 + this.player.getHeight() * Math.cos(this.player.getCurrentTheta()) / 2.0;
					offsetY = tile.getCurrentY() + LunchRacerParam.ROAD_TAIL_SIZE * 2.0 / 3.0 + this.player.getHeight() * Math.sin(this.player.getCurrentTheta()) / 2.0;
					
				} else if ((tile.getDirection() == 130) || (tile.getDirection() == 320)) {
	
					offsetX = tile.getCurrentX() + LunchRacerParam.ROAD_TAIL_SIZE * 2.0 / 3.0 + this.player.getHeight() * Math.cos(this.player.getCurrentTheta()) / 2.0;
					offsetY = tile.getCurrentY() + LunchRacerParam.ROAD_TAIL_SIZE * 2.0 / 3.0 + this.player.getHeight() * Math.sin(this.player.getCurrentTheta()) / 2.0;
				}
				
				// Offset and current position are set to the same point.
				this.player.setOffsetX(offsetX);
				this.player.setOffsetY(offsetY);
				this.player.setCurrentX(offsetX);
				this.player.setCurrentY(offsetY);
			}
	
			// Zeroing every step and speed restarts the car from rest. Clearing the flag ends
			// centering after one successful snap.
			this.player.setStepX(0.0);
			this.player.setStepY(0.0);
			this.player.setStepTheta(0.0);
			this.player.setStepLong(0.0);
			this.player.setStepTrans(0.0);
	
			this.player.setSpeedX(0.0);
			this.player.setSpeedY(0.0);
			this.player.setSpeedTheta(0.0);
			
			this.player.setCentering(false);
		}
	}

	/**
	 * @return the player
	 */
	public LunchRacerDataPlayer getPlayer() {
		
		return this.player;
	}

	/**
	 * @param player the player to set
	 */
	public void setPlayer(LunchRacerDataPlayer player) {
		
		this.player = player;
	}
}

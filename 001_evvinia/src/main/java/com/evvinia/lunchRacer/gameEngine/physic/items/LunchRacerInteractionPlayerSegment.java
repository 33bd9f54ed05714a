/*
 * Tests one player against one wall segment and reacts to the hit. getDateCol intersects the path
 * of each of the car's four corners, from its offset vertex to its current vertex, with the
 * segment. cross does the same for the car's reference point and is used for the start line.
 * impact reads the collision flag and date left by getDateCol, so it must follow it: it turns the
 * car along the wall or away from it, changes its step, and places it where the rest of the
 * frame's motion takes it.
 */
package com.evvinia.lunchRacer.gameEngine.physic.items;

import com.evvinia.lunchRacer.gameEngine.Param;
import com.evvinia.lunchRacer.gameEngine.physic.data.LunchRacerDataPlayer;

public class LunchRacerInteractionPlayerSegment {
	protected LunchRacerDataPlayer 			player;
	protected LunchRacerPhysicSegment		segment;
	/**
	 * Collision date from the last getDateCol call, or 2 * Param.DELAY when nothing was hit.
	 */
	protected double						tCol;
	/**
	 * Set when any of the four corner paths meets the segment; impact does nothing while it is
	 * false.
	 */
	protected boolean						collision = false;
	
	public LunchRacerInteractionPlayerSegment(LunchRacerDataPlayer player, LunchRacerPhysicSegment segment) {
		this.player = player;
		this.segment = segment;
	}
	
	public double	getDateCol(double t) {
		tCol = 2 * Param.DELAY;
		collision = false;
		double	dX = this.player.getSpeedX();
		double	dY = this.player.getSpeedY();
		// Each line is written as y = slope * x + offset. Three cases avoid dividing by zero: both
		// lines sloped, corner path vertical, or wall vertical. When both are vertical, no hit is
		// tested.
		for (int i = 0; i < 4; i++) {
			double	dXvertex1 = this.player.getOffsetVertex()[i][0];
			double	dYvertex1 = this.player.getOffsetVertex()[i][1];
			double	dXvertex2 = this.player.getVertex()[i][0];
			double	dYvertex2 = this.player.getVertex()[i][1];
			if (this.segment.getX1() != this.segment.getX2()) {
				double	slope1 = (this.segment.getY2() - this.segment.getY1())
				/ (this.segment.getX2() - this.segment.getX1());
				double	offsetY1 = this.segment.getY1() - (this.segment.getY2() - this.segment.getY1())
				/ (this.segment.getX2() - this.segment.getX1())
				* this.segment.getX1();
				if (dXvertex1 != dXvertex2) {
					double  slope2 = (dYvertex2 - dYvertex1)/(dXvertex2 - dXvertex1);
					double  offsetY2 = dYvertex1 -(dYvertex2 - dYvertex1)/(dXvertex2 - dXvertex1)*dXvertex1;
					// Parallel lines have no single crossing point, so they are skipped.
					if (slope1 != slope2) {
						// Example: wall (0,0)-(10,10) gives slope1 1 and offset 0; path
						// (0,4)-(4,0) gives slope2 -1 and offset 4, so colX = 4 / 2 = 2 and colY =
						// 2.
						double colX = (offsetY2 - offsetY1) / (slope1 - slope2);
						double colY = slope1*colX + offsetY1;
						double	errTolerance = 0;
						// The crossing point must lie inside the bounding box of both the corner
						// path and the segment; a tolerance of 0 keeps these bounds exact and
						// inclusive.
						if (colX >= Math.min(dXvertex1, dXvertex2) - errTolerance && colX <= Math.max(dXvertex1, dXvertex2)  + errTolerance
						&& colY >= Math.min(dYvertex1, dYvertex2) - errTolerance && colY <= Math.max(dYvertex1, dYvertex2) + errTolerance
						&& colX >= this.segment.getMinX() - errTolerance && colX <= this.segment.getMaxX() + errTolerance
						&& colY >= this.segment.getMinY() - errTolerance && colY <= this.segment.getMaxY() + errTolerance) {
							collision = true;
							// The date is not the exact fraction along the path: any hit is placed
							// halfway between t and DELAY, so with t = 0 it is DELAY / 2.
							tCol = (t + Param.DELAY) / 2;
						}
					}
				} else {
					// A vertical corner path crosses the wall line at the corner's own x.
					double colX = dXvertex1;
					double colY = slope1*colX + offsetY1;
					double	errTolerance = 0;
					if (colX >= Math.min(dXvertex1, dXvertex2) - errTolerance &&
					colX <= Math.max(dXvertex1, dXvertex2) + errTolerance &&
					colY >= Math.min(dYvertex1, dYvertex2) - errTolerance &&
					colY <= Math.max(dYvertex1, dYvertex2) + errTolerance &&
					colX >= this.segment.getMinX() - errTolerance &&
					colX <= this.segment.getMaxX() + errTolerance &&
					colY >= this.segment.getMinY() - errTolerance &&
					colY <= this.segment.getMaxY() + errTolerance) {
						collision = true;
						tCol = (t + Param.DELAY) / 2;
					}
				}
			} else if (dXvertex1 != dXvertex2) {
				double  slope2 = (dYvertex2 - dYvertex1)/(dXvertex2 - dXvertex1);
				double  offsetY2 = dYvertex1 -(dYvertex2 - dYvertex1)/(dXvertex2 - dXvertex1)*dXvertex1;
				// A vertical wall crosses the path line at the wall's x.
				double  colX = this.segment.getX1();
				double  colY = slope2*colX + offsetY2;
				double	errTolerance = 0;
				if (colX >= Math.min(dXvertex1, dXvertex2) - errTolerance &&
				colX <= Math.max(dXvertex1, dXvertex2) + errTolerance &&
				colY >= Math.min(dYvertex1, dYvertex2) - errTolerance &&
				colY <= Math.max(dYvertex1, dYvertex2) + errTolerance &&
				colX >= this.segment.getMinX() - errTolerance &&
				colX <= this.segment.getMaxX() + errTolerance &&
				colY >= this.segment.getMinY() - errTolerance &&
				colY <= this.segment.getMaxY() + errTolerance) {
					collision = true;
					tCol = (t + Param.DELAY) / 2;
				}
			}
		}
		return tCol;
	}
	public boolean	cross() {
		boolean	fCross = false;
		double	dX = this.player.getSpeedX();
		double	dY = this.player.getSpeedY();
		
		// The tested path runs from the previous position (the offset) to the current one, so a
		// crossing is seen only in the frame where the point passes the line.
		dX = this.player.getOffsetX();
		dY = this.player.getOffsetY();
		double	dXvertex1 = dX;
		double	dYvertex1 = dY;
		double	dXvertex2 = this.player.getX();
		double	dYvertex2 = this.player.getY();
		if (this.segment.getX1() != this.segment.getX2()) {
			double	slope1 = (this.segment.getY2() - this.segment.getY1())
			/ (this.segment.getX2() - this.segment.getX1());
			double	offsetY1 = this.segment.getY1() - (this.segment.getY2() - this.segment.getY1())
			/ (this.segment.getX2() - this.segment.getX1())
			* this.segment.getX1();
			if (dXvertex1 != dXvertex2) {
				double  slope2 = (dYvertex2 - dYvertex1)/(dXvertex2 - dXvertex1);
				double  offsetY2 = dYvertex1 -(dYvertex2 - dYvertex1)/(dXvertex2 - dXvertex1)*dXvertex1;
				if (slope1 != slope2) {
					double colX = (offsetY2 - offsetY1) / (slope1 - slope2);
					double colY = slope1*colX + offsetY1;
					double	errTolerance = 0;
					if (colX >= Math.min(dXvertex1, dXvertex2) - errTolerance && colX <= Math.max(dXvertex1, dXvertex2)  + errTolerance
					&& colY >= Math.min(dYvertex1, dYvertex2) - errTolerance && colY <= Math.max(dYvertex1, dYvertex2) + errTolerance
					&& colX >= this.segment.getMinX() - errTolerance && colX <= this.segment.getMaxX() + errTolerance
					&& colY >= this.segment.getMinY() - errTolerance && colY <= this.segment.getMaxY() + errTolerance) {
						fCross = true;
					}
				}
			} else {
				double colX = dXvertex1;
				double colY = slope1*colX + offsetY1;
				double	errTolerance = 0;
				if (colX >= Math.min(dXvertex1, dXvertex2) - errTolerance &&
				colX <= Math.max(dXvertex1, dXvertex2) + errTolerance &&
				colY >= Math.min(dYvertex1, dYvertex2) - errTolerance &&
				colY <= Math.max(dYvertex1, dYvertex2) + errTolerance &&
				colX >= this.segment.getMinX() - errTolerance &&
				colX <= this.segment.getMaxX() + errTolerance &&
				colY >= this.segment.getMinY() - errTolerance &&
				colY <= this.segment.getMaxY() + errTolerance) {
					fCross = true;
				}
			}
		} else if (dXvertex1 != dXvertex2) {
			double  slope2 = (dYvertex2 - dYvertex1)/(dXvertex2 - dXvertex1);
			double  offsetY2 = dYvertex1 -(dYvertex2 - dYvertex1)/(dXvertex2 - dXvertex1)*dXvertex1;
			double  colX = this.segment.getX1();
			double  colY = slope2*colX + offsetY2;
			double	errTolerance = 0;
			if (colX >= Math.min(dXvertex1, dXvertex2) - errTolerance &&
			colX <= Math.max(dXvertex1, dXvertex2) + errTolerance &&
			colY >= Math.min(dYvertex1, dYvertex2) - errTolerance &&
			colY <= Math.max(dYvertex1, dYvertex2) + errTolerance &&
			colX >= this.segment.getMinX() - errTolerance &&
			colX <= this.segment.getMaxX() + errTolerance &&
			colY >= this.segment.getMinY() - errTolerance &&
			colY <= this.segment.getMaxY() + errTolerance) {
				fCross = true;
			}
		}
		return fCross;
	}
	public boolean	impact() {
		boolean	impacted = false;
		if (collision) {
			double	dX = this.player.getSpeedX();
			double	dY = this.player.getSpeedY();
			// The contact point is estimated by moving the previous position along the speed for
			// tCol.
			double	colX = dX*tCol + this.player.getOffsetX();
			double	colY = dY*tCol + this.player.getOffsetY();
			double	diff = this.player.getPosition() - this.segment.getAngle();
			double	diag = 0;
			// Angle between heading and wall; the bands that follow catch headings within 45
			// degrees of parallel, in either direction along the wall.
			if (diff < 0) diff += 360;
			else if (diff > 360) diff -= 360;
			/*Glancing collision, nearly parallel to the segment*/
			if (diff > -45 && diff < 45
			|| diff > 180 - 45 && diff < 180 + 45
			|| diff > 360 - 45 && diff < 360 + 45
			|| diff > -180 - 45 && diff < -180 + 45
			|| diff > -360 - 45 && diff < -360 + 45) {
				/*collision rebond*/
				double	bounceAngle = this.segment.getAngle() - diff 
				+ diag;
				// Glancing example: heading 100 on wall 90 gives diff 10 and bounceAngle 80;
				// diffPositions is then -20, so the car turns at -5 per step and its heading snaps
				// to 90.
				if (bounceAngle < 0) bounceAngle += 360;
				else if (bounceAngle > 360) bounceAngle -= 360;
				double diffPositions = bounceAngle - this.player.getPosition();
				double	newStepRot = diag;
				// The first two tests handle the wrap at 360, where the shorter turn goes against
				// the sign of diffPositions; equal angles leave the rotation at 0.
				if (this.player.getPosition() > 280 && bounceAngle < 90)
					newStepRot = 5;
				else if (this.player.getPosition() < 90 && bounceAngle > 280)
					newStepRot = -5;
				else if (diffPositions < 0)
					newStepRot = -5;
				else if (diffPositions > 0)
					newStepRot = 5;
				this.player.setStepRot(newStepRot);
				// The heading snaps onto the wall direction, or onto its reverse when the car
				// faced the other way along the wall.
				if (diff < 90 || diff >280) {
					this.player.setPosition(this.segment.getAngle());
				} else {
					this.player.setPosition(this.segment.getAngle() + 180);
				}
				// Speed is read again so the rest of the frame uses the new heading.
				dX = this.player.getSpeedX();
				dY = this.player.getSpeedY();
				// Slows the player only when |sin(diff)| is above 1/6. Example: diff 30 gives sin
				// 0.5, so step is divided by 3.
				if (Math.abs(Math.sin(Math.toRadians(diff))) > 1.0/6) 
					this.player.setStep(this.player.getStep()
					/ (6 * Math.abs(Math.sin(Math.toRadians(diff)))));
			} else { //collision right onto a segment
					// Head-on case: the mirrored heading is turned 180 degrees, the rotation step
					// is 10 either way, and the step is negated so the car moves back. Example:
					// heading 180 on wall 90 gives diff 90 and bounceAngle 180, so diffPositions
					// is 0 and the rotation is left as it was.
					double	bounceAngle = this.segment.getAngle() - diff 
					+ diag + 180;
					if (bounceAngle < 0) bounceAngle += 360;
					else if (bounceAngle > 360) bounceAngle -= 360;
					double diffPositions = bounceAngle - this.player.getPosition();
					if (this.player.getPosition() > 280 && bounceAngle < 90)
						this.player.setStepRot(10);
					else if (this.player.getPosition() < 90 && bounceAngle > 280)
						this.player.setStepRot(-10);
					else if (diffPositions < 0)
						this.player.setStepRot(-10);
					else if (diffPositions > 0)
						this.player.setStepRot(10);
					this.player.setStep(-this.player.getStep());
					dX = this.player.getSpeedX();
					dY = this.player.getSpeedY();
			}
			// Remaining part of the frame after contact, travelled from the contact point with the
			// new speed.
			double	adjustedDelay = Param.DELAY - tCol;
			
			colX = dX*adjustedDelay + colX;
			colY = dY*adjustedDelay + colY;
			// A car moving forward is also shifted by its length at right angles to the wall, to
			// the side chosen by diff; on a wall at angle 0 with diff under 180, y drops by the
			// length.
			if (this.player.getStep() > 0) {
				if (diff < 180) {
					colX += this.player.getLength()
					* Math.sin(Math.toRadians(this.segment.getAngle()));
					colY -= this.player.getLength()
					* Math.cos(Math.toRadians(this.segment.getAngle()));
				} else {
					colX -= this.player.getLength()
					* Math.sin(Math.toRadians(this.segment.getAngle()));
					colY += this.player.getLength()
					* Math.cos(Math.toRadians(this.segment.getAngle()));
				}
			}
			// Only the current position is changed here; this method leaves the offset as it was.
			this.player.setX(colX);
			this.player.setY(colY);
		} 
		return impacted;
	}
}

package com.evvinia.lib.physic.physic2d.interactions;

import com.evvinia.lib.math.geometry.items2d.Item2D;

/**
 * Holds one pair of items; subclasses compute the flags, collision date, impact and correction
 * values, and the getters only read the last results.
 * The steps come under two sets of names: the simulator's (computeDistance, computeCollisionDate,
 * computeAfterImpactSpeed and Location, computeInside, computeCorrection and applyCorrection) and
 * the race's (updateInside, updateCollisionDate, impact, correct). Each set is written here from
 * the other, so a subclass writes one of them and answers to both.
 */
public abstract class Interaction2D {
	protected Item2D item1, item2;
	protected boolean inside = false, embed = false, near = false, collision = false, correction = false;
	protected double collisionDate;
	protected Interaction2D tmpInteraction;
	protected double impactX, impactY, impact1X, impact1Y, impact1Theta, impact2X, impact2Y, impact2Theta;
	/**
	 * Defaults to a quarter turn of pi, that is 45 degrees.
	 */
	protected double refAngle = Math.PI / 4;
	protected double correctX, correctY, correctNorm;
	
	public Interaction2D(Item2D item1, Item2D item2)
	{
		this.item1 = item1;
		this.item2 = item2;
	}
	
	/**
	 * An interaction that does not narrow its pairs down stays near.
	 */
	public void computeDistance() {
		near = true;
	}
	public double computeCollisionDate(double timeSpent) {
		return updateCollisionDate(timeSpent);
	}
	public void computeAfterImpactSpeed() {
		impact();
	}
	/**
	 * impact() already moves the items to where they go after the impact.
	 */
	public void computeAfterImpactLocation() {
	}
	/**
	 * The boolean result reports whether a correction was found or applied.
	 */
	public boolean computeCorrection() {
		return false;
	}
	public boolean applyCorrection() {
		return correct();
	}
	public boolean computeInside() {
		return updateInside();
	}
	public abstract void updateOffsetDet();
	public void updateCurrentDet() {
	}
	
	/**
	 * @return true if the items are inside one another.
	 */
	public boolean updateInside() {
		return computeInside();
	}
	/**
	 * The distance is checked first, since the dates are only looked for between near items.
	 * @param time The date of the last impact handled in this step.
	 * @return The date of the collision, 2 * Physic.DELAY when there is none in this step.
	 */
	public double updateCollisionDate(double time) {
		computeDistance();
		return computeCollisionDate(time);
	}
	/**
	 * Speeds after the impact, then the locations at the end of the step.
	 */
	public void impact() {
		computeAfterImpactSpeed();
		computeAfterImpactLocation();
	}
	/**
	 * @return true when there was nothing left to correct.
	 */
	public boolean correct() {
		computeInside();
		computeCorrection();
		return applyCorrection();
	}
	
	public Item2D getItem1() {
		return item1;
	}
	
	public Item2D getItem2() {
		return item2;
	}
	
	public boolean isInside() {
		return inside;
	}
	
	public boolean isEmbed() {
		return embed;
	}
	
	public boolean isNear() {
		return near;
	}
	
	public boolean isCollision() {
		return collision;
	}

	public double getCollisionDate() {
		return collisionDate;
	}
	
	public double getImpactX() {
		return impactX;
	}
	
	public double getImpactY() {
		return impactY;
	}
	
	public double getRefAngle() {
		return refAngle;
	}
	
	public double getCorrectX() {
		return correctX;
	}
	
	public double getCorrectY() {
		return correctY;
	}
	
	public double getCorrectNorm() {
		return correctNorm;
	}
}

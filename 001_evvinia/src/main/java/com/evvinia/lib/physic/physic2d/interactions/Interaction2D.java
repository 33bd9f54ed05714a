package com.evvinia.lib.physic.physic2d.interactions;

import com.evvinia.lib.math.geometry.items2d.Item2D;

/**
 * Holds one pair of items; subclasses compute the flags, collision date, impact and correction
 * values, and the getters only read the last results.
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
	
	public abstract void computeDistance();
	public abstract double computeCollisionDate(double timeSpent);
	public abstract void computeAfterImpactSpeed();
	public abstract void computeAfterImpactLocation();
	/**
	 * The boolean result reports whether a correction was found or applied.
	 */
	public abstract boolean computeCorrection();
	public abstract boolean applyCorrection();
	public abstract boolean computeInside();
	public abstract void updateOffsetDet();
	public abstract void updateCurrentDet();
	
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

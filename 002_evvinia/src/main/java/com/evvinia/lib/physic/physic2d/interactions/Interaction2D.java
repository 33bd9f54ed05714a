package com.evvinia.lib.physic.physic2d.interactions;

import com.evvinia.lib.math.geometry.items2d.Item2D;

/**
 * Base for an interaction between two Item2D. It holds the inside and embed state, the earliest
 * collision date, the impact point and the correction vector. Subclasses fill these in through
 * updateInside, updateCollisionDate and correct, and the getters only return what the last such
 * call left.
 */
public abstract class Interaction2D {

	/**
	 * The first Item2D implied in the interaction
	 */
	protected Item2D item1;

	/**
	 * The second Item2D implied in the interaction
	 */
	protected Item2D item2;

	/**
	 * Whether an item is inside or outside one another. True if in, false if out.
	 */
	protected boolean inside;

	/**
	 * Whether an item is embed in one another. True if embed, false if separate.
	 */
	protected boolean embed;

	/**
	 * The date at which the collision would happen between two items. This date is in a range between 0 and DELAY if the collision happen between them.
	 */
	protected double collisionDate;

	/**
	 * The nested interaction holding the earliest collision found by the last detection.
	 */
	protected Interaction2D tmpInteraction;

	/**
	 * The X value of impact where the two items collide
	 */
	protected double impactX;

	/**
	 * The Y value of impact where the two items collide
	 */
	protected double impactY;

	/**
	 * The angle about what the item bounce when it outs.
	 */
	protected double refAngle;

	/**
	 * The X value of correction to perform to solve the embedding.
	 */
	protected double correctX;

	/**
	 * The Y value of correction to perform to solve the embedding.
	 */
	protected double correctY;

	/**
	 * The norm that would have the correction vector of coordinates correctX and correctY
	 */
	protected double correctNorm;

	/**
	 * inside and embed start false and refAngle starts at PI/4 until a subclass computes them.
	 * collisionDate, the impact point and the corrections start at 0, and tmpInteraction starts
	 * null.
	 */
	public Interaction2D(Item2D item1, Item2D item2) {
		this.inside = false;
		this.embed = false;
		this.refAngle = Math.PI/4;
		this.item1 = item1;
		this.item2 = item2;
	}

	/**
	 * Update whether the items are inside one another.
	 * @return true if they are inside, false otherwise.
	 */
	public abstract boolean updateInside();

	/**
	 * Update the date at which the two items would collide.
	 * @param time The time between the last updating frame refreshing and the ending frame refreshing.
	 * @return The date of the collision.
	 */
	public abstract double updateCollisionDate(double time);

	/**
	 * This function update the current moving data of Item2D implied in interaction representing the behaviour after impact.
	 */
	public abstract void impact();

	/**
	 * This function update the offset vectors assuming that the item2D catch the current moving values. It needs only to repeat this operation in the nested Interaction2D and not in all the Item2D.
	 */
	public abstract void updateOffsetDet();

	/**
	 * When two items are embed, then this funtion try to get the two item away one another to reach the nearest situation where they are not crossing.
	 */
	public abstract boolean correct();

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

/*
 * Base for 2D items, holding an offset pose and a current pose, each a position and an angle. From
 * each pose it builds translation and rotation matrices and a homogeneous position vector. It
 * keeps per-step motion and speed linked through Physic.DELAY, with speed = step / DELAY. The
 * integer constants are the values subclasses store in type to name their concrete shape.
 */
package com.evvinia.lib.math.geometry.items2d;

import com.evvinia.lib.math.algebra.Matrix2DRotation;
import com.evvinia.lib.math.algebra.Matrix2DTranslation;
import com.evvinia.lib.math.algebra.Vector;
import com.evvinia.lib.math.geometry.Item;
import com.evvinia.lib.physic.Physic;

public abstract class Item2D extends Item implements Cloneable {
	
	public static final int VERTEX = 0;
	public static final int CIRCLE = 1;	
	public static final int VERTICES = 2; 
	public static final int SEGMENT = 3;
	public static final int TRIANGLE = 4;
	public static final int POLYGON = 5;
	public static final int AABB = 6;
	public static final int OBB = 7;
	public static final int REGULARPOLYGON = 8;
	public static final int DISC = 9;
	
	public Item2D() {
		super();
		offsetX = 0;
		offsetY = 0;
		offsetTheta = 0;
		currentX = 0;
		currentY = 0;
		currentTheta = 0;
		this.init();
	}
	
	/**
	 * The current pose starts equal to the offset pose.
	 */
	public Item2D(double offsetX, double offsetY, double offsetTheta) {
		super();
		this.offsetX = offsetX;
		this.offsetY = offsetY;
		this.offsetTheta = offsetTheta;
		currentX = offsetX;
		currentY = offsetY;
		currentTheta = offsetTheta;
		init();
	}
	
	/**
	 * Zeroes the steps, then builds matrices and derives norms and speeds, so a new item starts at
	 * rest; the shown subclasses override it and call it first.
	 */
	protected void init() {
		super.init();
		stepX = 0;
		stepY = 0;
		stepTheta = 0;
		updateMatrix();
		updateStepNorm();
		stepToSpeed();
	}
	
	protected void stepToSpeed() {
		// Example: stepX = 3 and stepY = 4 give stepNorm 5, and speedX, speedY and speedNorm are
		// those values divided by DELAY.
		speedX = stepX / Physic.DELAY;
		speedY = stepY / Physic.DELAY;
		updateSpeedNorm();
		speedTheta = stepTheta / Physic.DELAY;
	}
	
	protected void updateSpeedNorm() {
		speedNorm = Math.sqrt(speedX * speedX + speedY * speedY);
	}
	
	protected void speedToStep() {
		stepX = speedX * Physic.DELAY;
		stepY = speedY * Physic.DELAY;
		updateStepNorm();
		stepTheta = speedTheta * Physic.DELAY;
	}
	
	protected void updateStepNorm() {
		stepNorm = Math.sqrt(stepX * stepX + stepY * stepY);
	}
	
	public void updateMatrix() {
		offsetTranslationMatrix = new Matrix2DTranslation(offsetX, offsetY);
		offsetRotationMatrix = new Matrix2DRotation(offsetTheta);
		// The third component 1 makes the vectors homogeneous so the translation matrices can move
		// them; Polygon2D.updateAbsoluteVertices reads these matrices, so they must be rebuilt
		// after the pose changes.
		double[] off = {offsetX, offsetY, 1};
		offsetVector = new Vector(off);
		currentTranslationMatrix = new Matrix2DTranslation(currentX, currentY);
		currentRotationMatrix = new Matrix2DRotation(currentTheta);
		double[] cur = {currentX, currentY, 1};
		currentVector = new Vector(cur);
	}
	
	/**
	 * The rotation step and speed under the names the race physics uses: stepTheta and speedTheta.
	 */
	public double getStepRot() {
		return stepTheta;
	}
	
	public void setStepRot(double stepRot) {
		setStepTheta(stepRot);
	}
	
	public double getSpeedRot() {
		return speedTheta;
	}
	
	public void setSpeedRot(double speedRot) {
		setSpeedTheta(speedRot);
	}

}

/*
 * Keeps an item's offset (original) pose and its current pose, and the values derived from them,
 * in step. Constructors copy the offset into the current pose, then init zeroes the per-tick
 * steps, rebuilds the matrices and vectors from both poses, and derives speeds from the steps.
 * stepToSpeed and speedToStep convert between per-tick steps and speeds through Physic.DELAY, and
 * each refreshes its matching norm. updateMatrix reads the fields when it is called, so the
 * matrices only show positions set before its last call.
 */
package com.evvinia.lib.math.geometry.items3d;

import com.evvinia.lib.math.algebra.Matrix3DRotation;
import com.evvinia.lib.math.algebra.Matrix3DTranslation;
import com.evvinia.lib.math.algebra.Vector;
import com.evvinia.lib.math.geometry.Item;
import com.evvinia.lib.physic.Physic;

/**
 * Classe de base d'un item géométrique tridimensionnel.
 * Ce type d'item comporte donc trois coordonnées cartésiennes...
 */
public abstract class Item3D extends Item implements Cloneable {
	/**
	 * Type codes; the 2D classes store the same numbers in type (0 vertex, 3 segment, 4 triangle,
	 * 8 regular polygon).
	 */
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
	
	/**
	 * Every coordinate starts at 0, so the offset and current poses coincide at the origin.
	 */
	public Item3D() {
		offsetX = 0;
		offsetY = 0;
		offsetZ = 0;
		offsetTheta = 0;
		offsetPhi = 0;
		
		currentX = 0;
		currentY = 0;
		currentZ = 0;
		currentTheta = 0;
		currentPhi = 0;
		
		// init is overridable, so a subclass override runs here, before that subclass's own field
		// initializers.
		init();
	}
	
	/**
	 * Constructeur avec définition de l'offset fourni à l'item géométrique.
	 * @param offsetX Coordonnée X.
	 * @param offsetY Coordonnée Y.
	 * @param offsetZ Coordonnée Z.
	 * @param offsetTheta Angle d'orientation.
	 * @param offsetPhi Angle d'orientation sphérique.
	 */
	public Item3D(double offsetX, double offsetY, double offsetZ, double offsetTheta, double offsetPhi) {
		this.offsetX = offsetX;
		this.offsetY = offsetY;
		this.offsetZ = offsetZ;
		this.offsetTheta = offsetTheta;
		this.offsetPhi = offsetPhi;
		
		// The current pose starts equal to the offset, so the item starts with no displacement.
		currentX = offsetX;
		currentY = offsetY;
		currentZ = offsetZ;
		currentTheta = offsetTheta;
		currentPhi = offsetPhi;
		
		init();
	}
	
	@Override
	protected void init() {
		super.init();
		
		// Steps are zeroed before stepToSpeed, so every speed also starts at 0.
		stepX = 0;
		stepY = 0;
		stepZ = 0;
		stepTheta = 0;
		stepPhi = 0;
		
		updateMatrix();
		
		updateStepNorm();
		stepToSpeed();
	}
	
	@Override
	protected void stepToSpeed() {
		// Speed is the step divided by DELAY; for example, a step of 0.5 with a DELAY of 0.02
		// gives 25.
		speedX = stepX/Physic.DELAY;
		speedY = stepY/Physic.DELAY;
		speedZ = stepZ/Physic.DELAY;
		
		updateSpeedNorm();
		
		speedTheta = stepTheta/Physic.DELAY;
		speedPhi = stepPhi/Physic.DELAY;
	}
	
	@Override
	protected void updateSpeedNorm() {
		// The norm covers only the translation components; the angular speeds are left out.
		speedNorm = Math.sqrt(speedX*speedX + speedY*speedY + speedZ*speedZ);
	}
	
	@Override
	protected void speedToStep() {
		stepX = speedX*Physic.DELAY;
		stepY = speedY*Physic.DELAY;
		stepZ = speedZ*Physic.DELAY;
		
		updateStepNorm();
		
		stepTheta = speedTheta*Physic.DELAY;
		stepPhi = speedPhi*Physic.DELAY;
	}
	
	@Override
	protected void updateStepNorm() {	
		stepNorm = Math.sqrt(stepX*stepX + stepY*stepY + stepZ*stepZ);
	}
	
	@Override
	public void updateMatrix() {	
		offsetTranslationMatrix = new Matrix3DTranslation(offsetX, offsetY, offsetZ);
		// The rotation uses only theta, about the z axis (0,0,1); phi does not enter the matrix.
		offsetRotationMatrix = new Matrix3DRotation(offsetTheta, 0.0, 0.0, 1.0);
		// The fourth coordinate 1 makes the vector homogeneous, so translation matrices can act on
		// it.
		double offsetCoords[] = {offsetX, offsetY, offsetZ, 1};
		offsetVector = new Vector(offsetCoords);
		
		currentTranslationMatrix = new Matrix3DTranslation(currentX, currentY, currentZ);
		currentRotationMatrix = new Matrix3DRotation(currentTheta, 0.0, 0.0, 1.0);
		double currentCoords[] = {currentX, currentY, currentZ, 1};
		currentVector = new Vector(currentCoords);
	}
}

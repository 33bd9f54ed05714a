package com.evvinia.lib.math.geometry.items2d;

import com.evvinia.lib.math.algebra.Matrix2DRotation;
import com.evvinia.lib.math.algebra.Matrix2DTranslation;
import com.evvinia.lib.math.algebra.Vector;
import com.evvinia.lib.physic.Physic;

/**
 * <p><strong>Abstract class for an object in the 2D space.</strong></p>
 * <p>All objects based on this abstract class will have, at least :</p>
 * <p>- Offsets and current values to specify a position : x, y and theta</p>
 * <p>- Some step and speed values for linear and rotational movements</p>
 * <p>- Some informations for object collision : radius, inert, transfer, mass</p>
 * <p>- Some methods where can update and make easier managing informations in this class.</p>
 */
public abstract class Item2D {
	
	/**
	 * Type for a 2D Vertex.
	 * @see Vertex2D
	 */
	public static final int VERTEX = 0;
	/**
	 * Type for a 2D Circle.
	 * @see Circle2D
	 */
	public static final int CIRCLE = 1;
	/**
	 * Type for a 2D group of independent Vertices.
	 * @see Vertices2D
	 */
	public static final int VERTICES = 2;
	/**
	 * Type for a 2D Segment.
	 * @see Segment2D
	 */
	public static final int SEGMENT = 3;
	/**
	 * Type for a 2D Triangle (3 vertices)
	 * @see Triangle2D
	 */
	public static final int TRIANGLE = 4;
	/**
	 * Type for a 2D Polygon.
	 * @see Polygon2D
	 */
	public static final int POLYGON = 5;
	/**
	 * Type for a 2D Align Axes Bounding Box. (AABB)
	 * @see AABB2D
	 */
	public static final int AABB = 6;
	/**
	 * Type for a 2D Object Bounding Box. (OBB)
	 * @see OBB2D
	 */
	public static final int OBB = 7;
	/**
	 * Type for a 2D regular Polygon
	 * @see Polygon2D
	 */
	public static final int REGULARPOLYGON = 8;
	/**
	 * Type for a 2D disc, a polygon that can be a circle, a fan with subdivisions or a quadstrip definition
	 * @see Disc2D
	 */
	public static final int DISC = 9;
	
	/**
	 * Offset values are relative to the parent; current values start equal to them.
	 */
	protected double offsetX;
	protected double offsetY;
	protected double currentX;
	protected double currentY;
	protected double offsetTheta;
	protected double currentTheta;
	
	protected Matrix2DTranslation offsetTranslationMatrix;
	protected Matrix2DRotation offsetRotationMatrix;
	protected Vector offsetVector;
	
	protected Matrix2DTranslation currentTranslationMatrix;
	protected Matrix2DRotation currentRotationMatrix;
	protected Vector currentVector;
	
	protected double stepX;
	protected double stepY;
	protected double stepNorm;
	protected double speedX;
	protected double speedY;
	protected double speedNorm;
	protected double stepRot;
	protected double speedRot;
		
	protected double radius = 0;
	protected boolean inert = false;
	protected double transfer = 1;
	/**
	 * Mass has no initializer and stays 0 until setMass is called.
	 */
	protected double mass;
	
	protected int type;
	
	/**
	 * Create an object with :
	 * <p>- offsetX = 0</p>
	 * <p>- offsetY = 0</p>
	 * <p>- offsetTheta = 0</p>
	 * <p>- currentX and currentY automatically updated to 0</p>
	 * <p>- currentTheta automatically updated to 0</p>
	 * <p>All automatics functions are made in init().</p>
	 */
	public Item2D() {
		offsetX = 0;
		offsetY = 0;
		offsetTheta = 0;
		
		currentX = 0;
		currentY = 0;
		currentTheta = 0;
		
		// init can be overridden and is called from here, so subclass overrides run before
		// subclass constructors assign their own fields.
		init();
	}
	
	/**
	 * <p>Create an object with X, Y and THETA values, putting the same values in current attributs.</p>
	 * <p>You can initialize your object with the entities values if you already have some informations about the object position.</p>
	 * @param offsetX x coordinate from parent
	 * @param offsetY y coordinate from parent
	 * @param offsetTheta angle from parent
	 */	
	public Item2D(double offsetX, double offsetY, double offsetTheta) {
		this.offsetX = offsetX;
		this.offsetY = offsetY;
		this.offsetTheta = offsetTheta;
		
		this.currentX = offsetX;
		this.currentY = offsetY;
		this.currentTheta = offsetTheta;
		
		init();
	}
	
	/**
	 * Steps are reset to 0, then the matrices, step norm and speeds are derived from them, so all
	 * speeds also start at 0.
	 */
	protected void init() {
		stepX = 0;
		stepY = 0;
		stepRot = 0;
		updateMatrix();
		updateStepNorm();
		stepToSpeed();
	}
	
	protected void stepToSpeed() {
		// Speed is step per Physic.DELAY: a stepX of 3 with a DELAY of 2 would give a speedX of
		// 1.5. A DELAY of 0 yields infinite or NaN speeds.
		speedX = stepX / Physic.DELAY;
		speedY = stepY / Physic.DELAY;
		updateSpeedNorm();
		speedRot = stepRot / Physic.DELAY;
	}
	
	protected void updateSpeedNorm() {
		// Speeds of 3 and 4 give a norm of 5.
		speedNorm = Math.sqrt((speedX*speedX) + (speedY*speedY));
	}
	
	protected void speedToStep() {
		// Inverse of stepToSpeed; step and speed stay consistent whichever one was set last.
		stepX = speedX * Physic.DELAY;
		stepY = speedY * Physic.DELAY;
		updateStepNorm();
		stepRot = speedRot * Physic.DELAY;
	}
	
	protected void updateStepNorm() {
		stepNorm = Math.sqrt((stepX*stepX) + (stepY*stepY));
	}
	
	/**
	 * New objects are built on every call, so references taken from earlier getter calls keep the
	 * old values. The trailing 1 is the homogeneous coordinate used for translation.
	 */
	public void updateMatrix() {
		offsetTranslationMatrix = new Matrix2DTranslation(offsetX, offsetY);
		offsetRotationMatrix = new Matrix2DRotation(offsetTheta);
		double[] offsetCoords = {offsetX, offsetY, 1};
		offsetVector = new Vector(offsetCoords);
		
		currentTranslationMatrix = new Matrix2DTranslation(currentX, currentY);
		currentRotationMatrix = new Matrix2DRotation(currentTheta);
		double[] currentCoords = {currentX, currentY, 1};
		currentVector = new Vector(currentCoords);
	}

	/**
	 * @return the offsetX
	 */
	public double getOffsetX() {
		return offsetX;
	}

	/**
	 * @return the offsetY
	 */
	public double getOffsetY() {
		return offsetY;
	}

	/**
	 * @return the currentX
	 */
	public double getCurrentX() {
		return currentX;
	}

	/**
	 * @return the currentY
	 */
	public double getCurrentY() {
		return currentY;
	}

	/**
	 * @return the offsetTheta
	 */
	public double getOffsetTheta() {
		return offsetTheta;
	}

	/**
	 * @return the currentTheta
	 */
	public double getCurrentTheta() {
		return currentTheta;
	}

	/**
	 * @return the offsetTranslationMatrix
	 */
	public Matrix2DTranslation getOffsetTranslationMatrix() {
		return offsetTranslationMatrix;
	}

	/**
	 * @return the offsetRotationMatrix
	 */
	public Matrix2DRotation getOffsetRotationMatrix() {
		return offsetRotationMatrix;
	}

	/**
	 * @return the offsetVector
	 */
	public Vector getOffsetVector() {
		return offsetVector;
	}

	/**
	 * @return the currentTranslationMatrix
	 */
	public Matrix2DTranslation getCurrentTranslationMatrix() {
		return currentTranslationMatrix;
	}

	/**
	 * @return the currentRotationMatrix
	 */
	public Matrix2DRotation getCurrentRotationMatrix() {
		return currentRotationMatrix;
	}

	/**
	 * @return the currentVector
	 */
	public Vector getCurrentVector() {
		return currentVector;
	}

	/**
	 * @param offsetX the offsetX to set
	 */
	public void setOffsetX(double offsetX) {
		// Inert items ignore position changes. Offset setters do not rebuild the matrices; the
		// offset matrices follow only at the next updateMatrix call.
		if(!inert) {
			this.offsetX = offsetX;
		}
	}

	/**
	 * @param offsetY the offsetY to set
	 */
	public void setOffsetY(double offsetY) {
		if(!inert) {
			this.offsetY = offsetY;
		}
	}

	/**
	 * @param currentX the currentX to set
	 */
	public void setCurrentX(double currentX) {
		// Unlike the offset setters, current setters rebuild all matrices at once.
		if(!inert) {
			this.currentX = currentX;
			updateMatrix();
		}
	}

	/**
	 * @param currentY the currentY to set
	 */
	public void setCurrentY(double currentY) {
		if(!inert) {
			this.currentY = currentY;
			updateMatrix();
		}
	}

	/**
	 * @param offsetTheta the offsetTheta to set
	 */
	public void setOffsetTheta(double offsetTheta) {
		if(!inert) {
			this.offsetTheta = offsetTheta;
		}
	}

	/**
	 * @param currentTheta the currentTheta to set
	 */
	public void setCurrentTheta(double currentTheta) {
		if(!inert) {
			this.currentTheta = currentTheta;
			updateMatrix();
		}
	}

	/**
	 * @return the stepX
	 */
	public double getStepX() {
		return stepX;
	}

	/**
	 * @return the stepY
	 */
	public double getStepY() {
		return stepY;
	}

	/**
	 * @return the stepNorm
	 */
	public double getStepNorm() {
		return stepNorm;
	}

	/**
	 * @return the speedX
	 */
	public double getSpeedX() {
		return speedX;
	}

	/**
	 * @return the speedY
	 */
	public double getSpeedY() {
		return speedY;
	}

	/**
	 * @return the speedNorm
	 */
	public double getSpeedNorm() {
		return speedNorm;
	}

	/**
	 * @return the stepRot
	 */
	public double getStepRot() {
		return stepRot;
	}

	/**
	 * @return the speedRot
	 */
	public double getSpeedRot() {
		return speedRot;
	}

	/**
	 * @param stepX the stepX to set
	 */
	public void setStepX(double stepX) {
		// Changing one step recomputes the norm and every speed, including speedRot.
		this.stepX = stepX;
		updateStepNorm();		
		stepToSpeed();
	}

	/**
	 * @param stepY the stepY to set
	 */
	public void setStepY(double stepY) {
		this.stepY = stepY;
		updateStepNorm();
		stepToSpeed();
	}

	/**
	 * @param speedX the speedX to set
	 */
	public void setSpeedX(double speedX) {
		// speedToStep rewrites every step from the speeds, including stepRot.
		this.speedX = speedX;
		updateSpeedNorm();
		speedToStep();
	}

	/**
	 * @param speedY the speedY to set
	 */
	public void setSpeedY(double speedY) {
		this.speedY = speedY;
		updateSpeedNorm();
		speedToStep();
	}

	/**
	 * @param stepNorm the stepNorm to set
	 */
	public void setStepNorm(double stepNorm) {
		// Only the norm is stored; the components are untouched, and the next component setter
		// recomputes the norm from them.
		this.stepNorm = stepNorm;
	}

	/**
	 * @param speedNorm the speedNorm to set
	 */
	public void setSpeedNorm(double speedNorm) {
		this.speedNorm = speedNorm;
	}

	/**
	 * @param stepRot the stepRot to set
	 */
	public void setStepRot(double stepRot) {
		// Inert does not block step or speed changes.
		this.stepRot = stepRot;
		stepToSpeed();
	}

	/**
	 * @param speedRot the speedRot to set
	 */
	public void setSpeedRot(double speedRot) {
		this.speedRot = speedRot;
		speedToStep();
	}

	/**
	 * @return the radius
	 */
	public double getRadius() {
		return radius;
	}

	/**
	 * @return the inert
	 */
	public boolean isInert() {
		return inert;
	}

	/**
	 * @return the transfer
	 */
	public double getTransfer() {
		return transfer;
	}

	/**
	 * @return the mass
	 */
	public double getMass() {
		return mass;
	}

	/**
	 * @param radius the radius to set
	 */
	public void setRadius(double radius) {
		// Circle2D overrides this to keep its own radius field in step.
		this.radius = radius;
	}

	/**
	 * @param inert the inert to set
	 */
	public void setInert(boolean inert) {
		// While this is true, every position setter is a no-op, so position the item before making
		// it inert.
		this.inert = inert;
	}

	/**
	 * @param transfer the transfer to set
	 */
	public void setTransfert(double transfer) {
		this.transfer = transfer;
	}

	/**
	 * @param mass the mass to set
	 */
	public void setMass(double mass) {
		this.mass = mass;
	}

	/**
	 * @return the type
	 */
	public int getType() {
		return type;
	}
		
}

package com.evvinia.lib.math.geometry.items2d;

/**
 * <p>An <strong>Align Axes Bounding Box</strong> (AABB) in 2D.</p>
 * <p>In term of 2D item, it is like a <a href="OBB2D.html">OBB2D</a> but your offset from parent will be always aligned on
 * overall (related to parent) axes and only translation is allowed (no rotation).</p>
 * <p>Note that theta for AABB will be always 0, no rotation is allowed.</p>
 * @see OBB2D
 */
public class AABB2D extends OBB2D {

	/**
	 * Create the AABB with offsetX = 0, offsetY = 0, width = 1, height = 1.
	 * <p>type = {@link Item2D#AABB}</p>
	 * @see Item2D#AABB
	 */
	public AABB2D() {
		// OBB2D's constructor sets the type to OBB, so it is overwritten here afterwards.
		super();
		type = AABB;
	}

	/**
	 * Create the AABB with an offset position, offsetTheta = 0, a width and a height.
	 * <p>type = {@link Item2D#AABB}</p>
	 * @param offsetX x coordinate from parent in 2D
	 * @param offsetY y coordinate from parent in 2D
	 * @param width AABB width
	 * @param height AABB height
	 * @see Item2D#AABB
	 */
	public AABB2D(double offsetX, double offsetY, double width,double height) {
		// Theta is passed as 0 so the box starts axis aligned.
		super(offsetX, offsetY, 0, width, height);
		type = AABB;
	}
	
	/**
	 * Always 0 because no rotation is allowed.
	 * Use {@link OBB2D} instead if you absolutely want to change Theta
	 * @param offsetAngle useless for AABB
	 * @see OBB2D
	 */
	public void setOffsetAngle(double offsetAngle) {
		// The parent setter runs first, then theta is forced back to 0 and the vertices are
		// rebuilt, so the stored offset angle stays 0 whatever is passed.
		super.setOffsetTheta(offsetAngle);
		offsetTheta = 0;
		updateAbsoluteVertices();
	}
	
	/**
	 * Always 0 because no rotation is allowed.
	 * Use {@link OBB2D} instead if you absolutely want to change Theta
	 * @param offsetAngle useless for AABB
	 * @see OBB2D
	 */
	@Override
	public void setOffsetTheta(double offsetAngle) {
		setOffsetAngle(offsetAngle);
	}
	
	/**
	 * Always 0 because no rotation is allowed.
	 * Use {@link OBB2D} instead if you absolutely want to change Theta
	 * @param currentAngle useless for AABB
	 * @see OBB2D
	 */
	@Override
	public void setCurrentTheta(double currentAngle) {
		// Same order as for the offset angle: the parent call, then currentTheta forced to 0, then
		// the vertices refreshed.
		super.setCurrentTheta(currentAngle);
		currentTheta = 0;
		updateAbsoluteVertices();
	}
	
	/**
	 * Always 0 because no rotation is allowed.
	 * Use {@link OBB2D} instead if you absolutely want to change Theta
	 * @param stepRot useless for AABB
	 * @see OBB2D
	 */
	@Override
	public void setStepRot(double stepRot) {
		// Rotation steps and speeds are held at 0 so no movement can turn the box.
		this.stepRot = 0;
	}
	
	/**
	 * Always 0 because no rotation is allowed.
	 * Use {@link OBB2D} instead if you absolutely want to change Theta
	 * @param speedRot useless for AABB
	 * @see OBB2D
	 */
	@Override
	public void setSpeedRot(double speedRot) {
		this.speedRot = 0;
	}
}

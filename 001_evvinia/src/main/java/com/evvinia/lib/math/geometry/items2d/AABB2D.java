/*
 * Axis-aligned box: an OBB2D tagged AABB whose offset and current angles, rotation step and
 * rotation speed are all forced back to zero.
 */
package com.evvinia.lib.math.geometry.items2d;

public class AABB2D extends OBB2D {
	
	public AABB2D() {
		super();
		// OBB2D.init sets the type to OBB, so the tag is overwritten after super() returns.
		type = AABB;
	}
	
	public AABB2D(double x, double y, double width, double height) {
		super(x, y, 0, width, height);
		type = AABB;
	}
	
	public void setOffsetAngle(double offsetAngle) {
		// This reaches the Polygon2D setter, not the override below, so there is no recursion.
		super.setOffsetTheta(offsetAngle);
		offsetTheta = 0;
		this.updateAbsoluteVertices();
	}

	@Override
	public void setOffsetTheta(double offsetTheta) {
		setOffsetAngle(offsetTheta);
	}

	@Override
	public void setCurrentTheta(double currentTheta) {
		super.setCurrentTheta(currentTheta);
		this.currentTheta = 0;
		this.updateAbsoluteVertices();
	}

	public void setStepRot(double stepRot) {
		this.stepTheta = 0;
	}

	public void setSpeedRot(double speedRot) {
		speedTheta = 0;
	}
}

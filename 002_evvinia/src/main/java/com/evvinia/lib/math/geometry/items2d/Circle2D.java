package com.evvinia.lib.math.geometry.items2d;

/**
 * Represent a 2D circle.
 */
public class Circle2D extends Item2D {
	/**
	 * This field hides Item2D.radius; setRadius is overridden to keep both fields in step.
	 */
	protected double radius;
	
	/**
	 * Create a circle with centre in 0, theta = 0 et radius = 1.
	 */
	public Circle2D() {
		super();
		radius = 1;
	}
	
	/**
	 * Create a circle with given position, theta et radius.
	 * @param offsetX x coordinate from parent
	 * @param offsetY y coordinate from parent
	 * @param offsetTheta angle from parent
	 * @param radius radius value in 2D
	 */
	public Circle2D(double offsetX, double offsetY, double offsetTheta, double radius) {
		super(offsetX, offsetY, offsetTheta);
		this.radius = radius;
	}

	/**
	 * Returns this class's radius, as set by the constructor or setRadius.
	 */
	@Override
	public double getRadius() {
		return radius;
	}

	/**
	 * Set the radius of this circle.
	 * @param radius radius value in 2D
	 */
	@Override
	public void setRadius(double radius) {
		super.setRadius(radius);
		this.radius = radius;
	}
	
}

package com.evvinia.lib.math.geometry.items2d;

/**
 * Represent a 2D circle.
 */
public class Circle2D extends Item2D {
	/**
	 * This field hides Item2D.radius, so Item2D.setRadius changes the other field, not this one.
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
	 * Returns this class's radius, not the value set through Item2D.setRadius.
	 */
	@Override
	public double getRadius() {
		return radius;
	}
	
}

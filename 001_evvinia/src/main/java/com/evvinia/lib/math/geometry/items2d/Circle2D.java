/*
 * Circle item tagged CIRCLE, defined by position, angle and a radius that defaults to 1.
 */
package com.evvinia.lib.math.geometry.items2d;

public class Circle2D extends Item2D {
	
	public Circle2D() {
		super();
		type = CIRCLE;
		this.radius = 1;
	}
	
	public Circle2D(double x, double y, double angle, double radius) {
		super(x, y, angle);
		type = CIRCLE;
		this.radius = radius;
	}


}

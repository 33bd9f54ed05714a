package com.evvinia.lib.math.geometry.items2d;

import com.evvinia.projects.lunchRacer.gameEngine.LunchRacerParam;

/**
 * Represent a 2D disc. The disc is a special polygon shape first by its shape, and second because you can project this polygon into
 * a circle, a fan, a part of it if you only care about some subdivisions in the area.
 * This item has a special type : {@link Item2D#DISC}
 * @see Item2D#DISC
 */
public class Disc2D extends Polygon2D {
	
	/**
	 * These initializers take effect only once super() returns; during the init call made from
	 * there, subdivisions is still 0.
	 */
	protected int subdivisions = LunchRacerParam.SUBDIVISIONS;
	protected double internalRadius = 0;
	protected double externalRadius = 1;
	protected double angle = 2 * Math.PI;

	/**
	 * Create an object disc with content subdivisions = {@link LunchRacerParam#SUBDIVISIONS}, internalRadius = 0,
	 * externalRadius = 1 and angle = 2 * PI.
	 * @see LunchRacerParam#SUBDIVISIONS
	 */
	public Disc2D() {
		// init runs again here because the call made from Item2D's constructor saw the default
		// field values.
		super();
		init();
	}
	
	/**
	 * Create the disc with the given content, subdivisions = {@link LunchRacerParam#SUBDIVISIONS}
	 * @param internalRadius inner radius (when radius = 0, it becomes a fan)
	 * @param externalRadius outer radius (when radius = {@link #internalRadius}, it becomes a line)
	 * @param angle determine the portion of the circle is covered
	 * @see LunchRacerParam#SUBDIVISIONS
	 */
	public Disc2D(double internalRadius, double externalRadius, double angle) {
		super();
		this.internalRadius = internalRadius;
		this.externalRadius = externalRadius;
		this.angle = angle;
		init();
	}
	
	@Override
	protected void init() {
		super.init();
				
		// Layout for n subdivisions: indices 0..n hold the inner arc and n+1..2n+1 the outer arc
		// in reverse order. With n = 4 there are 10 vertices.
		localVertices = new Vertex2D[(2*subdivisions + 2)];
		absoluteVertices = new Vertex2D[(2*subdivisions + 2)];
		segments = new Segment2D[(2*subdivisions + 2)];
		
		for(int i = 0 ; i < (2*subdivisions + 2) ; i++) {
			localVertices[i] = new Vertex2D();
			absoluteVertices[i] = new Vertex2D();
		}
		
		// Each segment joins vertex i to i+1, and the last one joins back to vertex 0, closing the
		// outline.
		for(int i = 0 ; i < (2*subdivisions + 2) ; i++) {
			if(i < (2*subdivisions + 2) - 1) {
				Vertex2D[] tmpVertices = {absoluteVertices[i], absoluteVertices[i+1]};
				segments[i] = new Segment2D();
				segments[i].setAbsoluteVertices(tmpVertices);
			}else {
				Vertex2D[] tmpVertices = {absoluteVertices[i], absoluteVertices[0]};
				segments[i] = new Segment2D();
				segments[i].setAbsoluteVertices(tmpVertices);
			}
		}
		
		updateLocalVertices();
		updateBaryCentre();
		
		// Skipped only when subdivisions is 0, where the arrays hold just 2 vertices.
		if(absoluteVertices.length > 2) {	//At least 3 vertices for a polygon
			updateConcave();
		}
		
		if(concave) {
			triangulation();
		}	
		
		type = DISC;
	}
	
	@Override
	protected void updateLocalVertices() {
		// An angle of 2*PI with 4 subdivisions gives a step of PI/2. Inner vertex i and outer
		// vertex 2n+1-i share the angle i*subStep, so an internal radius of 0 collapses the inner
		// arc onto the centre.
		double subStep = angle / subdivisions;
		
		for(int i = 0 ; i <= subdivisions ; i++) {
			localVertices[i].setOffsetX(internalRadius * Math.cos(i*subStep));
			localVertices[i].setOffsetY(internalRadius * Math.sin(i*subStep));
			localVertices[2*subdivisions+1-i].setOffsetX(externalRadius * Math.cos(i*subStep));
			localVertices[2*subdivisions+1-i].setOffsetY(externalRadius * Math.sin(i*subStep));
			
			localVertices[i].setCurrentX(internalRadius * Math.cos(i*subStep));
			localVertices[i].setCurrentY(internalRadius * Math.sin(i*subStep));
			localVertices[2*subdivisions+1-i].setCurrentX(externalRadius * Math.cos(i*subStep));
			localVertices[2*subdivisions+1-i].setCurrentY(externalRadius * Math.sin(i*subStep));
		}
	}

	/**
	 * @return the internalRadius
	 */
	public double getInternalRadius() {
		return internalRadius;
	}

	/**
	 * @return the externalRadius
	 */
	public double getExternalRadius() {
		return externalRadius;
	}

	/**
	 * @return the angle
	 */
	public double getAngle() {
		return angle;
	}

	/**
	 * @param internalRadius the internalRadius to set
	 */
	public void setInternalRadius(double internalRadius) {
		// Local vertices are rebuilt before the absolute ones, which derive from them. The vertex
		// count stays fixed.
		this.internalRadius = internalRadius;
		updateLocalVertices();
		updateAbsoluteVertices();
	}

	/**
	 * @param externalRadius the externalRadius to set
	 */
	public void setExternalRadius(double externalRadius) {
		this.externalRadius = externalRadius;
		updateLocalVertices();
		updateAbsoluteVertices();
	}

	/**
	 * @param angle the angle to set
	 */
	public void setAngle(double angle) {
		this.angle = angle;
		updateLocalVertices();
		updateAbsoluteVertices();
	}
	
}

/*
 * Builds a ring slice as a polygon outline: an annular sector between an inner and an outer
 * radius, spanning an angle from zero. With n subdivisions it has 2n+2 vertices. The inner arc
 * runs forward by angle and the outer arc runs back, so the outline closes through both ends.
 * Changing a radius or the angle regenerates the local vertices, then rederives world vertices,
 * edges, concavity and triangles.
 */
package com.evvinia.lib.math.geometry.items2d;

import com.evvinia.projects.lunchRacer.gameEngine.LunchRacerParam;

public class Disc2D extends Polygon2D {
	
	protected int subdivisions = LunchRacerParam.SUBDIVISIONS;
	protected double internalRadius = 0;
	protected double externalRadius = 1;
	protected double angle = 2 * Math.PI;
	
	public Disc2D() {
		super();
		// init first ran from the Item2D constructor, before this class's field initialisers, so
		// it runs again with the real subdivisions, radii and angle.
		this.init();
	}
	
	public Disc2D(double internalRadius, double externalRadius, double angle) {
		super();
		this.internalRadius = internalRadius;
		this.externalRadius = externalRadius;
		this.angle = angle;
		this.init();
	}
	
	@Override
	protected void init() {
		super.init();
		type = DISC;
		localVertices = new Vertex2D[2*subdivisions + 2];
		absoluteVertices = new Vertex2D[2*subdivisions + 2];
		segments = new Segment2D[2*subdivisions + 2];
		for(int i = 0; i < 2*subdivisions + 2; i++) {
			localVertices[i] = new Vertex2D();
			absoluteVertices[i] = new Vertex2D();
		}
		for(int i = 0; i < 2*subdivisions + 2; i++) {
			if(i < 2*subdivisions+2-1) {
				Vertex2D[] s = {absoluteVertices[i], absoluteVertices[i+1]};
				segments[i] = new Segment2D();
				segments[i].setAbsoluteVertices(s);
			} else {
				// The last edge joins the outer vertex at angle zero back to inner vertex 0,
				// closing the outline.
				Vertex2D[] s = {absoluteVertices[i], absoluteVertices[0]};
				segments[i] = new Segment2D();
				segments[i].setAbsoluteVertices(s);
			}
		}
		this.updateLocalVertices();
		this.updateBaryCentre();
		this.updateAbsoluteVertices();
		this.updateSegments();
		if(absoluteVertices.length > 2) {
			this.updateConcave();
		}
		if(concave) {
			triangulation();
		}
	}
	
	@Override
	protected void updateLocalVertices() {
		// Example with n = 2 and angle π: inner vertices 0, 1, 2 sit at 0, π/2, π and outer
		// vertices 5, 4, 3 at the same angles, so index order goes out along the inner arc and
		// back along the outer one.
		double step = angle/subdivisions;
		for(int i = 0; i <= subdivisions; i++) {
			localVertices[i].setOffsetX(internalRadius * Math.cos(step*i));
			localVertices[i].setOffsetY(internalRadius * Math.sin(step*i));
			localVertices[2*subdivisions + 1 - i].setOffsetX(externalRadius * Math.cos(step*i));
			localVertices[2*subdivisions + 1 - i].setOffsetY(externalRadius * Math.sin(step*i));
			localVertices[i].setCurrentX(internalRadius * Math.cos(step*i));
			localVertices[i].setCurrentY(internalRadius * Math.sin(step*i));
			localVertices[2*subdivisions + 1 - i].setCurrentX(externalRadius * Math.cos(step*i));
			localVertices[2*subdivisions + 1 - i].setCurrentY(externalRadius * Math.sin(step*i));
		}
	}

	public double getInternalRadius() { return internalRadius; }
	public double getExternalRadius() { return externalRadius; }
	public double getAngle() { return angle; }
	
	public void setInternalRadius(double internalRadius) { 
		this.internalRadius = internalRadius;
		this.updateLocalVertices();
		this.updateAbsoluteVertices();
		this.updateSegments();
		this.updateConcave();
		// Unlike init, the setters triangulate whether or not the outline is concave.
		this.triangulation();
	}
	
	public void setExternalRadius(double externalRadius) { 
		this.externalRadius = externalRadius;
		this.updateLocalVertices();
		this.updateAbsoluteVertices();
		this.updateSegments();
		this.updateConcave();
		this.triangulation();
	}
	
	public void setAngle(double angle) { 
		this.angle = angle;
		this.updateLocalVertices();
		this.updateAbsoluteVertices();
		this.updateSegments();
		this.updateConcave();
		this.triangulation();
	}
}

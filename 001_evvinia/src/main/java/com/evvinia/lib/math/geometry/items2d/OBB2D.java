/*
 * Oriented box: a rectangle of width by height centred on its local origin, stored as four corner
 * vertices joined into four closing edges and placed in the world through the inherited pose. The
 * width and height setters regenerate the corners, then rederive world vertices, centre and edges.
 */
package com.evvinia.lib.math.geometry.items2d;

public class OBB2D extends Polygon2D {
	
	protected double width =  1;
	protected double height = 1;
	
	public OBB2D() {
		super();
		// init first ran from the Item2D constructor before width and height received their
		// values, so it runs again here.
		init();
	}
	
	public OBB2D(double x, double y, double angle, double width, double height) {
		super(x, y, angle);
		this.width = width;
		this.height = height;
		this.init();
	}
	
	protected void init() {
		super.init();
		type = OBB;
		localVertices = new Vertex2D[4];
		localVertices[0] = new Vertex2D();
		localVertices[1] = new Vertex2D();
		localVertices[2] = new Vertex2D();
		localVertices[3] = new Vertex2D();
		absoluteVertices = new Vertex2D[4];
		absoluteVertices[0] = new Vertex2D();
		absoluteVertices[1] = new Vertex2D();
		absoluteVertices[2] = new Vertex2D();
		absoluteVertices[3] = new Vertex2D();
		segments = new Segment2D[4];
		// Edges follow the corner order 0-1, 1-2, 2-3, 3-0; updateSegments below rebuilds the same
		// pairs as fresh edges.
		Vertex2D[] s0 = {absoluteVertices[0], absoluteVertices[1]};
		segments[0] = new Segment2D();
		segments[0].setAbsoluteVertices(s0);
		Vertex2D[] s1 = {absoluteVertices[1], absoluteVertices[2]};
		segments[1] = new Segment2D();
		segments[1].setAbsoluteVertices(s1);
		Vertex2D[] s2 = {absoluteVertices[2], absoluteVertices[3]};
		segments[2] = new Segment2D();
		segments[2].setAbsoluteVertices(s2);
		Vertex2D[] s3 = {absoluteVertices[3], absoluteVertices[0]};
		segments[3] = new Segment2D();
		segments[3].setAbsoluteVertices(s3);
		this.updateLocalVertices();
		this.updateAbsoluteVertices();
		// The centre is the mean of the four corners, which is the middle of the box.
		this.updateBaryCentre();
		this.updateSegments();
		for(int i = 0; i < segments.length; i++) {
			segments[i].updateLength();
		}
		this.updateConcave();
	}
	
	protected void updateLocalVertices() {
		// Example: width 4 and height 2 give corners (-2, -1), (2, -1), (2, 1), (-2, 1), all
		// turning the same way, so updateConcave reports the box as convex.
		localVertices[0].setOffsetX(-width/2);
		localVertices[0].setOffsetY(-height/2);
		localVertices[0].setCurrentX(-width/2);
		localVertices[0].setCurrentY(-height/2);
		localVertices[1].setOffsetX(width/2);
		localVertices[1].setOffsetY(-height/2);
		localVertices[1].setCurrentX(width/2);
		localVertices[1].setCurrentY(-height/2);
		localVertices[2].setOffsetX(width/2);
		localVertices[2].setOffsetY(height/2);
		localVertices[2].setCurrentX(width/2);
		localVertices[2].setCurrentY(height/2);
		localVertices[3].setOffsetX(-width/2);
		localVertices[3].setOffsetY(height/2);
		localVertices[3].setCurrentX(-width/2);
		localVertices[3].setCurrentY(height/2);
	}

	public double getWidth() { return width; }
	public double getHeight() { return height; }
	public void setWidth(double width) {
		this.width = width;
		updateLocalVertices();
		updateAbsoluteVertices();
		updateBaryCentre();
		updateSegments();
	}
	public void setHeight(double height) {
		this.height = height;
		updateLocalVertices();
		updateAbsoluteVertices();
		updateBaryCentre();
		updateSegments();
	}
}

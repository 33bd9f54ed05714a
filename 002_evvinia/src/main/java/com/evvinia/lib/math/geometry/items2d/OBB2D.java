package com.evvinia.lib.math.geometry.items2d;

/**
 * <p>An <strong>Object Bounding Box</strong> (OBB) in 2D.</p>
 * <p>In term of 2D item, it is like a <a href="Polygon2D.html">Polygon2D</a> but with 4 vertices, containing the object
 * with a shape "easy" to use for some collision detections algorithms: SAT, Projections,...</p>
 * <p>Their goal is to reduce the number of overall checks done after for collision detection between 2 items</p>
 * @see Polygon2D
 */
public class OBB2D extends Polygon2D {
	
	/**
	 * Assigned only after super() returns, so the init call made during construction sees width
	 * and height as 0.
	 */
	protected double width;
	protected double height;
	
	/**
	 * Create this object with offsetX = 0, offsetY = 0, offsetTheta = 0, current X, Y, Theta equals offset,
	 * width = 1 and height = 1.
	 * <p>type = {@link Item2D#OBB}</p>
	 * @see Item2D#OBB
	 */
	public OBB2D() {
		super();
		width = 1;
		height = 1;
		// init runs again now that the real size is set, replacing the vertices built with a size
		// of 0.
		init();
	}
	
	/**
	 * Create OBB with an offset position and angle, a width and a height.
	 * <p>type = {@link Item2D#OBB}</p>
	 * @param offsetX x coordinate from parent in 2D
	 * @param offsetY y coordinate from parent in 2D
	 * @param offsetTheta angle from parent
	 * @param width OBB width
	 * @param height OBB height
	 * @see Item2D#OBB
	 */
	public OBB2D(double offsetX, double offsetY, double offsetTheta, double width,double height) {
		super(offsetX, offsetY, offsetTheta);
		this.width = width;
		this.height = height;
		init();
	}
	
	@Override
	protected void init() {
		super.init();
		
		// Corners in order: 0 (-w/2,-h/2), 1 (w/2,-h/2), 2 (w/2,h/2), 3 (-w/2,h/2). A width of 4
		// and a height of 2 give (-2,-1), (2,-1), (2,1), (-2,1).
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
		// Edges run 0-1, 1-2, 2-3, 3-0 around the box.
		Vertex2D[] edge0 = {absoluteVertices[0], absoluteVertices[1]};
		segments[0] = new Segment2D();
		segments[0].setAbsoluteVertices(edge0);
		Vertex2D[] edge1 = {absoluteVertices[1], absoluteVertices[2]};
		segments[1] = new Segment2D();
		segments[1].setAbsoluteVertices(edge1);
		Vertex2D[] edge2 = {absoluteVertices[2], absoluteVertices[3]};
		segments[2] = new Segment2D();
		segments[2].setAbsoluteVertices(edge2);
		Vertex2D[] edge3 = {absoluteVertices[3], absoluteVertices[0]};
		segments[3] = new Segment2D();
		segments[3].setAbsoluteVertices(edge3);
		
		// Local corners must be set before the absolute ones are derived, and segment lengths are
		// measured only after that.
		updateLocalVertices();
		updateAbsoluteVertices();
		
		for(int i = 0 ; i < segments.length ; i++) {
			segments[i].updateLength();
		}
		
		updateConcave();
		
		// Set last, after super.init(), so OBB is the final type here; AABB2D overwrites it again.
		type = OBB;
	}
	
	@Override
	protected void updateLocalVertices() {
		localVertices[0].setOffsetX(- width / 2);
		localVertices[0].setOffsetY(- height / 2);
		localVertices[0].setCurrentX(- width / 2);
		localVertices[0].setCurrentY(- height / 2);
		
		localVertices[1].setOffsetX(width / 2);
		localVertices[1].setOffsetY(- height / 2);
		localVertices[1].setCurrentX(width / 2);
		localVertices[1].setCurrentY(- height / 2);
		
		localVertices[2].setOffsetX(width / 2);
		localVertices[2].setOffsetY(height / 2);
		localVertices[2].setCurrentX(width / 2);
		localVertices[2].setCurrentY(height / 2);
		
		localVertices[3].setOffsetX(- width / 2);
		localVertices[3].setOffsetY(height / 2);
		localVertices[3].setCurrentX(- width / 2);
		localVertices[3].setCurrentY(height / 2);
	}

	/**
	 * @return the width
	 */
	public double getWidth() {
		return width;
	}

	/**
	 * @return the height
	 */
	public double getHeight() {
		return height;
	}

	/**
	 * @param width the width to set
	 */
	public void setWidth(double width) {
		// Local corners first, then the absolute ones, which derive from them.
		this.width = width;
		updateLocalVertices();
		updateAbsoluteVertices();
		for(int i = 0 ; i < segments.length ; i++) {
			segments[i].updateLength();
		}
	}

	/**
	 * @param height the height to set
	 */
	public void setHeight(double height) {
		this.height = height;
		updateLocalVertices();
		updateAbsoluteVertices();
		for(int i = 0 ; i < segments.length ; i++) {
			segments[i].updateLength();
		}
	}

}

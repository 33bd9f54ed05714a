/*
 * Represents a 2D polygon twice: as local vertices relative to the item centre, and as world
 * vertices produced from them by the offset and current rotation and translation matrices. From
 * the world vertices it derives edges, a centre and bounding radius, and a concavity flag with a
 * winding sign. Concave shapes also get an ear-clipping triangulation. Pose setters and
 * setAbsoluteVertices rerun the updates they need, and subclasses override init and
 * updateLocalVertices to generate their own vertex sets.
 */
package com.evvinia.lib.math.geometry.items2d;

import com.evvinia.lib.math.algebra.Vector;
import com.evvinia.lib.physic.physic2d.interactions.Interaction2DVertexPolygon;

import java.util.ArrayList;

/**
 * Class representing a ploygon
 * Warning: The vertices construct the polygon in reading, writing from the first to the last ADDED !!!
 * So when you pass to setAbsoluteVertices a list of vertices for creating a new polygon, it will 
 * search if the polygon is concave and then do the triangulation.
 *
 */
public class Polygon2D extends Item2D {
	
	/**
	 * RIGHT is used for clock wise
	 * LEFT is used for trigo wise
	 */
	public static int LEFT = 1;
	public static int RIGHT = -1;
	
	/**
	 * True when updateConcave finds turns in both directions; only then do the constructors and
	 * setAbsoluteVertices triangulate.
	 */
	protected boolean concave = false;
	
	/**
	 * Sign of the majority turn direction: +1, -1, or 0 on a tie. triangulation multiplies each
	 * corner's cross product by it, so the test works for either winding.
	 */
	protected int determinant = 0;
	
	/**
	 * Vertices relative to the centre; updateAbsoluteVertices maps them into world coordinates.
	 */
	protected Vertex2D[] localVertices;
	
	protected Vertex2D[] absoluteVertices;
	
	protected Segment2D[] segments;
	
	protected Triangle2D[] triangles;
	
	/**
	 * Ears collected by the last triangulation, in the order they were cut.
	 */
	protected ArrayList<Triangle2D> trianglesList;
	
	public Polygon2D() {
		super();
	}
	
	public Polygon2D(double x, double y, double angle) {
		super(x, y, angle);
	}
	
	public Polygon2D(double[] xs, double[] ys) {
		// Pairs beyond the shorter array are ignored, so 4 xs with 3 ys give a triangle; super()
		// has already run init, and its placeholder vertices are replaced here.
		int n = Math.min(xs.length, ys.length);
		localVertices = new Vertex2D[n];
		absoluteVertices = new Vertex2D[n];
		for(int i = 0; i < n; i++) {
			localVertices[i] = new Vertex2D();
			absoluteVertices[i] = new Vertex2D();
			absoluteVertices[i].setOffsetX(xs[i]);
			absoluteVertices[i].setOffsetY(ys[i]);
			absoluteVertices[i].setCurrentX(xs[i]);
			absoluteVertices[i].setCurrentY(ys[i]);
		}
		this.updateSegments();
		// The centre is computed before the local vertices because each local vertex is its world
		// vertex minus that centre.
		this.updateBaryCentre();
		this.updateLocalVertices();
		if(absoluteVertices.length > 2) {
			this.updateConcave();
		}
		if(concave) {
			triangulation();
		}
	}
	
	@Override
	protected void init() {
		super.init();
		type = POLYGON;
		// Two placeholder vertices, so the arrays exist before a subclass or setAbsoluteVertices
		// supplies the real ones.
		localVertices = new Vertex2D[2];
		localVertices[0] = new Vertex2D();
		localVertices[1] = new Vertex2D();
		absoluteVertices = new Vertex2D[2];
		absoluteVertices[0] = new Vertex2D();
		absoluteVertices[1] = new Vertex2D();
	}
	
	/**
	 * Method for create a exact copy of this object
	 */
	@Override
	public Object clone() {
		Object o = null;
		Polygon2D p = (Polygon2D) super.clone();
		Vertex2D[] abs = new Vertex2D[absoluteVertices.length];
		for(int i = 0; i < absoluteVertices.length; i++) {
			abs[i] = (Vertex2D) absoluteVertices[i].clone();
		}
		// Passing the cloned vertices through setAbsoluteVertices recomputes the copy's centre,
		// concavity, triangles and edges from those clones.
		p.setAbsoluteVertices(abs);
		Vertex2D[] loc = new Vertex2D[localVertices.length];
		for(int i = 0; i < localVertices.length; i++) {
			loc[i] = (Vertex2D) localVertices[i].clone();
		}
		p.localVertices = loc;
		return p;
	}
	
	public void updateAbsoluteVertices() {
		for(int i = 0; i < localVertices.length; i++) {
			// Rotation is applied before translation: local (1, 0) with angle π/2 and offset (5,
			// 5) rotates to (0, 1) and lands at (5, 6). The loop runs over localVertices, so
			// absoluteVertices must be at least as long.
			Vector v = offsetTranslationMatrix.translate(offsetRotationMatrix.rotate(localVertices[i].getOffsetVector()));
			absoluteVertices[i].setOffsetX(v.getItem(0));
			absoluteVertices[i].setOffsetY(v.getItem(1));
			Vector w = currentTranslationMatrix.translate(currentRotationMatrix.rotate(localVertices[i].getCurrentVector()));
			absoluteVertices[i].setCurrentX(w.getItem(0));
			absoluteVertices[i].setCurrentY(w.getItem(1));
			absoluteVertices[i].updateStep();
		}
	}
	
	/**
	 * Edge i joins vertex i to i+1, and the last edge wraps to 0. With fewer than three vertices,
	 * segments becomes null. The new edges are filled in before they replace the old ones, so a
	 * simulator thread that reads them while another thread moves the polygon (the race's
	 * centring key) never meets an empty edge.
	 */
	public void updateSegments() {
		int n = absoluteVertices.length;
		if(n > 2) {
			Segment2D[] segments = new Segment2D[n];
			for(int i = 0; i < n; i++) {
				if(i < n - 1) {
					Vertex2D[] s = {absoluteVertices[i], absoluteVertices[i+1]};
					segments[i] = new Segment2D();
					segments[i].setAbsoluteVertices(s);
				} else {
					Vertex2D[] s = {absoluteVertices[i], absoluteVertices[0]};
					segments[i] = new Segment2D();
					segments[i].setAbsoluteVertices(s);
				}
				// Fresh edges take the polygon's current transfer and inert values, so settings
				// made earlier through setTransfert and setInert survive each rebuild.
				segments[i].setTransfert(this.transfer);
				segments[i].setInert(this.inert);
			}
			this.segments = segments;
		} else {
			segments = null;
		}
	}

	protected void updateLocalVertices() {
		for(int i = 0; i < absoluteVertices.length; i++) {
			// Example: world (3, 4) with centre (1, 1) gives local (2, 3).
			localVertices[i].setOffsetX(absoluteVertices[i].getOffsetX() - offsetX);
			localVertices[i].setOffsetY(absoluteVertices[i].getOffsetY() - offsetY);
			localVertices[i].setCurrentX(absoluteVertices[i].getCurrentX() - currentX);
			localVertices[i].setCurrentY(absoluteVertices[i].getCurrentY() - currentY);
		}
	}
	
	protected void updateBaryCentre() {
		double sumOffsetX = 0;
		double sumOffsetY = 0;
		double sumCurrentX = 0;
		double sumCurrentY = 0;
		for(int i = 0; i < absoluteVertices.length; i++) {
			sumOffsetX += absoluteVertices[i].getOffsetX();
			sumOffsetY += absoluteVertices[i].getOffsetY();
			sumCurrentX += absoluteVertices[i].getCurrentX();
			sumCurrentY += absoluteVertices[i].getCurrentY();
		}
		// The centre is the plain vertex mean, not the area centroid: the square (0,0), (2,0),
		// (2,2), (0,2) gives (1, 1), and radius then becomes the largest distance to a vertex, √2.
		// An empty array gives NaN.
		offsetX = sumOffsetX/absoluteVertices.length;
		offsetY = sumOffsetY/absoluteVertices.length;
		currentX = sumCurrentX/absoluteVertices.length;
		currentY = sumCurrentY/absoluteVertices.length;
		radius = 0;
		for(int i = 0; i < absoluteVertices.length; i++) {
			double r = Math.sqrt((absoluteVertices[i].getCurrentX()-currentX) * (absoluteVertices[i].getCurrentX()-currentX)
								+(absoluteVertices[i].getCurrentY()-currentY) * (absoluteVertices[i].getCurrentY()-currentY));
			if(r > radius) {
				radius = r;
			}
		}
	}
	
	/**
	 * Counts the turn direction at each vertex: the polygon is concave when
	 * both directions occur, and the majority gives the determinant.
	 * @return true if the polygon is concave
	 */
	public boolean updateConcave() {
		int cpos = 0;
		int cneg = 0;
		for(int i = 0; i < absoluteVertices.length; i++) {
			int j,k;
			// Indices wrap so every vertex starts a triple; with a single vertex k = 1 is out of
			// range, which is why the constructors and setAbsoluteVertices require more than two.
			if(i == absoluteVertices.length - 1) {
				j = 0;
				k = 1;
			} else if(i == absoluteVertices.length - 2) {
				j = i + 1;
				k = 0;
			} else {
				j = i + 1;
				k = i + 2;
			}
			Vertex2D v0 = absoluteVertices[i];
			Vertex2D v1 = absoluteVertices[j];
			Vertex2D v2 = absoluteVertices[k];
			// Cross product of (v1 - v0) and (v2 - v0): positive for a left turn, negative for a
			// right turn, and zero for collinear points, which count toward neither side.
			double s = (v1.getCurrentX()-v0.getCurrentX())*(v2.getCurrentY()-v0.getCurrentY()) 
					-(v1.getCurrentY()-v0.getCurrentY())*(v2.getCurrentX()-v0.getCurrentX());
			if(s > 0) {
				cpos++;
			} else if(s < 0) {
				cneg++;
			}
			double r = Math.sqrt((absoluteVertices[i].getCurrentX()-currentX) * (absoluteVertices[i].getCurrentX()-currentX)
					+(absoluteVertices[i].getCurrentY()-currentY) * (absoluteVertices[i].getCurrentY()-currentY));
			// This can only enlarge the radius left by updateBaryCentre, never shrink it.
			if(r > radius) {
				radius = r;
			}
		}
		// Example: the square above, listed counterclockwise, gives cpos = 4 and cneg = 0, so it
		// is convex with determinant 1.
		if(cpos > 0 && cneg > 0) {
			concave = true;
		} else {
			concave = false;
		}
		if(cpos > cneg) {
			determinant = 1;
		} else if(cpos < cneg) {
			determinant = -1;
		} else {
			determinant = 0;
		}
		return concave;
	}
	
	/**
	 * Splits the polygon into triangles by repeatedly cutting off an ear
	 * (a convex corner containing no other vertex).
	 */
	public void triangulation() {
		trianglesList = new ArrayList<Triangle2D>();
		// With three or fewer vertices only the list is reset.
		if(absoluteVertices.length > 3) {
			Vertex2D[] vertices = new Vertex2D[absoluteVertices.length];
			for(int i = 0; i < absoluteVertices.length; i++) {
				vertices[i] = absoluteVertices[i];
			}
			Vertex2D[] newVertices = null;
			do {
				boolean pass = true;	
				// If a pass finds no ear, newVertices stays empty and the do-while ends with the
				// triangles found so far.
				newVertices = new Vertex2D[0];
				for(int i = 0; i < vertices.length; i++) {
					int j,k;
					if(i == vertices.length - 1) {
						j = 0;
						k = 1;
					} else if(i == vertices.length - 2) {
						j = i + 1;
						k = 0;
					} else {
						j = i + 1;
						k = i + 2;
					}
					Vertex2D v0 = vertices[i];
					Vertex2D v1 = vertices[j];
					Vertex2D v2 = vertices[k];
					pass = true;
					double s = (v1.getCurrentX()-v0.getCurrentX())*(v2.getCurrentY()-v0.getCurrentY()) 
							-(v1.getCurrentY()-v0.getCurrentY())*(v2.getCurrentX()-v0.getCurrentX());
					// Multiplying by determinant makes s negative exactly at corners that turn
					// against the majority direction; those reflex corners cannot be ears.
					s *= determinant;
					if(s < 0) {
						pass = false;
					}
					Triangle2D t = null;
					if(pass) {
						Vertex2D[] tr = {v0,v1,v2};
						t = new Triangle2D();
						t.setAbsoluteVertices(tr);
						// A candidate ear is rejected if any other remaining vertex lies inside
						// it, as judged by Interaction2DVertexPolygon.isInside.
						for(int l = 0; l < vertices.length && pass; l++) {
							if(l != i && l != j && l != k) {
								Interaction2DVertexPolygon vp = new Interaction2DVertexPolygon(vertices[l], t);
								if(vp.isInside()) {
									pass = false;
								}
							}
						}
					}
					if(pass) {
						trianglesList.add(t);
						// Cutting the ear removes its middle vertex j. When every pass finds an
						// ear, n vertices yield n - 2 triangles, three for a pentagon.
						int newElement = j;
						ArrayList<Vertex2D> l = new ArrayList<Vertex2D>();
						newVertices = new Vertex2D[vertices.length - 1];
						for(int m = 0; m < vertices.length; m++) {
							if(m != newElement) {
								l.add(vertices[m]);
							}
						}
						for(int m = 0; m < l.size(); m++) {
							newVertices[m] = l.get(m);
						}
						// Setting i past the end stops the scan at the first ear, so each pass
						// cuts one.
						i = vertices.length;
					}
				}
				vertices = newVertices;
			} while(vertices.length > 2);
			triangles = new Triangle2D[trianglesList.size()];
			for(int i = 0; i < triangles.length; i++) {
				triangles[i] = trianglesList.get(i);
			}
		}
	}
	
	protected boolean isValidTriangle(int v0, int v1, int v2) {
		return true;
	}

	public boolean isConcave() { return concave; }
	
	public int getDeterminant() { return determinant; }
	
	public Vertex2D[] getAbsoluteVertices() { return absoluteVertices; }
	
	public Segment2D[] getSegments() { return segments; }
	
	public Triangle2D[] getTriangles() { return triangles; }
	
	/**
	 * The array is kept as given, by reference. The centre comes first because updateLocalVertices
	 * subtracts it, and the edges are rebuilt last from the final vertices.
	 */
	public void setAbsoluteVertices(Vertex2D[] absoluteVertices) {
		this.absoluteVertices = absoluteVertices;
		this.updateBaryCentre();
		this.localVertices = new Vertex2D[this.absoluteVertices.length];
		for(int i = 0; i < this.localVertices.length; i++) {
			this.localVertices[i] = new Vertex2D();
		}
		this.updateLocalVertices();
		for(int i = 0; i < this.absoluteVertices.length; i++) {
			this.absoluteVertices[i].updateStep();
		}
		if(this.absoluteVertices.length > 2) {
			this.updateConcave();
		}
		if(concave) {
			this.triangulation();
		}
		this.updateSegments();
	}
	
	@Override
	public void setOffsetX(double offsetX) {
		// An inert polygon ignores pose changes entirely: the field is not set and nothing is
		// recomputed. Otherwise each of these setters rederives the world vertices and rebuilds
		// the edges.
		if(!inert) {
			super.setOffsetX(offsetX);
			this.updateAbsoluteVertices();
			this.updateSegments();
		}
		
	}

	@Override
	public void setOffsetY(double offsetY) {
		if(!inert) {
			super.setOffsetY(offsetY);
			this.updateAbsoluteVertices();
			this.updateSegments();
		}
		
	}

	@Override
	public void setCurrentX(double currentX) {
		if(!inert) {
			super.setCurrentX(currentX);
			this.updateAbsoluteVertices();
			this.updateSegments();
		}
		
	}

	@Override
	public void setCurrentY(double currentY) {
		if(!inert) {
			super.setCurrentY(currentY);
			this.updateAbsoluteVertices();
			this.updateSegments();
		}
		
	}

	@Override
	public void setOffsetTheta(double offsetTheta) {
		if(!inert) {
			super.setOffsetTheta(offsetTheta);
			this.updateAbsoluteVertices();
			this.updateSegments();
		}
		
	}

	@Override
	public void setCurrentTheta(double currentTheta) {
		if(!inert) {
			super.setCurrentTheta(currentTheta);
			this.updateAbsoluteVertices();
			this.updateSegments();
		}
	}
	
	@Override
	public void setInert(boolean inert) {
		// The flag is stored before the loops because edges built later by updateSegments copy it
		// from this field. The null checks cover a call before the arrays exist, and segments is
		// null below three vertices.
		this.inert = inert;
		if(absoluteVertices != null) {
			for(int i = 0; i < absoluteVertices.length; i++) {
				absoluteVertices[i].setInert(this.inert);
			}
		}
		if(segments != null) {
			for(int i = 0; i < segments.length; i++) {
				segments[i].setInert(this.inert);
			}
		}
	}
	
	@Override
	public void setTransfert(double transfert) {
		// Same propagation as setInert, applied to the transfer value.
		this.transfer = transfert;
		if(absoluteVertices != null) {
			for(int i = 0; i < absoluteVertices.length; i++) {
				absoluteVertices[i].setTransfert(this.transfer);
			}
		}
		if(segments != null) {
			for(int i = 0; i < segments.length; i++) {
				segments[i].setTransfert(this.transfer);
			}
		}
	}

}

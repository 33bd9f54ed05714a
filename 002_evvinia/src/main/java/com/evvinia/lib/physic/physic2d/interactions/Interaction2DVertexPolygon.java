package com.evvinia.lib.physic.physic2d.interactions;

import com.evvinia.lib.math.Trigo;
import com.evvinia.lib.math.geometry.items2d.Polygon2D;
import com.evvinia.lib.math.geometry.items2d.Segment2D;
import com.evvinia.lib.math.geometry.items2d.Triangle2D;
import com.evvinia.lib.math.geometry.items2d.Vertex2D;
import com.evvinia.lib.physic.Physic;

/**
 * Interaction between a vertex and a polygon, holding one interaction per segment of the polygon.<br>
 * A concave polygon is tested through its triangles.
 */
public class Interaction2DVertexPolygon extends Interaction2D {

	/**
	 * Store each interaction between vertex1 and each segment of polygon2.
	 */
	protected Interaction2DVertexSegment[] interactions;

	public Interaction2DVertexPolygon(Vertex2D vertex, Polygon2D polygon) {
		super(vertex, polygon);
		updateInside();
		// A polygon with more than two vertices gets one interaction per segment. A two-vertex
		// polygon is cast to Segment2D as its single segment. With fewer than two vertices,
		// interactions stays null.
		if (polygon.getAbsoluteVertices().length > 2) {
			Segment2D[] segments = polygon.getSegments();
			interactions = new Interaction2DVertexSegment[segments.length];
			for (int i = 0 ; i < interactions.length ; ++i) {
				interactions[i] = new Interaction2DVertexSegment(vertex, segments[i]);
			}
		} else if (polygon.getAbsoluteVertices().length == 2) {
			interactions = new Interaction2DVertexSegment[1];
			interactions[0] = new Interaction2DVertexSegment(vertex, (Segment2D) polygon);
		}
	}

	@Override
	public boolean updateInside() {
		if (!((Polygon2D) item2).isConcave()) {
			Vertex2D[] vertices = ((Polygon2D) item2).getAbsoluteVertices();
			inside = true;
			//In this case, as the vertex would need to be on the inner side of each edge of the polygon, we can just verify if it is not outside of each edge. As soon as it is detected outside, then we break the loop.
			int nextVertex;
			Vertex2D vertex1, vertex2;
			for (int i = 0 ; i < vertices.length ; ++i) {
				if (i == vertices.length-1) {
					nextVertex = 0;
				} else {
					nextVertex = i+1;
				}
				vertex1 = vertices[i];
				vertex2 = vertices[nextVertex];
				// The cross product gives the vertex's side of edge i to i+1, and multiplying by
				// the determinant accounts for the polygon's orientation. A negative result means
				// outside, so the loop ends by setting i, and zero (on the edge) counts as inside.
				if (((vertex2.getCurrentX()-vertex1.getCurrentX())*(((Vertex2D)item1).getCurrentY()-vertex1.getCurrentY()) - (vertex2.getCurrentY()-vertex1.getCurrentY())*(((Vertex2D)item1).getCurrentX()-vertex1.getCurrentX())) * ((Polygon2D) item2).getDeterminant() < 0) {
					inside = false;
					i = vertices.length;
				}
			}
		} else {
			// A concave polygon is inside if any triangle holds the vertex. Each test builds a
			// temporary interaction, including its segment interactions.
			Triangle2D[] triangles = ((Polygon2D) item2).getTriangles();
			inside = false;
			for (int i = 0 ; i < triangles.length ; ++i) {
				if ((new Interaction2DVertexPolygon((Vertex2D) item1, triangles[i])).updateInside()) {
					inside = true;
					i = triangles.length;
				}
			}
		}
		return inside;
	}

	@Override
	public double updateCollisionDate(double time) {
		// 2*DELAY stays when no segment gives an earlier date. Strict < keeps the first segment on
		// equal dates.
		collisionDate = 2*Physic.DELAY;
		for (int i = 0; i < interactions.length; ++i) {
			interactions[i].updateCollisionDate(time);
			if (interactions[i].getCollisionDate() < collisionDate) {
				collisionDate = interactions[i].getCollisionDate();
				tmpInteraction = interactions[i];
			}
		}
		if (tmpInteraction != null) {
			this.impactX = tmpInteraction.getImpactX();
			this.impactY = tmpInteraction.getImpactY();
		}
		return collisionDate;
	}

	@Override
	public void impact() {
		if (tmpInteraction != null) {
			Polygon2D item2 = (Polygon2D) this.item2;
			tmpInteraction.impact();
			refAngle = tmpInteraction.getRefAngle();
			double x2 = item2.getSpeedX()*collisionDate + item2.getOffsetX();
			double y2 = item2.getSpeedY()*collisionDate + item2.getOffsetY();
			double rot2 = item2.getSpeedRot()*collisionDate + item2.getOffsetTheta();
			// The speed norm is kept while the direction is turned using refAngle from the
			// colliding segment, and the rotation is reversed.
			double alpha = Math.PI/4, angle = Trigo.atan(item2.getSpeedX(), item2.getSpeedY());
			double norm = item2.getSpeedNorm();
			item2.setSpeedX(-norm * Math.cos(angle-2*refAngle));
			item2.setSpeedY(norm * Math.sin(angle-2*refAngle));
			item2.setSpeedNorm(norm);
			item2.setSpeedRot(-item2.getSpeedRot());
			// Only the polygon is moved here, and its offsets follow the offset +
			// speed*collisionDate = collision position rule that gave x2, y2 and rot2.
			if (!item2.isInert()) {
				item2.setCurrentX(x2);
				item2.setCurrentY(y2);
				item2.setCurrentTheta(rot2);
				item2.setOffsetX(x2 - item2.getSpeedX() * collisionDate);
				item2.setOffsetY(y2 - item2.getSpeedY() * collisionDate);
				item2.setOffsetTheta(rot2 - item2.getSpeedRot() * collisionDate);
			}
			tmpInteraction = null;
		}
	}

	@Override
	public void updateOffsetDet() {
		for (int i = 0 ; i < interactions.length ; ++i) {
			interactions[i].updateOffsetDet();
		}
	}

	@Override
	public boolean correct() {
		boolean tmpLoopDataToCorrect = true;
		// All segments are corrected and summed even after one fails. The result is false if any
		// segment fails.
		correctX = 0;
		correctY = 0;
		for (int i = 0; i < interactions.length; ++i) {
			if (!interactions[i].correct()) {
				tmpLoopDataToCorrect = false;
			}
			correctX += interactions[i].getCorrectX();
			correctY += interactions[i].getCorrectY();
		}
		// correctNorm is what Interaction2DPolygonPolygon sorts by to apply the smallest
		// corrections first.
		correctNorm = Math.sqrt(correctX*correctX + correctY*correctY);
		return tmpLoopDataToCorrect;
	}

}

/*
 * Resolves vertex–polygon contact through one vertex–segment interaction per edge, built in the
 * constructor. computeDistance runs a bounding test on the polygon's radius and, when near,
 * refreshes every edge. computeCollisionDate takes the earliest edge date and keeps that edge in
 * tmpInteraction. computeAfterImpactSpeed first lets that edge set speeds, then adjusts the
 * polygon's speed and spin. computeAfterImpactLocation moves both bodies from the impact points,
 * and the correction pair sums edge corrections and splits them between the bodies.
 */
package com.evvinia.lib.physic.physic2d.interactions;

import com.evvinia.lib.math.Trigo;
import com.evvinia.lib.math.geometry.items2d.Polygon2D;
import com.evvinia.lib.math.geometry.items2d.Segment2D;
import com.evvinia.lib.math.geometry.items2d.Triangle2D;
import com.evvinia.lib.math.geometry.items2d.Vertex2D;
import com.evvinia.lib.physic.Physic;

/** Interaction entre un vertex et un polygone
*
*/
public class Interaction2DVertexPolygon extends Interaction2D {
	
	/**
	 * One sub-interaction per edge, in getSegments order; a two-vertex polygon gets one edge built
	 * from that pair.
	 */
	protected Interaction2DVertexSegment[] interactions;
	
	public Interaction2DVertexPolygon(Vertex2D v, Polygon2D p) {
		super(v, p);
		// inside is ready as soon as the interaction exists: Polygon2D.triangulation reads it to
		// reject an ear that holds another vertex.
		computeInside();
		if(p.getAbsoluteVertices().length > 2) {
			Segment2D tab[] = p.getSegments();
			interactions = new Interaction2DVertexSegment[tab.length];
			for(int i = 0 ; i < interactions.length ; i++) {
				// A null segment leaves its slot null after printing a message.
				if(tab[i] != null) {
					interactions[i] = new Interaction2DVertexSegment(v, tab[i]);
				} else {
					System.out.println("Le segment est null.");
				}
			}
		} else if(p.getAbsoluteVertices().length == 2) {
			// A new Segment2D carries the two vertices so the same edge logic applies.
			Segment2D s = new Segment2D();
			s.setAbsoluteVertices(p.getAbsoluteVertices());
			interactions = new Interaction2DVertexSegment[1];
			if(v != null && s != null) {
				interactions[0] = new Interaction2DVertexSegment(v, s);
			}
		}
	}
	
	public void computeDistance() {
		Vertex2D vertex = (Vertex2D) item1;
		Polygon2D polygon = (Polygon2D) item2;
		double distance2 = (polygon.getCurrentX() - vertex.getCurrentX()) * (polygon.getCurrentX() - vertex.getCurrentX())
		+ (polygon.getCurrentY() - vertex.getCurrentY()) * (polygon.getCurrentY() - vertex.getCurrentY());
		// Edge distances are refreshed only when the pair is near.
		double radius = polygon.getRadius() + polygon.getStepNorm() + vertex.getStepNorm();
		if(distance2 > radius * radius) {
			near = false;
			embed = false;
			inside = false;
			collisionDate = 2.0d*Physic.DELAY;
		} else {
			near = true;
			for(int i = 0 ; i < interactions.length ; i++) {
				interactions[i].computeDistance();
			}
		}
	}
	
	public double computeCollisionDate(double d0) {
		// Minimum over all edges, starting from 2·DELAY. Because the test is strict, the first
		// edge wins a tie, and tmpInteraction changes only when an edge beats the running minimum.
		collisionDate = 2.0d*Physic.DELAY;
		for(int i = 0 ; i < interactions.length ; i++) {
			interactions[i].computeCollisionDate(d0);
			if(interactions[i].getCollisionDate() < collisionDate) {
				collisionDate = interactions[i].getCollisionDate();
				tmpInteraction = interactions[i];
			}
		}
		if(tmpInteraction != null) {
			// The collision flag and impact point come from the chosen edge.
			collision = tmpInteraction.isCollision();
			impactX = tmpInteraction.getImpactX();
			impactY = tmpInteraction.getImpactY();
		}
		return collisionDate;
	}
	
	public void computeAfterImpactSpeed() {
		Vertex2D vertex = (Vertex2D) item1;
		Polygon2D polygon = (Polygon2D) item2;
		
		if(collision && tmpInteraction != null) {
			Segment2D segment = (Segment2D) tmpInteraction.getItem2();
			
			// Speeds are saved first because the edge call below may change the vertex it shares;
			// later formulas need the pre-impact values.
			double xs1 = vertex.getSpeedX(), ys1 = vertex.getSpeedY(), ts1 = vertex.getSpeedTheta(), vs1 = vertex.getSpeedNorm();
			double xs2 = polygon.getSpeedX(), ys2 = polygon.getSpeedY(), ts2 = polygon.getSpeedTheta(), vs2 = polygon.getSpeedNorm();
			double xs3 = segment.getSpeedX(), ys3 = segment.getSpeedY(), ts3 = segment.getSpeedTheta(), vs3 = segment.getSpeedNorm();
			
			tmpInteraction.computeAfterImpactSpeed();
			
			refAngle = tmpInteraction.getRefAngle();
			
			double m = Math.PI / 4;
			double v1 = m, v2 = m;
			
			v1 = Trigo.atan(vertex.getSpeedX(), vertex.getSpeedY());
			v2 = Trigo.atan(polygon.getSpeedX(), polygon.getSpeedY());
			
			// The vertex impact point uses its saved speed, while the polygon's uses its speed
			// after the edge call.
			impact1X = xs1*collisionDate+vertex.getOffsetX();
			impact1Y = ys1*collisionDate+vertex.getOffsetY();
			impact1Theta = ts1*collisionDate+vertex.getOffsetTheta();
			
			impact2X = polygon.getSpeedX()*collisionDate+polygon.getOffsetX();
			impact2Y = polygon.getSpeedY()*collisionDate+polygon.getOffsetY();
			impact2Theta = polygon.getSpeedTheta()*collisionDate+polygon.getOffsetTheta();
			
			// When only the vertex moves, the speeds the edge set are kept; this block covers an
			// inert vertex or a moving polygon.
			if(vertex.isInert() || !polygon.isInert()) {
				if(vertex.isInert() && !polygon.isInert()) {
					// One 2π step puts teta in the range the spin test reads without changing its
					// sine or cosine. The polygon then gets A·transfer·(cos φ, sin φ) with φ = π +
					// 2·refAngle − v2.
					double teta = v2 - refAngle;
					if(teta < 0) {
						teta = teta + 2 * Math.PI;
					} else if(teta > 2 * Math.PI) {
						teta = teta - 2 * Math.PI;
					}
					
					double A = polygon.getSpeedNorm();
					
					polygon.setSpeedX(A
						* (- Math.sin(teta) * Math.sin(refAngle) - Math.cos(teta) * Math.cos(refAngle))
						* vertex.getTransfer());
					polygon.setSpeedY(A
						* (+ Math.sin(teta) * Math.cos(refAngle) - Math.cos(teta) * Math.sin(refAngle))
						* vertex.getTransfer());

					// Xa, Ya is the lever length from the polygon centre to the impact point times
					// the pre-impact spin ts2, along (−sin, cos) of the polygon's angle at impact.
					// Ma is its component along refAngle.
					double Xa = - Math.sqrt(
						(impactX - impact2X)*(impactX - impact2X)+(impactY - impact2Y)*(impactY - impact2Y))
							* Math.sin(impact2Theta) * ts2;
					double Ya = + Math.sqrt(
						(impactX - impact2X)*(impactX - impact2X)+(impactY - impact2Y)*(impactY - impact2Y))
							* Math.cos(impact2Theta) * ts2;
					
					double Ma = Math.cos(refAngle) * Xa + Math.sin(refAngle) * Ya;
					
					// The spin reverses, scaled by the vertex's transfer, when Ma has the sign of
					// cos(teta).
					if(((teta < Math.PI/2 || teta > 3 * Math.PI/2) && Ma > 0)
						|| (teta > Math.PI/2 && teta < 3 * Math.PI/2) && Ma < 0) {
						polygon.setSpeedTheta(-vertex.getTransfer() * polygon.getSpeedTheta());
					}
					
				} else {
					// Reached when both move or both are inert. teta is wrapped into [−π, π] here,
					// so the tests use the (−π/2, π/2) range.
					double teta = v2 - refAngle;
					if(teta > Math.PI) {
						teta -= 2 * Math.PI;
					} else if(teta < - Math.PI) {
						teta += 2 * Math.PI;
					}
					
					// PS dots the pre-impact vertex velocity with the polygon's velocity; SP is
					// that vertex velocity projected on refAngle.
					double PS = xs1 * polygon.getSpeedX()	+ ys1 * polygon.getSpeedY();
					double SP = xs1 * Math.cos(refAngle)	+ ys1 * Math.sin(refAngle);

					//p va plus lentement que s et s'éloignent et dét > 0
					if(	PS >= 0 && polygon.getDeterminant() > 0
							&& ((teta < Math.PI/2 && teta > - Math.PI/2 && SP < 0) || ((teta > Math.PI/2 || teta < -Math.PI/2) && SP > 0))
							&& vertex.getSpeedNorm() <= polygon.getSpeedNorm()
						//p va plus vite que s et s'éloignent et dét > 0
							|| PS >= 0 && polygon.getDeterminant() > 0
							&& ((teta < Math.PI/2 && teta > - Math.PI/2 && SP > 0) || ((teta > Math.PI/2 || teta < -Math.PI/2) && SP < 0))
							&& polygon.getSpeedNorm() <= vertex.getSpeedNorm()
						//p va plus lentement que s et s'éloignent et dét < 0
							|| PS >= 0 && polygon.getDeterminant() < 0
							&& ((teta < Math.PI/2 && teta > - Math.PI/2 && SP > 0) || ((teta > Math.PI/2 || teta < -Math.PI/2) && SP < 0))
							&& vertex.getSpeedNorm() <= polygon.getSpeedNorm()
						//p va plus vite que s et s'éloignent et dét < 0
							|| PS >= 0 && polygon.getDeterminant() < 0
							&& ((teta < Math.PI/2 && teta > - Math.PI/2 && SP < 0) || ((teta > Math.PI/2 || teta < -Math.PI/2) && SP > 0))
							&& polygon.getSpeedNorm() <= vertex.getSpeedNorm()
						//p et s se rapprochent
							|| PS < 0
							) {
						
						// The vertex takes speed vs2 along the segment's saved direction, times
						// the polygon's transfer, plus (1 − its own transfer) of its old velocity.
						// The polygon takes the vertex's transfer of the old vertex velocity plus
						// (1 − its transfer) of its own. With both transfers 1, the vertex moves
						// at vs2 along the segment and the polygon takes the vertex's old
						// velocity.
						vertex.setSpeedX(polygon.getTransfer() * xs3/vs3*vs2+(1-vertex.getTransfer()) * xs1);
						vertex.setSpeedY(polygon.getTransfer() * ys3/vs3*vs2+(1-vertex.getTransfer()) * ys1);
	
						polygon.setSpeedX(vertex.getTransfer() * xs1+(1-polygon.getTransfer()) * xs2);
						polygon.setSpeedY(vertex.getTransfer() * ys1+(1-polygon.getTransfer()) * ys2);
					}
					
					// Same spin test as the branch above, using the (−π/2, π/2) range.
					double Xa = - Math.sqrt(
						(impactX - impact2X)*(impactX - impact2X)+(impactY - impact2Y)*(impactY - impact2Y))
							* Math.sin(impact2Theta) * ts2;
					double Ya = + Math.sqrt(
						(impactX - impact2X)*(impactX - impact2X)+(impactY - impact2Y)*(impactY - impact2Y))
							* Math.cos(impact2Theta) * ts2;
					
					double Ma = Math.cos(refAngle) * Xa + Math.sin(refAngle) * Ya;
					
					if(((teta < Math.PI/2 && teta > - Math.PI/2) && Ma > 0)
						|| (teta > Math.PI/2 || teta < - Math.PI/2) && Ma < 0) {
						polygon.setSpeedTheta(-vertex.getTransfer() * polygon.getSpeedTheta());
					}
				}
			}
			// Cleared so this method acts only after computeCollisionDate sets an edge again.
			tmpInteraction = null;
		}
	}
	
	public void computeAfterImpactLocation() {
		Vertex2D vertex = (Vertex2D) item1;
		Polygon2D polygon = (Polygon2D) item2;
		
		if(collision) {
			
			// As with the circle, the rest of the step runs at the new speeds from the impact.
			// Offsets are rewritten so offset + speed·collisionDate hits the impact point.
			double lt = Physic.DELAY - collisionDate;
			if(!vertex.isInert()) {
				vertex.setCurrentX(vertex.getSpeedX()*lt + impactX);
				vertex.setCurrentY(vertex.getSpeedY()*lt + impactY);
				
				vertex.setOffsetX(impact1X - vertex.getSpeedX()*collisionDate);
				vertex.setOffsetY(impact1Y - vertex.getSpeedY()*collisionDate);
			}
			if(!polygon.isInert()) {
				polygon.setCurrentX(polygon.getSpeedX()*lt + impact2X);
				polygon.setCurrentY(polygon.getSpeedY()*lt + impact2Y);
				polygon.setCurrentTheta(polygon.getSpeedTheta()*lt + impact2Theta);
				
				polygon.setOffsetX(impact2X - polygon.getSpeedX()*collisionDate);
				polygon.setOffsetY(impact2Y - polygon.getSpeedY()*collisionDate);
				polygon.setOffsetTheta(impact2Theta - polygon.getSpeedTheta()*collisionDate);
			}
		}
	}
	
	/**
	 * Sums every edge's correction, and tmpInteraction ends on the last edge that flagged one.
	 * Here true means a correction is pending. The flag is rebuilt from the edges on each call,
	 * since a polygon/polygon interaction reads it without calling applyCorrection.
	 */
	public boolean computeCorrection() {
		correctX = 0.0d;
		correctY = 0.0d;
		correction = false;
		
		for(int i = 0 ; i < interactions.length ; i++) {
			interactions[i].computeCorrection();
			if(interactions[i].correction) {
				correction = true;
			}
			// Every edge's correctX/correctY is added, whether or not that edge flagged a
			// correction.
			correctX += interactions[i].correctX;
			correctY += interactions[i].correctY;
			if(interactions[i].correction) {
				correction = true;
				tmpInteraction = interactions[i];
			}
		}
		return correction;
	}
	
	/**
	 * Same split as the circle case: half each when both move, all to the moving one otherwise.
	 * Returns true when nothing is pending.
	 */
	public boolean applyCorrection() {
		boolean panic = true;
		if(correction) {
			panic = false;
			Vertex2D vertex = (Vertex2D) item1;
			Polygon2D polygon = (Polygon2D) item2;
			double share = (!vertex.isInert() && !polygon.isInert()) ? 0.5d : 1.0d;
			if(!vertex.isInert()) {
				vertex.setCurrentX(vertex.getCurrentX() + share * correctX);
				vertex.setCurrentY(vertex.getCurrentY() + share * correctY);
			}
			if(!polygon.isInert()) {	
				polygon.setCurrentX(polygon.getCurrentX() - share * correctX);
				polygon.setCurrentY(polygon.getCurrentY() - share * correctY);
			}
			correction = false;
		}
		return panic;
	}
	
	public boolean computeInside() {
		embed = false;
		if(!((Polygon2D) item2).isConcave()) {
			Vertex2D p[] = ((Polygon2D) item2).getAbsoluteVertices();
			// Convex case: the vertex is inside unless some edge's cross product, times
			// getDeterminant, is negative. The product flips the sign for a negative determinant
			// so one test fits both orientations; d = 0, on an edge, stays inside.
			inside = true;
			for(int i = 0 ; i < p.length ; i++) {
				int nextI = i + 1;
				if(i == p.length - 1)
					nextI = 0;
				Vertex2D v1 = p[i];
				Vertex2D v2 = p[nextI];
				double d = 
					+ (v2.getCurrentX() - v1.getCurrentX())*(((Vertex2D) item1).getCurrentY() - v1.getCurrentY())
					- (v2.getCurrentY() - v1.getCurrentY())*(((Vertex2D) item1).getCurrentX() - v1.getCurrentX());
				d = d * ((Polygon2D) item2).getDeterminant();
				// For the square (0,0),(1,0),(1,1),(0,1) with a positive determinant, vertex (2,
				// 0.5) on edge (1,0)→(1,1) gives 0·0.5 − 1·(2 − 1) = −1, so it is outside. Vertex
				// (0.5, 0.5) gives 0.5 on every edge.
				if(d < 0) {
					inside = false;
					i = p.length;
				}
			}
		} else {
			// Concave case: the vertex is inside if any triangle from getTriangles holds it. Each
			// triangle is tested through a temporary interaction, and the loop stops at the first
			// hit.
			Triangle2D[] tab = ((Polygon2D) item2).getTriangles();
			inside = false;
			for(int i = 0 ; i < tab.length ; i++) {
				Interaction2DVertexPolygon inter = new Interaction2DVertexPolygon((Vertex2D) item1, tab[i]);
				if(inter.computeInside()) {
					inside = true;
					i = tab.length;
				}
			}
		}
		return inside;
	}
	
	public void updateOffsetDet() {
		// Forwards to every edge; the polygon keeps no rim value of its own.
		for(int i = 0 ; i < interactions.length ; i++) {
			interactions[i].updateOffsetDet();
		}
	}
	
	public void updateCurrentDet() {
		for(int i = 0 ; i < interactions.length ; i++) {
			interactions[i].updateCurrentDet();
		}
	}
}

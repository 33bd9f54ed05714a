/*
 * Detects and resolves contact between a moving point and a moving two-endpoint segment within one
 * time step. updateCollisionDate treats each position as offset plus speed times time and finds
 * when the cross product (v2 - v1) x (point - v1) reaches zero, which puts the point on the
 * segment's line; it stores the accepted date in collisionDate. impact then rebuilds the speeds at
 * that date. Separately, updateOffsetDet caches that cross product at the start positions so
 * correct can compare it with the end positions and compute a push-back vector when the point
 * ended on the other side. Joint segments skip the early sign test, the speed change and the
 * correction.
 */
package com.evvinia.lib.physic.physic2d.interactions;

import com.evvinia.lib.math.Trigo;
import com.evvinia.lib.math.geometry.items2d.Segment2D;
import com.evvinia.lib.math.geometry.items2d.Vertex2D;
import com.evvinia.lib.physic.Physic;

public class Interaction2DVertexSegment extends Interaction2D{

	/**
	 * Cross product at the offset (start of step) positions; its sign tells which side of the line
	 * the point began on, and updateOffsetDet must set it before correct uses it.
	 */
	protected double offsetDet;

	/**
	 * The same cross product at the current positions, recomputed on each call to correct.
	 */
	protected double currentDet;
	
	public Interaction2DVertexSegment(Vertex2D item1, Segment2D item2) {
		super(item1, item2);
	}
	
	/**
	 * Always false for this pair.
	 */
	public boolean updateInside() {
		return false;
	}

	/**
	 * Returns a date after previousDate and no later than Physic.DELAY; rejected cases store 2 *
	 * Physic.DELAY, a date past the step.
	 */
	public double updateCollisionDate(double previousDate) {
		Vertex2D psVertex = (Vertex2D) item1;
		Segment2D segment = (Segment2D) item2;
		Vertex2D vertex1 = segment.getAbsoluteVertices()[0];
		Vertex2D vertex2 = segment.getAbsoluteVertices()[1];
		
		boolean collisionExists = false;
		
		// The same sign at both ends of the step means the point never crossed the line, so the
		// root search is skipped unless the segment is a joint.
		if (((((vertex2.getOffsetX() - vertex1.getOffsetX()) * (psVertex.getOffsetY() - vertex1.getOffsetY())) - 
			  ((vertex2.getOffsetY() - vertex1.getOffsetY()) * (psVertex.getOffsetX() - vertex1.getOffsetX()))) *	
			  ((((vertex2.getCurrentX() - vertex1.getCurrentX()) * (psVertex.getCurrentY() - vertex1.getCurrentY())) - 
				((vertex2.getCurrentY() - vertex1.getCurrentY()) * (psVertex.getCurrentX() - vertex1.getCurrentX()))))) > 0 
				&& !segment.isJoint()){
			collisionExists = false;
			collisionDate = 2 * Physic.DELAY;
		} else {
			// The cross product at time t expands to a*t^2 + b*t + c: a comes from the relative
			// speeds, b from mixed speed and offset terms, and c is the cross product at the
			// offsets.
			double a = 	(vertex2.getSpeedX() * psVertex.getSpeedY() 
						 - vertex2.getSpeedX() * vertex1.getSpeedY() 
						 - vertex1.getSpeedX() * psVertex.getSpeedY() 
						 + vertex1.getSpeedX() * vertex1.getSpeedY() 
						 - vertex2.getSpeedY() * psVertex.getSpeedX() 
						 + vertex2.getSpeedY() * vertex1.getSpeedX() 
						 + vertex1.getSpeedY() * psVertex.getSpeedX() - 
						 vertex1.getSpeedY() * vertex1.getSpeedX());
			double b = 	(vertex2.getSpeedX() * psVertex.getOffsetY() +
						 vertex2.getOffsetX() * psVertex.getSpeedY() -
						 vertex2.getSpeedX() * vertex1.getOffsetY() -
						 vertex2.getOffsetX() * vertex1.getSpeedY() -
						 vertex1.getSpeedX() * psVertex.getOffsetY() -
						 vertex1.getOffsetX() * psVertex.getSpeedY() + 
						 vertex1.getSpeedX() * vertex1.getOffsetY() +
						 vertex1.getOffsetX() * vertex1.getSpeedY() -
						 vertex2.getSpeedY() * psVertex.getOffsetX() -
						 vertex2.getOffsetY() * psVertex.getSpeedX() + 
						 vertex2.getSpeedY() * vertex1.getOffsetX() +
						 vertex2.getOffsetY() * vertex1.getSpeedX() + 
						 vertex1.getSpeedY() * psVertex.getOffsetX() +
						 vertex1.getOffsetY() * psVertex.getSpeedX() -
						 vertex1.getSpeedY() * vertex1.getOffsetX() - 
						 vertex1.getOffsetY() * vertex1.getSpeedX());
			double c = 	( vertex2.getOffsetX() * psVertex.getOffsetY() -
						  vertex2.getOffsetX() * vertex1.getOffsetY() -
						  vertex1.getOffsetX() * psVertex.getOffsetY() +
						  vertex1.getOffsetX() * vertex1.getOffsetY() -
						  vertex2.getOffsetY() * psVertex.getOffsetX() +
						  vertex2.getOffsetY() * vertex1.getOffsetX() +
						  vertex1.getOffsetY() * psVertex.getOffsetX() -
						  vertex1.getOffsetY() * vertex1.getOffsetX());
			double delta = b*b - 4*a*c;
			double date1;
			double date2;
			if(delta >= 0){
				if(a != 0){
					date1 = (-b - Math.sqrt(delta)) / (2 * a);
					date2 = (-b + Math.sqrt(delta)) / (2 * a);
					
					double minDate = Math.min(date1, date2);
					double maxDate = Math.max(date1, date2);
					// The smaller root wins if it lies after previousDate and before DELAY;
					// otherwise the larger root is tried under the same bounds, so dates at or
					// before previousDate, already handled, are skipped.
					if (minDate >= Physic.DELAY){
						collisionExists = false;
						collisionDate = 2 * Physic.DELAY;
					} else {
						if(minDate > previousDate){
							collisionExists = true;
							collisionDate = minDate;
						} else if (maxDate >= Physic.DELAY){
							collisionExists = false;
							collisionDate = 2 * Physic.DELAY;
						} else if (maxDate > previousDate){
							collisionExists = true;
							collisionDate = maxDate;
						} else {
							collisionExists = false;
							collisionDate = 2 * Physic.DELAY;
						}
					}
				} else {
					// Linear case. Example: segment (0,0)-(2,0) at rest and point at (1,1) with
					// speed (0,-1) give a = 0, b = -2, c = 2, so date1 = 1, when the point reaches
					// (1,0); here a date equal to DELAY is accepted.
					if(b != 0){
						date1 = -c/b; 
						if(date1 <= previousDate || date1 >Physic.DELAY){
							collisionExists = false;
							collisionDate = 2 * Physic.DELAY;
						} else {
							collisionExists = true;
							collisionDate = date1;
						}
					} else {
						// With a and b both zero the cross product never changes, so no crossing
						// date exists.
						collisionExists = false;
						collisionDate = 2 * Physic.DELAY;
					}
				}
				// A root only puts the point on the infinite line; it counts only if it also lies
				// in the segment's bounding box at that date, widened by TOLERANCE. In the example
				// above, (1,0) is inside x 0..2, y 0..0.
				if(collisionExists){
					
					//ponctual impact position
					impactX = psVertex.getSpeedX() * collisionDate + psVertex.getOffsetX();
					impactY = psVertex.getSpeedY() * collisionDate + psVertex.getOffsetY();
					
					//segment position
					double vertex1CurPosX = vertex1.getSpeedX() * collisionDate + vertex1.getOffsetX();
					double vertex1CurPosY = vertex1.getSpeedY() * collisionDate + vertex1.getOffsetY();
					double vertex2CurPosX = vertex2.getSpeedX() * collisionDate + vertex2.getOffsetX();
					double vertex2CurPosY = vertex2.getSpeedY() * collisionDate + vertex2.getOffsetY();

					double intervalXMin = Math.min(vertex1CurPosX, vertex2CurPosX);
					double intervalXMax = Math.max(vertex1CurPosX, vertex2CurPosX); 
					double intervalYMin = Math.min(vertex1CurPosY, vertex2CurPosY);
					double intervalYMax = Math.max(vertex1CurPosY, vertex2CurPosY);
					
					if(impactX < intervalXMin - Physic.TOLERANCE){
						collisionExists = false;
						collisionDate = 2 * Physic.DELAY;
					} else if(impactX > intervalXMax + Physic.TOLERANCE){
						collisionExists = false;
						collisionDate = 2 * Physic.DELAY;
					} else if(impactY < intervalYMin - Physic.TOLERANCE){
						collisionExists = false;
						collisionDate = 2 * Physic.DELAY;
					} else if(impactY > intervalYMax + Physic.TOLERANCE){
						collisionExists = false;
						collisionDate = 2 * Physic.DELAY;
					}
				}
			}
		}
		return collisionDate;
	}

	public void impact() {
		Vertex2D psVertex = (Vertex2D) item1;
		Segment2D segment = (Segment2D) item2;
		Vertex2D vertex1 = segment.getAbsoluteVertices()[0];
		Vertex2D vertex2 = segment.getAbsoluteVertices()[1];
		
		if (!segment.isJoint()){
			double vertex1PosX = vertex1.getSpeedX() * collisionDate + vertex1.getOffsetX();
			double vertex1PosY = vertex1.getSpeedY() * collisionDate + vertex1.getOffsetY();
			double vertex2PosX = vertex2.getSpeedX() * collisionDate + vertex2.getOffsetX();
			double vertex2PosY = vertex2.getSpeedY() * collisionDate + vertex2.getOffsetY();
			refAngle = Math.PI / 4;
			// Reference angle from the segment's endpoint positions at the collision date.
			refAngle = Trigo.atan(vertex1PosY - vertex2PosY, vertex2PosX - vertex1PosX);

			double angle1 = Trigo.atan(psVertex.getSpeedX(), psVertex.getSpeedY());
			double angle2 = Trigo.atan(segment.getSpeedX(), segment.getSpeedY());
	
			// Each speed keeps its magnitude d while its direction is rebuilt from the old angle
			// and twice refAngle, with the x component negated; the norm is set back to d
			// afterwards.
			double d1 = psVertex.getSpeedNorm();
			psVertex.setSpeedX(-d1 *Math.cos(angle1 - 2 * refAngle));
			psVertex.setSpeedY(d1 *Math.sin(angle1 - 2 * refAngle));
			psVertex.setSpeedNorm(d1);
			
			// The segment as a whole gets the same treatment with its own speed.
			double d2 = segment.getSpeedNorm();
			segment.setSpeedX(-d2 *Math.cos(angle2 - 2 * refAngle));
			segment.setSpeedY(d2 *Math.sin(angle2 - 2 * refAngle));
			segment.setSpeedNorm(d2);
		}
	}

	/**
	 * Must run while the offsets still hold the start of the step, before correct compares against
	 * it.
	 */
	public void updateOffsetDet() {
		Vertex2D psVertex = (Vertex2D) item1;
		Segment2D segment = (Segment2D) item2;
		Vertex2D vertex1 = segment.getAbsoluteVertices()[0];
		Vertex2D vertex2 = segment.getAbsoluteVertices()[1];
		
		offsetDet = ((vertex2.getOffsetX() - vertex1.getOffsetX()) * (psVertex.getOffsetY() - vertex1.getOffsetY())) - 
					((vertex2.getOffsetY() - vertex1.getOffsetY()) * (psVertex.getOffsetX() - vertex1.getOffsetX()));

	}

	public boolean correct() {
		boolean b = true;
		Vertex2D psVertex = (Vertex2D) item1;
		Segment2D segment = (Segment2D) item2;
		Vertex2D vertex1 = segment.getAbsoluteVertices()[0];
		Vertex2D vertex2 = segment.getAbsoluteVertices()[1];
		
		correctX = 0;
		correctY = 0;
		
		currentDet = 	(((vertex2.getCurrentX() - vertex1.getCurrentX()) * (psVertex.getCurrentY() - vertex1.getCurrentY())) - 
			   	 		 ((vertex2.getCurrentY() - vertex1.getCurrentY()) * (psVertex.getCurrentX() - vertex1.getCurrentX())));
	
		//detect if the vertex has passed the segment
		if (offsetDet * currentDet < 0 && !segment.isJoint()){		
			// false tells the caller that a correction vector was produced.
			b = false;
			
			// These defaults of 1 remain only when both endpoints share a position.
			double a = 1;
			double b2 = 1;
			double c = 1;
			double h;
	
			//line equation a*x + b2*y + c = 0, vertical segments handled separately
			if (vertex1.getCurrentX() != vertex2.getCurrentX()) {
				a = (vertex1.getCurrentY() - vertex2.getCurrentY()) / (vertex2.getCurrentX() - vertex1.getCurrentX());
				b2 = 1;
				c = - a * vertex1.getCurrentX() - vertex1.getCurrentY();
	
			} else if (vertex1.getCurrentY() != vertex2.getCurrentY()) {
				// Vertical line: the equation is scaled on x instead.
				a = 1;
				b2 = (vertex1.getCurrentX() - vertex2.getCurrentX()) / (vertex2.getCurrentY() - vertex1.getCurrentY());
				c = - vertex1.getCurrentX() - b2 * vertex1.getCurrentY();	
			}
			
			//distance from the vertex to the straight line
			h = Math.sqrt((a * psVertex.getCurrentX() + b2 * psVertex.getCurrentY() + c) * 
						  (a * psVertex.getCurrentX() + b2 * psVertex.getCurrentY() + c) / (a * a + b2 * b2));
			
			// offsetDet and currentDet have opposite signs here, so this branch is the case that
			// began on the negative side; (dy, -dx) / length points to that side, and h +
			// TOLERANCE along it moves the point back just past the line. Example: segment
			// (0,0)-(2,0) of length 2, point from (1,1) to (1,-0.5): offsetDet 2, currentDet -1, h
			// 0.5, so the next branch gives (0, 0.5 + TOLERANCE).
			if (offsetDet < 0 || currentDet > 0){
				correctX = (h + Physic.TOLERANCE) * (vertex2.getCurrentY() - vertex1.getCurrentY())/(segment.getLength());
				correctY = (h + Physic.TOLERANCE) * (vertex1.getCurrentX() - vertex2.getCurrentX())/(segment.getLength());
			
			} else if(offsetDet > 0 || currentDet < 0) {
				correctX = (h + Physic.TOLERANCE) * (vertex1.getCurrentY() - vertex2.getCurrentY())/(segment.getLength());
				correctY = (h + Physic.TOLERANCE) * (vertex2.getCurrentX() - vertex1.getCurrentX())/(segment.getLength());
			}
			// Length of the push, equal to the vector's size when getLength matches the endpoint
			// distance.
			correctNorm = h + Physic.TOLERANCE;
		}
		return b;
	}

	public double getCurrentDet() {
		return currentDet;
	}

	/**
	 * Sets the start-of-step reference directly instead of through updateOffsetDet.
	 */
	public void setOffsetDet(double offsetDet) {
		this.offsetDet = offsetDet;
	}

}

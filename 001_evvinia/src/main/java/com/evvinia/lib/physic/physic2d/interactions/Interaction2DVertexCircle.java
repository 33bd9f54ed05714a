/*
 * Detects and resolves contact between a vertex and a circle within one step, with each position
 * taken as offset + speed·t. computeDistance runs a bounding test that sets near.
 * computeCollisionDate solves a quadratic for the time the vertex reaches the rim, but only when
 * the signed rim value differs in sign between offset and current positions.
 * computeAfterImpactSpeed and computeAfterImpactLocation read the collision flag and impact points
 * it leaves, so they must run after it. computeCorrection and applyCorrection share
 * correctX/correctY to push a vertex that crossed the rim back to its starting side.
 */
package com.evvinia.lib.physic.physic2d.interactions;

import com.evvinia.lib.math.Polynomial;
import com.evvinia.lib.math.Trigo;
import com.evvinia.lib.math.geometry.items2d.Circle2D;
import com.evvinia.lib.math.geometry.items2d.Vertex2D;
import com.evvinia.lib.physic.Physic;

/** Interaction entre un vertex et un cercle
*
*/
public class Interaction2DVertexCircle extends Interaction2D {
	
	/**
	 * Squared centre-to-vertex distance minus radius², on offset positions: positive outside, zero
	 * on the rim, negative inside. It stays 0 until updateOffsetDet runs.
	 */
	protected double offsetOffsetRadius;
	/**
	 * Same signed value on current positions, refreshed by updateCurrentDet.
	 */
	protected double currentOffsetRadius;
	
	public Interaction2DVertexCircle(Vertex2D v, Circle2D c) {
		super(v, c);
		offsetOffsetRadius = 0.0d;
		currentOffsetRadius = 0.0d;		
		computeInside();
	}
	
	public void computeDistance() {
		Vertex2D vertex = (Vertex2D) item1;
		Circle2D circle = (Circle2D) item2;
		double distance2 = (circle.getCurrentX() - vertex.getCurrentX()) * (circle.getCurrentX() - vertex.getCurrentX())
		+ (circle.getCurrentY() - vertex.getCurrentY()) * (circle.getCurrentY() - vertex.getCurrentY());
		// The reach is the radius plus both step norms, compared squared so no square root is
		// needed.
		double radius = circle.getRadius() + circle.getStepNorm() + vertex.getStepNorm();
		if(distance2 > radius * radius) {
			near = false;
			embed = false;
			inside = false;
			// 2·DELAY lies past any date in the step, so a far pair never wins a minimum over
			// collision dates.
			collisionDate = 2.0d*Physic.DELAY;
		} else {
			near = true;
		}
	}
	
	public double computeCollisionDate(double d0) {
		Vertex2D vertex = (Vertex2D) item1;
		Circle2D circle = (Circle2D) item2;
		boolean collide = false;
		updateCurrentDet();
		// Only a sign change between offset and current rim values leads to a root search, and a
		// zero passes ≤ 0. Otherwise collision becomes false and collisionDate keeps its earlier
		// value.
		if(near && offsetOffsetRadius * currentOffsetRadius <= 0) {
			// xx, xy and x0 are the t², t and constant terms of |Oc − Ov + (Vc − Vv)t|² − r².
			double xx = circle.getSpeedX() * circle.getSpeedX() - 2.0d * circle.getSpeedX() * vertex.getSpeedX() + vertex.getSpeedX() * vertex.getSpeedX()
			+ circle.getSpeedY() * circle.getSpeedY() - 2.0d * circle.getSpeedY() * vertex.getSpeedY() + vertex.getSpeedY() * vertex.getSpeedY();
			double xy = 2.0d * (circle.getSpeedX() * circle.getOffsetX() - vertex.getSpeedX() * circle.getOffsetX()
			- circle.getSpeedX() * vertex.getOffsetX() + vertex.getSpeedX() * vertex.getOffsetX()
			+ circle.getSpeedY() * circle.getOffsetY() - vertex.getSpeedY() * circle.getOffsetY()
			- circle.getSpeedY() * vertex.getOffsetY() + vertex.getSpeedY() * vertex.getOffsetY());
			double x0 = circle.getOffsetX() * circle.getOffsetX() - 2.0d * circle.getOffsetX() * vertex.getOffsetX() + vertex.getOffsetX() * vertex.getOffsetX()
			+ circle.getOffsetY() * circle.getOffsetY() - 2.0d * circle.getOffsetY() * vertex.getOffsetY() + vertex.getOffsetY() * vertex.getOffsetY()
			- circle.getRadius()*circle.getRadius();
			
			double result[] = {xx, xy, x0};
			double roots[] = new Polynomial(result).computeRoots();
			collisionDate = 2.0d*Physic.DELAY;
			
			if(roots != null) {
				// Takes the first root, in computeRoots order, that lies in (d0, DELAY]; setting i
				// past the end stops the loop. With roots {−0.1, 0.3}, d0 = 0 and DELAY ≥ 0.3, the
				// date is 0.3.
				for(int i = 0 ; i < roots.length ; i++)
				if(roots[i] > d0 && roots[i] <= Physic.DELAY) {
					collisionDate = roots[i];
					collide = true;
					i = roots.length;
				}
			}
			
			if(collisionDate > Physic.DELAY) {
				collide = false;
			}
			
			if(collide) {
				
				// impactX/Y and impact1X/Y both hold the vertex position at collisionDate.
				impact1X = impactX = vertex.getSpeedX()*collisionDate+vertex.getOffsetX();
				impact1Y = impactY = vertex.getSpeedY()*collisionDate+vertex.getOffsetY();
				
				impact2X = circle.getSpeedX()*collisionDate+circle.getOffsetX();
				impact2Y = circle.getSpeedY()*collisionDate+circle.getOffsetY();
				impact2Theta = circle.getSpeedTheta()*collisionDate+circle.getOffsetTheta();
			}
		}
		collision = collide;
		return collisionDate;
	}
	
	public void computeAfterImpactSpeed() {
		Vertex2D p = (Vertex2D) item1;
		Circle2D c = (Circle2D) item2;
		if(collision) {
			double xc = impact2X-impact1X;
			double yc = impact2Y-impact1Y;
			
			double m = Math.PI / 4;
			double v1 = m, v2 = m;
			
			// refAngle is the Trigo.atan angle of the vector from the vertex to the circle centre
			// at impact.
			refAngle = Trigo.atan(xc, yc);
			v1 = Trigo.atan(p.getSpeedX(), p.getSpeedY());
			v2 = Trigo.atan(c.getSpeedX(), c.getSpeedY());
			
			// The new velocity is norme·transfer·(cos φ, sin φ) with φ = π + 2·refAngle − v1,
			// because the X factor equals −cos(v1 − 2·refAngle) and the Y factor sin(v1 −
			// 2·refAngle). Only the moving body changes, scaled by the inert one's transfer.
			if(!p.isInert() && c.isInert()) {
				v1 = v1 - refAngle;
				double norme = p.getSpeedNorm();
				p.setSpeedX(norme
					* (- Math.sin(v1) * Math.sin(refAngle) - Math.cos(v1) * Math.cos(refAngle))
					* c.getTransfer());
				p.setSpeedY(norme
					* (+ Math.sin(v1) * Math.cos(refAngle) - Math.cos(v1) * Math.sin(refAngle))
					* c.getTransfer());
			} else {
				if(p.isInert() && !c.isInert()) {
					v2 = v2 - refAngle;
					double norme = c.getSpeedNorm();
					c.setSpeedX(norme
						* (- Math.sin(v2) * Math.sin(refAngle) - Math.cos(v2) * Math.cos(refAngle))
						* p.getTransfer());
					c.setSpeedY(norme
						* (+ Math.sin(v2) * Math.cos(refAngle) - Math.cos(v2) * Math.sin(refAngle))
						* p.getTransfer());
				} else {
					// Both moving or both inert: the speed magnitudes swap, each scaled by the
					// other's transfer. Both directions come from the circle's angle v2: the
					// vertex gets 2·refAngle − v2 and the circle π + 2·refAngle − v2.
					double teta = v2 - refAngle;
					
					double A = p.getSpeedNorm();
					double B = c.getSpeedNorm();
					
					p.setSpeedX(B
						* (+ Math.sin(teta) * Math.sin(refAngle) + Math.cos(teta) * Math.cos(refAngle))
						* c.getTransfer());
					p.setSpeedY(B
						* (- Math.sin(teta) * Math.cos(refAngle) + Math.cos(teta) * Math.sin(refAngle))
						* c.getTransfer());

					c.setSpeedX(A
						* (- Math.sin(teta) * Math.sin(refAngle) - Math.cos(teta) * Math.cos(refAngle))
						* p.getTransfer());
					c.setSpeedY(A
						* (+ Math.sin(teta) * Math.cos(refAngle) - Math.cos(teta) * Math.sin(refAngle))
						* p.getTransfer());
				}
			}
		}
	}
	
	public void computeAfterImpactLocation() {
		Vertex2D vertex = (Vertex2D) item1;
		Circle2D circle = (Circle2D) item2;
		
		if(collision) {
			// lt is the time left after impact, so the current position is the impact point plus
			// new speed·lt.
			double lt = Physic.DELAY - collisionDate;
			if(!vertex.isInert()) {
				vertex.setCurrentX(vertex.getSpeedX()*lt + impactX);
				vertex.setCurrentY(vertex.getSpeedY()*lt + impactY);
				// Offsets are rewritten so offset + speed·collisionDate still lands on the impact
				// point with the new speed.
				vertex.setOffsetX(impact1X - vertex.getSpeedX()*collisionDate);
				vertex.setOffsetY(impact1Y - vertex.getSpeedY()*collisionDate);
			}
			if(!circle.isInert()) {
				circle.setCurrentX(circle.getSpeedX()*lt + impact2X);
				circle.setCurrentY(circle.getSpeedY()*lt + impact2Y);
				circle.setCurrentTheta(circle.getSpeedTheta()*lt + impact2Theta);
				circle.setOffsetX(impact2X - circle.getSpeedX()*collisionDate);
				circle.setOffsetY(impact2Y - circle.getSpeedY()*collisionDate);
				circle.setOffsetTheta(impact2Theta - circle.getSpeedTheta()*collisionDate);
			}
		}
	}
	
	/**
	 * Returns true when no correction is set. A vertex that went through the rim is pushed back
	 * across it, to the side it started the step on, by twice its distance to the rim plus the
	 * tolerance: radius 2 at distance 1 gives 2 + TOLERANCE. One on the rim has not gone through.
	 */
	public boolean computeCorrection() {
		boolean panic = true;
		correctX = 0.0d;
		correctY = 0.0d;
		updateCurrentDet();
		// Unlike the ≤ in computeCollisionDate, a zero at either end sets no correction.
		if(near && offsetOffsetRadius * currentOffsetRadius < 0) {
			panic = false;
			correction = true;
			// dx, dy point from the centre to the vertex, so a positive push moves the vertex
			// outward. The push is negated when the step began inside.
			double dx = item1.getCurrentX() - item2.getCurrentX();
			double dy = item1.getCurrentY() - item2.getCurrentY();
			double distance = Math.sqrt(dx * dx + dy * dy);
			double push = (2.0d * Math.abs(distance - item2.getRadius()) + Physic.TOLERANCE) / distance;
			if(offsetOffsetRadius < 0) {
				push = -push;
			}
			correctX = push * dx;
			correctY = push * dy;
		}
		return panic;
	}
	
	/**
	 * Returns true when nothing is pending. If both bodies move, each takes half in opposite
	 * directions, so their relative shift is the full correction; if one is inert, the other takes
	 * all of it. If both are inert, nothing moves but the flag is still cleared.
	 */
	public boolean applyCorrection() {
		boolean panic = true;
		if(correction) {
			panic = false;
			Vertex2D vertex = (Vertex2D) item1;
			Circle2D circle = (Circle2D) item2;
			double share = (!vertex.isInert() && !circle.isInert()) ? 0.5d : 1.0d;
			if(!vertex.isInert()) {
				vertex.setCurrentX(vertex.getCurrentX() + share * correctX);
				vertex.setCurrentY(vertex.getCurrentY() + share * correctY);
			}
			if(!circle.isInert()) {	
				circle.setCurrentX(circle.getCurrentX() - share * correctX);
				circle.setCurrentY(circle.getCurrentY() - share * correctY);
			}
			correction = false;
		}
		return panic;
	}
	
	/**
	 * A point on the rim counts as inside (≤).
	 */
	public boolean computeInside() {
		Vertex2D v = (Vertex2D) item1;
		Circle2D c = (Circle2D) item2;
		if((c.getCurrentX() - v.getCurrentX()) * (c.getCurrentX() - v.getCurrentX())
			+ (c.getCurrentY() - v.getCurrentY()) * (c.getCurrentY() - v.getCurrentY())
			<= c.getRadius()*c.getRadius()) {
			inside = true;
		} else {
			inside = false;
		}
		return inside;
	}
	
	public void updateOffsetDet() {
		updateOffsetOffsetRadius();
	}
	
	public void updateCurrentDet() {
		updateCurrentOffsetRadius();
	}
	
	public void updateOffsetOffsetRadius() {
		offsetOffsetRadius = 
			(item2.getOffsetX() - item1.getOffsetX()) * (item2.getOffsetX() - item1.getOffsetX())
			+ (item2.getOffsetY() - item1.getOffsetY()) * (item2.getOffsetY() - item1.getOffsetY())
			- item2.getRadius()*item2.getRadius();
	}
	
	public void updateCurrentOffsetRadius() {
		currentOffsetRadius = 
			(item2.getCurrentX() - item1.getCurrentX()) * (item2.getCurrentX() - item1.getCurrentX())
			+ (item2.getCurrentY() - item1.getCurrentY()) * (item2.getCurrentY() - item1.getCurrentY())
			- item2.getRadius()*item2.getRadius();
	}
}

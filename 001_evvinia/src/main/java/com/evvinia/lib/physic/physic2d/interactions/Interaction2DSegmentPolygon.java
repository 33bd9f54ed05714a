/*
 * Detects and resolves contact between a segment and a polygon by splitting the test into one
 * vertex-versus-segment child interaction per polygon vertex and then merging their results.
 * computeDistance runs a cheap bounding-circle test before it asks each child for its distance.
 * computeCollisionDate keeps the earliest child in tmpInteraction together with collisionDate, and
 * the after-impact speed and location methods read both, so they only make sense after that call.
 * The correction methods keep the largest child push and split it between whichever bodies are not
 * inert.
 */
package com.evvinia.lib.physic.physic2d.interactions;

import com.evvinia.lib.math.Trigo;
import com.evvinia.lib.math.geometry.items2d.Polygon2D;
import com.evvinia.lib.math.geometry.items2d.Segment2D;
import com.evvinia.lib.math.geometry.items2d.Vertex2D;
import com.evvinia.lib.physic.Physic;

public class Interaction2DSegmentPolygon extends Interaction2D {
	/**
	 * Child interactions that the per-step methods iterate over; their order follows the polygon's
	 * absolute vertices.
	 */
	protected Interaction2DVertexSegment[] interactions;
	
	public Interaction2DSegmentPolygon(final Segment2D s, final Polygon2D p) {
		super(s, p);
		
		// With more than two vertices, each vertex is tested on its own against the segment.
		if(p.getAbsoluteVertices().length > 2) {
			final Vertex2D[] vertices = p.getAbsoluteVertices();
			this.interactions = new Interaction2DVertexSegment[vertices.length];
			
			for(int i = 0; i < this.interactions.length; i += 1) {
				this.interactions[i] = new Interaction2DVertexSegment(vertices[i], s);
			}
		} else if(p.getAbsoluteVertices().length == 2) {
			// A two-vertex polygon is handled as a segment; the cast throws ClassCastException
			// unless p really is a Segment2D.
			final Segment2D polygon = (Segment2D) p;
			polygon.setAbsoluteVertices(p.getAbsoluteVertices());
			
			// Reuses the child array built by a segment-segment interaction; the wrapper object
			// itself is discarded.
			this.interactions = (new Interaction2DSegmentSegment(polygon, s)).interactions;
		}
	}
	
	@Override
	public void computeDistance() {
		final Segment2D s1 = (Segment2D) this.item1;
		final Polygon2D p2 = (Polygon2D) this.item2;
		
		// Squared distance between the two current centres, compared below against a squared
		// radius so no square root is needed.
		final double dist = 	(p2.getCurrentX() - s1.getCurrentX())
				*	(p2.getCurrentX() - s1.getCurrentX())
				+ (p2.getCurrentY() - s1.getCurrentY())
				*	(p2.getCurrentY() - s1.getCurrentY());
		// Reach radius: polygon radius plus half the segment length plus how far each body can
		// travel this step, e.g. 3 + 4/2 + 1 + 0.5 = 6.5, so the pair counts as far once dist
		// exceeds 42.25.
		final double rad = p2.getRadius() + s1.getLength() / 2. + p2.getStepNorm() + s1.getStepNorm();
		
		if(dist > rad * rad) {
			// When far apart, 2 * DELAY places the collision beyond the step, and the children's
			// distances are not recomputed.
			this.near = false; this.embed = false; this.inside = false; this.collisionDate = 2 * Physic.DELAY;
			
			return;
		} else {
			this.near = true;
		}
		
		for(int i = 0; i < this.interactions.length; i += 1) {
			this.interactions[i].computeDistance();
		}
	}
	
	@Override
	public double computeCollisionDate(final double distMin) {
		// The sentinel value means only a child collision inside the step replaces it; the strict
		// < keeps the first vertex when two dates tie.
		this.collisionDate = 2 * Physic.DELAY;
		
		for(int i = 0; i < this.interactions.length; i += 1) {
			this.interactions[i].computeCollisionDate(distMin);
			if(this.interactions[i].getCollisionDate() < this.collisionDate) {
				this.collisionDate = this.interactions[i].getCollisionDate();
				this.tmpInteraction = this.interactions[i];
			}
		}
		
		// The collision flag and impact point are copied from the chosen child so the methods that
		// follow can use them.
		if(this.tmpInteraction != null) {
			this.collision = this.tmpInteraction.isCollision();
			this.impactX = this.tmpInteraction.getImpactX();
			this.impactY = this.tmpInteraction.getImpactY();
		}
		
		return this.collisionDate;
	}
	
	@Override
	public void computeAfterImpactSpeed() {
		final Segment2D s1 = (Segment2D) this.item1;
		final Polygon2D p2 = (Polygon2D) this.item2;
		
		if(this.collision && this.tmpInteraction != null) {
			final Vertex2D ver1 = (Vertex2D) this.tmpInteraction.getItem1();
			// These speeds are captured before the child call below overwrites them.
			final double oldBarSpeedX = ver1.getSpeedX();
			final double oldBarSpeedY =  ver1.getSpeedY();
			final double oldSegSpeedX = s1.getSpeedX();
			final double oldSegSpeedY = s1.getSpeedY();
			final double oldBarSpeedTheta = s1.getSpeedTheta();
			final double oldBarSpeedNorm = s1.getSpeedNorm();
			
			this.tmpInteraction.computeAfterImpactSpeed();
			
			this.refAngle = this.tmpInteraction.getRefAngle();
			
			// The pose of each body at the impact instant is its offset plus the pre-impact speed
			// times collisionDate.
			this.impact1X = oldSegSpeedX * this.collisionDate + s1.getOffsetX();
			this.impact1Y = oldSegSpeedY * this.collisionDate + s1.getOffsetY();
			this.impact1Theta = oldBarSpeedTheta * this.collisionDate + s1.getOffsetTheta();
			
			this.impact2X = p2.getSpeedX() * this.collisionDate + p2.getOffsetX();
			this.impact2Y = p2.getSpeedY() * this.collisionDate + p2.getOffsetY();
			this.impact2Theta = p2.getSpeedTheta() * this.collisionDate + p2.getOffsetTheta();
			
			// Only a moving polygon striking an inert segment gets its speed recomputed here.
			if(!p2.isInert() && s1.isInert()) {
				double d1, d2;
				
				final double pih = Math.PI / 4;
				
				// angle of the polygon's motion relative to the reference angle, kept in [0, 2pi]
				final double ang = Trigo.atan(p2.getSpeedX(), p2.getSpeedY());
				double rot = ang - this.refAngle;
				if(rot < 0) {
					rot += Math.PI * 2;
				} else if(rot > Math.PI * 2) {
					rot -= Math.PI * 2;
				}
				
				// By the angle-difference identities, d1 = -cos(rot - refAngle) and d2 = sin(rot -
				// refAngle), a unit direction, so the polygon keeps its speed norm scaled by the
				// segment's transfer factor.
				d1 = -Math.sin(rot) * Math.sin(this.refAngle) - Math.cos(rot) * Math.cos(this.refAngle);
				d2 = Math.sin(rot) * Math.cos(this.refAngle) - Math.cos(rot) * Math.sin(this.refAngle);
				
				double score1 = (oldBarSpeedX - p2.getSpeedX()) * p2.getSpeedX() + (oldBarSpeedY - p2.getSpeedY()) * p2.getSpeedY();

				double tmpspeed = p2.getSpeedNorm();
				p2.setSpeedX(tmpspeed * d1 * s1.getTransfer());
				p2.setSpeedY(tmpspeed * d2 * s1.getTransfer());
				
				// This dot product is negative when the impact point lies between the two bodies'
				// impact positions, because the two vectors then point in opposite directions.
				score1 = (this.impactX - this.impact1X) * (this.impactX - this.impact2X) + (this.impactY - this.impact1Y) * (this.impactY - this.impact2Y);
				
				double distx = this.impactX - this.impact2X;
				double disty = this.impactY - this.impact2Y;
				// Tangential velocity of the contact point: the lever-arm length times the
				// segment's angular speed, taken perpendicular to impact2Theta, then projected
				// onto the vector from the segment's impact position.
				double dotX = - Math.sqrt(distx * distx + disty * disty) * Math.sin(this.impact2Theta) * oldBarSpeedTheta;
				double dotY = Math.sqrt(distx * distx + disty * disty) * Math.cos(this.impact2Theta) * oldBarSpeedTheta;
				double dot = dotX * (this.impactX - this.impact1X) + dotY * (this.impactY - this.impact1Y);
				
				// Both branches reverse the polygon's spin and scale it by the segment's transfer
				// factor; they differ only in which combinations of score1 sign, spin signs and
				// dot lead there.
				if((score1 >= 0 && p2.getSpeedTheta() * s1.getSpeedTheta() <= 0 && dot >= 0)
						|| (score1 >= 0 && p2.getSpeedTheta() * s1.getSpeedTheta() > 0 && ((dot >= 0 && Math.abs(p2.getSpeedTheta())
								<= Math.abs(s1.getSpeedTheta())) || (dot < 0 && Math.abs(s1.getSpeedTheta())
										<= Math.abs(p2.getSpeedTheta()))))) {
					p2.setSpeedTheta(-s1.getTransfer() * p2.getSpeedTheta());
				} else if((score1 < 0 && p2.getSpeedTheta() * s1.getSpeedTheta() >= 0 && dot <= 0)
						|| (score1 < 0 && p2.getSpeedTheta() * s1.getSpeedTheta() < 0 && ((dot >= 0 && Math.abs(p2.getSpeedTheta())
								<= Math.abs(s1.getSpeedTheta())) || (dot < 0 && Math.abs(s1.getSpeedTheta())
										<= Math.abs(p2.getSpeedTheta()))))) {
					p2.setSpeedTheta(-s1.getTransfer() * p2.getSpeedTheta());
				}
			} else if(!s1.isInert() && p2.isInert()) {
			}
		}
	}
	
	@Override
	public void computeAfterImpactLocation() {
		final Segment2D s1 = (Segment2D) this.item1;
		final Polygon2D p2 = (Polygon2D) this.item2;
		double chronodelay;
		
		if(this.collision) {
			// Time left in the step after impact; each movable body moves from its impact pose at
			// its new speed, and its offset is rewritten so that offset + speed * collisionDate
			// lands on that pose.
			chronodelay = Physic.DELAY - this.collisionDate;
			if(!s1.isInert()) {
				s1.setCurrentX(s1.getSpeedX() * chronodelay + this.impact1X);
				s1.setCurrentY(s1.getSpeedY() * chronodelay + this.impact1Y);
				s1.setOffsetX(this.impact1X - s1.getSpeedX() * this.collisionDate);
				s1.setOffsetY(this.impact1Y - s1.getSpeedY() * this.collisionDate);
			}
			if(!p2.isInert()) {
				p2.setCurrentX(p2.getSpeedX() * chronodelay
						+ this.impact2X);
				p2.setCurrentY(p2.getSpeedY() * chronodelay
						+ this.impact2Y);
				p2.setCurrentTheta(p2.getSpeedTheta() * chronodelay
						+ this.impact2Theta);
				p2.setOffsetX(this.impact2X
						- p2.getSpeedX() * this.collisionDate);
				p2.setOffsetY(this.impact2Y
						- p2.getSpeedY() * this.collisionDate);
				p2.setOffsetTheta(this.impact2Theta
						- p2.getSpeedTheta() * this.collisionDate);
			}
		}
	}
	
	@Override
	public boolean computeCorrection() {
		// Starts from zero so the largest child push wins; a pair with no crossing keeps a zero
		// correction.
		this.correctX = 0;
		this.correctY = 0;
		
		for(int i = 0; i < this.interactions.length; i += 1) {
			this.interactions[i].computeCorrection();
			if(this.interactions[i].correction) {
				this.correction = true;
			}
			// The pushes all go along the segment's normal, so the longest one frees every vertex;
			// their sum would push k crossed vertices k times too far.
			if(this.interactions[i].correctX * this.interactions[i].correctX + this.interactions[i].correctY * this.interactions[i].correctY
					> this.correctX * this.correctX + this.correctY * this.correctY) {
				this.correctX = this.interactions[i].correctX;
				this.correctY = this.interactions[i].correctY;
			}
			
			if(this.interactions[i].correction) {
				this.correction = true;
				this.tmpInteraction = this.interactions[i];
			}
		}
		
		return this.correction;
	}
	
	@Override
	public boolean applyCorrection() {
		boolean valid = true;
		
		if(this.correction) {
			valid = false;
			
			final Segment2D s1 = (Segment2D) this.item1;
			final Polygon2D p2 = (Polygon2D) this.item2;
			// When both bodies can move, each takes half of the push in opposite directions; e.g.
			// correctX = 2 moves the segment by -1 and the polygon by +1, while a lone movable
			// body takes the full 2.
			final double share = (!s1.isInert() && !p2.isInert()) ? 0.5d : 1.0d;
			if(!s1.isInert()) {
				s1.setCurrentX(s1.getCurrentX() - share * this.correctX);
				s1.setCurrentY(s1.getCurrentY() - share * this.correctY);
			}
			if(!p2.isInert()) {
				p2.setCurrentX(p2.getCurrentX() + share * this.correctX);
				p2.setCurrentY(p2.getCurrentY() + share * this.correctY);
			}
			
			// Clearing the flag keeps the push from being applied twice; returning false reports
			// that positions changed.
			this.correction = false;
		}
		
		return valid;
	}
	
	@Override
	public boolean computeInside() {
		// The pair never reports containment or embedding.
		this.inside = false;
		this.embed = false;
		
		return this.inside;
	}
	
	@Override
	public void updateOffsetDet() {
		// The offset and current updates are forwarded to every child so their vertex and segment
		// data stay in step with the parent.
		for(int i = 0; i < this.interactions.length; i += 1) {
			this.interactions[i].updateOffsetDet();
		}
	}
	
	@Override
	public void updateCurrentDet() {
		for(int i = 0; i < this.interactions.length; i += 1) {
			this.interactions[i].updateCurrentDet();
		}
	}
}

/*
 * Finds when a moving segment (item1) and a moving circle (item2) touch within one physics step,
 * redirects their speeds and pushes apart any overlap. Each position is modelled as offset +
 * speed·t. updateOffsetDet and updateCurrentDet record, for the step start and for the current
 * positions, which side of the segment's line the circle center is on and its squared line
 * distance minus R². computeCollisionDate solves for a contact time only when that distance
 * changed sign, then lets two vertex–circle interactions for the endpoints compete and keeps the
 * earliest date. computeAfterImpactSpeed and computeAfterImpactLocation use the stored date and
 * impact points, and computeCorrection prepares a push that applyCorrection carries out, all gated
 * by the near flag from computeDistance.
 */
package com.evvinia.lib.physic.physic2d.interactions;

import com.evvinia.lib.math.Polynomial;
import com.evvinia.lib.math.Trigo;
import com.evvinia.lib.math.geometry.items2d.Circle2D;
import com.evvinia.lib.math.geometry.items2d.Segment2D;
import com.evvinia.lib.math.geometry.items2d.Vertex2D;
import com.evvinia.lib.physic.Physic;

/**
 * Holds the segment as item1 and the circle as item2; every method casts them back to Segment2D
 * and Circle2D, so any other pairing fails with a ClassCastException.
 */
public class Interaction2DSegmentCircle extends Interaction2D {

	// test variable for inclusion
	protected double offsetDet = 0;
	/**
	 * Same cross product at current positions; computeCorrection uses its sign to choose the
	 * direction of the push.
	 */
	protected double currentDet = 0;

	// test variable for computation
	protected double offsetOffsetRadius = 0;
	/**
	 * Same quantity at current positions; a product of the two that is zero or negative means the
	 * line reached the circle's boundary during the step.
	 */
	protected double currentOffsetRadius = 0;
	/**
	 * Endpoint coordinates at the last contact date found by computeCollisionDate;
	 * computeCorrection reuses them and treats all four being zero as never set.
	 */
	protected double x1 = 0, y1 = 0, x2 = 0, y2 = 0;
	/**
	 * Extra margin on an axis where the segment spans less than Physic.TOLERANCE, so a flat
	 * bounding box can still hold a contact point that rounding puts slightly off it.
	 */
	protected double toleranceX = 0, toleranceY = 0;

	/**
	 * Vertex–circle interactions for the two endpoints, indexed like getAbsoluteVertices(); they
	 * cover contacts that the line test rejects through its bounding-box check.
	 */
	protected Interaction2DVertexCircle interactions[] ;
	
	/**
	 * The endpoint interactions are built first because updateOffsetDet and computeCollisionDate
	 * dereference them; computeInside here only returns the inherited inside flag.
	 */
	public Interaction2DSegmentCircle(Segment2D item1, Circle2D item2) {
		super(item1,item2);

		interactions = new Interaction2DVertexCircle[2] ;
		interactions[0] = new Interaction2DVertexCircle(item1.getAbsoluteVertices()[0],item2) ;
		interactions[0].computeInside() ;
		interactions[1] = new Interaction2DVertexCircle(item1.getAbsoluteVertices()[1],item2) ;
		interactions[1].computeInside() ;
		
		computeInside();
	}

	/**
	 * Coarse proximity test: the pair is near when the circle's center lies within radius plus
	 * half the segment length plus both items' getStepNorm() of the segment's position, or when
	 * either endpoint interaction is near. collisionDate is reset to 2·Physic.DELAY, past any date
	 * in the step, as the no-collision value.
	 */
	@Override
	public void computeDistance() {
		Segment2D item1 = (Segment2D) this.item1;
		Circle2D item2 = (Circle2D) this.item2;
		collisionDate = 2 * Physic.DELAY;
		double centerdist2 = (item2.getCurrentX() - item1.getCurrentX())
				* (item2.getCurrentX() - item1.getCurrentX())
				+ (item2.getCurrentY() - item1.getCurrentY())
				* (item2.getCurrentY() - item1.getCurrentY());
		// Example: radius 1, length 4 and step norms 0.5 and 0.5 give dist 4, so the pair stays
		// near while the squared center distance is at most 16.
		double dist = item2.getRadius() + item1.getLength() / 2
				+ item2.getStepNorm() + item1.getStepNorm();
		double dist2 = dist * dist;
		
		interactions[0].computeDistance() ;
		interactions[1].computeDistance() ;
		
		// Both endpoint checks run first so their near flags are fresh; a far pair also drops its
		// embed and inside flags.
		if (centerdist2 > dist2 && !interactions[0].isNear() && !interactions[1].isNear()) {
			near = false;
			embed = false;
			inside = false;
		} else {
			near = true;
		}
	}

	/**
	 * Returns the earliest contact date after date and no later than Physic.DELAY, or
	 * 2·Physic.DELAY when none, and sets collision plus the impact fields the after-impact methods
	 * read. The line contact is solved only when the line distance changed sign since the step
	 * start; the endpoint results then compete with it.
	 */
	@Override
	public double computeCollisionDate(double date) {
		Segment2D item1 = (Segment2D) this.item1;
		Vertex2D vertice1 = item1.getAbsoluteVertices()[0], vertice2 = item1.getAbsoluteVertices()[1];
		Circle2D item2 = (Circle2D) this.item2;
		boolean collision = false;

		updateCurrentDet();
		// A product of zero or less means the circle's boundary and the segment's line met between
		// offset and current positions; it relies on offsetOffsetRadius set by updateOffsetDet for
		// this step.
		if (near && offsetOffsetRadius*currentOffsetRadius <= 0){
			double alpha = 0, beta = 0, gamma = 0, delta = 0, epsilon = 0;
			// alpha and beta are the segment's x extent at offset and at current positions; the
			// same sign picks the first arrangement of the coefficients, otherwise the x and y
			// quantities trade places.
			alpha = vertice2.getOffsetX() - vertice1.getOffsetX();
			beta = vertice2.getCurrentX() - vertice1.getCurrentX();
			// zePH and zeHP hold the circle's x and y offsets and wePH and weHP its x and y
			// speeds; the suffixes 1 and 2 give the same for each endpoint, so every point is
			// offset + speed·t.
			double zePH = item2.getOffsetX();
			double zeHP = item2.getOffsetY();
			double zePH1 = vertice1.getOffsetX();
			double zeHP1 = vertice1.getOffsetY();
			double zePH2 = vertice2.getOffsetX();
			double zeHP2 = vertice2.getOffsetY();
			double wePH = item2.getSpeedX();
			double weHP = item2.getSpeedY();
			double wePH1 = vertice1.getSpeedX();
			double weHP1 = vertice1.getSpeedY();
			double wePH2 = vertice2.getSpeedX();
			double weHP2 = vertice2.getSpeedY();
			double R = item2.getRadius();
			double a, b, c, d, e;
			
			// coefficients of the polynomial in time whose roots are the contact dates
			if (alpha * beta > 0) {
				// A translating segment brings its vertex speeds into the coefficients; with zero
				// getSpeedX and getSpeedY the shorter branch leaves vertex speeds out and keeps
				// the endpoints at their offsets.
				if (item1.getSpeedX() != 0 || item1.getSpeedY() != 0){
					a = 0;
					b = 0;
					// e gathers the terms without a speed factor, d those with one and c those
					// with two, so they are the constant, t and t² parts of |(P2 − P1) × (C −
					// P1)|² − R²·|P2 − P1|², which is zero when the center is exactly R from the
					// line; a and b, the higher coefficients, are set to zero.
					c = (weHP1*zePH+zeHP1*wePH)*(weHP1*zePH+zeHP1*wePH)
							+ (weHP2*zePH+zeHP2*wePH)*(weHP2*zePH+zeHP2*wePH)
							+ (wePH1*zeHP+zePH1*weHP)*(wePH1*zeHP+zePH1*weHP)
							+ (wePH2*zeHP+zePH2*weHP)*(wePH2*zeHP+zePH2*weHP)
							+ (weHP2*zePH1+zeHP2*wePH1)*(weHP2*zePH1+zeHP2*wePH1)
							+ (wePH2*zeHP1+zePH2*weHP1)*(wePH2*zeHP1+zePH2*weHP1)
							+ 2 * (wePH * (weHP1*(zeHP1*(zePH-2*zePH2)+zeHP2*(zePH1+zePH2-2*zePH)+zeHP*(zePH2-zePH1))
										+ weHP2*(zeHP2*(zePH-2*zePH1)+zeHP1*(zePH1+zePH2-2*zePH)+zeHP*(zePH1-zePH2))
										+ wePH1*(zeHP2-zeHP)*(zeHP1-zeHP2)
										+ wePH2*(zeHP1-zeHP)*(zeHP2-zeHP1)
										- wePH*zeHP1*zeHP2)
								 + wePH*weHP*(zeHP1-zeHP2)*(zePH2-zePH1)
								 + weHP * (wePH1*(zePH1*(zeHP-2*zeHP2)+zePH2*(zeHP1+zeHP2-2*zeHP)+zePH*(zeHP2-zeHP1))
										+ wePH2*(zePH2*(zeHP-2*zeHP1)+zePH1*(zeHP1+zeHP2-2*zeHP)+zePH*(zeHP1-zeHP2))
										+ weHP1*(zePH2-zePH)*(zePH1-zePH2)
										+ weHP2*(zePH1-zePH)*(zePH2-zePH1)
										- weHP*zePH1*zePH2)
								 + weHP1*weHP2*(zePH*(zePH1+zePH2-zePH)-zePH1*zePH2)
								 + weHP1*(wePH1*(zeHP2-zeHP)*(zePH-zePH2) + wePH2*(zePH*(zeHP-zeHP1-zeHP1+zeHP2)+zeHP*(zePH1-zePH2-zePH2)-zeHP2*zePH1+zePH2*zeHP1) - weHP1*zePH*zePH2)
								 + weHP2*(wePH2*(zeHP1-zeHP)*(zePH-zePH1) + wePH1*(zePH*(zeHP-zeHP2-zeHP2+zeHP1)+zeHP*(zePH2-zePH1-zePH1)-zeHP1*zePH2+zePH1*zeHP2) - weHP2*zePH*zePH1)
								 + wePH1*wePH2*(zeHP*(zeHP1+zeHP2-zeHP)-zeHP1*zeHP2)
								 - zeHP * (wePH1*wePH1*zeHP2+wePH2*wePH2*zeHP1))
									- R*R*((wePH2-wePH1)*(wePH2-wePH1)+(weHP2-weHP1)*(weHP2-weHP1)) ;
					d = 2 * 
						(zePH1*zePH2 * ((zeHP2-zeHP)*(weHP-weHP1)+(zeHP1-zeHP)*(weHP-weHP2))
						 + zeHP1*zeHP2 * ((zePH2-zePH)*(wePH-wePH1)+(zePH1-zePH)*(wePH-wePH2))
						 + zePH1*zePH1*(zeHP2-zeHP)*(weHP2-weHP)
						 + zePH2*zePH2*(zeHP1-zeHP)*(weHP1-weHP)
						 + zePH*zePH*(zeHP2-zeHP1)*(weHP2-weHP1)
						 + zeHP1*zeHP1*(zePH2-zePH)*(wePH2-wePH)
						 + zeHP2*zeHP2*(zePH1-zePH)*(wePH1-wePH)
						 + zeHP*zeHP*(zePH2-zePH1)*(wePH2-wePH1) 
						 + zePH1*((zeHP1-zeHP2)*(zePH*(weHP2-weHP)+zeHP*(wePH2-wePH))
								 + zeHP2*(zePH*(weHP1-weHP2)+2*zeHP*(wePH2-wePH1)))
						 + zePH2*((zeHP2-zeHP1)*(zePH*(weHP1-weHP)+zeHP*(wePH1-wePH))
								 + zeHP1*(zePH*(weHP2-weHP1)+2*zeHP*(wePH1-wePH2)))
						 + zePH*zeHP*((zeHP1-zeHP2)*(wePH2-wePH1)+(zePH1-zePH2)*(weHP2-weHP1))
						 + R*R*((wePH2-wePH1)*(zePH1-zePH2)+(weHP2-weHP1)*(zeHP1-zeHP2)));
					e = (zeHP1*zePH-zePH1*zeHP)*(zeHP1*zePH-zePH1*zeHP)
							+ (zeHP2*zePH-zePH2*zeHP)*(zeHP2*zePH-zePH2*zeHP)
							+ (zeHP2*zePH1-zePH2*zeHP1)*(zeHP2*zePH1-zePH2*zeHP1)
							+ 2 * zePH * (zeHP1*zeHP2*(zePH2+zePH1-zePH)-zeHP1*zeHP1*zePH2-zeHP2*zeHP2*zePH1)
							+ 2 * zeHP * (zePH1*zePH2*(zeHP2+zeHP1-zeHP)-zePH1*zePH1*zeHP2-zePH2*zePH2*zeHP1)
							+ 2 * zePH * zeHP * (zePH1*zeHP2+zeHP1*zePH2) 
							- R*R*((zePH2-zePH1)*(zePH2-zePH1)+(zeHP2-zeHP1)*(zeHP2-zeHP1)) ;
				}
				else {
					// Only the circle's speeds appear, so the line stays fixed at its offsets and
					// the contact condition is a quadratic in t.
					a = 0;
					b = 0;
					c = wePH*wePH*(zeHP1*zeHP1+zeHP2*zeHP2)
							+ weHP*weHP*(zePH1*zePH1+zePH2*zePH2)
							+ 2 * (-wePH*wePH*zeHP1*zeHP2 + wePH*weHP*(zeHP1-zeHP2)*(zePH2-zePH1) - weHP*weHP*zePH1*zePH2) ;
					d = 2 * 
						(zePH1*zePH2 * ((zeHP2-zeHP)*weHP+(zeHP1-zeHP)*weHP)
						 + zeHP1*zeHP2 * ((zePH2-zePH)*wePH+(zePH1-zePH)*wePH)
						 - zePH1*zePH1*(zeHP2-zeHP)*weHP
						 - zePH2*zePH2*(zeHP1-zeHP)*weHP
						 - zeHP1*zeHP1*(zePH2-zePH)*wePH
						 - zeHP2*zeHP2*(zePH1-zePH)*wePH
						 + zePH1*((zeHP2-zeHP1)*(zePH*weHP+zeHP*wePH))
						 + zePH2*((zeHP1-zeHP2)*(zePH*weHP+zeHP*wePH)));
					e = (zeHP1*zePH-zePH1*zeHP)*(zeHP1*zePH-zePH1*zeHP)
							+ (zeHP2*zePH-zePH2*zeHP)*(zeHP2*zePH-zePH2*zeHP)
							+ (zeHP2*zePH1-zePH2*zeHP1)*(zeHP2*zePH1-zePH2*zeHP1)
							+ 2 * zePH * (zeHP1*zeHP2*(zePH2+zePH1-zePH)-zeHP1*zeHP1*zePH2-zeHP2*zeHP2*zePH1)
							+ 2 * zeHP * (zePH1*zePH2*(zeHP2+zeHP1-zeHP)-zePH1*zePH1*zeHP2-zePH2*zePH2*zeHP1)
							+ 2 * zePH * zeHP * (zePH1*zeHP2+zeHP1*zePH2) 
							- R*R*((zePH2-zePH1)*(zePH2-zePH1)+(zeHP2-zeHP1)*(zeHP2-zeHP1)) ;
				}
			} else {
				if (item1.getSpeedX() != 0 || item1.getSpeedY() != 0){
					a = 0;
					b = 0;
					// Same grouping as the first arrangement, with x and y quantities exchanged
					// term by term.
					c = (wePH1*zeHP+zePH1*weHP)*(wePH1*zeHP+zePH1*weHP)
							+ (wePH2*zeHP+zePH2*weHP)*(wePH2*zeHP+zePH2*weHP)
							+ (weHP1*zePH+zeHP1*wePH)*(weHP1*zePH+zeHP1*wePH)
							+ (weHP2*zePH+zeHP2*wePH)*(weHP2*zePH+zeHP2*wePH)
							+ (wePH2*zeHP1+zePH2*weHP1)*(wePH2*zeHP1+zePH2*weHP1)
							+ (weHP2*zePH1+zeHP2*wePH1)*(weHP2*zePH1+zeHP2*wePH1)
							+ 2 * (weHP * (wePH1*(zePH1*(zeHP-2*zeHP2)+zePH2*(zeHP1+zeHP2-2*zeHP)+zePH*(zeHP2-zeHP1))
										+ wePH2*(zePH2*(zeHP-2*zeHP1)+zePH1*(zeHP1+zeHP2-2*zeHP)+zePH*(zeHP1-zeHP2))
										+ weHP1*(zePH2-zePH)*(zePH1-zePH2)
										+ weHP2*(zePH1-zePH)*(zePH2-zePH1)
										- weHP*zePH1*zePH2)
								 + weHP*wePH*(zePH1-zePH2)*(zeHP2-zeHP1)
								 + wePH * (weHP1*(zeHP1*(zePH-2*zePH2)+zeHP2*(zePH1+zePH2-2*zePH)+zeHP*(zePH2-zePH1))
										+ weHP2*(zeHP2*(zePH-2*zePH1)+zeHP1*(zePH1+zePH2-2*zePH)+zeHP*(zePH1-zePH2))
										+ wePH1*(zeHP2-zeHP)*(zeHP1-zeHP2)
										+ wePH2*(zeHP1-zeHP)*(zeHP2-zeHP1)
										- wePH*zeHP1*zeHP2)
								 + wePH1*wePH2*(zeHP*(zeHP1+zeHP2-zeHP)-zeHP1*zeHP2)
								 + wePH1*(weHP1*(zePH2-zePH)*(zeHP-zeHP2) + weHP2*(zeHP*(zePH-zePH1-zePH1+zePH2)+zePH*(zeHP1-zeHP2-zeHP2)-zePH2*zeHP1+zeHP2*zePH1) - wePH1*zeHP*zeHP2)
								 + wePH2*(weHP2*(zePH1-zePH)*(zeHP-zeHP1) + weHP1*(zeHP*(zePH-zePH2-zePH2+zePH1)+zePH*(zeHP2-zeHP1-zeHP1)-zePH1*zeHP2+zeHP1*zePH2) - wePH2*zeHP*zeHP1)
								 + weHP1*weHP2*(zePH*(zePH1+zePH2-zePH)-zePH1*zePH2)
								 - zePH * (weHP1*weHP1*zePH2+weHP2*weHP2*zePH1))
									- R*R*((weHP2-weHP1)*(weHP2-weHP1)+(wePH2-wePH1)*(wePH2-wePH1)) ;
					d = 2 * 
						(zeHP1*zeHP2 * ((zePH2-zePH)*(wePH-wePH1)+(zePH1-zePH)*(wePH-wePH2))
						 + zePH1*zePH2 * ((zeHP2-zeHP)*(weHP-weHP1)+(zeHP1-zeHP)*(weHP-weHP2))
						 + zeHP1*zeHP1*(zePH2-zePH)*(wePH2-wePH)
						 + zeHP2*zeHP2*(zePH1-zePH)*(wePH1-wePH)
						 + zeHP*zeHP*(zePH2-zePH1)*(wePH2-wePH1)
						 + zePH1*zePH1*(zeHP2-zeHP)*(weHP2-weHP)
						 + zePH2*zePH2*(zeHP1-zeHP)*(weHP1-weHP)
						 + zePH*zePH*(zeHP2-zeHP1)*(weHP2-weHP1) 
						 + zeHP1*((zePH1-zePH2)*(zeHP*(wePH2-wePH)+zePH*(weHP2-weHP))
								 + zePH2*(zeHP*(wePH1-wePH2)+2*zePH*(weHP2-weHP1)))
						 + zeHP2*((zePH2-zePH1)*(zeHP*(wePH1-wePH)+zePH*(weHP1-weHP))
								 + zePH1*(zeHP*(wePH2-wePH1)+2*zePH*(weHP1-weHP2)))
						 + zeHP*zePH*((zePH1-zePH2)*(weHP2-weHP1)+(zeHP1-zeHP2)*(wePH2-wePH1))
						 + R*R* ((weHP2-weHP1)*(zeHP1-zeHP2)+(wePH2-wePH1)*(zePH1-zePH2)));
					e = (zePH1*zeHP-zeHP1*zePH)*(zePH1*zeHP-zeHP1*zePH)
							+ (zePH2*zeHP-zeHP2*zePH)*(zePH2*zeHP-zeHP2*zePH)
							+ (zePH2*zeHP1-zeHP2*zePH1)*(zePH2*zeHP1-zeHP2*zePH1)
							+ 2 * zeHP * (zePH1*zePH2*(zeHP2+zeHP1-zeHP)-zePH1*zePH1*zeHP2-zePH2*zePH2*zeHP1)
							+ 2 * zePH * (zeHP1*zeHP2*(zePH2+zePH1-zePH)-zeHP1*zeHP1*zePH2-zeHP2*zeHP2*zePH1)
							+ 2 * zeHP * zePH * (zeHP1*zePH2+zePH1*zeHP2) 
							- R*R*((zeHP2-zeHP1)*(zeHP2-zeHP1)+(zePH2-zePH1)*(zePH2-zePH1)) ;
				} else {
					a = 0;
					b = 0;
					c = weHP*weHP*(zePH1*zePH1+zePH2*zePH2)
							+ wePH*wePH*(zeHP1*zeHP1+zeHP2*zeHP2)
							+ 2 * (-weHP*weHP*zePH1*zePH2 + weHP*wePH*(zePH1-zePH2)*(zeHP2-zeHP1) - wePH*wePH*zeHP1*zeHP2) ;
					d = 2 * 
						(zeHP1*zeHP2 * ((zePH2-zePH)*wePH+(zePH1-zePH)*wePH)
						 + zePH1*zePH2 * ((zeHP2-zeHP)*weHP+(zeHP1-zeHP)*weHP)
						 - zeHP1*zeHP1*(zePH2-zePH)*wePH
						 - zeHP2*zeHP2*(zePH1-zePH)*wePH
						 - zePH1*zePH1*(zeHP2-zeHP)*weHP
						 - zePH2*zePH2*(zeHP1-zeHP)*weHP
						 + zeHP1*((zePH2-zePH1)*(zeHP*wePH+zePH*weHP))
						 + zeHP2*((zePH1-zePH2)*(zeHP*wePH+zePH*weHP)));
					e = (zePH1*zeHP-zeHP1*zePH)*(zePH1*zeHP-zeHP1*zePH)
							+ (zePH2*zeHP-zeHP2*zePH)*(zePH2*zeHP-zeHP2*zePH)
							+ (zePH2*zeHP1-zeHP2*zePH1)*(zePH2*zeHP1-zeHP2*zePH1)
							+ 2 * zeHP * (zePH1*zePH2*(zeHP2+zeHP1-zeHP)-zePH1*zePH1*zeHP2-zePH2*zePH2*zeHP1)
							+ 2 * zePH * (zeHP1*zeHP2*(zePH2+zePH1-zePH)-zeHP1*zeHP1*zePH2-zeHP2*zeHP2*zePH1)
							+ 2 * zeHP * zePH * (zeHP1*zePH2+zePH1*zeHP2) 
							- R*R*((zeHP2-zeHP1)*(zeHP2-zeHP1)+(zePH2-zePH1)*(zePH2-zePH1)) ;
				}
			}
			
			// Every branch above sets a and b to zero, so the quadratic is built from c, d and e,
			// highest power first.
			if (a == 0 && b == 0){
				double roots[] = new Polynomial(new double[]{c, d, e}).computeRoots();				
			
				// A null result leaves this no-collision date in place.
				collisionDate = 2*Physic.DELAY ;
				if (roots != null){
					// With a single root, the impact positions are filled at that root even when
					// it falls outside the step; an accepted root overwrites them below.
					if (roots.length == 1){
						this.impact2X = item2.getSpeedX() * roots[0] + item2.getOffsetX() ;
						this.impact2Y = item2.getSpeedY() * roots[0] + item2.getOffsetY();
						this.x1 = vertice1.getSpeedX() * roots[0] + vertice1.getOffsetX() ;
						this.y1 = vertice1.getSpeedY() * roots[0] + vertice1.getOffsetY() ;
						this.x2 = vertice2.getSpeedX() * roots[0] + vertice2.getOffsetX() ;
						this.y2 = vertice2.getSpeedY() * roots[0] + vertice2.getOffsetY() ;
					}								
					// Takes the first root, in the returned order, that lies after date and within
					// the step; setting i to roots.length ends the loop. Example with DELAY taken
					// as 1: roots {−0.2, 0.3, 0.6} and date 0 give 0.3.
					for (int i=0 ; i < roots.length ; i++){
						if (roots[i] > date && roots[i] <= Physic.DELAY){
							collisionDate = roots[i] ;
							collision = true ;
							i = roots.length ;
						}
					}
				}
				if (collisionDate > Physic.DELAY){
					collision = false ;
				}
				
				if (collision){
					this.impact2X = item2.getSpeedX() * this.collisionDate + item2.getOffsetX() ;
					this.impact2Y = item2.getSpeedY() * this.collisionDate + item2.getOffsetY();
					this.x1 = vertice1.getSpeedX() * this.collisionDate + vertice1.getOffsetX() ;
					this.y1 = vertice1.getSpeedY() * this.collisionDate + vertice1.getOffsetY() ;
					this.x2 = vertice2.getSpeedX() * this.collisionDate + vertice2.getOffsetX() ;
					this.y2 = vertice2.getSpeedY() * this.collisionDate + vertice2.getOffsetY() ;

					// (y1 − y2, x2 − x1) over the length is a unit normal to the segment; scaled
					// by R it reaches from the center to the circle's touching point. The divisor
					// is item1.getLength(), not the distance between the extrapolated endpoints.
					double deltaimpactX = ((y1 - y2) / item1.getLength()) * item2.getRadius() ;
					double deltaimpactY = ((x2 - x1) / item1.getLength()) * item2.getRadius() ;
					// A positive offsetDet puts the circle left of endpoint 0 → endpoint 1, where
					// the normal points, so the contact point is the center minus the normal; with
					// offsetDet exactly zero impactX and impactY keep their earlier values.
					if (offsetDet > 0) {
						this.impactX = this.impact2X - deltaimpactX ;
						this.impactY = this.impact2Y - deltaimpactY ;
					} else if (offsetDet < 0) {
						this.impactX = this.impact2X + deltaimpactX ;
						this.impactY = this.impact2Y + deltaimpactY ;
					}
					// Example: a horizontal segment with y1 = y2 gets toleranceY, so a contact
					// point a rounding error above or below y1 still passes the box test.
					toleranceX = 0;
					toleranceY = 0;
					if (Math.abs(x2-x1) < Physic.TOLERANCE)
						toleranceX = Physic.TOLERANCE;
					if (Math.abs(y2-y1) < Physic.TOLERANCE)
						toleranceY = Physic.TOLERANCE;
					// A line contact outside the segment's bounding box is rejected; contacts
					// beyond the ends are left to the endpoint interactions.
					if (impactX < Math.min(x1, x2)-toleranceX || impactX > Math.max(x1, x2)+toleranceX
							|| impactY < Math.min(y1, y2)-toleranceY || impactY > Math.max(y1, y2)+toleranceY) {
						collision = false ;
						collisionDate = 2*Physic.DELAY ;
					} else {
						collision = true ;
						// The segment's position and angle and the circle's center, extrapolated
						// to the contact date; computeAfterImpactLocation restarts motion from
						// these.
						this.impact1X = item1.getSpeedX() * this.collisionDate + item1.getOffsetX() ;
						this.impact1Y = item1.getSpeedY() * this.collisionDate + item1.getOffsetY() ;
						this.impact1Theta = item1.getSpeedTheta() * this.collisionDate + item1.getOffsetTheta() ;
						this.impact2X = item2.getSpeedX() * this.collisionDate + item2.getOffsetX() ;
						this.impact2Y = item2.getSpeedY() * this.collisionDate + item2.getOffsetY();
					}
				}
			}
		}
		
		// Each endpoint is tested even when the line test succeeded, and only a strictly earlier
		// endpoint contact replaces the current result; on equal dates the line contact wins over
		// endpoint 0, and endpoint 0 over endpoint 1.
		interactions[0].computeCollisionDate(date) ;
		interactions[1].computeCollisionDate(date) ;
		
		if (interactions[0].collision && interactions[0].collisionDate < collisionDate){
			collisionDate = interactions[0].collisionDate ;
			collision = interactions[0].collision ;
			// The segment's own impact values are recomputed at the endpoint's date, while the
			// circle's and the contact point are copied from that interaction.
			this.impact1X = item1.getSpeedX() * this.collisionDate + item1.getOffsetX() ;
			this.impact1Y = item1.getSpeedY() * this.collisionDate + item1.getOffsetY() ;
			this.impact1Theta = item1.getSpeedTheta() * this.collisionDate + item1.getOffsetTheta() ;
			this.impact2X = interactions[0].impact2X ;
			this.impact2Y = interactions[0].impact2Y;
			this.impact2Theta = interactions[0].impact2Theta ;
			this.impactX = interactions[0].impactX ;
			this.impactY = interactions[0].impactY ;
		}
		if (interactions[1].collision && interactions[1].collisionDate < collisionDate){
			collisionDate = interactions[1].collisionDate ;
			collision = interactions[1].collision ;
			this.impact1X = item1.getSpeedX() * this.collisionDate + item1.getOffsetX() ;
			this.impact1Y = item1.getSpeedY() * this.collisionDate + item1.getOffsetY() ;
			this.impact1Theta = item1.getSpeedTheta() * this.collisionDate + item1.getOffsetTheta() ;
			this.impact2X = interactions[1].impact2X ;
			this.impact2Y = interactions[1].impact2Y;
			this.impact2Theta = interactions[1].impact2Theta ;
			this.impactX = interactions[1].impactX ;
			this.impactY = interactions[1].impactY ;
		}
		
		// Written only here, so the flag the after-impact methods read matches the winning
		// candidate.
		this.collision = collision ;
		return collisionDate;
	}

	/**
	 * Changes speeds only when exactly one item is inert: the moving one gets a new speed from its
	 * angle to the segment's normal at the contact date, scaled by the other item's getTransfer().
	 * When both or neither are inert, speeds are left unchanged.
	 */
	@Override
	public void computeAfterImpactSpeed() {
		Segment2D item1 = (Segment2D) this.item1;
		Vertex2D vertice1 = item1.getAbsoluteVertices()[0], vertice2 = item1.getAbsoluteVertices()[1];
		Circle2D item2 = (Circle2D) this.item2;

		if (collision) {
			double xv1 = vertice1.getSpeedX() * collisionDate + vertice1.getOffsetX();
			double yv1 = vertice1.getSpeedY() * collisionDate + vertice1.getOffsetY();
			double xv2 = vertice2.getSpeedX() * collisionDate + vertice2.getOffsetX();
			double yv2 = vertice2.getSpeedY() * collisionDate + vertice2.getOffsetY();
			// (xa, ya) is the same normal (y1 − y2, x2 − x1) used for the contact point, from
			// endpoints extrapolated to collisionDate.
			double xa = yv1 - yv2;
			double ya = xv2 - xv1;
			this.refAngle = Math.PI / 4;
			double refAngle1 = Math.PI / 4;
			double refAngle2 = Math.PI / 4;

			// refAngle is the normal's direction as given by Trigo.atan; angle1 and angle2 are the
			// items' speed directions from the same function.
			refAngle = Trigo.atan(xa, ya);
			double angle1 = Trigo.atan(item1.getSpeedX(), item1.getSpeedY());
			double angle2 = Trigo.atan(item2.getSpeedX(), item2.getSpeedY());
			if (!item1.isInert() && item2.isInert()) {
				angle1 -= refAngle;
				// Brings the relative angle back into 0..2π by one turn, which the quarter-turn
				// tests below rely on.
				if (angle1 < 0) {
					angle1 += 2 * Math.PI;
				} else if (angle1 > 2 * Math.PI) {
					angle1 -= 2 * Math.PI;
				}

				double modulo = item1.getSpeedNorm();
				// With angle1 measured from refAngle, the two factors equal −cos(angle1 −
				// refAngle) and sin(angle1 − refAngle) by the angle-difference identities, so the
				// norm is kept before the transfer factor; for example angle1 = refAngle gives
				// (−m, 0).
				item1.setSpeedX(modulo * (-Math.sin(angle1) * Math.sin(refAngle) - Math.cos(angle1) * Math.cos(refAngle)) * item2.getTransfer());
				item1.setSpeedY(modulo * (Math.sin(angle1) * Math.cos(refAngle) - Math.cos(angle1) * Math.sin(refAngle)) * item2.getTransfer());

				double vitalpha = 0;
				// Squared distances from each endpoint to the contact point pick the nearer end;
				// vitalpha projects that end's speed, relative to the segment speed just written
				// above, onto the normal.
				double distPhi1HP = (xv1 - impactX) * (xv1 - impactX) + (yv1 - impactY) * (yv1 - impactY);
				double distPhi2HP = (xv2 - impactX) * (xv2 - impactX) + (yv2 - impactY) * (yv2 - impactY);

				if (distPhi1HP < distPhi2HP){
					vitalpha = xa * (vertice1.getSpeedX() - item1.getSpeedX()) + ya * (vertice1.getSpeedY() - item1.getSpeedY());
				} else if (distPhi1HP > distPhi2HP){
					vitalpha = xa * (vertice2.getSpeedX() - item1.getSpeedX()) + ya * (vertice2.getSpeedY() - item1.getSpeedY());
                }
				// reverse the segment rotation speed when needed
				if (distPhi1HP != distPhi2HP){
					// angle1 within a quarter turn of the normal with vitalpha > 0, or in the
					// opposite half with vitalpha < 0, negates getSpeedTheta and scales it by the
					// circle's transfer; other cases keep the spin, as does an impact equidistant
					// from both ends.
					if (((angle1 < Math.PI / 2 || angle1 > 1.5 * Math.PI) && vitalpha > 0)
						|| (angle1 > Math.PI / 2 && angle1 < 1.5 * Math.PI && vitalpha < 0)) {
						item1.setSpeedTheta(- item1.getSpeedTheta() * item2.getTransfer());
					}
				}
			} else if (item1.isInert() && !item2.isInert()) {
				// angle2 is left unwrapped, which the sine and cosine factors below do not need.
				angle2 -= refAngle;
				double modulo = item2.getSpeedNorm();
				// A winning endpoint contact copied its date exactly, so the == test finds it and
				// that interaction computes the circle's new speed itself; otherwise the line
				// formula is used with the segment's transfer.
				if (interactions[0].collision && collisionDate == interactions[0].collisionDate){
					interactions[0].computeAfterImpactSpeed() ;
				} else if (interactions[1].collision && collisionDate == interactions[1].collisionDate){
					interactions[1].computeAfterImpactSpeed() ;
				} else {
					item2.setSpeedX(modulo * (-Math.sin(angle2) * Math.sin(refAngle) - Math.cos(angle2) * Math.cos(refAngle)) * item1.getTransfer());
					item2.setSpeedY(modulo * (Math.sin(angle2) * Math.cos(refAngle) - Math.cos(angle2) * Math.sin(refAngle)) * item1.getTransfer());
				}
			}
		}
	}

	/**
	 * Moves each non-inert item to its end-of-step place: impact position plus new speed times the
	 * time left. Offsets are rewritten so offset + speed·collisionDate equals the impact position.
	 * Example with DELAY taken as 1: impact1X 5, new speed 2 and collisionDate 0.4 give current
	 * 6.2 and offset 4.2, and 4.2 + 2·1 = 6.2. The circle's angle is not changed.
	 */
	@Override
	public void computeAfterImpactLocation() {
		Segment2D item1 = (Segment2D) this.item1;
		Circle2D item2 = (Circle2D) this.item2;
		
		if (collision) {
			double dt = Physic.DELAY - collisionDate;
			
			if (!item1.isInert()) {
				item1.setCurrentX(item1.getSpeedX() * dt + impact1X);
				item1.setCurrentY(item1.getSpeedY() * dt + impact1Y);
				item1.setCurrentTheta(item1.getSpeedTheta() * dt + impact1Theta);
				
				item1.setOffsetX(impact1X - item1.getSpeedX() * collisionDate);
				item1.setOffsetY(impact1Y - item1.getSpeedY() * collisionDate);
				item1.setOffsetTheta(impact1Theta - item1.getSpeedTheta() * collisionDate);
			}
			if (!item2.isInert()) {
				item2.setCurrentX(item2.getSpeedX() * dt + impact2X);
				item2.setCurrentY(item2.getSpeedY() * dt + impact2Y);
				
				item2.setOffsetX(impact2X - item2.getSpeedX() * collisionDate);
				item2.setOffsetY(impact2Y - item2.getSpeedY() * collisionDate);
			}
		}
	}

	/**
	 * Returns false when a push was prepared, true otherwise. A push is needed only when near, the
	 * line distance changed sign strictly since the step start, and the last contact point lies in
	 * the segment's widened bounding box. The push is 2·depth + Physic.TOLERANCE along the normal,
	 * with the circle moved toward the side currentDet reports.
	 */
	@Override
	public boolean computeCorrection() {
		boolean ret = true;
		Segment2D item1 = (Segment2D) this.item1;
		Vertex2D vertice1 = item1.getAbsoluteVertices()[0], vertice2 = item1.getAbsoluteVertices()[1];
		Circle2D item2 = (Circle2D) this.item2;

		correctX = 0;
		correctY = 0;
		updateCurrentDet();
		
		if (near && offsetOffsetRadius * currentOffsetRadius < 0) {
			toleranceX = 0;
			toleranceY = 0;
			// All four zero means no contact endpoints were stored, so the current vertex
			// positions are used for the box.
			if (x1 == 0 && x2 == 0 && y1 == 0 && y2 == 0){
				x1 = vertice1.getCurrentX();
				x2 = vertice2.getCurrentX();
				y1 = vertice1.getCurrentY();
				y2 = vertice2.getCurrentY();
			}

			if (Math.abs(x2-x1) < Physic.TOLERANCE)
				toleranceX = Physic.TOLERANCE;
			if (Math.abs(y2-y1) < Physic.TOLERANCE)
				toleranceY = Physic.TOLERANCE;
			// impactX and impactY come from the last computeCollisionDate run; this repeats that
			// method's bounding-box test.
			if (impactX < Math.min(x1, x2)-toleranceX || impactX > Math.max(x1, x2)+toleranceX
					|| impactY < Math.min(y1, y2)-toleranceY || impactY > Math.max(y1, y2)+toleranceY) {
				correction = false;
			} else {
				correction = true;
			}
		} else {
			correction = false;
		}
		
		if (this.correction){
			ret = false ;
			double a = 1, b = 1, c = 1;
			// Line a·x + b·y + c = 0 through the current endpoints, with b = 1 unless the segment
			// is vertical, where a = 1 and b works out to zero.
			if (vertice1.getCurrentX() != vertice2.getCurrentX()){
				a = (vertice1.getCurrentY() - vertice2.getCurrentY()) / (vertice2.getCurrentX() - vertice1.getCurrentX());
				b = 1;
				c = - a * vertice1.getCurrentX() - vertice1.getCurrentY();
			} else if (vertice1.getCurrentY() != vertice2.getCurrentY()){
				a = 1;
				b = (vertice1.getCurrentX() - vertice2.getCurrentX()) / (vertice2.getCurrentY() - vertice1.getCurrentY());
				c = - vertice1.getCurrentX() - b * vertice1.getCurrentY();
			}
			// Squared point-to-line distance of the center; the next line turns it into the depth
			// R − distance. Example: R 1 and distance 0.7 give 0.3, so correctNorm is 0.6 +
			// Physic.TOLERANCE.
			double distC2 = (a*item2.getCurrentX()+b*item2.getCurrentY()+c)*(a*item2.getCurrentX()+b*item2.getCurrentY()+c) / (a * a + b * b);
			distC2 = item2.getRadius() - Math.sqrt(distC2) ;
			
			// Example: endpoints (0,0) and (1,0) with the center at (0.5,0.5) give currentDet 0.5
			// and correct (0, −k), so the segment moves down and the circle up. With currentDet
			// exactly zero correctX and correctY stay zero while correctNorm is still set.
			if (currentDet > 0) {
				correctX = (2*distC2+Physic.TOLERANCE) * (vertice2.getCurrentY()-vertice1.getCurrentY()) / item1.getLength();
				correctY = (2*distC2+Physic.TOLERANCE) * (vertice1.getCurrentX()-vertice2.getCurrentX()) / item1.getLength();
			} else if (currentDet < 0) {
				correctX = (2*distC2+Physic.TOLERANCE) * (vertice1.getCurrentY()-vertice2.getCurrentY()) / item1.getLength();
				correctY = (2*distC2+Physic.TOLERANCE) * (vertice2.getCurrentX()-vertice1.getCurrentX()) / item1.getLength();
			}
			correctNorm = 2*distC2+Physic.TOLERANCE ;
		}
		return ret;
	}

	/**
	 * Gives each item half the push when both can move, or the whole push to the single movable
	 * one; the segment moves by +share·correct and the circle by −share·correct. Clearing the flag
	 * makes a second call do nothing and return true.
	 */
	@Override
	public boolean applyCorrection() {
		boolean ret = true;
		if (this.correction) {
			ret = false;
			Segment2D item1 = (Segment2D) this.item1;
			Circle2D item2 = (Circle2D) this.item2;
			double share = (!item1.isInert() && !item2.isInert()) ? 0.5d : 1.0d;
			
			if (!item1.isInert()) {
				item1.setCurrentX(item1.getCurrentX() + share * correctX);
				item1.setCurrentY(item1.getCurrentY() + share * correctY);
			}
			if (!item2.isInert()) {
				item2.setCurrentX(item2.getCurrentX() - share * correctX);
				item2.setCurrentY(item2.getCurrentY() - share * correctY);
			}
			this.correction = false;
		}
		return ret;
	}

	/**
	 * Only returns the inherited inside flag; computeDistance is where it is cleared.
	 */
	@Override
	public boolean computeInside() {
		return this.inside;
	}

	/**
	 * Records the step-start side and line distance that computeCollisionDate and
	 * computeCorrection compare against, so it must run before them in each step. With either item
	 * null the side is zero, which selects neither contact side.
	 */
	@Override
	public void updateOffsetDet() {
		Segment2D item1 = (Segment2D) this.item1;
		Circle2D item2 = (Circle2D) this.item2;
		
		if (item2 != null && item1 != null){
			Vertex2D vertice1 = item1.getAbsoluteVertices()[0], vertice2 = item1.getAbsoluteVertices()[1];
			
			// Example: endpoints (0,0) and (2,0) with the center at (1,3) give 2·3 − 0·1 = 6,
			// positive for a center left of the direction from endpoint 0 to endpoint 1.
			offsetDet = (vertice2.getOffsetX()-vertice1.getOffsetX()) * (item2.getOffsetY() - vertice1.getOffsetY())
					- (vertice2.getOffsetY()-vertice1.getOffsetY()) * (item2.getOffsetX() - vertice1.getOffsetX());
		} else {
			this.offsetDet = 0;
		}
		updateOffsetOffsetRadius();
		// The endpoint interactions need their start-of-step distance too: left at zero, their
		// crossing test always passes, and an endpoint contact just handled is found again a
		// rounding later, which undoes its bounce.
		interactions[0].updateOffsetDet();
		interactions[1].updateOffsetDet();
	}

	/**
	 * Current-position counterpart, called first by computeCollisionDate and computeCorrection;
	 * the endpoint interactions are not updated here.
	 */
	@Override
	public void updateCurrentDet() {
		Segment2D item1 = (Segment2D) this.item1;
		Circle2D item2 = (Circle2D) this.item2;
		
		if (item2 != null && item1 != null){
			Vertex2D vertice1 = item1.getAbsoluteVertices()[0], vertice2 = item1.getAbsoluteVertices()[1];
			
			currentDet = (vertice2.getCurrentX()-vertice1.getCurrentX()) * (item2.getCurrentY() - vertice1.getCurrentY())
					- (vertice2.getCurrentY()-vertice1.getCurrentY()) * (item2.getCurrentX() - vertice1.getCurrentX());
		} else {
			this.currentDet = 0;
		}
		updateCurrentOffsetRadius();
	}
	
	/**
	 * Writes the line as a·x + b·y + c = 0 with b = 1, or a = 1 and b = 0 for a vertical segment,
	 * so a² + b² is never zero. Example: endpoints (0,0) and (2,0), center (1,3), R 1 give a = 0,
	 * c = 0 and 9 − 1 = 8.
	 */
	public void updateOffsetOffsetRadius(){
		Segment2D item1 = (Segment2D) this.item1;
		Vertex2D vertice1 = item1.getAbsoluteVertices()[0], vertice2 = item1.getAbsoluteVertices()[1];
		Circle2D item2 = (Circle2D) this.item2;
	
		double a, b, c;
		if (vertice1.getOffsetX() != vertice2.getOffsetX()) {
			a = (vertice1.getOffsetY() - vertice2.getOffsetY()) / (vertice2.getOffsetX() - vertice1.getOffsetX());
			b = 1;
			c = -a * vertice1.getOffsetX() - vertice1.getOffsetY();
		} else {
			a = 1;
			b = 0;
			c = -vertice1.getOffsetX();
		}

		offsetOffsetRadius = (a * item2.getOffsetX() + b * item2.getOffsetY() + c)
				* (a * item2.getOffsetX() + b * item2.getOffsetY() + c) / (a * a + b * b)
				- item2.getRadius()*item2.getRadius() ;
	}
	
	/**
	 * Continuing the example, a center now at (1,0.5) gives 0.25 − 1 = −0.75; its product with 8
	 * is negative, so computeCollisionDate solves for the contact time.
	 */
	public void updateCurrentOffsetRadius(){
		Segment2D item1 = (Segment2D) this.item1;
		Vertex2D vertice1 = item1.getAbsoluteVertices()[0], vertice2 = item1.getAbsoluteVertices()[1];
		Circle2D item2 = (Circle2D) this.item2;
		
		double a, b, c;
		if (vertice1.getCurrentX() != vertice2.getCurrentX()) {
			a = (vertice1.getCurrentY() - vertice2.getCurrentY()) / (vertice2.getCurrentX() - vertice1.getCurrentX());
			b = 1;
			c = -a * vertice1.getCurrentX() - vertice1.getCurrentY();
		}else {
			a = 1;
			b = 0;
			c = -vertice1.getCurrentX();
		}
		currentOffsetRadius = (a * item2.getCurrentX() + b * item2.getCurrentY() + c)
				* (a * item2.getCurrentX() + b * item2.getCurrentY() + c) / (a * a + b * b)
				- item2.getRadius()*item2.getRadius() ;
	}
}

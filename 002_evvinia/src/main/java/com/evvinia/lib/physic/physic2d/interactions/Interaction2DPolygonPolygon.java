/*
 * Detects, times and resolves contact between two polygons by delegating to one vertex-polygon
 * interaction per absolute vertex of either shape. updateInside counts, for each side, how many
 * vertices lie in or out of the other polygon and derives inside and embed from those counts.
 * updateCollisionDate keeps the earliest nested collision in tmpInteraction, which impact then
 * uses and clears, so impact depends on a prior updateCollisionDate. correct relies on the counts
 * refreshed by updateInside to choose which nested corrections to sum before moving both polygons
 * apart.
 */
package com.evvinia.lib.physic.physic2d.interactions;

import com.evvinia.lib.math.Trigo;
import com.evvinia.lib.math.geometry.items2d.Polygon2D;
import com.evvinia.lib.math.geometry.items2d.Vertex2D;
import com.evvinia.lib.physic.Physic;

import java.util.ArrayList;

/**
 * This interaction holds, for each absolute vertex of each polygon, the interaction between this vertex and the other polygon.
 */
public class Interaction2DPolygonPolygon extends Interaction2D {

	/**
	 * The table that stores each interaction on vertices of one shape comparing to all the segments of the second one.
	 */
	protected Interaction2DVertexPolygon[] interactions;

	/**
	 * The number of true or false tests in each sens.
	 */
	protected int countTrue1, countFalse1, countTrue2, countFalse2;

	public Interaction2DPolygonPolygon(Polygon2D polygon1, Polygon2D polygon2) {
		super(polygon1, polygon2);
		countTrue1 = 0;
		countFalse1 = 0;
		countTrue2 = 0;
		countFalse2 = 0;
		Vertex2D[] vertices1 = polygon1.getAbsoluteVertices();
		Vertex2D[] vertices2 = polygon2.getAbsoluteVertices();
		// The first vertices1.length entries test polygon1's vertices against polygon2, and the
		// remaining entries test polygon2's vertices against polygon1.
		interactions = new Interaction2DVertexPolygon[vertices1.length + vertices2.length];
		for (int i = 0; i < interactions.length; ++i) {
			if (i < vertices1.length) {
				interactions[i] = new Interaction2DVertexPolygon(vertices1[i], polygon2);
			} else {
				interactions[i] = new Interaction2DVertexPolygon(vertices2[i-vertices1.length], polygon1);
			}
		}
	}

	@Override
	public boolean updateInside() {
		// Flags and counters are reset so each call reflects only the current positions.
		inside = false;
		embed = false;
		countTrue1 = 0;
		countFalse1 = 0;
		countTrue2 = 0;
		countFalse2 = 0;
		for (int i = 0 ; i < interactions.length ; ++i) {
			if (interactions[i].updateInside()) {
				inside = true;
				// The nested item2 is the polygon the vertex was tested against, so a match with
				// item1 means a vertex of polygon2, counted in countTrue1 or countFalse1.
				if (interactions[i].getItem2().equals(item1)) {
					++countTrue1;
				} else if (interactions[i].getItem2().equals(item2)) {
					++countTrue2;
				}
			} else {
				if (interactions[i].getItem2().equals(item1)) {
					++countFalse1;
				} else if (interactions[i].getItem2().equals(item2)) {
					++countFalse2;
				}
			}
		}
		// Embedding needs a mix on one side. Example: 2 of polygon2's 4 vertices inside polygon1
		// give countTrue1 2 and countFalse1 2, so embed; all 4 inside give countFalse1 0, so
		// inside stays true but embed is false.
		if ((countTrue1 > 0 && countFalse1 > 0) || (countTrue2 > 0 && countFalse2 > 0)) {
			embed = true;
		} else {
			embed = false;
		}
		return inside;
	}

	@Override
	public double updateCollisionDate(double time) {
		// Starting at twice DELAY (80 with DELAY 40) lets any nested date below it replace it; if
		// none is lower, that value is returned.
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
			Polygon2D item1, item2;
			// Locally, item1 becomes the polygon whose vertex struck and item2 the polygon that
			// was struck, whichever order the interaction was built in.
			if (tmpInteraction.getItem2().equals(this.item1)) {
				item1 = (Polygon2D) this.item2;
				item2 = (Polygon2D) this.item1;
			} else {
				item1 = (Polygon2D) this.item1;
				item2 = (Polygon2D) this.item2;
			}
			// Positions at the collision date are taken from the speeds and offsets before any
			// speed is changed below.
			double x1 = item1.getSpeedX()*collisionDate + item1.getOffsetX();
			double y1 = item1.getSpeedY()*collisionDate + item1.getOffsetY();
			double rot1 = item1.getSpeedRot()*collisionDate + item1.getOffsetTheta();
			double x2 = item2.getSpeedX()*collisionDate + item2.getOffsetX();
			double y2 = item2.getSpeedY()*collisionDate + item2.getOffsetY();
			double rot2 = item2.getSpeedRot()*collisionDate + item2.getOffsetTheta();
			// The nested impact runs first so refAngle can be read from it.
			tmpInteraction.impact();
			refAngle = tmpInteraction.getRefAngle();
			double alpha = Math.PI/4;
			double angle = Trigo.atan(item1.getSpeedX(), item1.getSpeedY());
			double dot;
			if (item2.isInert() && !item1.isInert()) {
				double x = impactX - x1;
				double y = impactY - y1;
				dot = x*item1.getSpeedX() + y*item1.getSpeedY();
				double norm = item1.getSpeedNorm();
				// A positive dot means the speed points from item1's position toward the impact
				// point. Example: norm 2, transfer 0.5 and angle - 2*refAngle equal to 0 give
				// speedX -1 and speedY 0.
				if (dot > 0) {
					item1.setSpeedX(-norm * Math.cos(angle - 2*refAngle) * item2.getTransfer());
					item1.setSpeedY(norm * Math.sin(angle - 2*refAngle) * item2.getTransfer());
				}
				item1.setSpeedRot(-item1.getSpeedRot() * item2.getTransfer());
			} else if (item1.isInert() && !item2.isInert()) {
				angle = Trigo.atan(item2.getSpeedX(), item2.getSpeedY());
				double x = impactX - x2;
				double y = impactY - y2;
				dot = x*item2.getSpeedX() + y*item2.getSpeedY();
				double norm = item2.getSpeedNorm();
				if (dot > 0) {
					item2.setSpeedX(-norm * Math.cos(angle - 2*refAngle) * item1.getTransfer());
					item2.setSpeedY(norm * Math.sin(angle - 2*refAngle) * item1.getTransfer());
				}
				item2.setSpeedRot(-item2.getSpeedRot() * item1.getTransfer());
			} else {
				// item1's old speeds are kept because item1 is updated before item2 needs them.
				double oldX1 = item1.getSpeedX();
				double oldY1 = item1.getSpeedY();
				double oldSpeedRot1 = item1.getSpeedRot();
				//First is item1 impacted on item2
				item1.setSpeedX((1-item1.getTransfer()) * item1.getSpeedX() + item2.getTransfer() * item2.getSpeedX());
				// Example: transfer1 0.3, transfer2 0.5, speedY1 2, speedY2 -4 give 0.7*2 +
				// 0.5*(-4) = -0.6.
				item1.setSpeedY((1-item1.getTransfer()) * item1.getSpeedY() + item2.getTransfer() * item2.getSpeedY());
				//The own rotation is reversed and combined with the share transferred from item2.
				if (item1.getSpeedRot() < 0 ) {
					// Example: speedRot1 -2, transfer1 0.25, speedRot2 of magnitude 1, transfer2
					// 0.5 give 0.75*2 - 0.5*1 = 1.
					item1.setSpeedRot((1-item1.getTransfer()) * Math.abs(item1.getSpeedRot()) - item2.getTransfer() * Math.abs(item2.getSpeedRot()));
				} else if (item1.getSpeedRot() > 0) {
					item1.setSpeedRot(-(1-item1.getTransfer()) * Math.abs(item1.getSpeedRot()) + item2.getTransfer() * Math.abs(item2.getSpeedRot()));
				} else {
					item1.setSpeedRot(item2.getTransfer() * item2.getSpeedRot());
				}
				//Second is item2 impacted on item1
				item2.setSpeedX((1-item2.getTransfer()) * item2.getSpeedX() + item1.getTransfer() * oldX1);
				item2.setSpeedY((1-item2.getTransfer()) * item2.getSpeedY() + item1.getTransfer() * oldY1);
				// The branches read item2's own rotation but item1's saved value, since item1's
				// rotation was already replaced.
				if (item2.getSpeedRot() < 0 ) {
					item2.setSpeedRot((1-item2.getTransfer()) * Math.abs(item2.getSpeedRot()) - item1.getTransfer() * Math.abs(oldSpeedRot1));
				} else if (item2.getSpeedRot() > 0) {
					item2.setSpeedRot(-(1-item2.getTransfer()) * Math.abs(item2.getSpeedRot()) + item1.getTransfer() * Math.abs(oldSpeedRot1));
				} else {
					item2.setSpeedRot(item1.getTransfer() * oldSpeedRot1);
				}
			}
			// Each new offset satisfies offset + speed*collisionDate = position at collision.
			// Example: collisionDate 10, position 5, speed 0.2 give offset 5 - 2 = 3.
			if (!item2.isInert()) {
				item2.setCurrentX(x2);
				item2.setCurrentY(y2);
				item2.setCurrentTheta(rot2);
				item2.setOffsetX(x2 - item2.getSpeedX() * collisionDate);
				item2.setOffsetY(y2 - item2.getSpeedY() * collisionDate);
				item2.setOffsetTheta(rot2 - item2.getSpeedRot() * collisionDate);
			}
			if (!item1.isInert()) {
				item1.setCurrentX(x1);
				item1.setCurrentY(y1);
				item1.setCurrentTheta(rot1);
				item1.setOffsetX(x1 - item1.getSpeedX() * collisionDate);
				item1.setOffsetY(y1 - item1.getSpeedY() * collisionDate);
				item1.setOffsetTheta(rot1 - item1.getSpeedRot() * collisionDate);
			}
			// Clearing it makes a second impact call do nothing until a new detection.
			tmpInteraction = null;
		}
	}

	@Override
	public void updateOffsetDet() {
		// Each nested interaction forwards the update to its own segment interactions.
		for (int i = 0 ; i < interactions.length ; ++i) {
			interactions[i].updateOffsetDet();
		}
	}

	@Override
	public boolean correct() {
		// The X2 and Y2 sums collect corrections of vertices tested against item2 and are applied
		// to item1; X1 and Y1 do the reverse.
		double tmpCorrectX2 = 0, tmpCorrectY2 = 0, tmpCorrectX1 = 0, tmpCorrectY1 = 0;
		// Refreshes embed and the four counters that the selection below reads.
		updateInside();
		if (embed) {
			ArrayList<Interaction2D> orderedInteractions = new ArrayList<Interaction2D>();
			//In this case, we need to manage corrections for each vertex of each item2D if they are both embed in the other.
			//But if only one shape is colliding the vertex of the other shape, then we should only collect their correction vector.
			//In addition, the correction performed in the very first step of the problem solving should be the smalest one.
			for (int i = 0; i < interactions.length; ++i) {
				// Per side, the minority of vertices is corrected: if more are inside, the outside
				// ones; if fewer, the inside ones; if equal, all of that side. Example: countTrue1
				// 3 and countFalse1 1 select only the single outside vertex of polygon2.
				if (
					(countFalse1 > 0 && ((countTrue1 > countFalse1 && !interactions[i].isInside() && interactions[i].getItem2().equals(item1)) || (countTrue1 > 0 && countTrue1 < countFalse1 && interactions[i].isInside() && interactions[i].getItem2().equals(item1)))) ||
					(countTrue1 > 0 && countTrue1 == countFalse1 && interactions[i].getItem2().equals(item1)) ||
					(countFalse2 > 0 && ((countTrue2 > countFalse2 && !interactions[i].isInside() && interactions[i].getItem2().equals(item2))  || (countTrue2 > 0 && countTrue2 < countFalse2 && interactions[i].isInside() && interactions[i].getItem2().equals(item2)))) ||
					(countTrue2 > 0 && countTrue2 == countFalse2 && interactions[i].getItem2().equals(item2)) 
				) {
						// The nested correct fills correctNorm, which the sort below reads.
						interactions[i].correct();
						orderedInteractions.add(interactions[i]);
				}
			}
			//Order the interactions by increasing correction norm
			for (int i = 0 ; i < orderedInteractions.size() ; ++i) {
				// Every later entry with a smaller norm is swapped into position i, leaving the
				// list in increasing norm.
				for (int j = i ; j < orderedInteractions.size() ; ++j) {
					if (orderedInteractions.get(i).getCorrectNorm() > orderedInteractions.get(j).getCorrectNorm()) {
						Interaction2D tmpInteraction2D = orderedInteractions.get(i);
						orderedInteractions.set(i, orderedInteractions.get(j));
						orderedInteractions.set(j, tmpInteraction2D);
					}
				}
			}
			for (int i = 0 ; i < orderedInteractions.size() ; ++i) {
				if (orderedInteractions.get(i).getItem2().equals(item2)) {
					tmpCorrectX2 += orderedInteractions.get(i).getCorrectX();
					tmpCorrectY2 += orderedInteractions.get(i).getCorrectY();
				} else if (orderedInteractions.get(i).getItem2().equals(item1)) {
					tmpCorrectX1 += orderedInteractions.get(i).getCorrectX();
					tmpCorrectY1 += orderedInteractions.get(i).getCorrectY();
				}
				// When either side has equal counts, summing stops after index size/2. Example: 4
				// entries sum indices 0, 1 and 2, then i becomes 4 and the loop ends.
				if ((countTrue1 == countFalse1 || countTrue2 == countFalse2) && i >= orderedInteractions.size()/2) {
					i = orderedInteractions.size();
				}
			}
			//When the two corrections in X do not share a sign, each one becomes its difference with the other.
			if (tmpCorrectX2*tmpCorrectX1 <= 0) {
				// Example: X2 3 and X1 -1 become X2 4 and X1 -4, so the two polygons are pushed in
				// opposite directions.
				double x2 = tmpCorrectX2 - tmpCorrectX1;
				double x1 = tmpCorrectX1 - tmpCorrectX2;
				tmpCorrectX2 = x2;
				tmpCorrectX1 = x1;
			}
			// The tolerance pushes each value further from zero; a value of exactly 0 becomes
			// -0.1.
			if (tmpCorrectX2 > 0) {
				tmpCorrectX2 += Physic.TOLERANCE;
			} else {
				tmpCorrectX2 -= Physic.TOLERANCE;
			}
			if (tmpCorrectX1 > 0) {
				tmpCorrectX1 += Physic.TOLERANCE;
			} else {
				tmpCorrectX1 -= Physic.TOLERANCE;
			}
			// Only current positions change here; offsets and speeds are untouched.
			item1.setCurrentX(item1.getCurrentX() + tmpCorrectX2);
			item2.setCurrentX(item2.getCurrentX() + tmpCorrectX1);
			// The Y sums follow the same sign rule, tolerance and application as X.
			if (tmpCorrectY2*tmpCorrectY1 <= 0) {
				double y2 = tmpCorrectY2 - tmpCorrectY1;
				double y1 = tmpCorrectY1 - tmpCorrectY2;
				tmpCorrectY2 = y2;
				tmpCorrectY1 = y1;
			}
			if (tmpCorrectY2 > 0) {
				tmpCorrectY2 += Physic.TOLERANCE;
			} else {
				tmpCorrectY2 -= Physic.TOLERANCE;
			}
			if (tmpCorrectY1 > 0) {
				tmpCorrectY1 += Physic.TOLERANCE;
			} else {
				tmpCorrectY1 -= Physic.TOLERANCE;
			}
			item1.setCurrentY(item1.getCurrentY() + tmpCorrectY2);
			item2.setCurrentY(item2.getCurrentY() + tmpCorrectY1);
		}
		// The check is repeated after moving, so true means no longer embedded, which also holds
		// when no embedding was found at the start.
		updateInside();
		return !embed;
	}

}

/*
 * Tests whether a vertex lies in or on a circle; the other operations do no work.
 */
package com.evvinia.lib.physic.physic2d.interactions;

import com.evvinia.lib.math.geometry.items2d.Circle2D;
import com.evvinia.lib.math.geometry.items2d.Vertex2D;

public class Interaction2DVertexCircle extends Interaction2D {

	public Interaction2DVertexCircle(Vertex2D vertex, Circle2D circle) {
		super(vertex, circle);
		updateInside();
	}

	@Override
	public boolean updateInside() {
		// Comparing squared distance with squared radius avoids a root; equality counts as inside.
		// Example: positions (0,0), radius 2, vertex (1,1) give 2 ≤ 4.
		if ((item2.getCurrentX()-item1.getCurrentX())*(item2.getCurrentX()-item1.getCurrentX()) + (item2.getCurrentY()-item1.getCurrentY())*(item2.getCurrentY()-item1.getCurrentY()) <= ((Circle2D) item2).getRadius()*((Circle2D) item2).getRadius()) {
			inside = true;
		} else {
			inside = false;
		}
		return this.inside;
	}

	@Override
	public double updateCollisionDate(double time) {
		// Returns 0 without storing it in collisionDate.
		return 0;
	}

	@Override
	public void impact() {
		
	}

	@Override
	public void updateOffsetDet() {
		
	}
	
	@Override
	public boolean correct() {
		return true;
	}

}

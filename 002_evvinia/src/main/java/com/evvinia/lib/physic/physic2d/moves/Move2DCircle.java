/*
 * Moves a circle with the unchanged base rotate-then-translate step.
 */
package com.evvinia.lib.physic.physic2d.moves;

import com.evvinia.lib.math.geometry.items2d.Circle2D;

public class Move2DCircle extends Move2D{
		
	public Move2DCircle(Circle2D item){
		super(item);
	}
	
}

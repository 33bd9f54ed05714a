/*
 * Moves a single vertex with the unchanged base rotate-then-translate step.
 */
package com.evvinia.lib.physic.physic2d.moves;

import com.evvinia.lib.math.geometry.items2d.Vertex2D;

public class Move2DVertex extends Move2D{
		
	public Move2DVertex(Vertex2D item){
		super(item);
	}
	
}

/*
 * Refreshes absolute vertices after both rotate and translate when the item is a polygon, so move
 * recomputes them twice per step; other items move as in the base.
 */
package com.evvinia.lib.physic.physic2d.moves;

import com.evvinia.lib.math.geometry.items2d.Item2D;
import com.evvinia.lib.math.geometry.items2d.Polygon2D;

public class Move2DPolygon extends Move2D{
		
	public Move2DPolygon(){
		super();
	}
	
	public Move2DPolygon(Item2D item){
		super(item);
	}
	
	public void translate(){
		super.translate();
		if(item instanceof Polygon2D){
			((Polygon2D)item).updateAbsoluteVertices();
		}
	}
	
	public void rotate(){
		super.rotate();
		if(item instanceof Polygon2D){
			((Polygon2D)item).updateAbsoluteVertices();
		}
	}
	
}

/*
 * Straight preview road tile made of a grey rectangle over a black shadow rectangle. Its direction
 * picks the orientation: 1 lays it along x, any other value along y. updateData sizes and places
 * both rectangles from the tile's position each time.
 */
package com.evvinia.lunchRacer.gui.game.item.item2d.composite;

import com.evvinia.lunchRacer.gameEngine.Param;
import com.evvinia.lunchRacer.gui.game.item.item2d.primitive.LunchRacerPrimitive2DRectangle;

import java.awt.Color;

public class LunchRacerItem2DRoad0 extends LunchRacerItem2DRoad {
	
	public LunchRacerItem2DRoad0(int direction) {
		super();
		
		this.direction = direction;

		road = new LunchRacerPrimitive2DRectangle();
		road.setColor(new Color(200, 200, 200));
		// The shadow sits at z -0.20, below the road at -0.10.
		road.setZ(-0.10);
		
		shadowRoad = new LunchRacerPrimitive2DRectangle();
		shadowRoad.setColor(new Color(0, 0, 0));
		shadowRoad.setZ(-0.20);
	}
	
	public void updateData() {
		super.updateData();
		
		switch (direction) {
		// The width and height swap between the two cases: tile size by road width for direction
		// 1, road width by tile size otherwise.
		case 1:
			((LunchRacerPrimitive2DRectangle)road).setWidth(Param.PREVIEW_TILE_SIZE);
			((LunchRacerPrimitive2DRectangle)road).setHeight(Param.PREVIEW_ROAD_WIDTH);
			((LunchRacerPrimitive2DRectangle)shadowRoad).setWidth(Param.PREVIEW_TILE_SIZE);
			((LunchRacerPrimitive2DRectangle)shadowRoad).setHeight(Param.PREVIEW_ROAD_WIDTH);
			break;
		default:
			((LunchRacerPrimitive2DRectangle)road).setWidth(Param.PREVIEW_ROAD_WIDTH);
			((LunchRacerPrimitive2DRectangle)road).setHeight(Param.PREVIEW_TILE_SIZE);
			((LunchRacerPrimitive2DRectangle)shadowRoad).setWidth(Param.PREVIEW_ROAD_WIDTH);
			((LunchRacerPrimitive2DRectangle)shadowRoad).setHeight(Param.PREVIEW_TILE_SIZE);
			break;
		}
		
		road.setX(x);
		road.setY(y);
		
		// Offset one unit right and down from the road, matching the start-line shadow.
		shadowRoad.setX(x+1);
		shadowRoad.setY(y-1);
	}
}

/*
 * Straight preview road tile: the road and its shadow are rectangles that direction lays out
 * horizontally or vertically at the tile position. The shadow sits one unit right and one down,
 * and further back in z.
 */
package com.evvinia.projects.lunchRacer.gui.game.item.item2d;

import com.evvinia.lib.graphics.gl.items.items2d.primitives.GLPrimitive2DRectangle;
import com.evvinia.projects.lunchRacer.gameEngine.LunchRacerParam;

import java.awt.Color;

/**
 * Class LunchRacerItem2DRoad0 extends LunchRacerItem2DRoad (2D)
 * Item Road (horizontal or vertical)
 **/
public class LunchRacerItem2DRoad0 extends LunchRacerItem2DRoad
{
	/**
	 * CONSTRUCTOR
	 */
	public LunchRacerItem2DRoad0 (int directionp)
	{
		super();
		
		/** ROAD **/
		direction = directionp;
		
		/** DISPLAY **/
		road = new GLPrimitive2DRectangle();
		// Road at z -0.1 and shadow at -0.2, so the shadow lies behind.
		road.setColor(new Color(200, 200, 200));
		road.setZ(-0.1);
		
		/** SHADOW **/
		shadowRoad = new GLPrimitive2DRectangle();
		shadowRoad.setColor(new Color(0, 0, 0));
		shadowRoad.setZ(-0.2);
	}
	
	/**
	 * updateData
	 */
	public void updateData ()
	{
		super.updateData();
		
		switch (direction)
		{
			// Direction 1 puts the tile length on the width (horizontal); any other value swaps
			// width and height (vertical).
			case 1 :
				((GLPrimitive2DRectangle) road).setWidth(LunchRacerParam.PREVIEW_TILE_SIZE);
				((GLPrimitive2DRectangle) road).setHeight(LunchRacerParam.PREVIEW_ROAD_WIDTH);

				/** SHADOW **/
				((GLPrimitive2DRectangle) shadowRoad).setWidth(LunchRacerParam.PREVIEW_TILE_SIZE);
				((GLPrimitive2DRectangle) shadowRoad).setHeight(LunchRacerParam.PREVIEW_ROAD_WIDTH);
				break;
			default :
				((GLPrimitive2DRectangle) road).setWidth(LunchRacerParam.PREVIEW_ROAD_WIDTH);
				((GLPrimitive2DRectangle) road).setHeight(LunchRacerParam.PREVIEW_TILE_SIZE);

				/** SHADOW **/
				((GLPrimitive2DRectangle) shadowRoad).setWidth(LunchRacerParam.PREVIEW_ROAD_WIDTH);
				((GLPrimitive2DRectangle) shadowRoad).setHeight(LunchRacerParam.PREVIEW_TILE_SIZE);
				break;
		}
		
		/** POSITION **/
		road.setX(x);
		road.setY(y);

		/** SHADOW **/
		shadowRoad.setX(x + 1);
		shadowRoad.setY(y - 1);
	}
}

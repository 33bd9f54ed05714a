/*
 * Preview road tile for a quarter turn: the road and its shadow are 90° disc segments with inner
 * radius half the road width and outer radius three quarters of the tile. direction selects which
 * corner, one road width from the tile position, holds the arc centre, and the rotation that goes
 * with it. The shadow copies the road with a (+1, -1) offset.
 */
package com.evvinia.projects.lunchRacer.gui.game.item.item2d;

import com.evvinia.lib.graphics.gl.items.items2d.primitives.GLPrimitive2DDisc;
import com.evvinia.projects.lunchRacer.gameEngine.LunchRacerParam;

import java.awt.Color;

/**
 * Class LunchRacerItem2DRoad90 extends LunchRacerItem2DRoad (2D)
 * Item Road (turn)
 **/
public class LunchRacerItem2DRoad90 extends LunchRacerItem2DRoad
{
	/**
	 * CONSTRUCTOR
	 */
	public LunchRacerItem2DRoad90 (int directionp)
	{
		super();
		
		/** ROAD **/
		direction = directionp;
		
		/** DISPLAY **/
		road = new GLPrimitive2DDisc();
		road.setColor(new Color(200, 200, 200));
		((GLPrimitive2DDisc) road).setAngle(90);
		road.setZ(-0.1);
		
		/** SHADOW **/
		shadowRoad = new GLPrimitive2DDisc();
		shadowRoad.setColor(new Color(0, 0, 0));
		((GLPrimitive2DDisc) shadowRoad).setAngle(90);
		shadowRoad.setZ(-0.2);
	}
	
	/**
	 * updateData
	 */
	public void updateData ()
	{
		super.updateData();
		
		((GLPrimitive2DDisc) road).setInternalRadius(LunchRacerParam.PREVIEW_ROAD_WIDTH / 2.0);
		((GLPrimitive2DDisc) road).setExternalRadius(LunchRacerParam.PREVIEW_TILE_SIZE * 3.0 / 4.0);
		
		/** SHADOW **/
		((GLPrimitive2DDisc) shadowRoad).setInternalRadius(LunchRacerParam.PREVIEW_ROAD_WIDTH / 2.0);
		((GLPrimitive2DDisc) shadowRoad).setExternalRadius(LunchRacerParam.PREVIEW_TILE_SIZE * 3.0 / 4.0);
		
		// Centres by direction, with w the road width: 1 at (x-w, y+w) rotated -90, 2 at (x-w,
		// y-w) at 0, 3 at (x+w, y-w) at 90, and any other value at (x+w, y+w) at 180. For example,
		// w 10, x = y = 50 and direction 2 give a centre at (40, 40) and a shadow at (41, 39).
		switch (direction)
		{
			case 1 :
				((GLPrimitive2DDisc) road).setX(x - LunchRacerParam.PREVIEW_ROAD_WIDTH);
				((GLPrimitive2DDisc) road).setY(y + LunchRacerParam.PREVIEW_ROAD_WIDTH);
				((GLPrimitive2DDisc) road).setTheta(-90);
				
				/** SHADOW **/
				((GLPrimitive2DDisc) shadowRoad).setX(x - LunchRacerParam.PREVIEW_ROAD_WIDTH + 1);
				((GLPrimitive2DDisc) shadowRoad).setY(y + LunchRacerParam.PREVIEW_ROAD_WIDTH - 1);
				((GLPrimitive2DDisc) shadowRoad).setTheta(-90);
				break;
			case 2 :
				((GLPrimitive2DDisc) road).setX(x - LunchRacerParam.PREVIEW_ROAD_WIDTH);
				((GLPrimitive2DDisc) road).setY(y - LunchRacerParam.PREVIEW_ROAD_WIDTH);
				((GLPrimitive2DDisc) road).setTheta(0);
				
				/** SHADOW **/
				((GLPrimitive2DDisc) shadowRoad).setX(x - LunchRacerParam.PREVIEW_ROAD_WIDTH + 1);
				((GLPrimitive2DDisc) shadowRoad).setY(y - LunchRacerParam.PREVIEW_ROAD_WIDTH - 1);
				((GLPrimitive2DDisc) shadowRoad).setTheta(0);
				break;
			case 3 :
				((GLPrimitive2DDisc) road).setX(x + LunchRacerParam.PREVIEW_ROAD_WIDTH);
				((GLPrimitive2DDisc) road).setY(y - LunchRacerParam.PREVIEW_ROAD_WIDTH);
				((GLPrimitive2DDisc) road).setTheta(90);

				/** SHADOW **/
				((GLPrimitive2DDisc) shadowRoad).setX(x + LunchRacerParam.PREVIEW_ROAD_WIDTH + 1);
				((GLPrimitive2DDisc) shadowRoad).setY(y - LunchRacerParam.PREVIEW_ROAD_WIDTH - 1);
				((GLPrimitive2DDisc) shadowRoad).setTheta(90);
				break;
			default :
				((GLPrimitive2DDisc) road).setX(x + LunchRacerParam.PREVIEW_ROAD_WIDTH);
				((GLPrimitive2DDisc) road).setY(y + LunchRacerParam.PREVIEW_ROAD_WIDTH);
				((GLPrimitive2DDisc) road).setTheta(180);
				
				/** SHADOW **/
				((GLPrimitive2DDisc) shadowRoad).setX(x + LunchRacerParam.PREVIEW_ROAD_WIDTH + 1);
				((GLPrimitive2DDisc) shadowRoad).setY(y + LunchRacerParam.PREVIEW_ROAD_WIDTH - 1);
				((GLPrimitive2DDisc) shadowRoad).setTheta(180);
				break;
		}
	}
}

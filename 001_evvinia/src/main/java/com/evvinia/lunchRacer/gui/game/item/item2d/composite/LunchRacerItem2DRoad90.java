/*
 * Curved preview road tile drawn as a quarter ring, with a grey ring over a black shadow ring.
 * updateData sets the ring radii from the road width and tile size. It then places the ring centre
 * one road width diagonally from the tile position and turns it so the quarter arc faces the
 * corner chosen by direction. The shadow copies each placement, shifted one unit right and down.
 */
package com.evvinia.lunchRacer.gui.game.item.item2d.composite;

import com.evvinia.lunchRacer.gameEngine.Param;
import com.evvinia.lunchRacer.gui.game.item.item2d.primitive.LunchRacerPrimitive2DDisc;

import java.awt.Color;

public class LunchRacerItem2DRoad90 extends LunchRacerItem2DRoad {
	
	public LunchRacerItem2DRoad90(int direction) {
		super();
		
		this.direction = direction;

		road = new LunchRacerPrimitive2DDisc();
		road.setColor(new Color(200, 200, 200));
		((LunchRacerPrimitive2DDisc)road).setAngle(90);
		road.setZ(-0.10);
		
		shadowRoad = new LunchRacerPrimitive2DDisc();
		shadowRoad.setColor(new Color(0, 0, 0));
		((LunchRacerPrimitive2DDisc)shadowRoad).setAngle(90);
		shadowRoad.setZ(-0.20);
	}
	
	public void updateData() {
		super.updateData();
		
		((LunchRacerPrimitive2DDisc)road).setInternalRadius(Param.PREVIEW_ROAD_WIDTH/2);
		((LunchRacerPrimitive2DDisc)road).setExternalRadius(Param.PREVIEW_TILE_SIZE*3/4);
		
		((LunchRacerPrimitive2DDisc)shadowRoad).setInternalRadius(Param.PREVIEW_ROAD_WIDTH/2);
		((LunchRacerPrimitive2DDisc)shadowRoad).setExternalRadius(Param.PREVIEW_TILE_SIZE*3/4);
		
		// Directions 1, 2 and 3 and the default put the centre at (-,+), (-,-), (+,-) and (+,+)
		// road widths from (x, y), with theta -90, 0, 90 and 180; e.g. direction 2 centres at
		// (x-w, y-w) with theta 0.
		switch (direction) {
		case 1:
			((LunchRacerPrimitive2DDisc)road).setX(x-Param.PREVIEW_ROAD_WIDTH);
			((LunchRacerPrimitive2DDisc)road).setY(y+Param.PREVIEW_ROAD_WIDTH);
			((LunchRacerPrimitive2DDisc)road).setTheta(-90);
			
			((LunchRacerPrimitive2DDisc)shadowRoad).setX(x-Param.PREVIEW_ROAD_WIDTH+1);
			((LunchRacerPrimitive2DDisc)shadowRoad).setY(y+Param.PREVIEW_ROAD_WIDTH-1);
			((LunchRacerPrimitive2DDisc)shadowRoad).setTheta(-90);
			break;
		case 2:
			((LunchRacerPrimitive2DDisc)road).setX(x-Param.PREVIEW_ROAD_WIDTH);
			((LunchRacerPrimitive2DDisc)road).setY(y-Param.PREVIEW_ROAD_WIDTH);
			((LunchRacerPrimitive2DDisc)road).setTheta(0);
			
			((LunchRacerPrimitive2DDisc)shadowRoad).setX(x-Param.PREVIEW_ROAD_WIDTH+1);
			((LunchRacerPrimitive2DDisc)shadowRoad).setY(y-Param.PREVIEW_ROAD_WIDTH-1);
			((LunchRacerPrimitive2DDisc)shadowRoad).setTheta(0);
			break;
		case 3:
			((LunchRacerPrimitive2DDisc)road).setX(x+Param.PREVIEW_ROAD_WIDTH);
			((LunchRacerPrimitive2DDisc)road).setY(y-Param.PREVIEW_ROAD_WIDTH);
			((LunchRacerPrimitive2DDisc)road).setTheta(90);
			
			((LunchRacerPrimitive2DDisc)shadowRoad).setX(x+Param.PREVIEW_ROAD_WIDTH+1);
			((LunchRacerPrimitive2DDisc)shadowRoad).setY(y-Param.PREVIEW_ROAD_WIDTH-1);
			((LunchRacerPrimitive2DDisc)shadowRoad).setTheta(90);
			break;
		default:
			((LunchRacerPrimitive2DDisc)road).setX(x+Param.PREVIEW_ROAD_WIDTH);
			((LunchRacerPrimitive2DDisc)road).setY(y+Param.PREVIEW_ROAD_WIDTH);
			((LunchRacerPrimitive2DDisc)road).setTheta(180);
			
			((LunchRacerPrimitive2DDisc)shadowRoad).setX(x+Param.PREVIEW_ROAD_WIDTH+1);
			((LunchRacerPrimitive2DDisc)shadowRoad).setY(y+Param.PREVIEW_ROAD_WIDTH-1);
			((LunchRacerPrimitive2DDisc)shadowRoad).setTheta(180);
			break;
		}
	}
}

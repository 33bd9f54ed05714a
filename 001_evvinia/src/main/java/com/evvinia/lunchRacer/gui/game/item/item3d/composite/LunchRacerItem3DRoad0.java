/*
 * Straight road tile: a rectangle the length of the tile and one road width across, flanked by two
 * straight borders, all turned by direction in updateData.
 */
package com.evvinia.lunchRacer.gui.game.item.item3d.composite;

import com.evvinia.lunchRacer.gameEngine.Param;
import com.evvinia.lunchRacer.gui.game.item.item3d.primitive.LunchRacerPrimitive3DRectangle;

public class LunchRacerItem3DRoad0 extends LunchRacerItem3DRoad
{
	public LunchRacerItem3DRoad0(int direction)
	{
		super();
		this.direction = direction;
		
		this.road = new LunchRacerPrimitive3DRectangle();
		((LunchRacerPrimitive3DRectangle) this.road).setWidth(Param.ROAD_TAIL_SIZE);
		((LunchRacerPrimitive3DRectangle) this.road).setHeight(Param.ROAD_WIDTH);
		this.road.setZ(-0.1);
		this.road.setMaterial(this.road_mat);
		
		this.border1 = new LunchRacerItem3DRoadBorder0(this.direction);
		this.border2 = new LunchRacerItem3DRoadBorder0(this.direction);
		
		this.items.add(this.border1);
		this.items.add(this.border2);
	}
	
	@Override
	public void updateData()
	{
		super.updateData();
		
		switch (this.direction)
		{
			// Direction 1 gives theta 0 with the borders offset along y; any other value turns
			// everything 90 degrees and offsets along x. Each border sits ROAD_WIDTH/2 + 1.0 from
			// the centre, e.g. 6.0 for a width of 10, the 1.0 being half the border's 2.0
			// thickness.
			case 1:
			{
				this.road.setTheta(0);
				this.startLine.setTheta(0);
				this.border1.setX(this.x);
				this.border1.setY(this.y - (Param.ROAD_WIDTH / 2.0) - 1.0);
				this.border2.setX(this.x);
				this.border2.setY(this.y + (Param.ROAD_WIDTH / 2.0) + 1.0);
				break;
			}
			default:
			{
				this.road.setTheta(90);
				this.startLine.setTheta(90);
				this.border1.setX(this.x - (Param.ROAD_WIDTH / 2.0) - 1.0);
				this.border1.setY(this.y);
				this.border2.setX(this.x + (Param.ROAD_WIDTH / 2.0) + 1.0);
				this.border2.setY(this.y);
				break;
			}
		}
		
		this.road.setX(this.x);
		this.road.setY(this.y);
	}
}

/*
 * Quarter-turn road tile: a 90-degree annular disc runs from half the road width out to three
 * quarters of the tile, between two curved borders whose radii bracket that ring.
 */
package com.evvinia.lunchRacer.gui.game.item.item3d.composite;

import com.evvinia.lunchRacer.gameEngine.Param;
import com.evvinia.lunchRacer.gui.game.item.item3d.primitive.LunchRacerPrimitive3DDisc;

public class LunchRacerItem3DRoad90 extends LunchRacerItem3DRoad
{
	public LunchRacerItem3DRoad90(int direction)
	{
		super();
		this.direction = direction;
		
		this.road = new LunchRacerPrimitive3DDisc();
		((LunchRacerPrimitive3DDisc) this.road).setInternalRadius(Param.ROAD_WIDTH / 2D);
		((LunchRacerPrimitive3DDisc) this.road).setExternalRadius(Param.ROAD_TAIL_SIZE * 3D / 4D);
		((LunchRacerPrimitive3DDisc) this.road).setAngle(90);
		this.road.setZ(-0.1);
		this.road.setMaterial(this.road_mat);
		
		// Radii are set here because updateData reads them. The inner border's ring then ends at
		// ROAD_WIDTH/2, the road's inner edge, and the outer one starts at ROAD_TAIL_SIZE*3/4, its
		// outer edge.
		this.border1 = new LunchRacerItem3DRoadBorder90(this.direction);
		((LunchRacerItem3DRoadBorder90) this.border1).setRadius((Param.ROAD_WIDTH / 2D) - 1D);
		this.border2 = new LunchRacerItem3DRoadBorder90(this.direction);
		((LunchRacerItem3DRoadBorder90) this.border2).setRadius((Param.ROAD_TAIL_SIZE * 3D / 4D) + 1D);
		
		this.items.add(this.border1);
		this.items.add(this.border2);
	}
	
	@Override
	public void updateData()
	{
		super.updateData();
		
		switch (this.direction)
		{
			// The arc centre sits ROAD_WIDTH from the tile centre on both axes, at a corner chosen
			// by direction, with theta 0, -90, 180 or 90. LunchRacerItem3DRoadBorder90 uses the
			// same table, so the borders are placed at the tile centre.
			case 1:
			{
				this.road.setX(this.x - Param.ROAD_WIDTH);
				this.road.setY(this.y - Param.ROAD_WIDTH);
				this.road.setTheta(0);
				break;
			}
			case 2:
			{
				this.road.setX(this.x - Param.ROAD_WIDTH);
				this.road.setY(this.y + Param.ROAD_WIDTH);
				this.road.setTheta(-90);
				break;
			}
			case 3:
			{
				this.road.setX(this.x + Param.ROAD_WIDTH);
				this.road.setY(this.y + Param.ROAD_WIDTH);
				this.road.setTheta(180);
				break;
			}
			default:
			{
				this.road.setX(this.x + Param.ROAD_WIDTH);
				this.road.setY(this.y - Param.ROAD_WIDTH);
				this.road.setTheta(90);
				break;
			}
		}
		
		this.border1.setX(this.x);
		this.border1.setY(this.y);
		this.border2.setX(this.x);
		this.border2.setY(this.y);
	}
}

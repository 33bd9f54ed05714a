/*
 * Straight border bar for a straight road tile: a ROAD_TAIL_SIZE × 2.0 × 2.0 block that updateData
 * places, turns and textures from the "border_" key.
 */
package com.evvinia.lunchRacer.gui.game.item.item3d.composite;

import com.evvinia.lunchRacer.gameEngine.Param;
import com.evvinia.lunchRacer.gui.game.item.LunchRacerItem;
import com.evvinia.lunchRacer.gui.game.item.item3d.primitive.LunchRacerPrimitive3DParallelepiped;

import java.util.ArrayList;

public class LunchRacerItem3DRoadBorder0 extends LunchRacerItem3DRoadBorder
{
	protected LunchRacerPrimitive3DParallelepiped border;
	
	public LunchRacerItem3DRoadBorder0(int direction)
	{
		super();
		this.direction = direction;
		
		this.border = new LunchRacerPrimitive3DParallelepiped();
		this.border.setWidth(Param.ROAD_TAIL_SIZE);
		this.border.setHeight(2.0);
		this.border.setDeep(2.0);
		this.border.setZ(-1.1);
		this.border.setMaterial(this.border_mat);
		
		this.items.add(this.border);
	}
	
	@Override
	public void updateData()
	{
		super.updateData();
		
		// Follows the same rule as LunchRacerItem3DRoad0: direction 1 gives theta 0, and any other
		// value gives 90.
		switch (this.direction)
		{
			case 1:
			{
				this.border.setTheta(0);
				break;
			}
			default:
			{
				this.border.setTheta(90);
				break;
			}
		}
		
		this.border.setX(this.x);
		this.border.setY(this.y);
		
		if ((this.textures != null) && (this.textures.get("border_" + this.textureResolution) != null))
			this.border.setTexture(this.textures.get("border_" + this.textureResolution));
	}
	
	@Override
	public ArrayList<LunchRacerItem> selectDisplayed()
	{
		// The bar is appended after the inherited selection runs; displayedItems is not cleared
		// here.
		super.selectDisplayed();
		this.displayedItems.add(this.border);
		return this.displayedItems;
	}
}

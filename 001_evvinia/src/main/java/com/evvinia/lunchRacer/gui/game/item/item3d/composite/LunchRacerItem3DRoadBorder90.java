/*
 * Curved border for a quarter-turn tile, made of a 90-degree ring on top and two 90-degree wall
 * cylinders, one inner and one outer. The owning road sets radius, the centre line of the border,
 * and the tile position. updateData then sizes all three parts to radius ± 1.0, moves them to the
 * arc centre picked by direction, and applies the "border_" texture if present. selectDisplayed
 * adds the three parts after the inherited selection.
 */
package com.evvinia.lunchRacer.gui.game.item.item3d.composite;

import com.evvinia.lunchRacer.gameEngine.Param;
import com.evvinia.lunchRacer.gui.game.item.LunchRacerItem;
import com.evvinia.lunchRacer.gui.game.item.item3d.primitive.LunchRacerPrimitive3DCylinder;
import com.evvinia.lunchRacer.gui.game.item.item3d.primitive.LunchRacerPrimitive3DDisc;

import java.util.ArrayList;

public class LunchRacerItem3DRoadBorder90 extends LunchRacerItem3DRoadBorder
{
	/**
	 * Centre line of the 2.0-wide border; it stays 0.0 until setRadius is called, so it must be
	 * set before updateData.
	 */
	protected double							radius;
	protected LunchRacerPrimitive3DDisc			top;
	protected LunchRacerPrimitive3DCylinder		internalCylinder;
	protected LunchRacerPrimitive3DCylinder		externalCylinder;
	
	public LunchRacerItem3DRoadBorder90(int direction)
	{
		super();
		this.direction = direction;
		
		this.top = new LunchRacerPrimitive3DDisc();
		this.top.setAngle(90);
		// The top ring sits at z -2.1, 1.0 further along negative z than the walls, which are 2.0
		// long at z -1.1.
		this.top.setZ(-2.1);
		this.top.setMaterial(this.border_mat);
		
		this.internalCylinder = new LunchRacerPrimitive3DCylinder();
		this.internalCylinder.setLength(2.0);
		this.internalCylinder.setAngle(90);
		this.internalCylinder.setZ(-1.1);
		this.internalCylinder.setMaterial(this.border_mat);
		// Only the inner wall has reverseNorm applied; the outer wall is left as built.
		this.internalCylinder.reverseNorm();
		
		this.externalCylinder = new LunchRacerPrimitive3DCylinder();
		this.externalCylinder.setLength(2.0);
		this.externalCylinder.setAngle(90);
		this.externalCylinder.setZ(-1.1);
		this.externalCylinder.setMaterial(this.border_mat);
		
		this.items.add(this.internalCylinder);
		this.items.add(this.externalCylinder);
		this.items.add(this.top);
	}
	
	@Override
	public void updateData()
	{
		super.updateData();
		
		// For radius r the ring spans r - 1.0 to r + 1.0 and the walls stand at those same two
		// radii, e.g. r = 4 gives walls at 3 and 5.
		this.top.setInternalRadius(this.radius - 1.0);
		this.top.setExternalRadius(this.radius + 1.0);
		this.internalCylinder.setRadius(this.radius - 1.0);
		this.externalCylinder.setRadius(this.radius + 1.0);
		
		// Each case moves all three parts to the same arc centre, offset ROAD_WIDTH from the tile
		// centre on both axes, and gives them the same theta. The table matches
		// LunchRacerItem3DRoad90, so the border and the road share one centre.
		switch (this.direction)
		{
			case 1:
			{
				this.top.setX(this.x - Param.ROAD_WIDTH);
				this.top.setY(this.y - Param.ROAD_WIDTH);
				this.top.setTheta(0);
				this.internalCylinder.setX(this.x - Param.ROAD_WIDTH);
				this.internalCylinder.setY(this.y - Param.ROAD_WIDTH);
				this.internalCylinder.setTheta(0);
				this.externalCylinder.setX(this.x - Param.ROAD_WIDTH);
				this.externalCylinder.setY(this.y - Param.ROAD_WIDTH);
				this.externalCylinder.setTheta(0);
				break;
			}
			case 2:
			{
				this.top.setX(this.x - Param.ROAD_WIDTH);
				this.top.setY(this.y + Param.ROAD_WIDTH);
				this.top.setTheta(-90);
				this.internalCylinder.setX(this.x - Param.ROAD_WIDTH);
				this.internalCylinder.setY(this.y + Param.ROAD_WIDTH);
				this.internalCylinder.setTheta(-90);
				this.externalCylinder.setX(this.x - Param.ROAD_WIDTH);
				this.externalCylinder.setY(this.y + Param.ROAD_WIDTH);
				this.externalCylinder.setTheta(-90);
				break;
			}
			case 3:
			{
				this.top.setX(this.x + Param.ROAD_WIDTH);
				this.top.setY(this.y + Param.ROAD_WIDTH);
				this.top.setTheta(180);
				this.internalCylinder.setX(this.x + Param.ROAD_WIDTH);
				this.internalCylinder.setY(this.y + Param.ROAD_WIDTH);
				this.internalCylinder.setTheta(180);
				this.externalCylinder.setX(this.x + Param.ROAD_WIDTH);
				this.externalCylinder.setY(this.y + Param.ROAD_WIDTH);
				this.externalCylinder.setTheta(180);
				break;
			}
			default:
			{
				this.top.setX(this.x + Param.ROAD_WIDTH);
				this.top.setY(this.y - Param.ROAD_WIDTH);
				this.top.setTheta(90);
				this.internalCylinder.setX(this.x + Param.ROAD_WIDTH);
				this.internalCylinder.setY(this.y - Param.ROAD_WIDTH);
				this.internalCylinder.setTheta(90);
				this.externalCylinder.setX(this.x + Param.ROAD_WIDTH);
				this.externalCylinder.setY(this.y - Param.ROAD_WIDTH);
				this.externalCylinder.setTheta(90);
				break;
			}
		}
		
		// One lookup result is applied to all three parts, so they are textured together or not at
		// all.
		if ((this.textures != null) && (this.textures.get("border_" + this.textureResolution) != null))
		{
			this.top.setTexture(this.textures.get("border_" + this.textureResolution));
			this.internalCylinder.setTexture(this.textures.get("border_" + this.textureResolution));
			this.externalCylinder.setTexture(this.textures.get("border_" + this.textureResolution));
		}
	}
	
	@Override
	public ArrayList<LunchRacerItem> selectDisplayed()
	{
		super.selectDisplayed();
		this.displayedItems.add(this.internalCylinder);
		this.displayedItems.add(this.externalCylinder);
		this.displayedItems.add(this.top);
		return this.displayedItems;
	}
	
	public double getRadius()
	{
		return this.radius;
	}
	
	public void setRadius(double radius)
	{
		this.radius = radius;
	}
}

/*
 * Base for one square track tile drawn in 3D: it builds a ground square and a start-line bar,
 * while subclasses add the road surface and two border items. After position and startTile are
 * set, updateData moves the shared parts to the tile centre and applies textures chosen by
 * resolution. selectDisplayed then rebuilds the list of parts to draw. direction is only stored
 * here; subclasses read it to turn their pieces.
 */
package com.evvinia.lunchRacer.gui.game.item.item3d.composite;

import com.evvinia.lunchRacer.gameEngine.Param;
import com.evvinia.lunchRacer.gui.game.item.LunchRacerItem;
import com.evvinia.lunchRacer.gui.game.item.LunchRacerItem3D;
import com.evvinia.lunchRacer.gui.game.item.item3d.primitive.LunchRacerPrimitive3D;
import com.evvinia.lunchRacer.gui.game.item.item3d.primitive.LunchRacerPrimitive3DParallelepiped;
import com.evvinia.lunchRacer.gui.game.item.item3d.primitive.LunchRacerPrimitive3DRectangle;
import com.evvinia.lunchRacer.gui.game.renderer.LunchRacerRenderMaterial;

import java.awt.Color;
import java.util.ArrayList;

public abstract class LunchRacerItem3DRoad extends LunchRacerItem3D
{
	protected boolean								startTile;
	protected int									direction;
	protected LunchRacerPrimitive3DRectangle		ground;
	protected LunchRacerPrimitive3DParallelepiped	startLine;
	protected LunchRacerPrimitive3D					road;
	protected LunchRacerItem3DRoadBorder			border1;
	protected LunchRacerItem3DRoadBorder			border2;
	protected LunchRacerRenderMaterial				ground_mat;
	protected LunchRacerRenderMaterial				road_mat;
	protected LunchRacerRenderMaterial				start_line_mat;
	
	public LunchRacerItem3DRoad()
	{
		this.startTile = false;
		this.direction = 0;
		// 1.7 times the road width, the same span as the start-line bar.
		radius = Param.ROAD_WIDTH * 1.7;
		
		this.ground_mat = new LunchRacerRenderMaterial(new Color(255, 255, 255), new Color(255, 255, 255), new Color(255, 255, 255),
			new Color(255, 255, 255, 255), new Color(255, 255, 255, 255), new Color(255, 255, 255));
		this.road_mat = new LunchRacerRenderMaterial(new Color(255, 255, 255), new Color(255, 255, 255), new Color(255, 255, 255),
			new Color(255, 255, 255, 255), new Color(255, 255, 255, 255), new Color(255, 255, 255));
		this.start_line_mat = new LunchRacerRenderMaterial(new Color(0, 0, 255, 255), new Color(10, 0, 20), new Color(50, 50, 50),
			new Color(0, 0, 255, 255), new Color(255, 255, 255, 255), new Color(0, 0, 0));
		
		this.ground = new LunchRacerPrimitive3DRectangle();
		this.ground.setWidth(Param.ROAD_TAIL_SIZE);
		this.ground.setHeight(Param.ROAD_TAIL_SIZE);
		this.ground.setMaterial(this.ground_mat);
		
		// Built for every tile but shown only when startTile is true.
		this.startLine = new LunchRacerPrimitive3DParallelepiped();
		this.startLine.setWidth(1);
		this.startLine.setHeight(1.7 * Param.ROAD_WIDTH);
		this.startLine.setDeep(2);
		this.startLine.setZ(-11.1);
		this.startLine.setMaterial(this.start_line_mat);
		
		this.items.add(this.ground);
		this.items.add(this.startLine);
	}
	
	@Override
	public void updateData()
	{
		super.updateData();
		
		this.ground.setX(this.x);
		this.ground.setY(this.y);
		this.startLine.setX(this.x);
		this.startLine.setY(this.y);
		
		// Keys join a prefix and textureResolution, such as "ground_" plus the resolution; if the
		// map or the key is missing, the part keeps its current texture.
		if ((this.textures != null) && (this.textures.get("ground_" + this.textureResolution) != null))
			this.ground.setTexture(this.textures.get("ground_" + this.textureResolution));
		
		// road stays null for tiles that have no road surface.
		if ((this.road != null) && (this.textures != null) && (this.textures.get("road_" + this.textureResolution) != null))
			this.road.setTexture(this.textures.get("road_" + this.textureResolution));
	}
	
	@Override
	public ArrayList<LunchRacerItem> selectDisplayed()
	{
		super.selectDisplayed();
		// Rebuilt on every call, so a start flag turned off since the last call leaves no stale
		// start line.
		this.displayedItems.clear();
		// At displayLevel 0 or below nothing is shown; otherwise the ground comes first, then the
		// optional start line, the road and each border's own selection.
		if (this.displayLevel > 0)
		{
			this.displayedItems.add(this.ground);
			if (this.startTile)
				this.displayedItems.add(this.startLine);
			if (this.road != null)
				this.displayedItems.add(this.road);
			if (this.border1 != null)
				this.displayedItems.addAll(this.border1.selectDisplayed());
			if (this.border2 != null)
				this.displayedItems.addAll(this.border2.selectDisplayed());
		}
		return this.displayedItems;
	}
	
	public void setStartTile(boolean startTile)
	{
		this.startTile = startTile;
	}
	
	public void setDirection(int direction)
	{
		this.direction = direction;
	}
}

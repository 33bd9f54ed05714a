/*
 * Serves as the base for 2D preview road tiles. It holds a direction code, which subclasses read,
 * and a start-tile flag. It builds a white start line and a black shadow for it, while subclasses
 * supply the road and shadowRoad primitives. updateData places the start line at the tile's x, y
 * and theta. sortDisplayed rebuilds the draw list from these items.
 */
package com.evvinia.projects.lunchRacer.gui.game.item.item2d;

import com.evvinia.lib.graphics.gl.items.GLItem2D;
import com.evvinia.lib.graphics.gl.items.items2d.primitives.GLPrimitive2D;
import com.evvinia.lib.graphics.gl.items.items2d.primitives.GLPrimitive2DRectangle;
import com.evvinia.projects.lunchRacer.gameEngine.LunchRacerParam;

import java.awt.Color;

/**
 * abstract Class LunchRacerItem2DRoad (2D)
 **/
public abstract class LunchRacerItem2DRoad extends GLItem2D
{
	/** ROAD **/
	protected boolean	startTile = false;
	/**
	 * Only read by subclasses, each of which gives the codes its own meaning.
	 */
	protected int 		direction = 0;

	/** DISPLAY **/
	protected GLPrimitive2DRectangle	startLine = new GLPrimitive2DRectangle();	
	/**
	 * Placed at the start line's position shifted by (+1, -1), the same offset as the road
	 * shadows.
	 */
	protected GLPrimitive2DRectangle	shadowStartLine;
		
	protected GLPrimitive2D	road;
	protected GLPrimitive2D	shadowRoad;
	
	/**
	 * CONSTRUCTOR
	 */
	public LunchRacerItem2DRoad ()
	{
		super();

		/** DISPLAY **/
		startLine.setColor(new Color(255, 255, 255));
		startLine.setWidth(1);
		startLine.setZ(-0.1);	
		
		/** SHADOW **/
		shadowStartLine = new GLPrimitive2DRectangle();
		shadowStartLine.setColor(new Color(0, 0, 0));
		shadowStartLine.setWidth(1);
		shadowStartLine.setZ(-0.1);	
	}
	
	/**
	 * updateData
	 */
	public void updateData ()
	{
		super.updateData();
		
		/** START LINE **/
		startLine.setHeight(1.7 * LunchRacerParam.PREVIEW_ROAD_WIDTH);
		startLine.setX(x);
		startLine.setY(y);
		startLine.setTheta(theta);

		/** SHADOW START LINE **/
		shadowStartLine.setHeight(1.7 * LunchRacerParam.PREVIEW_ROAD_WIDTH);
		shadowStartLine.setX(x + 1);
		shadowStartLine.setY(y - 1);
		shadowStartLine.setTheta(theta);
	}
	
	/**
	 * sortDisplayed
	 */
	public void sortDisplayed ()
	{
		super.sortDisplayed();
		
		// Throws away what the superclass sorted and lists only this tile's items: the start line
		// pair when startTile is set, then road and shadow if present, so a tile with neither
		// draws nothing.
		displayedItems.clear();
		
		if (startTile)
		{
			displayedItems.add(startLine);
			displayedItems.add(shadowStartLine);
		}
		
		if (road != null) 
		{
			displayedItems.add(road);
		}

		if (shadowRoad != null) 
		{
			displayedItems.add(shadowRoad);
		}
	}

	/**
	 * GETTERS 
	 **/
	public boolean isStartTile ()
	{
		return startTile;
	}

	public int getDirection ()
	{
		return direction;
	}
	
	/**
	 * SETTERS 
	 **/
	public void setStartTile (boolean starttile)
	{
		startTile = starttile;
	}
	
	public void setDirection (int direct)
	{
		direction = direct;
	}
}

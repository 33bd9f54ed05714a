/*
 * Shared base for one preview road tile: a white start line with a black shadow, plus road and
 * shadow primitives that subclasses create. updateData places the start line at the tile position.
 * sortDisplayed replaces the inherited order with a fixed one: start line and shadow when this is
 * the start tile, then road, then road shadow.
 */
package com.evvinia.lunchRacer.gui.game.item.item2d.composite;

import com.evvinia.lunchRacer.gameEngine.Param;
import com.evvinia.lunchRacer.gui.game.item.LunchRacerItem2D;
import com.evvinia.lunchRacer.gui.game.item.item2d.primitive.LunchRacerPrimitive2D;
import com.evvinia.lunchRacer.gui.game.item.item2d.primitive.LunchRacerPrimitive2DRectangle;

import java.awt.Color;

public abstract class LunchRacerItem2DRoad extends LunchRacerItem2D {
	
	protected boolean startTile = false;
	protected int direction = 0;

	/**
	 * The start line is one unit wide and 1.7 road widths long, so it sticks out past both edges
	 * of the road.
	 */
	protected LunchRacerPrimitive2DRectangle startLine = new LunchRacerPrimitive2DRectangle();
	protected LunchRacerPrimitive2DRectangle shadowStartLine;
	
	protected LunchRacerPrimitive2D road;
	protected LunchRacerPrimitive2D shadowRoad;
	
	
	
	
	public LunchRacerItem2DRoad() {
		super();
		
		startLine.setColor(new Color(255, 255, 255));
		startLine.setWidth(1);
		startLine.setZ(-0.1);
		
		shadowStartLine = new LunchRacerPrimitive2DRectangle();
		shadowStartLine.setColor(new Color(0, 0, 0));
		shadowStartLine.setWidth(1);
		shadowStartLine.setZ(-0.1);
	}
	
	@Override
	public void updateData() {
		super.updateData();
		
		startLine.setHeight(1.7*Param.PREVIEW_ROAD_WIDTH);
		startLine.setX(x);
		startLine.setY(y);
		startLine.setTheta(theta);
		
		shadowStartLine.setHeight(1.7*Param.PREVIEW_ROAD_WIDTH);
		// The shadow is offset by one unit to the right and down, the same offset used for the
		// road shadows.
		shadowStartLine.setX(x+1);
		shadowStartLine.setY(y-1);
		shadowStartLine.setTheta(theta);
	}
	@Override
	public void sortDisplayed() {
		super.sortDisplayed();
		// Discards whatever the inherited sort left, so draw order depends only on which
		// primitives are set, not on distance.
		displayedItems.clear();
		if (startTile) {
			displayedItems.add(startLine);
			displayedItems.add(shadowStartLine);
		}
		if (road != null) { displayedItems.add(road); }
		if (shadowRoad != null) { displayedItems.add(shadowRoad); }
	}
	
	public boolean isStartTile() { return startTile; }
	public int getDirection() { return direction; }
	
	public void setStartTile(boolean startTile) { this.startTile = startTile; }
	public void setDirection(int direction) { this.direction = direction; }
}

/*
 * Road tile with no road primitives, so it draws only the start line when it is the start tile.
 */
package com.evvinia.lunchRacer.gui.game.item.item2d.composite;

public class LunchRacerItem2DRoadEmpty extends LunchRacerItem2DRoad {
	
	public LunchRacerItem2DRoadEmpty() {
		super();
	}
}

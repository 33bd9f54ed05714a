package com.evvinia.projects.lunchRacer.gui.game.item.item2d;

/**
 * Class LunchRacerItem2DRoadEmpty extends LunchRacerItem2DRoad (2D)
 * Empty tile without road
 **/
public class LunchRacerItem2DRoadEmpty extends LunchRacerItem2DRoad
{
	/**
	 * CONSTRUCTOR
	 */
	public LunchRacerItem2DRoadEmpty ()
	{
		// No road or shadow is created, so only the start line can be drawn, and only when
		// startTile is set.
		super();
	}
}

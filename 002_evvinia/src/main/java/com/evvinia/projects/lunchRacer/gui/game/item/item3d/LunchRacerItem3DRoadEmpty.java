/*
 * Road tile that adds nothing to LunchRacerItem3DRoad beyond calling its constructor.
 */
package com.evvinia.projects.lunchRacer.gui.game.item.item3d;

public class LunchRacerItem3DRoadEmpty extends LunchRacerItem3DRoad {

	public LunchRacerItem3DRoadEmpty() {
		super();
	}
}

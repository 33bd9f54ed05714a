/*
 * Placeholder tile with empty inert borders: direction stays 0, no start line is built, and
 * nextTail returns the cell it is given.
 */
package com.evvinia.projects.lunchRacer.gameEngine.physic.items;

import com.evvinia.lib.math.geometry.items2d.Polygon2D;

public class LunchRacerPhysicRoadEmpty extends LunchRacerPhysicRoad{

	public LunchRacerPhysicRoadEmpty(double currentX, double currentY, int position) {
		super(currentX, currentY, position, 0,0);
	}

	@Override
	protected void initRoad() {
		border1 = new Polygon2D();
		border2 = new Polygon2D();
		border1.setInert(true);
		border2.setInert(true);
	}

	@Override
	public int calculateDirection(int previousDirection) {
		return direction;
	}

	@Override
	public int[] nextTail(int x, int y) {
		return new int[]{x,y};
	}

	

}

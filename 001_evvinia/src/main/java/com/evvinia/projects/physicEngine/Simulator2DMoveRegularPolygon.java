/*
 * Moves two regular polygons along looping paths with steps recomputed from currentTime each
 * refresh, then sends them without running interactions.
 */
package com.evvinia.projects.physicEngine;

import com.evvinia.lib.math.geometry.items2d.RegularPolygon2D;
import com.evvinia.lib.physic.Physic;
import com.evvinia.lib.physic.simulator.Simulator;

import java.util.ArrayList;
import java.util.HashMap;

public class Simulator2DMoveRegularPolygon extends Simulator
{
	protected RegularPolygon2D polygon1 = new RegularPolygon2D(400, 300, 0, 25, 5);
	protected RegularPolygon2D polygon2 = new RegularPolygon2D(700, 300, 0, 50, 12);
	
	@Override
	public void refresh()
	{
		// 1st polygon moves
		polygon1.setStepX(-10.0*Physic.DELAY/25.0*Math.sin(currentTime/250.0));
		polygon1.setStepY(10.0*Physic.DELAY/25.0*Math.cos(currentTime/250.0));
		polygon1.setStepTheta(Physic.DELAY/100.0);
		// 2nd polygon moves
		polygon2.setStepX(-Physic.DELAY/5.0*Math.sin(currentTime/500.0));
		polygon2.setStepY(Physic.DELAY/5.0*Math.cos(currentTime/500.0));
		polygon2.setStepTheta(Physic.DELAY/250.0);

		// moves the 2 polygons
		itemsList = new ArrayList<>();
		itemsList.add(polygon1);
		itemsList.add(polygon2);
		moveItems();
		sendData();
	}
	@Override
	public void manageEvents(int channel, HashMap<String, Object> values)
	{
		
	}
}

/*
 * Moves two oriented boxes along looping paths with steps recomputed from currentTime on every
 * refresh, then sends them without running interactions.
 */
package com.evvinia.projects.physicEngine;

import com.evvinia.lib.math.geometry.items2d.OBB2D;
import com.evvinia.lib.physic.Physic;
import com.evvinia.lib.physic.simulator.Simulator;

import java.util.ArrayList;
import java.util.HashMap;

public class Simulator2DMoveOBB extends Simulator
{
	protected OBB2D obb1 = new OBB2D(400, 300, 0, 100, 50);
	protected OBB2D obb2 = new OBB2D(700, 300, 0, 75, 37.5);
	
	@Override
	public void refresh()
	{
		// 1st OBB moves
		obb1.setStepX(-Physic.DELAY/5.0*Math.sin(currentTime/500.0));
		obb1.setStepY(Physic.DELAY/5.0*Math.cos(currentTime/500.0));
		obb1.setStepTheta(Physic.DELAY/250.0);
		// 2nd OBB moves
		obb2.setStepX(-10.0*Physic.DELAY/25.0*Math.sin(currentTime/250.0));
		obb2.setStepY(10.0*Physic.DELAY/25.0*Math.cos(currentTime/250.0));
		obb2.setStepTheta(Physic.DELAY/100.0);

		// moves the 2 rectangles
		itemsList = new ArrayList<>();
		itemsList.add(obb1);
		itemsList.add(obb2);
		moveItems();
		sendData();
	}
	@Override
	public void manageEvents(int channel, HashMap<String, Object> values)
	{
		
	}
}

/*
 * Moves two axis-aligned boxes whose steps are recomputed from currentTime on every refresh, then
 * sends them. The boxes only move; interactions is never called.
 */
package com.evvinia.projects.physicEngine;

import com.evvinia.lib.math.geometry.items2d.AABB2D;
import com.evvinia.lib.physic.Physic;
import com.evvinia.lib.physic.simulator.Simulator;

import java.util.ArrayList;
import java.util.HashMap;

public class Simulator2DMoveAABB extends Simulator
{
	protected AABB2D aabb1 = new AABB2D(400, 300, 100, 50);
	protected AABB2D aabb2 = new AABB2D(700, 300, 75, 37.5);
	
	@Override
	public void refresh()
	{
		// 1st AABB moves
		aabb1.setStepX(-Physic.DELAY/5.0*Math.sin(currentTime/500.0));
		aabb1.setStepY(Physic.DELAY/5.0*Math.cos(currentTime/500.0));
		aabb1.setStepRot(Physic.DELAY/250.0);
		// 2nd AABB moves
		aabb2.setStepX(-10.0*Physic.DELAY/25.0*Math.sin(currentTime/250.0));
		aabb2.setStepY(10.0*Physic.DELAY/25.0*Math.cos(currentTime/250.0));
		aabb2.setStepRot(Physic.DELAY/100.0);

		// moves the 2 rectangles
		itemsList = new ArrayList<>();
		itemsList.add(aabb1);
		itemsList.add(aabb2);
		moveItems();
		sendData();
	}
	
	@Override
	public void manageEvents(int channel, HashMap<String, Object> values)
	{
		
	}
}

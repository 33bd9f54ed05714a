/*
 * Moves two segments along looping paths with translation and rotation steps recomputed from
 * currentTime each refresh, then sends them without running interactions.
 */
package com.evvinia.projects.physicEngine;

import com.evvinia.lib.math.geometry.items2d.Segment2D;
import com.evvinia.lib.physic.Physic;
import com.evvinia.lib.physic.simulator.Simulator;

import java.util.ArrayList;
import java.util.HashMap;

public class Simulator2DMoveSegment extends Simulator
{
	protected Segment2D segment1 = new Segment2D(400, 300, 0, 100);
	protected Segment2D segment2 = new Segment2D(700, 300, 0, 75);
	
	@Override
	public void refresh()
	{
		// 1st Segment moves
		segment1.setStepX(-Physic.DELAY/5.0*Math.sin(currentTime/500.0));
		segment1.setStepY(Physic.DELAY/5.0*Math.cos(currentTime/500.0));
		segment1.setStepTheta(Physic.DELAY/250.0);
		// 2nd Segment moves
		segment2.setStepX(-10.0*Physic.DELAY/25.0*Math.sin(currentTime/250.0));
		segment2.setStepY(10.0*Physic.DELAY/25.0*Math.cos(currentTime/250.0));
		segment2.setStepTheta(Physic.DELAY/100.0);

		// moves the 2 segments
		itemsList = new ArrayList<>();
		itemsList.add(segment1);
		itemsList.add(segment2);
		moveItems();
		sendData();
	}
	
	@Override
	public void manageEvents(int channel, HashMap<String, Object> values)
	{
		
	}
}

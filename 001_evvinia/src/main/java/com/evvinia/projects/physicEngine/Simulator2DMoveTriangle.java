/*
 * Moves one triangle along a slow loop with translation and rotation steps recomputed from
 * currentTime on each refresh, then sends it alone.
 */
package com.evvinia.projects.physicEngine;

import com.evvinia.lib.math.geometry.items2d.Triangle2D;
import com.evvinia.lib.physic.Physic;
import com.evvinia.lib.physic.simulator.Simulator;

import java.util.ArrayList;
import java.util.HashMap;

public class Simulator2DMoveTriangle extends Simulator
{
	protected Triangle2D triangle1;
	
	public Simulator2DMoveTriangle()
	{
		double[] dx, dy;
		
		// These three points are the first three points of the first polygon in
		// Simulator2DMovePolygon, and the triangle gets the same steps that polygon gets.
		dx = new double[3];
		dy = new double[3];
		dx[0] = 350;
		dy[0] = 300;
		dx[1] = 400;
		dy[1] = 350;
		dx[2] = 450;
		dy[2] = 300;
		triangle1 = new Triangle2D(dx, dy);
	}
	
	@Override
	public void refresh()
	{
		// triangle moves
		triangle1.setStepX(-Physic.DELAY/5.0*Math.sin(currentTime/500.0));
		triangle1.setStepY(Physic.DELAY/5.0*Math.cos(currentTime/500.0));
		triangle1.setStepTheta(Physic.DELAY/250.0);

		// moves the triangle
		itemsList = new ArrayList<>();
		itemsList.add(triangle1);
		moveItems();
		sendData();
	}
	@Override
	public void manageEvents(int channel, HashMap<String, Object> values)
	{
		
	}
}

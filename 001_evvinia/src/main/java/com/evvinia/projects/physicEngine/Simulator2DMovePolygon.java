/*
 * Builds two point-list polygons once, then on each refresh gives them time-based translation and
 * rotation steps, moves them and sends them. The second polygon rotates the other way. No
 * interactions are run.
 */
package com.evvinia.projects.physicEngine;

import com.evvinia.lib.math.geometry.items2d.Polygon2D;
import com.evvinia.lib.physic.Physic;
import com.evvinia.lib.physic.simulator.Simulator;

import java.util.ArrayList;
import java.util.HashMap;

public class Simulator2DMovePolygon extends Simulator
{
	protected Polygon2D polygon1;
	protected Polygon2D polygon2;
	
	public Simulator2DMovePolygon()
	{
		double[] dx, dy;
		
		dx = new double[4];
		dy = new double[4];
		// The fourth point (400, 325) lies inside the triangle formed by the other three, so this
		// outline is concave.
		dx[0] = 350;
		dy[0] = 300;
		dx[1] = 400;
		dy[1] = 350;
		dx[2] = 450;
		dy[2] = 300;
		dx[3] = 400;
		dy[3] = 325;
		polygon1 = new Polygon2D(dx, dy);
		
		dx = new double[7];
		dy = new double[7];
		// The second polygon uses seven points within x 590 to 650 and y 280 to 330.
		dx[0] = 600;
		dy[0] = 300;
		dx[1] = 590;
		dy[1] = 320;
		dx[2] = 625;
		dy[2] = 330;
		dx[3] = 650;
		dy[3] = 320;
		dx[4] = 640;
		dy[4] = 315;
		dx[5] = 645;
		dy[5] = 295;
		dx[6] = 620;
		dy[6] = 280;
		polygon2 = new Polygon2D(dx, dy);
	}
	
	@Override
	public void refresh()
	{
		// 1st polygon moves
		polygon1.setStepX(-Physic.DELAY/5.0*Math.sin(currentTime/500.0));
		polygon1.setStepY(Physic.DELAY/5.0*Math.cos(currentTime/500.0));
		polygon1.setStepTheta(Physic.DELAY/250.0);
		// 2nd polygon moves
		polygon2.setStepX(-10.0*Physic.DELAY/25.0*Math.sin(currentTime/250.0));
		polygon2.setStepY(10.0*Physic.DELAY/25.0*Math.cos(currentTime/250.0));
		// The negative rotation step turns this polygon opposite to the first, unlike the two
		// boxes and two segments in the other move scenes.
		polygon2.setStepTheta(-Physic.DELAY/100.0);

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

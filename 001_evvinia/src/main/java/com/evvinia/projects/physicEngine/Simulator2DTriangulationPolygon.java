/*
 * Triangulates a seven-point polygon and a disc once in the constructor. On each refresh it moves
 * both through a Move2DPolygon and sends only the disc and the triangles it returns. The polygon
 * receives time-based steps and is moved, but it is never added to itemsList, so it is not sent.
 */
package com.evvinia.projects.physicEngine;

import com.evvinia.lib.math.geometry.items2d.Disc2D;
import com.evvinia.lib.math.geometry.items2d.Polygon2D;
import com.evvinia.lib.math.geometry.items2d.Triangle2D;
import com.evvinia.lib.physic.Physic;
import com.evvinia.lib.physic.physic2d.moves.Move2DPolygon;
import com.evvinia.lib.physic.simulator.Simulator;

import java.util.ArrayList;
import java.util.HashMap;

public class Simulator2DTriangulationPolygon extends Simulator
{
	protected Polygon2D polygon1;
	protected Disc2D disc;
	
	public Simulator2DTriangulationPolygon()
	{
		double[] dx, dy;
		
		dx = new double[7];
		dy = new double[7];
		dx[0] = 400;
		dy[0] = 300;
		dx[1] = 380;
		dy[1] = 340;
		dx[2] = 450;
		dy[2] = 360;
		dx[3] = 500;
		dy[3] = 340;
		dx[4] = 480;
		dy[4] = 330;
		dx[5] = 490;
		dy[5] = 290;
		dx[6] = 440;
		dy[6] = 260;
		polygon1 = new Polygon2D(dx, dy);
		
		polygon1.triangulation();
		
		// The disc is placed at (300, 300) before triangulation is called, and triangulation runs
		// only here, not on each refresh.
		disc = new Disc2D(50, 100, Math.PI/2);
		disc.setCurrentX(300);
		disc.setCurrentY(300);
		disc.triangulation();
	}
	
	@Override
	public void refresh()
	{
		// 1st Polygon moves
		Move2DPolygon polygonSolver = new Move2DPolygon();
		
		polygon1.setStepX(-Physic.DELAY/5.0*Math.sin(currentTime/500.0));
		polygon1.setStepY(Physic.DELAY/5.0*Math.cos(currentTime/500.0));
		polygon1.setStepTheta(Physic.DELAY/250.0);
		polygonSolver.setItem(polygon1);
		polygonSolver.move();
		// 2nd Disc moves
		polygonSolver.setItem(disc);
		polygonSolver.move();
		
		
		// displays the disc
		itemsList = new ArrayList<>();
		itemsList.add(disc);
		
		// adds the triangle list
		Triangle2D[] triangleList = disc.getTriangles();
		// When getTriangles returns null, only the disc is sent.
		if(triangleList != null)
		{
			for(int i=0; i<triangleList.length; i++)
			{
				itemsList.add(triangleList[i]);
			}
		}
		
		sendData();
	}
	@Override
	public void manageEvents(int channel, HashMap<String, Object> values)
	{
		
	}
}

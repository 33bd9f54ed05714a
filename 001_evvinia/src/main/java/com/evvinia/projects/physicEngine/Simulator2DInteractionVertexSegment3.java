/*
 * Combines the two earlier setups: inside the same four inert frame segments, one segment moves
 * and rotates and one vertex moves, so the two moving items can meet each other as well as the
 * frame. Each refresh rebuilds itemsList, moves the items, runs interactions and appends a
 * one-point marker at the vertex before sending.
 */
package com.evvinia.projects.physicEngine;

import com.evvinia.lib.math.geometry.items2d.Polygon2D;
import com.evvinia.lib.math.geometry.items2d.Segment2D;
import com.evvinia.lib.math.geometry.items2d.Vertex2D;
import com.evvinia.lib.physic.simulator.Simulator;

import java.util.ArrayList;
import java.util.HashMap;

public class Simulator2DInteractionVertexSegment3 extends Simulator
{
	protected ArrayList<Segment2D> segments = new ArrayList<Segment2D>();
	protected Vertex2D vertex;
	
	public Simulator2DInteractionVertexSegment3()
	{
		Segment2D newSegment;
		
		newSegment = new Segment2D(400,50,0, 700);
		newSegment.setInert(true);
		segments.add(newSegment);
		
		newSegment = new Segment2D(750,300, Math.PI/2, 500);
		newSegment.setInert(true);
		segments.add(newSegment);
		
		newSegment = new Segment2D(400,550, 0, 700);
		newSegment.setInert(true);
		segments.add(newSegment);
		
		newSegment = new Segment2D(50,300, Math.PI/2, 500);
		newSegment.setInert(true);
		segments.add(newSegment);

		
		// The moving segment starts at (200, 300), left of the vertex at (450, 300). Its x step of
		// 10.1 matches the vertex's x step, while its y step of -10.1 is opposite to the vertex's.
		newSegment = new Segment2D(200,300, Math.PI/3, 150);
		segments.add(newSegment);
		newSegment.setStepX(10.1);
		newSegment.setStepY(-10.1);
		newSegment.setStepTheta(0.16);
		
		vertex = new Vertex2D(450, 300);
		vertex.setStepX(10.1);
		vertex.setStepY(10.1);
	}
	
	@Override
	public void refresh()
	{
		double[] dx, dy;
		
		itemsList = new ArrayList<>();
		for(int i=0; i<segments.size(); i++)
		{
			itemsList.add(segments.get(i));
		}
		itemsList.add(vertex);
		
		moveItems();
		interactions();
		dx = new double[1];
		dy = new double[1];
		// get the current vertex position
		dx[0] = vertex.getCurrentX();
		dy[0] = vertex.getCurrentY();
		
		Polygon2D poly = new Polygon2D(dx, dy);
		// add a marker at the vertex position
		itemsList.add(poly);
		sendData();
	}

	@Override
	public void manageEvents(int nChannel, HashMap<String, Object> data)
	{
		
	}

}

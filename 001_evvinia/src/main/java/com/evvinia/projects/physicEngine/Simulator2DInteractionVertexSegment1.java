/*
 * Builds a fixed scene of inert segments and one moving vertex, then on each refresh moves the
 * items, runs interactions between them and sends the result with a marker at the vertex. The
 * segments and vertex are fields set up once in the constructor, so their state carries from one
 * tick to the next. itemsList is replaced on every refresh. The marker is appended after moveItems
 * and interactions, so it joins the list only in time for sendData.
 */
package com.evvinia.projects.physicEngine;

import com.evvinia.lib.math.geometry.items2d.Polygon2D;
import com.evvinia.lib.math.geometry.items2d.Segment2D;
import com.evvinia.lib.math.geometry.items2d.Vertex2D;
import com.evvinia.lib.physic.simulator.Simulator;

import java.util.ArrayList;
import java.util.HashMap;

public class Simulator2DInteractionVertexSegment1 extends Simulator
{
	protected ArrayList<Segment2D> segments = new ArrayList<Segment2D>();
	protected Vertex2D vertex;
	
	public Simulator2DInteractionVertexSegment1()
	{
		Segment2D newSegment;
		
		// Read as centre, angle and length, the first four inert segments close a box: a 700-long
		// horizontal at x 400 spans 50 to 750, which meets the verticals at x 50 and 750, and the
		// 500-long verticals at y 300 span 50 to 550.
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

		
		// Eight more inert segments use angles π/3 and 5π/6, which differ by π/2, so each inner
		// piece is perpendicular to the other set.
		newSegment = new Segment2D(200,350, Math.PI/3, 250);
		newSegment.setInert(true);
		segments.add(newSegment);
		newSegment = new Segment2D(600,250, Math.PI/3, 250);
		newSegment.setInert(true);
		segments.add(newSegment);
		newSegment = new Segment2D(300,150, 5*Math.PI/6, 250);
		newSegment.setInert(true);
		segments.add(newSegment);
		newSegment = new Segment2D(500,450, 5*Math.PI/6, 250);
		newSegment.setInert(true);
		segments.add(newSegment);
		newSegment = new Segment2D(250,300, Math.PI/3, 150);
		newSegment.setInert(true);
		segments.add(newSegment);
		newSegment = new Segment2D(550,300, Math.PI/3, 150);
		newSegment.setInert(true);
		segments.add(newSegment);
		newSegment = new Segment2D(350,200, 5*Math.PI/6, 150);
		newSegment.setInert(true);
		segments.add(newSegment);
		newSegment = new Segment2D(450,400, 5*Math.PI/6, 150);
		newSegment.setInert(true);
		segments.add(newSegment);
		
		// The vertex starts at (450, 300) with a step of 10.1 on both axes, and it is the only
		// item given a step.
		vertex = new Vertex2D(450, 300);
		vertex.setStepX(10.1);
		vertex.setStepY(10.1);
	}
	
	@Override
	public void refresh()
	{
		double[] dx, dy;
		
		// A fresh list each tick keeps the previous tick's marker from piling up in the sent data.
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

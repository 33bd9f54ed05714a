/*
 * Reverses the first vertex-segment scene: the frame segments and six vertices are inert, and one
 * segment gets x, y and rotation steps. Each refresh rebuilds itemsList from the segments and then
 * the vertices, moves the items and runs interactions. It then appends a one-point Polygon2D
 * marker for every vertex before sending. The markers read positions after interactions, so they
 * show where each vertex stands at the end of the tick.
 */
package com.evvinia.projects.physicEngine;

import com.evvinia.lib.math.geometry.items2d.Polygon2D;
import com.evvinia.lib.math.geometry.items2d.Segment2D;
import com.evvinia.lib.math.geometry.items2d.Vertex2D;
import com.evvinia.lib.physic.simulator.Simulator;

import java.util.ArrayList;
import java.util.HashMap;

public class Simulator2DInteractionVertexSegment2 extends Simulator
{
	protected ArrayList<Segment2D> segments = new ArrayList<Segment2D>();
	protected ArrayList<Vertex2D> vertices;
	
	public Simulator2DInteractionVertexSegment2()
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

		
		// This segment is not marked inert and is the only item with steps: 10.1 on x, -10.1 on y
		// and a rotation step of 0.16.
		newSegment = new Segment2D(400,300, Math.PI/3, 150);
		segments.add(newSegment);
		newSegment.setStepX(10.1);
		newSegment.setStepY(-10.1);
		newSegment.setStepTheta(0.16);
		
		
		Vertex2D vertex;
		vertices = new ArrayList<Vertex2D>();
		
		// The six inert vertices sit at x 300 and 500 on y 150 and 450, plus (200, 300) and (600,
		// 300), all symmetric about (400, 300), where the moving segment starts.
		vertex = new Vertex2D(300, 150);
		vertex.setInert(true);
		vertices.add(vertex);
		
		vertex = new Vertex2D(300, 450);
		vertex.setInert(true);
		vertices.add(vertex);
		
		vertex = new Vertex2D(500, 150);
		vertex.setInert(true);
		vertices.add(vertex);
		
		vertex = new Vertex2D(500, 450);
		vertex.setInert(true);
		vertices.add(vertex);
		
		vertex = new Vertex2D(200, 300);
		vertex.setInert(true);
		vertices.add(vertex);
		
		vertex = new Vertex2D(600, 300);
		vertex.setInert(true);
		vertices.add(vertex);
	}
	
	@Override
	public void refresh()
	{
		double[] dx, dy;
		
		// The list is rebuilt each tick so that the markers added below do not accumulate across
		// refreshes.
		itemsList = new ArrayList<>();
		for(int i=0; i<segments.size(); i++)
		{
			itemsList.add(segments.get(i));
		}
		for(int i=0; i<vertices.size(); i++)
		{
			itemsList.add(vertices.get(i));
		}
		
		moveItems();
		interactions();
		
		// get the current vertex positions
		ArrayList<Polygon2D> triangles = new ArrayList<Polygon2D>();
		for(int i=0; i<vertices.size(); i++)
		{
			dx = new double[1];
			dy = new double[1];
			dx[0] = vertices.get(i).getCurrentX();
			dy[0] = vertices.get(i).getCurrentY();
			
			Polygon2D poly = new Polygon2D(dx, dy);
			triangles.add(poly);
		}
		
		// add a marker at each vertex position
		for(int i=0; i<triangles.size(); i++)
		{
			itemsList.add(triangles.get(i));
		}
		
		sendData();
	}

	@Override
	public void manageEvents(int nChannel, HashMap<String, Object> data)
	{
		
	}
}

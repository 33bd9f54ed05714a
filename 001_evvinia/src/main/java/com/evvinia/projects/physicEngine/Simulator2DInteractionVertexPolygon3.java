/*
 * Builds a scene of four inert segments, one polygon and one vertex, where the polygon and the
 * vertex both have step values. Each refresh lists them, runs the inherited moveItems and
 * interactions, then appends a one-point Polygon2D at the vertex's position and calls sendData.
 */
package com.evvinia.projects.physicEngine;

import com.evvinia.lib.math.geometry.items2d.Polygon2D;
import com.evvinia.lib.math.geometry.items2d.Segment2D;
import com.evvinia.lib.math.geometry.items2d.Vertex2D;
import com.evvinia.lib.physic.simulator.Simulator;

import java.util.ArrayList;
import java.util.HashMap;

public class Simulator2DInteractionVertexPolygon3 extends Simulator {

	protected ArrayList<Segment2D> segments;
	protected Polygon2D polygon;
	protected Vertex2D vertex;

	public Simulator2DInteractionVertexPolygon3() {
		super();

		segments = new ArrayList<Segment2D>();

		Segment2D
		s1 = new Segment2D(400.0, 50.0, 0.0, 700.0), s2 = new Segment2D(
				750.0, 300.0, Math.PI / 2.0, 500.0);

		s1.setInert(true);
		segments.add(s1);
		s2.setInert(true);
		segments.add(s2);

		s1 = new Segment2D(400.0, 550.0, 0.0, 700.0);
		s2 = new Segment2D(50.0, 300.0, Math.PI / 2, 500.0);

		s1.setInert(true);
		segments.add(s1);
		s2.setInert(true);
		segments.add(s2);

		// The coordinates run from 760 to 1000 in x and from 520 to 720 in y, and the offset of
		// (300, 200) is set with a matching current position.
		double[] x = { 800.0, 760.0, 900.0, 1000.0, 960.0, 980.0, 880.0 }, y = {
				600.0, 680.0, 720.0, 680.0, 660.0, 580.0, 520.0 };
		polygon = new Polygon2D(x, y);
		polygon.setOffsetX(300.0);
		polygon.setCurrentX(300.0);
		polygon.setOffsetY(200.0);
		polygon.setCurrentY(200.0);
		// The polygon's steps are positive on x and y, the opposite of the vertex's steps below,
		// and it also turns by 0.16 on theta.
		polygon.setStepX(10.1);
		polygon.setStepY(10.1);
		polygon.setStepTheta(0.16);

		// The vertex starts at (600, 500) with steps of -10.1 on each axis.
		vertex = new Vertex2D(600.0, 500.0);
		vertex.setStepX(-10.1);
		vertex.setStepY(-10.1);
	}

	@Override
	public void manageEvents(int eventType, HashMap<String, Object> values) {

	}

	@Override
	public void refresh() {
		// A new list on each call, holding the segments, then the polygon, then the vertex.
		itemsList = new ArrayList<>();
		for (int i = 0; i < segments.size(); i++) {
			itemsList.add(segments.get(i));
		}
		itemsList.add(polygon);
		itemsList.add(vertex);

		moveItems();

		interactions();

		// one-point polygon so the vertex shows up in the sent data
		double[] x1 = { vertex.getCurrentX() }, y1 = { vertex.getCurrentY() };
		// Built from the vertex after interactions and appended after it, so only sendData sees
		// it.
		Polygon2D p1 = new Polygon2D(x1, y1);
		itemsList.add(p1);

		sendData();
	}

}

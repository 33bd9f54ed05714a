/*
 * Builds a scene of four inert segments, five inert circles and one vertex that has step values.
 * Each refresh lists all of them for the inherited moveItems and interactions. It then appends a
 * one-point Polygon2D built from the vertex's position after those calls, and sendData runs last.
 * Because itemsList is rebuilt each time, that polygon lasts for one refresh only.
 */
package com.evvinia.projects.physicEngine;

import com.evvinia.lib.math.geometry.items2d.Circle2D;
import com.evvinia.lib.math.geometry.items2d.Polygon2D;
import com.evvinia.lib.math.geometry.items2d.Segment2D;
import com.evvinia.lib.math.geometry.items2d.Vertex2D;
import com.evvinia.lib.physic.simulator.Simulator;

import java.util.ArrayList;
import java.util.HashMap;

public class Simulator2DInteractionVertexCircle1 extends Simulator {

	protected ArrayList<Segment2D> segments;
	/**
	 * Filled once in the constructor, and every circle in it is set inert.
	 */
	protected ArrayList<Circle2D> circles;
	protected Vertex2D vertex;

	public Simulator2DInteractionVertexCircle1() {
		super();

		segments = new ArrayList<Segment2D>();
		circles = new ArrayList<Circle2D>();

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

		// The fourth argument here is 200, far larger than the 25 to 40 given to the four circles
		// below, which sit at 100 units from this one's centre along the axes.
		Circle2D c = new Circle2D(400.0, 300.0, 0.0, 200.0);
		c.setInert(true);
		circles.add(c);

		c = new Circle2D(400.0, 200.0, 0.0, 25.0);
		c.setInert(true);
		circles.add(c);

		c = new Circle2D(300.0, 300.0, 0.0, 30.0);
		c.setInert(true);
		circles.add(c);

		c = new Circle2D(400.0, 400.0, 0.0, 35.0);
		c.setInert(true);
		circles.add(c);

		c = new Circle2D(500.0, 300.0, 0.0, 40.0);
		c.setInert(true);
		circles.add(c);

		// The vertex is not set inert, and it is the only item in the scene with step values.
		vertex = new Vertex2D(550.0, 300.0);
		vertex.setStepX(10.1);
		vertex.setStepY(10.1);
	}

	@Override
	public void manageEvents(int eventType, HashMap<String, Object> values) {

	}

	@Override
	public void refresh() {
		// Segments, then circles, then the vertex: this order is used again on every refresh.
		itemsList = new ArrayList<>();
		for (int i = 0; i < segments.size(); i++) {
			itemsList.add(segments.get(i));
		}
		for (int i = 0; i < circles.size(); i++) {
			itemsList.add(circles.get(i));
		}
		// The vertex must be in the list before moveItems and interactions run.
		itemsList.add(vertex);

		moveItems();

		interactions();

		// one-point polygon so the vertex shows up in the sent data
		double[] x1 = { vertex.getCurrentX() }, y1 = { vertex.getCurrentY() };
		// Read after interactions, so the polygon takes the vertex's position as updated by this
		// refresh. It is appended after those calls, so they never see it.
		Polygon2D p1 = new Polygon2D(x1, y1);

		itemsList.add(p1);

		// sendData runs last, with the list that now holds the polygon.
		sendData();
	}

}

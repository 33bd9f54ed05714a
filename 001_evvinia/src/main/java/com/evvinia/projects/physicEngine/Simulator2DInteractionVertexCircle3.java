/*
 * Builds a scene of four inert segments, one circle and one vertex, where the circle and the
 * vertex both have step values. Each refresh lists them for the inherited moveItems and
 * interactions. It then appends a one-point Polygon2D at the vertex's updated position and calls
 * sendData.
 */
package com.evvinia.projects.physicEngine;

import com.evvinia.lib.math.geometry.items2d.Circle2D;
import com.evvinia.lib.math.geometry.items2d.Polygon2D;
import com.evvinia.lib.math.geometry.items2d.Segment2D;
import com.evvinia.lib.math.geometry.items2d.Vertex2D;
import com.evvinia.lib.physic.simulator.Simulator;

import java.util.ArrayList;
import java.util.HashMap;

public class Simulator2DInteractionVertexCircle3 extends Simulator {

	protected ArrayList<Segment2D> segments;
	protected Vertex2D vertex;
	protected Circle2D circle;

	public Simulator2DInteractionVertexCircle3() {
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

		// The circle starts near the top-left, and the vertex below starts near the bottom-right
		// at (650, 425). Their step signs are opposite (+10.1 and -10.1 on each axis).
		Circle2D c = new Circle2D(250.0, 150.0, 0.0, 100.0);
		c.setStepX(10.1);
		c.setStepY(10.1);
		circle = c;

		vertex = new Vertex2D(650.0, 425.0);
		vertex.setStepX(-10.1);
		vertex.setStepY(-10.1);
	}

	@Override
	public void manageEvents(int eventType, HashMap<String, Object> values) {

	}

	@Override
	public void refresh() {
		// The segments come first, then the vertex, then the circle, and all are listed before
		// moveItems.
		itemsList = new ArrayList<>();
		for (int i = 0; i < segments.size(); i++) {
			itemsList.add(segments.get(i));
		}
		itemsList.add(vertex);
		itemsList.add(circle);

		moveItems();

		interactions();

		// one-point polygon so the vertex shows up in the sent data
		double[] x1 = { vertex.getCurrentX() }, y1 = { vertex.getCurrentY() };
		// It is built from positions read after interactions and is appended after that call, so
		// only sendData sees it.
		Polygon2D p1 = new Polygon2D(x1, y1);
		itemsList.add(p1);

		sendData();
	}

}

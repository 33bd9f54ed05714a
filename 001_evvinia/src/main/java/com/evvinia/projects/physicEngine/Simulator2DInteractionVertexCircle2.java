/*
 * Builds a scene of four inert segments, six inert vertices and one circle that has step values.
 * Each refresh lists them for the inherited moveItems and interactions. It then turns every vertex
 * into its own one-point Polygon2D and appends those before sendData. The polygons are rebuilt on
 * each call from the vertices' current positions, and they are never added to vertices.
 */
package com.evvinia.projects.physicEngine;

import com.evvinia.lib.math.geometry.items2d.Circle2D;
import com.evvinia.lib.math.geometry.items2d.Polygon2D;
import com.evvinia.lib.math.geometry.items2d.Segment2D;
import com.evvinia.lib.math.geometry.items2d.Vertex2D;
import com.evvinia.lib.physic.simulator.Simulator;

import java.util.ArrayList;
import java.util.HashMap;

public class Simulator2DInteractionVertexCircle2 extends Simulator {

	protected ArrayList<Segment2D> segments;
	/**
	 * Filled once in the constructor, and every vertex in it is set inert.
	 */
	protected ArrayList<Vertex2D> vertices;
	protected Circle2D circle;

	public Simulator2DInteractionVertexCircle2() {
		super();

		segments = new ArrayList<Segment2D>();
		vertices = new ArrayList<Vertex2D>();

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

		// The six vertices surround the circle's starting centre at (400, 300): four at x 300 and
		// 500, y 150 and 450, and two at (200, 300) and (600, 300).
		Vertex2D v = new Vertex2D(300.0, 150.0);
		v.setInert(true);
		vertices.add(v);

		v = new Vertex2D(300.0, 450.0);
		v.setInert(true);
		vertices.add(v);

		v = new Vertex2D(500.0, 150.0);
		v.setInert(true);
		vertices.add(v);

		v = new Vertex2D(500.0, 450.0);
		v.setInert(true);
		vertices.add(v);

		v = new Vertex2D(200.0, 300.0);
		v.setInert(true);
		vertices.add(v);

		v = new Vertex2D(600.0, 300.0);
		v.setInert(true);
		vertices.add(v);

		// The circle is the only item with step values and it is not set inert.
		Circle2D c = new Circle2D(400.0, 300.0, 0.0, 75.0);
		c.setStepX(10.1);
		c.setStepY(10.1);
		circle = c;
	}

	@Override
	public void manageEvents(int eventType, HashMap<String, Object> values) {

	}

	@Override
	public void refresh() {
		// Segments, then vertices, then the circle, and all of them are listed before moveItems
		// runs.
		itemsList = new ArrayList<>();
		for (int i = 0; i < segments.size(); i++) {
			itemsList.add(segments.get(i));
		}
		for (int i = 0; i < vertices.size(); i++) {
			itemsList.add(vertices.get(i));
		}
		itemsList.add(circle);

		moveItems();

		interactions();

		// one-point polygons so the vertices show up in the sent data
		ArrayList<Polygon2D> arr1 = new ArrayList<Polygon2D>();
		for (int i = 0; i < vertices.size(); i++) {
			double[] x1 = { vertices.get(i).getCurrentX() }, y1 = { vertices
					.get(i).getCurrentY() };
			arr1.add(new Polygon2D(x1, y1));
		}
		// These are appended after interactions, so this refresh's moveItems and interactions
		// never see them.
		for (int i = 0; i < arr1.size(); i++) {
			itemsList.add(arr1.get(i));
		}

		// sendData gets the items plus the six one-point polygons.
		sendData();
	}

}

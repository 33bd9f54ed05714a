/*
 * Builds a scene of four inert segments, two inert polygons and one vertex that has step values.
 * Each refresh lists them, runs the inherited moveItems and interactions, then appends a one-point
 * Polygon2D at the vertex's current position before sendData. The polygons are set up only in the
 * constructor.
 */
package com.evvinia.projects.physicEngine;

import com.evvinia.lib.math.geometry.items2d.Polygon2D;
import com.evvinia.lib.math.geometry.items2d.Segment2D;
import com.evvinia.lib.math.geometry.items2d.Vertex2D;
import com.evvinia.lib.physic.simulator.Simulator;

import java.util.ArrayList;
import java.util.HashMap;

public class Simulator2DInteractionVertexPolygon1 extends Simulator {

	protected ArrayList<Segment2D> segments;
	/**
	 * Both polygons are set inert, so the vertex is the only item given steps.
	 */
	protected Polygon2D polygon1, polygon2;
	protected Vertex2D vertex;

	public Simulator2DInteractionVertexPolygon1() {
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

		// A seven-point polygon whose x and y arrays are paired by index; both arrays must be the
		// same length.
		double[] x1 = { 200.0, 120.0, 400.0, 600.0, 520.0, 560.0, 360.0}, y1 = {
				200.0, 360.0, 440.0, 360.0, 320.0, 160.0, 40.0 };
		polygon1 = new Polygon2D(x1, y1);
		// Each offset is paired with a current value of the same number, here (400, 300).
		polygon1.setOffsetX(400.0);
		polygon1.setCurrentX(400.0);
		polygon1.setOffsetY(300.0);
		polygon1.setCurrentY(300.0);
		polygon1.setInert(true);

		// An eight-point polygon, with its coordinates again paired by index.
		double[] x2 = { 200.0, 300.0, 300.0, 450.0, 450.0, 320.0, 320.0, 200.0 }, y2 = {
				350.0, 350.0, 150.0, 150.0, 170.0, 170.0, 370.0, 370.0 };
		polygon2 = new Polygon2D(x2, y2);
		polygon2.setOffsetX(350.0);
		polygon2.setCurrentX(350.0);
		polygon2.setOffsetY(300.0);
		polygon2.setCurrentY(300.0);
		// The angle PI/6 is set as both the offset and the current theta, just as the x and y
		// above are.
		polygon2.setOffsetTheta(Math.PI / 6.0);
		polygon2.setCurrentTheta(Math.PI / 6.0);
		polygon2.setInert(true);

		// The vertex starts at (400, 300), the same value given to polygon1's offset and current
		// position.
		vertex = new Vertex2D(400.0, 300.0);
		vertex.setStepX(10.1);
		vertex.setStepY(10.1);
	}

	@Override
	public void manageEvents(int eventType, HashMap<String, Object> values) {

	}

	@Override
	public void refresh() {
		// A new list on each call, filled in a fixed order: segments, polygon1, polygon2, vertex.
		itemsList = new ArrayList<>();
		for (int i = 0; i < segments.size(); i++) {
			itemsList.add(segments.get(i));
		}
		itemsList.add(polygon1);
		itemsList.add(polygon2);
		itemsList.add(vertex);

		moveItems();

		interactions();

		// one-point polygon so the vertex shows up in the sent data
		double[] x1 = { vertex.getCurrentX() }, y1 = { vertex.getCurrentY() };
		// It is appended after interactions, so this refresh's moveItems and interactions never
		// see it, and the next refresh drops it.
		Polygon2D p1 = new Polygon2D(x1, y1);
		itemsList.add(p1);

		sendData();
	}

}

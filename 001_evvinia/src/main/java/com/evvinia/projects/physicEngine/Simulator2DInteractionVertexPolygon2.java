/*
 * Builds a scene of four inert segments, six inert vertices and one polygon that has step values.
 * Each refresh lists them for the inherited moveItems and interactions. It then turns each vertex
 * into a one-point Polygon2D at its current position and appends these before sendData. The
 * polygon is the only item with steps; the vertices and segments are set inert.
 */
package com.evvinia.projects.physicEngine;

import com.evvinia.lib.math.geometry.items2d.Polygon2D;
import com.evvinia.lib.math.geometry.items2d.Segment2D;
import com.evvinia.lib.math.geometry.items2d.Vertex2D;
import com.evvinia.lib.physic.simulator.Simulator;

import java.util.ArrayList;
import java.util.HashMap;

public class Simulator2DInteractionVertexPolygon2 extends Simulator {

	protected ArrayList<Segment2D> segments;
	/**
	 * Created after the segments in the constructor and filled with six inert vertices.
	 */
	protected ArrayList<Vertex2D> vertices;
	protected Polygon2D polygon;

	public Simulator2DInteractionVertexPolygon2() {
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

		vertices = new ArrayList<Vertex2D>();

		// The six vertices sit at x 300 and 500 with y 150 and 450, plus (200, 300) and (600,
		// 300).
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

		// A seven-point polygon with paired x and y arrays. Its angle PI/3 is set as both the
		// offset and the current theta.
		double[] x = { 400.0, 380.0, 450.0, 500.0, 480.0, 490.0, 440.0 }, y = {
				300.0, 340.0, 360.0, 340.0, 330.0, 290.0, 260.0 };
		polygon = new Polygon2D(x, y);
		polygon.setOffsetTheta(Math.PI / 3.0);
		polygon.setCurrentTheta(Math.PI / 3.0);
		// It is given steps on x, y and theta, which makes it the only item here with step values.
		polygon.setStepX(10.1);
		polygon.setStepY(10.1);
		polygon.setStepTheta(0.16);
	}

	@Override
	public void manageEvents(int eventType, HashMap<String, Object> values) {

	}

	@Override
	public void refresh() {
		// Segments, then vertices, then the polygon, and all are listed before moveItems runs.
		itemsList = new ArrayList<>();
		for (int i = 0; i < segments.size(); i++) {
			itemsList.add(segments.get(i));
		}
		for (int i = 0; i < vertices.size(); i++) {
			itemsList.add(vertices.get(i));
		}
		itemsList.add(polygon);

		moveItems();

		interactions();

		// one-point polygons so the vertices show up in the sent data
		ArrayList<Polygon2D> arr1 = new ArrayList<Polygon2D>();
		for (int i = 0; i < vertices.size(); i++) {
			double[] x1 = { vertices.get(i).getCurrentX() }, y1 = { vertices
					.get(i).getCurrentY() };
			arr1.add(new Polygon2D(x1, y1));
		}
		// They are appended only after interactions, so they reach sendData alone.
		for (int i = 0; i < arr1.size(); i++) {
			itemsList.add(arr1.get(i));
		}

		sendData();
	}

}

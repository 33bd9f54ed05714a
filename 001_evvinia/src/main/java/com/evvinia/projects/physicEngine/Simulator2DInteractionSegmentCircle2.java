/*
 * Builds a scene of four inert segments, one segment that has step values and one inert circle.
 * Each refresh lists all six items in itemsList and then calls the inherited moveItems,
 * interactions and sendData in that order, so the list must be complete before the first of these
 * calls.
 */
package com.evvinia.projects.physicEngine;

import com.evvinia.lib.math.geometry.items2d.Circle2D;
import com.evvinia.lib.math.geometry.items2d.Segment2D;
import com.evvinia.lib.physic.simulator.Simulator;

import java.util.ArrayList;
import java.util.HashMap;

public class Simulator2DInteractionSegmentCircle2 extends Simulator {

	protected ArrayList<Segment2D> segments;
	protected Circle2D circle;

	public Simulator2DInteractionSegmentCircle2() {
		super();

		segments = new ArrayList<Segment2D>();

		// The four inert segments form two pairs by their third argument: 0.0 with y of 100 and
		// 500, and PI/2 with x of 700 and 100.
		Segment2D
		s1 = new Segment2D(400.0, 100.0, 0.0, 600.0), s2 = new Segment2D(
				700.0, 300.0, Math.PI / 2.0, 400.0);
		s1.setInert(true);
		segments.add(s1);
		s2.setInert(true);
		segments.add(s2);

		s1 = new Segment2D(400.0, 500.0, 0.0, 600.0);
		s2 = new Segment2D(100.0, 300.0, Math.PI / 2, 400.0);
		s1.setInert(true);
		segments.add(s1);
		s2.setInert(true);
		segments.add(s2);

		// This is the only item given step values; every other item in the scene is set inert.
		Segment2D s = new Segment2D(200.0, 350.0, Math.PI / 2, 250.0);
		s.setStepX(10.1);
		s.setStepY(0.0);
		s.setStepTheta(0.08);

		segments.add(s);

		circle = new Circle2D(400.0, 300.0, 0.0, 25.0);
		circle.setInert(true);
	}

	/**
	 * The body is empty, so every event type and value map is ignored.
	 */
	@Override
	public void manageEvents(int eventType, HashMap<String, Object> values) {

	}

	@Override
	public void refresh() {
		// A new list on each call means that nothing from an earlier refresh stays in itemsList.
		itemsList = new ArrayList<>();
		for (int i = 0; i < segments.size(); i++) {
			itemsList.add(segments.get(i));
		}
		itemsList.add(circle);

		moveItems();

		interactions();

		sendData();
	}

}

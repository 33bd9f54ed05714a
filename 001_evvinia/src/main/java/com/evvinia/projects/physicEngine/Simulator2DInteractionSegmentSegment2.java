/*
 * Builds a scene of four inert segments plus four segments that have step values, and on each
 * refresh it passes all eight to the inherited simulator. refresh fills a new itemsList from
 * segments, then calls moveItems, interactions and sendData in that order. The segments list is
 * filled only in the constructor.
 */
package com.evvinia.projects.physicEngine;

import com.evvinia.lib.math.geometry.items2d.Segment2D;
import com.evvinia.lib.physic.simulator.Simulator;

import java.util.ArrayList;
import java.util.HashMap;

public class Simulator2DInteractionSegmentSegment2 extends Simulator {

	protected ArrayList<Segment2D> segments;

	public Simulator2DInteractionSegmentSegment2() {
		super();

		segments = new ArrayList<Segment2D>();

		// These four boundary segments are inert, and the one below each pair reuses the same
		// variables with new positions.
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

		// All four moving segments start at the angle 2PI/3 with different positions and lengths.
		// Their stepX/stepY signs cover all four combinations (++, -+, +-, --), and two of the
		// four stepTheta values are negative.
		Segment2D s = new Segment2D(200.0, 200.0, 2.0 * Math.PI / 3.0, 150.0);
		s.setStepX(10.1);
		s.setStepY(10.1);
		s.setStepTheta(0.16);
		segments.add(s);

		s = new Segment2D(600.0, 200.0, 2.0 * Math.PI / 3.0, 200.0);
		s.setStepX(-10.1);
		s.setStepY(10.1);
		s.setStepTheta(-0.14);
		segments.add(s);

		s = new Segment2D(200.0, 350.0, 2.0 * Math.PI / 3.0, 250.0);
		s.setStepX(10.1);
		s.setStepY(-10.1);
		s.setStepTheta(0.12);
		segments.add(s);

		s = new Segment2D(550.0, 350.0, 2.0 * Math.PI / 3.0, 300.0);
		s.setStepX(-10.1);
		s.setStepY(-10.1);
		s.setStepTheta(-0.1);
		segments.add(s);
	}

	/**
	 * The body is empty, so events are ignored.
	 */
	@Override
	public void manageEvents(int eventType, HashMap<String, Object> values) {

	}

	@Override
	public void refresh() {
		// A fresh list on each call keeps items from building up across refreshes.
		itemsList = new ArrayList<>();
		for (int i = 0; i < segments.size(); i++) {
			itemsList.add(segments.get(i));
		}

		moveItems();

		interactions();

		sendData();
	}

}

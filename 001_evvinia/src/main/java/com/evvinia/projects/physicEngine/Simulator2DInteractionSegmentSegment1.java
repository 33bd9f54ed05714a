/*
 * Builds a scene of eight inert segments and one segment that has step values. On each refresh all
 * nine go into itemsList and are passed to the inherited moveItems, interactions and sendData, in
 * that order. The segments list is filled once in the constructor and is only read after that.
 */
package com.evvinia.projects.physicEngine;

import com.evvinia.lib.math.geometry.items2d.Segment2D;
import com.evvinia.lib.physic.simulator.Simulator;

import java.util.ArrayList;
import java.util.HashMap;

public class Simulator2DInteractionSegmentSegment1 extends Simulator {

	protected ArrayList<Segment2D> segments;

	public Simulator2DInteractionSegmentSegment1() {
		super();

		segments = new ArrayList<Segment2D>();

		// The first four segments form two pairs by their third argument: 0.0 with y of 50 and
		// 550, and PI/2 with x of 750 and 50.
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

		// Both segments of this pair use PI/3 and length 200 and differ only in position.
		Segment2D s3 = new Segment2D(200.0, 350.0, Math.PI / 3, 200.0), s4 = new Segment2D(
				600.0, 250.0, Math.PI / 3, 200.0);

		s3.setInert(true);
		segments.add(s3);
		s4.setInert(true);
		segments.add(s4);

		// The reused variables now hold a second pair that shares one literal third argument, so
		// these two also differ only in position.
		s3 = new Segment2D(350.0, 150.0, 2.6179938779914944, 200.0);
		s4 = new Segment2D(450, 450, 2.6179938779914944, 200.0);

		s3.setInert(true);
		segments.add(s3);
		s4.setInert(true);
		segments.add(s4);

		// This is the only item given step values, and it is added last, so it ends up last in
		// segments and in itemsList.
		Segment2D s = new Segment2D(400.0, 400.0, 2.0 * Math.PI / 3.0, 150.0);
		s.setStepX(10.1);
		s.setStepY(-10.1);
		s.setStepTheta(0.16);

		segments.add(s);
	}

	/**
	 * The body is empty, so no event changes the scene.
	 */
	@Override
	public void manageEvents(int eventType, HashMap<String, Object> values) {

	}

	@Override
	public void refresh() {
		// itemsList is replaced on each refresh and not cleared, and it is filled in the same
		// order as segments.
		itemsList = new ArrayList<>();
		for (int i = 0; i < segments.size(); i++) {
			itemsList.add(segments.get(i));
		}

		moveItems();

		interactions();

		sendData();
	}

}

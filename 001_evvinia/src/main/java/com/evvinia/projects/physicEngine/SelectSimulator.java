/*
 * Maps a numeric id to one 2D simulator and runs it, stopping the previous one through this same
 * object. select stops the current simulator, creates a new one for the id, registers the caller's
 * monitor on it and starts it. The ids below are the values the menu actions pass in. Every case
 * creates a fresh simulator, so choosing the same id again restarts that scene from its
 * constructor state.
 */
package com.evvinia.projects.physicEngine;

import com.evvinia.lib.physic.simulator.SimulationMonitor;
import com.evvinia.lib.physic.simulator.Simulator;

/**
 * Physic Engine Tester
 */
public class SelectSimulator {
	// 2D Items
	public static final int MOVESEGMENT2D=200;
	/**
	 * Ids run consecutively from 200 to 220; each must stay unique, because the switch in select
	 * dispatches on them.
	 */
	public static final int MOVETRIANGLE2D=201;
	public static final int MOVEPOLYGON2D=202;
	public static final int MOVEOBB2D=203;
	public static final int MOVEAABB2D=204;
	public static final int MOVEREGULARPOLYGON2D=205;
	public static final int TRIANGULATIONPOLYGON2D=206;
	public static final int INTERACTIONVERTEXSEGMENT2D1=207;
	public static final int INTERACTIONVERTEXSEGMENT2D2=208;
	public static final int INTERACTIONVERTEXSEGMENT2D3=209;
	public static final int INTERACTIONSEGMENTSEGMENT2D1=210;
	public static final int INTERACTIONSEGMENTSEGMENT2D2=211;
	public static final int INTERACTIONVERTEXPOLYGON2D1=212;
	public static final int INTERACTIONVERTEXPOLYGON2D2=213;
	public static final int INTERACTIONVERTEXPOLYGON2D3=214;
	public static final int INTERACTIONPOLYGONPOLYGON2D=215;
	public static final int INTERACTIONVERTEXCIRCLE2D1=216;
	public static final int INTERACTIONVERTEXCIRCLE2D2=217;
	public static final int INTERACTIONVERTEXCIRCLE2D3=218;
	public static final int INTERACTIONSEGMENTCIRCLE2D1=219;
	public static final int INTERACTIONSEGMENTCIRCLE2D2=220;
	
	/**
	 * Last simulator started here; null until the first select with a known id.
	 */
	protected Simulator runningSimulator;
	
	/**
	 * Select a simulator
	 * @param simulatorId : Identifiant of the simulator
	 */
	public void select(int simulatorId,SimulationMonitor monitor){
		// Stop current simulator
		if(runningSimulator!=null){
			// Stopped before the field is overwritten, since afterwards this object keeps no
			// reference to it.
			runningSimulator.stopLoop();
		}
		
		// Launch chosen simulator
		switch(simulatorId){
			// 2D items
			case(MOVESEGMENT2D):
				// Initialize a segment simulation
				runningSimulator=new Simulator2DMoveSegment();
				break;
			case(MOVETRIANGLE2D):
				runningSimulator=new Simulator2DMoveTriangle();
				break;
			case(MOVEPOLYGON2D):
				runningSimulator=new Simulator2DMovePolygon();
				break;
			case(MOVEOBB2D):
				runningSimulator=new Simulator2DMoveOBB();
				break;
			case(MOVEAABB2D):
				runningSimulator=new Simulator2DMoveAABB();
				break;
			case(MOVEREGULARPOLYGON2D):
				runningSimulator=new Simulator2DMoveRegularPolygon();
				break;
			case(TRIANGULATIONPOLYGON2D):
				runningSimulator=new Simulator2DTriangulationPolygon();
				break;
			// The case order differs from the id order; only the matched id matters.
			case(INTERACTIONVERTEXSEGMENT2D1):
				runningSimulator=new Simulator2DInteractionVertexSegment1();
				break;
			case(INTERACTIONVERTEXSEGMENT2D2):
				runningSimulator=new Simulator2DInteractionVertexSegment2();
				break;
			case(INTERACTIONVERTEXSEGMENT2D3):
				runningSimulator=new Simulator2DInteractionVertexSegment3();
				break;
			case(INTERACTIONVERTEXPOLYGON2D1):
				runningSimulator=new Simulator2DInteractionVertexPolygon1();
				break;
			case(INTERACTIONVERTEXPOLYGON2D2):
				runningSimulator=new Simulator2DInteractionVertexPolygon2();
				break;
			case(INTERACTIONVERTEXPOLYGON2D3):
				runningSimulator=new Simulator2DInteractionVertexPolygon3();
				break;
			case(INTERACTIONVERTEXCIRCLE2D1):
				runningSimulator=new Simulator2DInteractionVertexCircle1();
				break;
			case(INTERACTIONVERTEXCIRCLE2D2):
				runningSimulator=new Simulator2DInteractionVertexCircle2();
				break;
			case(INTERACTIONVERTEXCIRCLE2D3):
				runningSimulator=new Simulator2DInteractionVertexCircle3();
				break;
			case(INTERACTIONSEGMENTCIRCLE2D1):
				runningSimulator=new Simulator2DInteractionSegmentCircle1();
				break;
			case(INTERACTIONSEGMENTCIRCLE2D2):
				runningSimulator=new Simulator2DInteractionSegmentCircle2();
				break;
			case(INTERACTIONSEGMENTSEGMENT2D1):
				runningSimulator=new Simulator2DInteractionSegmentSegment1();
				break;
			case(INTERACTIONSEGMENTSEGMENT2D2):
				runningSimulator=new Simulator2DInteractionSegmentSegment2();
				break;
			// With no default case, an id outside 200 to 220 leaves runningSimulator as it was.
			case(INTERACTIONPOLYGONPOLYGON2D):
				runningSimulator=new Simulator2DInteractionPolygonPolygon();
				break;
		}
		// Initialize and launch it simulation monitoring monitor
		if(runningSimulator!=null){
			// Initialize simulator and monitor it
			runningSimulator.addMonitor(monitor);
			// addMonitor comes before start(), so the monitor is in place before the simulator
			// runs.
			runningSimulator.start();
		}
	}
}

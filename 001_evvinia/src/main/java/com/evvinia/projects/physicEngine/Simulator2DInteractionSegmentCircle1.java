package com.evvinia.projects.physicEngine;

import com.evvinia.lib.math.geometry.items2d.Circle2D;
import com.evvinia.lib.math.geometry.items2d.Segment2D;
import com.evvinia.lib.physic.simulator.Simulator;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Interactions between segments and a circle
 */
public class Simulator2DInteractionSegmentCircle1 extends Simulator{
	/**
	 * The same four inert walls as the other 2D simulators enclose (100,100)-(700,500).
	 */
	protected ArrayList<Segment2D> segments=new ArrayList<Segment2D>();
	protected Circle2D circle;

	
	/**
	 * Constructor. Initialize simulator parameters
	 */
	public Simulator2DInteractionSegmentCircle1(){
		// Build background
		Segment2D current;
		// Top
		current=new Segment2D(400, 100, 0, 600);
		current.setInert(true);
		segments.add(current);
		// Right
		current=new Segment2D(700, 300, Math.PI/2, 400);
		current.setInert(true);
		segments.add(current);
		// Bottom
		current=new Segment2D(400, 500, 0, 600);
		current.setInert(true);
		segments.add(current);
		// Left
		current=new Segment2D(100, 300, Math.PI/2, 400);
		current.setInert(true);
		segments.add(current);
		// DiagonaleRight
		current=new Segment2D(400, 300, 4*Math.PI/5, 250);
		current.setInert(true);
		segments.add(current);
		// DiagonaleLeft
		current=new Segment2D(400, 300, Math.PI/5, 250);
		current.setInert(true);
		segments.add(current);		

		// Circle
		circle=new Circle2D(500, 300, 0, 25);
		circle.setStepX(12.1);
		circle.setStepY(8.1);
	}
	
	/**
	 * Launch one simulation
	 */
	public void refresh(){
		// Rebuilt every step from the same objects, so the circle's position carries over.
		itemsList=new ArrayList<>();
		for(int i=0;i<segments.size();i++) itemsList.add(segments.get(i));
		// Add item list
		itemsList.add(circle);

		// Compute movement
		moveItems();
		
		// Handle interactions
		interactions();
		
		// Display monitor side items
		sendData();

	}
	
	/**
	 * Manage received events from outside
	 */
	public void manageEvents(int eventType,HashMap<String,Object> projectData){
	}

}

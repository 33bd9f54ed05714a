/*
 * Sets up a scene for testing polygon collisions: four fixed wall segments, plus two polygons and
 * two OBBs whose steps have opposite signs. The constructor fixes the shapes and their per-step
 * motion. Each refresh rebuilds itemsList from the walls and the moving items, then moves the
 * items, resolves interactions and sends the result to the monitors, in that order.
 */
package com.evvinia.projects.physicEngine;

import com.evvinia.lib.math.geometry.items2d.Disc2D;
import com.evvinia.lib.math.geometry.items2d.OBB2D;
import com.evvinia.lib.math.geometry.items2d.Polygon2D;
import com.evvinia.lib.math.geometry.items2d.Segment2D;
import com.evvinia.lib.physic.simulator.Simulator;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Interactions between polygons
 */
public class Simulator2DInteractionPolygonPolygon extends Simulator{
	/**
	 * The four walls, each set inert.
	 */
	protected ArrayList<Segment2D> segments=new ArrayList<Segment2D>();
	protected Polygon2D polygon1, polygon2;
	protected OBB2D obb1,obb2;
	protected Disc2D disc;

	
	/**
	 * Constructor. Initialize simulator parameters
	 */
	public Simulator2DInteractionPolygonPolygon(){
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
		
		// Polygon
		double[] polygon1Xs={200, 300, 300, 450, 450, 320, 320, 200};
		// Xs and Ys are paired by index, giving eight vertices that form an L-shaped, non-convex
		// outline.
		double[] polygon1Ys={350, 350, 150, 150, 170, 170, 370, 370};
		
		// Polygon moves
		polygon1=new Polygon2D(polygon1Xs, polygon1Ys);
		polygon1.setStepX(10.1);
		polygon1.setStepY(-10.1);
		polygon1.setStepTheta(0.16);
		
		// Second polygon and its moves
		double[] polygon2Xs={400, 380, 450, 500, 480, 490, 440};
		double[] polygon2Ys={300, 340, 360, 340, 330, 290, 260};
		
		polygon2=new Polygon2D(polygon2Xs, polygon2Ys);
		// Same step sizes as polygon1 with both signs flipped, so the two move in opposite
		// directions.
		polygon2.setStepX(-10.1);
		polygon2.setStepY(10.1);
		polygon2.setStepTheta(0.16);
		
		// OBB and its move
		obb1=new OBB2D(200, 450, 10, 100, 50);
		obb1.setStepX(10.1);
		obb1.setStepY(10.1);
		// Second OBB and its move
		obb2=new OBB2D(600, 250, 10, 100, 50);
		// obb2 mirrors obb1's step in the same way.
		obb2.setStepX(-10.1);
		obb2.setStepY(-10.1);

		// Disc
		disc=new Disc2D(150, 200, Math.PI/2);
		disc.setOffsetX(350);
		disc.setOffsetY(300);
		disc.setCurrentX(350);
		disc.setCurrentY(300);
		disc.setInert(true);
	}
	
	/**
	 * Launch one simulation
	 */
	public void refresh(){
		// A fresh list is built on each call, walls first, before moveItems, interactions and
		// sendData are called.
		itemsList=new ArrayList<>();
		for(int i=0;i<segments.size();i++) itemsList.add(segments.get(i));
		// Add item list
		itemsList.add(polygon1);
		itemsList.add(polygon2);
		itemsList.add(obb1);
		itemsList.add(obb2);
		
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

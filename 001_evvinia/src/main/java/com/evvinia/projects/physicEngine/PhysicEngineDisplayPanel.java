/*
 * Draws the current simulation items on a white background: polygons as black outlines with a red
 * cross on each vertex, circles as black ovals, and any other item type not at all. Coordinates
 * are scaled by PhysicEngineParam.METER_TO_PIXEL and truncated to int. update() swaps in the item
 * list sent by the simulator and schedules a repaint, so the panel shows only what the last update
 * delivered.
 */
package com.evvinia.projects.physicEngine;

import com.evvinia.lib.math.geometry.items2d.Circle2D;
import com.evvinia.lib.math.geometry.items2d.Item2D;
import com.evvinia.lib.math.geometry.items2d.Polygon2D;
import com.evvinia.lib.physic.simulator.SimulationMonitor;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.HashMap;

import javax.swing.JPanel;

/**
 * Physic Engine Tester
 */
public class PhysicEngineDisplayPanel extends JPanel implements SimulationMonitor{
	private static final long serialVersionUID = 1L;

	protected ArrayList<Item2D> items = new ArrayList<Item2D>();

	
	public PhysicEngineDisplayPanel(){
		// true requests double buffering, so each repaint is composed off screen before it
		// appears.
		super(true);
	}
	
	/**
	 * Paint panel
	 */
	public void paintComponent(Graphics g) {
		// Initializations
		Graphics2D geometryGraphic = (Graphics2D) g;
		// Background color
		g.setColor(Color.WHITE);
		g.fillRect(0, 0, this.getWidth(), this.getHeight());
		// Display items
		Item2D item;
		Polygon2D polygon;
		Circle2D circle;
		if(items!=null){
			for(int i=0;i<items.size();i++){
				item=items.get(i);
				if(item instanceof Polygon2D){
					polygon=(Polygon2D)item;	
				    int[] xPoints;
				    int[] yPoints;
				    
				    // Create point list
					xPoints=new int[polygon.getAbsoluteVertices().length];
					yPoints=new int[polygon.getAbsoluteVertices().length];
					double currentX,currentY;
					for(int j=0;j<polygon.getAbsoluteVertices().length;j++){
						currentX=polygon.getAbsoluteVertices()[j].getCurrentX();
						currentY=polygon.getAbsoluteVertices()[j].getCurrentY();
					    // The int cast truncates toward zero: with METER_TO_PIXEL at 1, a vertex
					    // at x = 200.7 is drawn at pixel 200.
					    xPoints[j]=(int)((double)(PhysicEngineParam.METER_TO_PIXEL)*(double)(currentX));
					    yPoints[j]=(int)((double)(PhysicEngineParam.METER_TO_PIXEL)*(double)(currentY));
					}
					// Display polygon
					g.setColor(Color.BLACK);
					g.drawPolygon(xPoints, yPoints, xPoints.length);
					// Display items point
					for(int j=0;j<xPoints.length;j++){
						// Display points of items
						g.setColor(Color.RED);
						// Two 10-pixel strokes crossing at the vertex.
						g.drawLine(xPoints[j],yPoints[j]-5,xPoints[j],yPoints[j]+5);
						g.drawLine(xPoints[j]-5,yPoints[j],xPoints[j]+5,yPoints[j]);
					}
				}else if(item instanceof Circle2D){
					circle=(Circle2D)item;	
					double currentX=circle.getCurrentX();
					double currentY=circle.getCurrentY();
					double radius=circle.getRadius();
					// Display circle
					g.setColor(Color.BLACK);
					// drawOval takes the bounding box, so the corner is centre minus radius and
					// the size is twice the radius: centre (350, 300) with radius 25 gives a 50x50
					// box at (325, 275).
					g.drawOval((int)((double)(PhysicEngineParam.METER_TO_PIXEL)*(double)(currentX-radius)),(int)((double)(PhysicEngineParam.METER_TO_PIXEL)*(double)(currentY-radius)),(int)((double)(PhysicEngineParam.METER_TO_PIXEL)*(double)(2*radius)),(int)((double)(PhysicEngineParam.METER_TO_PIXEL)*(double)(2*radius)));
				}
			}
		}
	}


	@Override
	public void update(HashMap<String, Object> data) {
		// Retreive item list
		if(data.get("objects")!=null) items=(ArrayList<Item2D>)data.get("objects");
		repaint();
	}
}

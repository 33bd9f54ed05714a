/*
 * Draws a filled regular polygon in the plane z = 0 as one GL_POLYGON. Its nbVertices corners lie
 * on a circle of the given radius, starting on the +x axis. No normal or texture coordinate is
 * sent.
 */
package com.evvinia.lunchRacer.gui.game.item.primitive;

import javax.media.opengl.GL2;
import javax.media.opengl.GLAutoDrawable;
import javax.media.opengl.glu.GLU;

// polygone regulier plein, centre sur l'origine dans le plan z = 0
public class LunchRacerGuiRegularPolygon {
	// rayon du cercle circonscrit
	protected double radius;
	// nombre de sommets
	protected int nbVertices;
	
	
	public LunchRacerGuiRegularPolygon() {
		this.radius = 1.0;
		this.nbVertices = 3;
	}
	
	public LunchRacerGuiRegularPolygon(double radius, int nbVertices) {
		this.radius = radius;		
		this.nbVertices = nbVertices;
	}
	
	public void display(GLAutoDrawable drawable) {
		GL2 gl = drawable.getGL().getGL2();
		GLU glu = new GLU();
	    
		// With 4 vertices and radius 1, the corners are (1,0), (0,1), (-1,0) and (0,-1).
		double angleStep = 2.0*Math.PI/nbVertices;

		gl.glBegin(GL2.GL_POLYGON);
			
		for( int index = 0 ; index < nbVertices ; index++ ) {
			gl.glVertex3d(radius * Math.cos(angleStep * index), radius * Math.sin(angleStep * index), 0.0);
		}
		gl.glEnd();
	}
}

package com.evvinia.lunchRacer.gui.game.item.primitive;

import javax.media.opengl.GL2;
import javax.media.opengl.GLAutoDrawable;
import javax.media.opengl.glu.GLU;
import javax.media.opengl.glu.GLUquadric;

// cylindre ferme par un disque a chaque extremite
public class LunchRacerGuiClosedCylinder {
	// rayon du cylindre du cote "0"
	protected double radius1 = 1.0;
	// rayon du cylindre du cote "1"
	protected double radius2 = 1.0;
	
	// longueur du cylindre
	protected double length = 1.0;
	
	// le niveau de subdivisions du cylindre
	protected int subdivisions = 20;
	
	public LunchRacerGuiClosedCylinder(double radius1, double radius2, double length, int subdivisions) {
		this.radius1 = radius1;
		this.radius2 = radius2;
		this.length = length;
		this.subdivisions = subdivisions;
	}
	
	public void display(GLAutoDrawable drawable) {
		GL2 gl = drawable.getGL().getGL2();
		GLU glu = new GLU();
	    
		GLUquadric quadric = glu.gluNewQuadric();
		glu.gluQuadricDrawStyle( quadric, GLU.GLU_FILL );
		
		gl.glPushMatrix();
		
			// gluCylinder and gluDisk build along +z from z = 0, so shifting back by half the
			// length centres the solid on the origin, like the other primitives.
			gl.glTranslated(0.0, 0.0, -length/2);
		
			glu.gluCylinder( quadric, radius1, radius2, length, subdivisions, 1 ); 
			
			// face "0"
			gl.glPushMatrix();
				// gluDisk faces +z; turning it half a turn about x makes the cap at z = 0 face
				// outward along -z.
				gl.glRotated( 180.0, 1.0, 0, 0 );
				glu.gluDisk( quadric, 0.0, radius1, subdivisions, 1 ); 
			gl.glPopMatrix();
			
			// face "1" 
			gl.glPushMatrix();
				// The second cap sits at z = length, already facing +z, so no rotation is needed.
				gl.glTranslated(0.0, 0.0, length);
				glu.gluDisk( quadric, 0.0, radius2, subdivisions, 1 ); 
			gl.glPopMatrix();
		
		gl.glPopMatrix();
	}
	
}

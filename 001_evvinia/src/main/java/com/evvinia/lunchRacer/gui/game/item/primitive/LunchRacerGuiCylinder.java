/*
 * Draws the side wall of a cylinder, or of an arc of one, around the z axis and centred on the
 * origin, with no end caps. Point positions are computed once per call, then each quad joins two
 * neighbouring angles from z = -length/2 to z = length/2. The texture, when present, is enabled
 * before the quads and disabled after them. reverseNorm flips the normal sign used by every later
 * display.
 */
package com.evvinia.lunchRacer.gui.game.item.primitive;

import com.evvinia.lunchRacer.gui.game.item.util.LunchRacerTexture;

import javax.media.opengl.GL2;
import javax.media.opengl.GLAutoDrawable;
import javax.media.opengl.glu.GLU;

// contour du cylindre
public class LunchRacerGuiCylinder {
	// rayon du cylindre
	protected double radius = 1.0;

	// longueur du cylindre
	protected double length = 1.0;
	// angle du cylindre (en degres)
	protected double angle = 360.0;
	
	// le niveau de subdivisions du cylindre
	protected int subdivisions = 20;
	
	// texture reliee
	protected LunchRacerTexture texture;
	// sens des normales : 1 vers l'exterieur, -1 vers l'interieur
	protected int norm = 1;
	
	public LunchRacerGuiCylinder(double radius, double length, double angle, int subdivisions, LunchRacerTexture texture) {
		this.radius = radius;
		this.length = length;
		this.angle = angle;
		this.subdivisions = subdivisions;
		this.texture = texture;
	}
	
	public void display(GLAutoDrawable drawable) {
		GL2 gl = drawable.getGL().getGL2();
		GLU glu = new GLU();
	    
		// The angle in degrees is split evenly: 180 with 4 subdivisions gives a step of pi/4.
		double angleStep = Math.toRadians(angle)/subdivisions;
		// With 4 subdivisions each strip advances v by 0.2, so v runs from 0 to 0.8.
		double textureStep = 1.0/(subdivisions + 1);
	
		// There is one more point than strips so both ends of the arc are kept; at 360 degrees the
		// last point lands on the first.
		double[] xcoordinates = new double[subdivisions + 1];
		double[] ycoordinates = new double[subdivisions + 1];
		
		// calcul des positions suivants les angles donnes
		for( int index = 0 ; index <= subdivisions ; index++ ) {
			xcoordinates[index] = radius * Math.cos(angleStep * index);
			ycoordinates[index] = radius * Math.sin(angleStep * index);
		}
		
		if( texture != null ) texture.enable(drawable);

		for( int index = 0 ; index < subdivisions ; index++ ) {
			
			gl.glBegin(GL2.GL_QUADS);
			
			gl.glTexCoord2d(0.0, index*textureStep);
			// The normal is the radial vector scaled by norm, so its length equals radius.
			gl.glNormal3d(norm * xcoordinates[index], norm * ycoordinates[index], 0.0);
			gl.glVertex3d(xcoordinates[index], ycoordinates[index], -length/2);

			gl.glTexCoord2d(0.0, (index + 1)*textureStep);
			gl.glNormal3d(norm * xcoordinates[index + 1], norm * ycoordinates[index + 1], 0.0);
			gl.glVertex3d(xcoordinates[index + 1], ycoordinates[index + 1], -length/2);
			
			gl.glTexCoord2d(1.0, (index + 1)*textureStep);
			gl.glNormal3d(norm * xcoordinates[index + 1], norm * ycoordinates[index + 1], 0.0);
			gl.glVertex3d(xcoordinates[index + 1], ycoordinates[index + 1], length/2);

			gl.glTexCoord2d(1.0, index*textureStep);
			gl.glNormal3d(norm * xcoordinates[index], norm * ycoordinates[index], 0.0);
			gl.glVertex3d(xcoordinates[index], ycoordinates[index], length/2);
		
			
			gl.glEnd();
		}
		
		if( texture != null ) texture.disable(drawable);
	}
	
	/**
	 * Calling it twice gives back the original normal direction.
	 */
	public void reverseNorm() {
		norm = -norm;
	}
}

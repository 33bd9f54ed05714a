/*
 * Draws a flat ring sector in the plane z = 0, centred on the origin, between internalRadius and
 * externalRadius over the given angle; an internal radius of 0 gives a solid sector. Inner and
 * outer points are computed into one pair of arrays, then each quad joins two neighbouring inner
 * points to the matching outer points. All normals point to -z, and two-sided lighting is switched
 * on only while the quads are drawn.
 */
package com.evvinia.lunchRacer.gui.game.item.primitive;

import com.evvinia.lunchRacer.gui.game.item.util.LunchRacerTexture;

import javax.media.opengl.GL2;
import javax.media.opengl.GLAutoDrawable;
import javax.media.opengl.glu.GLU;

// representation d'un disque, creux ou non, suivant une portion quelconque d'un disque
public class LunchRacerGuiDisc {
	// rayon interieur du disque
	protected double internalRadius = 0.0;
	// rayon exterieur du disque
	protected double externalRadius = 1.0;
	// angle du disque (en degres)
	protected double angle = 360.0;

	// le niveau de subdivisions du disque
	protected int subdivisions = 20;
	
	// texture reliee
	protected LunchRacerTexture texture;
	
	public LunchRacerGuiDisc(double internalRadius, double externalRadius, double angle, int subdivisions, LunchRacerTexture texture) {
		this.internalRadius = internalRadius;
		this.externalRadius = externalRadius;
		this.angle = angle;
		this.subdivisions = subdivisions;
		this.texture = texture;
	}
	
	public void display(GLAutoDrawable drawable) {
		GL2 gl = drawable.getGL().getGL2();
		GLU glu = new GLU();
	    
		double angleStep = Math.toRadians(angle)/subdivisions;	    
		double textureStep = 1.0/(subdivisions + 1);
		
		// points interieurs dans l'ordre, puis points exterieurs dans l'ordre inverse
		double[] xcoordinates = new double[subdivisions*2+2];
		// The inner point at angle step i is stored at i and the outer one at 2*subdivisions+1-i.
		// With 2 subdivisions, inner angles 0,1,2 sit at 0..2 and outer angles 2,1,0 sit at 3..5.
		double[] ycoordinates = new double[subdivisions*2+2];
		
		// calcul des positions suivants les angles donnes
		for( int index = 0 ; index <= subdivisions ; index++ ) {
			xcoordinates[index] = internalRadius * Math.cos(angleStep * index);
			xcoordinates[2*subdivisions+1-index] = externalRadius * Math.cos(angleStep * index);
			
			ycoordinates[index] = internalRadius * Math.sin(angleStep * index);
			ycoordinates[2*subdivisions+1-index] = externalRadius * Math.sin(angleStep * index);
		}
	
		if( texture != null ) texture.enable(drawable);
		
		// With a single -z normal, two-sided lighting lets the face be lit from either side. It is
		// set back to false afterwards, whatever its value was before.
		gl.glLightModeli(GL2.GL_LIGHT_MODEL_TWO_SIDE, GL2.GL_TRUE);
		
		for( int index = 0 ; index <= subdivisions ; index++ ) {
			
			gl.glBegin(GL2.GL_QUADS);
			
			gl.glTexCoord2d(0.0, index*textureStep);
			gl.glNormal3d(0.0, 0.0, -1.0);
			gl.glVertex3d(xcoordinates[index], ycoordinates[index], 0);

			gl.glTexCoord2d(0.0, (index + 1)*textureStep);
			gl.glNormal3d(0.0, 0.0, -1.0);
			gl.glVertex3d(xcoordinates[index + 1], ycoordinates[index + 1], 0);
			
			
			gl.glTexCoord2d(1.0, (index + 1)*textureStep);
			gl.glNormal3d(0.0, 0.0, -1.0);
			// This index is the outer point at angle index+1, so the quad runs inner i, inner i+1,
			// outer i+1, outer i.
			gl.glVertex3d(xcoordinates[2*subdivisions+1-index - 1], ycoordinates[2*subdivisions+1-index - 1], 0);

			gl.glTexCoord2d(1.0, index*textureStep);
			gl.glNormal3d(0.0, 0.0, -1.0);
			gl.glVertex3d(xcoordinates[2*subdivisions+1-index], ycoordinates[2*subdivisions+1-index], 0);
			
			gl.glEnd();
		}
		
		gl.glLightModeli(GL2.GL_LIGHT_MODEL_TWO_SIDE, GL2.GL_FALSE);
		
		if( texture != null ) texture.disable(drawable);
	}
}

/*
 * Draws a rectangular box centred on the origin, extending width, height and deep along x, y and
 * z, as six quads that each have one constant outward normal. The three level-of-detail methods
 * all call displayFaces, so they draw exactly the same geometry. A texture, when given, is enabled
 * around the faces. The front, back, bottom and top faces carry texture coordinates, while the
 * left and right faces do not.
 */
package com.evvinia.lunchRacer.gui.game.item.primitive;

import com.evvinia.lunchRacer.gui.game.item.util.LunchRacerTexture;

import javax.media.opengl.GL2;
import javax.media.opengl.GLAutoDrawable;
import javax.media.opengl.glu.GLU;

// parallelepipede rectangle centre sur l'origine
public class LunchRacerGuiParallelepiped {
	// dimensions suivant x, y et z
	protected double width = 1.0;
	protected double height = 1.0;
	protected double deep = 1.0;
	
	// texture reliee
	protected LunchRacerTexture texture;
	
	/**
	 * Builds a unit cube with no texture.
	 */
	public LunchRacerGuiParallelepiped() {
		this.width = 1.0;
		this.height = 1.0;
		this.deep = 1.0;
		this.texture = null;
	}
	
	public LunchRacerGuiParallelepiped(double width, double height, double deep, LunchRacerTexture texture) {
		this.width = width;
		this.height = height;
		this.deep = deep;
		this.texture = texture;
	}
	
	/** 
	 * affiche le parallelepipede.
	 * 
	 * @param drawable : l'element openGl sur lequel on souhaite dessiner. 
	 **/
	public void displayLowPoly(GLAutoDrawable drawable) {
		// The output is the same as the medium and high detail methods.
		displayFaces(drawable);
	}
	
	/** 
	 * affiche le parallelepipede.
	 * 
	 * @param drawable : l'element openGl sur lequel on souhaite dessiner. 
	 **/
	public void displayMediumPoly(GLAutoDrawable drawable) {
		displayFaces(drawable);
	}
	
	/** 
	 * affiche le parallelepipede.
	 * 
	 * @param drawable : l'element openGl sur lequel on souhaite dessiner. 
	 **/
	public void displayHighPoly(GLAutoDrawable drawable) {
		displayFaces(drawable);
	}
	
	/**
	 * Every vertex lies at half an extent from the origin: a width of 2 puts the side faces at x =
	 * -1 and x = 1.
	 */
	protected void displayFaces(GLAutoDrawable drawable) {
		GL2 gl = drawable.getGL().getGL2();
		GLU glu = new GLU();
	    
		if( texture != null ) texture.enable(drawable);
		
		// AVANT
		gl.glBegin(GL2.GL_QUADS);
			// This face is at z = -deep/2. Here t follows x and s follows y, the reverse of the
			// x/y axes.
			gl.glTexCoord2d(0.0, 0.0);
			gl.glNormal3d(0.0,0.0,-1.0);
			gl.glVertex3d(-width/2,-height/2,-deep/2);

			gl.glTexCoord2d(0.0, 1.0);
			gl.glNormal3d(0.0,0.0,-1.0);
			gl.glVertex3d(width/2,-height/2,-deep/2);
			
			gl.glTexCoord2d(1.0, 1.0);
			gl.glNormal3d(0.0,0.0,-1.0);
			gl.glVertex3d(width/2,height/2,-deep/2);

			gl.glTexCoord2d(1.0, 0.0);
			gl.glNormal3d(0.0,0.0,-1.0);
			gl.glVertex3d(-width/2,height/2,-deep/2);
		gl.glEnd();
		
		// ARRIERE
		gl.glBegin(GL2.GL_QUADS);
			// Uses the same mapping as the front face, at z = deep/2.
			gl.glTexCoord2d(0.0, 0.0);
			gl.glNormal3d(0.0,0.0,1.0);
			gl.glVertex3d(-width/2,-height/2,deep/2);

			gl.glTexCoord2d(0.0, 1.0);
			gl.glNormal3d(0.0,0.0,1.0);
			gl.glVertex3d(width/2,-height/2,deep/2);
			
			gl.glTexCoord2d(1.0, 1.0);
			gl.glNormal3d(0.0,0.0,1.0);
			gl.glVertex3d(width/2,height/2,deep/2);

			gl.glTexCoord2d(1.0, 0.0);
			gl.glNormal3d(0.0,0.0,1.0);
			gl.glVertex3d(-width/2,height/2,deep/2);
		gl.glEnd();
		
		// GAUCHE (sans texture)
		gl.glBegin(GL2.GL_QUADS);
			// No glTexCoord is sent here, so with a texture enabled these vertices reuse the
			// current coordinate, (1, 0), left by the back face.
			gl.glNormal3d(-1.0,0.0,0.0);
			gl.glVertex3d(-width/2,-height/2,deep/2);

			gl.glNormal3d(-1.0,0.0,0.0);
			gl.glVertex3d(-width/2,height/2,deep/2);
			
			gl.glNormal3d(-1.0,0.0,0.0);
			gl.glVertex3d(-width/2,height/2,-deep/2);

			gl.glNormal3d(-1.0,0.0,0.0);
			gl.glVertex3d(-width/2,-height/2,-deep/2);
		gl.glEnd();
		
		// DROITE (sans texture)
		gl.glBegin(GL2.GL_QUADS);
			// This face also reuses the current texture coordinate (1, 0).
			gl.glNormal3d(1.0,0.0,0.0);
			gl.glVertex3d(width/2,-height/2,deep/2);

			gl.glNormal3d(1.0,0.0,0.0);
			gl.glVertex3d(width/2,height/2,deep/2);
			
			gl.glNormal3d(1.0,0.0,0.0);
			gl.glVertex3d(width/2,height/2,-deep/2);

			gl.glNormal3d(1.0,0.0,0.0);
			gl.glVertex3d(width/2,-height/2,-deep/2);
		gl.glEnd();
		
		// BAS
		gl.glBegin(GL2.GL_QUADS);
			// This face is at y = -height/2. Here t follows x, with 1 at x = width/2, and s goes
			// from 0 at z = deep/2 to 1 at z = -deep/2.
			gl.glTexCoord2d(0.0, 1.0);
			gl.glNormal3d(0.0,-1.0,0.0);
			gl.glVertex3d(width/2,-height/2,deep/2);

			gl.glTexCoord2d(0.0, 0.0);
			gl.glNormal3d(0.0,-1.0,0.0);
			gl.glVertex3d(-width/2,-height/2,deep/2);
			
			gl.glTexCoord2d(1.0, 0.0);
			gl.glNormal3d(0.0,-1.0,0.0);
			gl.glVertex3d(-width/2,-height/2,-deep/2);

			gl.glTexCoord2d(1.0, 1.0);
			gl.glNormal3d(0.0,-1.0,0.0);
			gl.glVertex3d(width/2,-height/2,-deep/2);
		gl.glEnd();
		
		// HAUT
		gl.glBegin(GL2.GL_QUADS);
			// Uses the same mapping as the bottom face, at y = height/2.
			gl.glTexCoord2d(0.0, 1.0);
			gl.glNormal3d(0.0,1.0,0.0);
			gl.glVertex3d(width/2,height/2,deep/2);

			gl.glTexCoord2d(0.0, 0.0);
			gl.glNormal3d(0.0,1.0,0.0);
			gl.glVertex3d(-width/2,height/2,deep/2);
			
			gl.glTexCoord2d(1.0, 0.0);
			gl.glNormal3d(0.0,1.0,0.0);
			gl.glVertex3d(-width/2,height/2,-deep/2);

			gl.glTexCoord2d(1.0, 1.0);
			gl.glNormal3d(0.0,1.0,0.0);
			gl.glVertex3d(width/2,height/2,-deep/2);
		gl.glEnd();
		
		if( texture != null ) texture.disable(drawable);
	}



}

/*
 * Draws a GLUT bitmap string at a window position, with an optional glint copy one pixel up and
 * left and an optional shadow copy one pixel down and right.
 */
package com.evvinia.lunchRacer.gui.game.item.item2d.composite;

import com.jogamp.opengl.util.gl2.GLUT;
import com.evvinia.lunchRacer.gui.game.item.LunchRacerItem2D;

import java.awt.Color;

import javax.media.opengl.GL2;
import javax.media.opengl.GLAutoDrawable;

public class LunchRacerItem2DText extends LunchRacerItem2D
	{
	protected int police;			// Police
	protected String text;			// Texte
	protected Color color;			// Couleur
	protected Color glintColor;		// Couleur du reflet (null si non affiche)
	protected Color shadowColor;	// Couleur de l'ombre (null si non affiche)
	
	@Override
	public void display(GLAutoDrawable drawable){
		GL2 gl = drawable.getGL().getGL2();
		GLUT glut = new GLUT();
		gl.glPushMatrix();
		// The colour is set before glWindowPos2i because the raster colour is latched when the
		// raster position is set; swapping the two calls would draw with the previous colour.
		if(color != null){
			gl.glColor3d(color.getRed()/256.0,color.getGreen()/256.0,color.getBlue()/256.0);
			// glWindowPos2i places the text in window pixels and ignores the modelview matrix, so
			// the push and pop around this code do not move it.
			gl.glWindowPos2i((int)x, (int)y);
			glut.glutBitmapString(police, text);
		}
		// Glint and shadow are drawn after the main text, so where they overlap it their pixels
		// cover it.
		if(glintColor != null){
			gl.glColor3d(glintColor.getRed()/256.0,glintColor.getGreen()/256.0,glintColor.getBlue()/256.0);
			gl.glWindowPos2i((int)x-1, (int)y+1);
			glut.glutBitmapString(police, text);	
		}
		if(shadowColor != null){
			gl.glColor3d(shadowColor.getRed()/256.0,shadowColor.getGreen()/256.0,shadowColor.getBlue()/256.0);
			gl.glWindowPos2i((int)x+1, (int)y-1);
			glut.glutBitmapString(police, text);
		}
		gl.glPopMatrix();
	} // display(GLAutoDrawable drawable)
	
	public int getPolice(){
		return police;
	}
	
	public String getText(){
		return text;
	}
	
	public Color getColor(){
		return color;
	}
	
	public Color getGlintColor(){
		return glintColor;
	}
	
	public Color getShadowColor(){
		return shadowColor;
	}
	
	public void setPolice(int police){
		this.police = police;
	}
	
	public void setText(String text){
		this.text = text;
	}
	
	public void setColor(Color color){
		this.color = color;
	}
	
	public void setGlintColor(Color glintColor){
		this.glintColor = glintColor;
	}
	
	public void setShadowColor(Color shadowColor){
		this.shadowColor = shadowColor;
	}
	
} // class LunchRacerItem2DText

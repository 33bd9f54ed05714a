/*
 * Draws a string at window pixel coordinates with a GLUT bitmap font, up to three times: in the
 * main colour, then offset one pixel up-left in the glint colour, then one pixel down-right in the
 * shadow colour. Later passes overlie earlier ones. size caches the string's pixel width, which
 * setPolice and setText recompute.
 */
package com.evvinia.lib.graphics.gl.items.items2d.composites;

import com.jogamp.opengl.util.gl2.GLUT;
import com.evvinia.lib.graphics.gl.items.GLItem2D;

import java.awt.Color;

import javax.media.opengl.GL2;
import javax.media.opengl.GLAutoDrawable;

public class GLItem2DText extends GLItem2D{
	/**
	 * GLUT font identifier passed to the bitmap calls.
	 */
	protected int police;
	protected String text= "";
	/**
	 * Pixel width from glutBitmapLength, which stays 0 until setPolice or setText is called.
	 */
	protected int size = 0;
	protected Color color, glintColor, shadowColor;
	
	public void display(GLAutoDrawable gLDrawable){
		GL2 gl = gLDrawable.getGL().getGL2();
		GLUT glut = new GLUT();
		gl.glPushMatrix();
		// Each pass runs only when its colour is set, so a null colour skips that layer.
		if(color != null) {
			gl.glColor3d(color.getRed()/256., color.getGreen()/256., color.getBlue()/256.);
			// glWindowPos places the raster position directly in window coordinates, so the matrix
			// push and pop do not move it.
			gl.glWindowPos2i((int)x, (int)y);
			glut.glutBitmapString(police, text);
		}
		if(glintColor != null){
			gl.glColor3d(glintColor.getRed()/256., glintColor.getGreen()/256., glintColor.getBlue()/256.);
			gl.glWindowPos2i((int)x-1, (int)y+1);
			glut.glutBitmapString(police, text);
		}
		if(shadowColor != null){
			gl.glColor3d(shadowColor.getRed()/256., shadowColor.getGreen()/256., shadowColor.getBlue()/256.);				
			gl.glWindowPos2i((int)x+1, (int)y-1);
			glut.glutBitmapString(police, text);
		}
		gl.glPopMatrix();
	}
	
	
	public int getPolice() {
		return police;
	}
	public String getText() {
		return text;
	}
	public int getSize() {
		return size;
	}
	public Color getColor() {
		return color;
	}
	public Color getGlintColor() {
		return glintColor;
	}
	public Color getShadowColor() {
		return shadowColor;
	}
	public void setPolice(int police) {
		this.police = police;
		size = new GLUT().glutBitmapLength(this.police, text);
	}
	public void setText(String text) {
		this.text = text;
		size = new GLUT().glutBitmapLength(police, this.text);
	}
	public void setColor(Color color) {
		this.color = color;
	}
	public void setGlintColor(Color glintColor) {
		this.glintColor = glintColor;
	}
	public void setShadowColor(Color shadowColor) {
		this.shadowColor = shadowColor;
	}
}

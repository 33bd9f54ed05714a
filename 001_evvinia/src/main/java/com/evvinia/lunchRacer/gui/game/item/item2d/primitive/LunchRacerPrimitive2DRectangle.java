/*
 * Draws a width by height rectangle centred on (x, y) at depth z, either filled or as an outline,
 * turned by theta about z and then by phi about y.
 */
package com.evvinia.lunchRacer.gui.game.item.item2d.primitive;

import com.evvinia.lib.graphics.gl.items.items2d.primitives.GLPrimitive2D;

import javax.media.opengl.GL2;
import javax.media.opengl.GLAutoDrawable;

public class LunchRacerPrimitive2DRectangle extends GLPrimitive2D
	{
	/**
	 * Width and height stay 0 with the no-argument constructor, so nothing shows until they are
	 * set.
	 */
	protected double width;
	protected double height;
	protected boolean fill = true;
	
	public LunchRacerPrimitive2DRectangle(){
		super();
	}
	
	public LunchRacerPrimitive2DRectangle(double width, double height){
		super();
		this.width = width;
		this.height = height;
	}
	
	@Override
	public void display(GLAutoDrawable drawable){
		GL2 gl = drawable.getGL().getGL2();
		if(texture != null) texture.enable(drawable);
		if(color != null) gl.glColor4d(color.getRed()/255.0,color.getGreen()/255.0,color.getBlue()/255.0, color.getAlpha()/255.0);
		gl.glPushMatrix();
		// The translation is issued first, so both rotations pivot on the rectangle's centre
		// rather than on the origin.
		gl.glTranslated(x, y, 0);
		gl.glRotated(theta, 0, 0, 1);
		gl.glRotated(phi, 0, 1, 0);
		if(fill)gl.glBegin(gl.GL_QUADS);
		else gl.glBegin(gl.GL_LINE_LOOP);
		gl.glVertex3d(- width / 2.0, - height / 2.0, z);
		gl.glVertex3d(+ width / 2.0, - height / 2.0, z);
		gl.glVertex3d(+ width / 2.0, + height / 2.0, z);
		gl.glVertex3d(- width / 2.0, + height / 2.0, z);
		gl.glEnd();
		gl.glPopMatrix();
		if(texture != null) texture.disable(drawable);
	}
	
	public double getWidth(){
		return width;
	}
	
	public double getHeight(){
		return height;
	}

	public boolean isFill(){
		return fill;
	}

	public void setWidth(double width){
		this.width = width;
	}

	public void setHeight(double height){
		this.height = height;
	}

	public void setFill(boolean fill){
		this.fill = fill;
	}
	
}

/*
 * Draws a regular polygon with nbVertices corners on a circle of the given radius around (x, y) at
 * depth z. It defaults to a triangle of radius 1.
 */
package com.evvinia.lunchRacer.gui.game.item.item2d.primitive;

import com.evvinia.lib.graphics.gl.items.items2d.primitives.GLPrimitive2D;

import javax.media.opengl.GL2;
import javax.media.opengl.GLAutoDrawable;

public class LunchRacerPrimitive2DRegularPolygon extends GLPrimitive2D
	{
	protected double radius;
	protected int nbVertices;

public LunchRacerPrimitive2DRegularPolygon(){
	super();
	radius = 1;
	nbVertices = 3;
}

public LunchRacerPrimitive2DRegularPolygon(double radius, int nbVertices){
	super();
	this.radius = radius;
	this.nbVertices = nbVertices;
}

@Override
public void display(GLAutoDrawable drawable){
	GL2 gl = drawable.getGL().getGL2();
	// Corners sit every 2π/n radians starting on the +x axis; n = 6 gives 60-degree steps. With n
	// = 0 the double division yields infinity and the loop draws nothing.
	double thetaChars = 2 * Math.PI/nbVertices;
	if(texture != null) texture.enable(drawable);
	if(color != null) gl.glColor4d(color.getRed()/255.0,color.getGreen()/255.0,color.getBlue()/255.0, color.getAlpha()/255.0);
	gl.glPushMatrix();
	// Only a translation is applied here, so theta and phi do not turn this shape.
	gl.glTranslated(x, y, 0);
	gl.glBegin(gl.GL_POLYGON);
	for(int i=0; i<nbVertices; i++)
	gl.glVertex3d(radius * Math.cos(i*thetaChars), radius * Math.sin(i*thetaChars),z);
	gl.glEnd();
	gl.glPopMatrix();
	if(texture != null) texture.disable(drawable);
	
}

public double getRadius(){
	return radius;
}

public int getNbVertices(){
	return nbVertices;
}

public void setRadius(double radius){
	this.radius = radius;
}

public void setNbVertices(int nbVertices){
	this.nbVertices = nbVertices;
}

} // class LunchRacerPrimitive2DRegularPolygon

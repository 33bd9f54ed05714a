/*
 * Draws a flat ring, or a ring sector when the angle is below 360 degrees, around (x, y) at depth
 * z and turned by theta about the z axis. The shape is built from an inner radius, an outer radius
 * and a sweep angle.
 */
package com.evvinia.lunchRacer.gui.game.item.item2d.primitive;

import com.evvinia.lib.graphics.gl.items.items2d.primitives.GLPrimitive2D;

import javax.media.opengl.GL2;
import javax.media.opengl.GLAutoDrawable;

// Classe representant un disque 2D (un rond ou un arc de cercle si angle <360)
public class LunchRacerPrimitive2DDisc extends GLPrimitive2D
	{
	protected double internalRadius = 0.0; 	// Rayon interieur
	protected double externalRadius = 1.0; 	// Rayon exterieur
	protected double angle = 360;				// Angle

public LunchRacerPrimitive2DDisc(){
	super();
}

@Override
public void display(GLAutoDrawable drawable){
	//Angle between two points
	double thetaChars = Math.toRadians(angle)/(double)polygonalResolution;
	//Space between two heights
	double phiChars = 1/(double)(polygonalResolution+1);
	//Vertex in plane Z=0
	double[] mx = new double[2*polygonalResolution+2];
	double[] my = new double[2*polygonalResolution+2];
	  
	//Vertex construction 
	for(int i=0; i<=polygonalResolution; i++){
		// Inner points fill indices 0..n in angle order and outer points fill 2n+1 down to n+1, so
		// index 2n+1-i is the outer point at the same angle as inner point i. With n = 4, inner
		// angle 0 is index 0 and its outer twin is index 9.
		mx[i] = (double)(internalRadius*Math.cos(thetaChars*i));
		mx[2*polygonalResolution+1 - i] = (double)(externalRadius*Math.cos(thetaChars*i));
		my[i] = (double)(internalRadius*Math.sin(thetaChars*i));
		my[2*polygonalResolution+1 - i] = (double)(externalRadius*Math.sin(thetaChars*i));
	}
	  
	GL2 gl = drawable.getGL().getGL2();
	if(texture != null) texture.enable(drawable);
	if(color != null) gl.glColor4d(color.getRed()/255.0,color.getGreen()/255.0,color.getBlue()/255.0, color.getAlpha()/255.0);
	gl.glPushMatrix();
	
	gl.glTranslated(x, y, 0);
	gl.glRotated(theta, 0, 0, 1);
	
	// For i below n, the quad joins inner i, inner i+1, outer i+1 and outer i, which is one slice
	// of the ring. An internalRadius of 0 collapses the inner edge to the centre and gives a
	// filled pie.
	for(int i=0; i<=polygonalResolution; i++){
		gl.glBegin(gl.GL_QUADS);
		gl.glVertex3d(mx[i], my[i], z);
		gl.glVertex3d(mx[i+1], my[i+1], z);
		gl.glVertex3d(mx[2*polygonalResolution+1 - i - 1], my[2*polygonalResolution+1 - i-1], z);
		gl.glVertex3d(mx[2*polygonalResolution+1 - i], my[2*polygonalResolution+1 - i], z);
		gl.glEnd();
	}
	gl.glPopMatrix();
	if(texture != null) texture.disable(drawable);
	
}

public double getInternalRadius(){
	return internalRadius;
}

public double getExternalRadius(){
	return externalRadius;
}

public double getAngle(){
	return angle;
}

public void setInternalRadius(double internalRadius){
	this.internalRadius = internalRadius;
}

public void setExternalRadius(double externalRadius){
	this.externalRadius = externalRadius;
}

public void setAngle(double angle){
	this.angle = angle;
}
} // class LunchRacerPrimitive2DDisc

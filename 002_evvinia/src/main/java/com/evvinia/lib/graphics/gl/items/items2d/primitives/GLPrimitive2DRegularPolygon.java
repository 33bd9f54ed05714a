/*
 * Draws a filled regular polygon centred on (x, y) at depth z, with its corners on a circle of the
 * given radius. The default is a triangle of radius 1. display spaces nbVertices points evenly
 * around the circle and applies the texture and colour around the drawing. No rotation is applied,
 * so the first corner always lies at (x + radius, y).
 */
package com.evvinia.lib.graphics.gl.items.items2d.primitives;

import javax.media.opengl.GL2;
import javax.media.opengl.GLAutoDrawable;

public class GLPrimitive2DRegularPolygon extends GLPrimitive2D {

    protected double radius;
    protected int nbVertices;

    public GLPrimitive2DRegularPolygon() {
        super();
        radius = 1;
        nbVertices = 3;
    }
    
    public GLPrimitive2DRegularPolygon(double radius, int nbVertices) {
        super();
        this.radius = radius;
        this.nbVertices = nbVertices;
    }

    @Override
    public void display(GLAutoDrawable drawable) {
        GL2 gl = drawable.getGL().getGL2();
        // Central angle per corner: 6 vertices give pi/3. With 0 vertices the double division
        // yields infinity, but the loop below emits nothing.
        double angle = 2*Math.PI/nbVertices;
        if (texture != null) {
            texture.enable(drawable);
        }

        if (color != null) {
            gl.glColor4d(color.getRed()/255., color.getGreen()/255., color.getBlue()/255., color.getAlpha()/255.);
        }

        gl.glPushMatrix();
        gl.glTranslated(x, y, 0);
        // GL_POLYGON fills one convex outline, which a regular polygon always is; corner i sits at
        // angle i*angle from the positive x axis.
        gl.glBegin(GL2.GL_POLYGON);
        for (int i = 0; i < nbVertices; i++) {
            gl.glVertex3d(radius*Math.cos(i*angle), radius*Math.sin(i*angle), z);
        }
        gl.glEnd();
        gl.glPopMatrix();
        if (texture != null) {
            texture.disable(drawable);
        }
    }
    
    public double getRadius() {
        return radius;
    }
    
    public int getNbVertices() {
        return nbVertices;
    }

    public void setRadius(double radius) {
        this.radius = radius;
    }
    
    public void setNbVertices(int nbVertices) {
        this.nbVertices = nbVertices;
    }
}

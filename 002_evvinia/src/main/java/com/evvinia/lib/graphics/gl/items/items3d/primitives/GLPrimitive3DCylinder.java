/*
 * Draws the open side of a cylinder, or an arc of it when angle is below 360, as textured quads
 * with radial normals. There are no end caps. Arc points and normals are computed first. The quads
 * then span from -length/2 to length/2 along local z after moving to (x, y, z) and turning by
 * theta about z. The texture is bound only when the item is marked transparent.
 */
package com.evvinia.lib.graphics.gl.items.items3d.primitives;

import javax.media.opengl.GL2;
import javax.media.opengl.GLAutoDrawable;

public class GLPrimitive3DCylinder extends GLPrimitive3D {

    protected double radius;
    protected double length;
    protected double angle;
    /**
     * Sign applied to every normal: 1 points them outward and -1, set through reverseNorm, points
     * them inward, for example to light the inside surface.
     */
    protected int norm;

    public GLPrimitive3DCylinder() {
        super();
        angle = 360;
        radius = 1;
        length = 1;
        norm = 1;
    }

    @Override
    public void display(GLAutoDrawable drawable) {
        super.display(drawable);
        GL2 gl = drawable.getGL().getGL2();
        
        // angle 180 with polygonalResolution 4 gives pi/4, so the arc points run from 0 to 180
        // degrees in 45 degree steps.
        double alpha = Math.toRadians(angle)/polygonalResolution;
        // Horizontal texture step: with resolution 4 it is 0.2, so quad i spans u = 0.2*i to
        // 0.2*(i+1).
        double deltaT = 1./(polygonalResolution +1);
        double[] xs = new double[polygonalResolution +1];
        double[] ys = new double[polygonalResolution +1];
        double[] nx = new double[polygonalResolution +1];
        double[] ny = new double[polygonalResolution +1];

        for (int i = 0; i <= polygonalResolution; i++) {
            xs[i] = radius*Math.cos(i*alpha);
            ys[i] = radius*Math.sin(i*alpha);
            
            // Normal i points radially through vertex i.
            nx[i] = Math.cos(i*alpha);
            ny[i] = Math.sin(i*alpha);
        }

        // Texture binding depends on both the transparent flag and a non-null texture; otherwise
        // the side is drawn untextured.
        if (transparent && texture != null) {
            texture.enable(drawable);
        }
        
        gl.glPushMatrix();
        gl.glTranslated(x, y, z);
        gl.glRotated(theta, 0, 0, 1);
        // GL_NORMALIZE rescales normals after the model transform, so lighting stays correct under
        // scaled matrices; it is turned off again before the matrix is popped.
        gl.glEnable(GL2.GL_NORMALIZE);

        // Quad i connects columns i and i+1: bottom edge at -length/2 with v = 0, top edge at
        // length/2 with v = 1, and each vertex carries the normal of its own column.
        for (int i = 0; i < polygonalResolution; i++) {
            gl.glBegin(GL2.GL_QUADS);
            gl.glTexCoord2d(i*deltaT, 0);
            gl.glNormal3d(norm*nx[i], norm*ny[i], 0);
            gl.glVertex3d(xs[i], ys[i], -length/2.);
            gl.glTexCoord2d((i+1)*deltaT, 0);
            gl.glNormal3d(norm*nx[i+1], norm*ny[i+1], 0);
            gl.glVertex3d(xs[i+1], ys[i+1], -length/2.);
            gl.glTexCoord2d((i+1)*deltaT, 1);
            gl.glNormal3d(norm*nx[i+1], norm*ny[i+1], 0);
            gl.glVertex3d(xs[i+1], ys[i+1], length/2.);
            gl.glTexCoord2d(i*deltaT, 1);
            gl.glNormal3d(norm*nx[i], norm*ny[i], 0);
            gl.glVertex3d(xs[i], ys[i], length/2.);
            gl.glEnd();
        }

        gl.glDisable(GL2.GL_NORMALIZE);
        gl.glPopMatrix();
        if (transparent && texture != null) {
            texture.disable(drawable);
        }
    }
    
    public void reverseNorm() {
        norm = -norm;
    }

    public double getRadius() {
        return radius;
    }
    
    public double getLength() {
        return length;
    }
    
    public double getAngle() {
        return angle;
    }
    
    public void setRadius(double radius) {
        this.radius = radius;
    }

    public void setLength(double length) {
        this.length = length;
    }
    
    public void setAngle(double angle) {
        this.angle = angle;
    }
}

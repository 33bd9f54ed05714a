/*
 * Draws a flat ring sector in the item's local z = 0 plane with texture coordinates and normals
 * facing -z. The layout matches the 2D disc: inner arc points first, outer arc points in reverse
 * after them. The shape is centred on (x, y, z) and turned by theta about z. The texture is bound
 * only when the item is marked transparent.
 */
package com.evvinia.lib.graphics.gl.items.items3d.primitives;

import javax.media.opengl.GL2;
import javax.media.opengl.GLAutoDrawable;

public class GLPrimitive3DDisc extends GLPrimitive3D {

    protected double internalRadius = 0;
    protected double externalRadius = 1;
    protected double angle = 360;

    public GLPrimitive3DDisc() {
        super();
    }

    @Override
    public void display(GLAutoDrawable drawable) {
        // Enables the material held by the base class before any geometry is emitted.
        super.display(drawable);
        
        double alpha = Math.toRadians(angle)/polygonalResolution;
        // Texture step across the quads: u runs from i*deltaT to (i+1)*deltaT, with v = 0 on the
        // inner arc and v = 1 on the outer arc.
        double deltaT = 1./(polygonalResolution +1);
        // inner ring in the first half, outer ring stored in reverse order in the second half
        double[] xs = new double[2*polygonalResolution +2];
        double[] ys = new double[2*polygonalResolution +2];

        // Inner point i goes to index i and the outer point at the same angle to 2n+1-i; with n =
        // 4, outer angle 0 lands at 9 and angle 4*alpha at 5.
        for (int i = 0; i <= polygonalResolution; i++) {
            xs[i] = internalRadius*Math.cos(i*alpha);
            xs[2*polygonalResolution + 1 - i] = externalRadius*Math.cos(i*alpha);
            ys[i] = internalRadius*Math.sin(i*alpha);
            ys[2*polygonalResolution + 1 - i] = externalRadius*Math.sin(i*alpha);
        }

        GL2 gl = drawable.getGL().getGL2();

        if (transparent && texture != null) {
            texture.enable(drawable);
        }
        
        if (color != null) {
            gl.glColor4d(color.getRed()/255., color.getGreen()/255., color.getBlue()/255., color.getAlpha()/255.);
        }

        gl.glPushMatrix();
        gl.glTranslated(x, y, z);
        gl.glRotated(theta, 0, 0, 1);

        // Quad i joins inner i, inner i+1, outer i+1 and outer i; for n = 4 and i = 0 that is
        // indices 0, 1, 8 and 9.
        for (int i = 0; i <= polygonalResolution; i++) {
            gl.glBegin(GL2.GL_QUADS);
            gl.glTexCoord2d(i*deltaT, 0);
            // The normal along -z marks the face that lighting treats as the front of the disc.
            gl.glNormal3d(0, 0, -1);
            gl.glVertex3d(xs[i], ys[i], 0);
            gl.glTexCoord2d((i+1)*deltaT, 0);
            gl.glNormal3d(0, 0, -1);
            gl.glVertex3d(xs[i+1], ys[i+1], 0);
            gl.glTexCoord2d((i+1)*deltaT, 1);
            gl.glNormal3d(0, 0, -1);
            gl.glVertex3d(xs[2*polygonalResolution +1 - i - 1], ys[2*polygonalResolution +1 - i - 1], 0);
            gl.glTexCoord2d(i*deltaT, 1);
            gl.glVertex3d(xs[2*polygonalResolution +1 - i], ys[2*polygonalResolution +1 - i], 0);
            gl.glEnd();
        }

        gl.glPopMatrix();
        if (transparent && texture != null) {
            texture.disable(drawable);
        }
    }
    
    public double getInternalRadius() {
        return internalRadius;
    }
    
    public double getExternalRadius() {
        return externalRadius;
    }
    
    public double getAngle() {
        return angle;
    }
    
    public void setInternalRadius(double internalRadius) {
        this.internalRadius = internalRadius;
    }
    
    public void setExternalRadius(double externalRadius) {
        this.externalRadius = externalRadius;
    }
    
    public void setAngle(double angle) {
        this.angle = angle;
    }
}

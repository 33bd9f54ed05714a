/*
 * Draws a flat ring sector in the item's plane as a strip of quads. It becomes a full disc or pie
 * slice when the inner radius is 0. display first computes points on the inner and outer arcs. It
 * then applies the texture and colour, moves to (x, y), turns by theta about z, emits the quads
 * and restores the matrix and texture. The radii and the sweep angle are read on every call, so
 * setter changes show on the next frame.
 */
package com.evvinia.lib.graphics.gl.items.items2d.primitives;

import javax.media.opengl.GL2;
import javax.media.opengl.GLAutoDrawable;

public class GLPrimitive2DDisc extends GLPrimitive2D {

    /**
     * A value of 0 collapses the inner arc to the centre, so the shape has no hole; angle is the
     * sweep in degrees, 360 being a full turn.
     */
    protected double internalRadius = 0;
    protected double externalRadius = 1;
    protected double angle = 360;

    public GLPrimitive2DDisc() {
        super();
    }

    @Override
    public void display(GLAutoDrawable drawable) {

        // Angular step between arc points: angle 360 with polygonalResolution 4 gives pi/2, so
        // points sit at 0, 90, 180, 270 and 360 degrees.
        double alpha = Math.toRadians(angle)/polygonalResolution;
        // inner ring in the first half, outer ring stored in reverse order in the second half
        double[] xs = new double[polygonalResolution*2 + 2];
        double[] ys = new double[polygonalResolution*2 + 2];

        // Inner point i goes to index i and the outer point at the same angle goes to 2n+1-i; with
        // n = 4 the arrays hold 10 entries, inner at 0..4 and outer angle 0 at 9 down to angle
        // 4*alpha at 5.
        for (int i = 0; i <= polygonalResolution; i++) {
            xs[i] = internalRadius*Math.cos(i*alpha);
            xs[2*polygonalResolution + 1 - i] = externalRadius*Math.cos(i*alpha);
            ys[i] = internalRadius*Math.sin(i*alpha);
            ys[2*polygonalResolution + 1 - i] = externalRadius*Math.sin(i*alpha);
        }

        GL2 gl = drawable.getGL().getGL2();

        if (texture != null) {
            texture.enable(drawable);
        }
        
        if (color != null) {
            // java.awt.Color channels run 0..255 and glColor4d expects 0..1, hence the division;
            // the colour stays current in GL after this item is drawn.
            gl.glColor4d(color.getRed()/255., color.getGreen()/255., color.getBlue()/255., color.getAlpha()/255.);
        }

        // Push and pop bracket the translation and rotation so they do not carry over to items
        // drawn later.
        gl.glPushMatrix();
        gl.glTranslated(x, y, 0);
        gl.glRotated(theta, 0, 0, 1);

        // Quad i joins inner i, inner i+1, outer i+1 and outer i; for n = 4 and i = 0 that reads
        // xs[0], xs[1], xs[8], xs[9].
        for (int i = 0; i <= polygonalResolution; i++) {
            gl.glBegin(GL2.GL_QUADS);
            gl.glVertex3d(xs[i], ys[i], z);
            gl.glVertex3d(xs[i+1], ys[i+1], z);
            gl.glVertex3d(xs[2*polygonalResolution +1 - i - 1], ys[2*polygonalResolution +1 - i - 1], z);
            gl.glVertex3d(xs[2*polygonalResolution +1 - i], ys[2*polygonalResolution +1 - i], z);
            gl.glEnd();
        }

        gl.glPopMatrix();
        if (texture != null) {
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

/*
 * Draws an axis-centred rectangle of the given width and height at depth z, either filled or as an
 * outline. display applies the texture and colour, then moves to (x, y) and turns by theta about z
 * and phi about y. It then emits the four corners and restores the matrix and texture.
 */
package com.evvinia.lib.graphics.gl.items.items2d.primitives;

import javax.media.opengl.GL2;
import javax.media.opengl.GLAutoDrawable;

public class GLPrimitive2DRectangle extends GLPrimitive2D {

    protected double width;
    protected double height;
    /**
     * true emits GL_QUADS for a filled face and false emits GL_LINE_LOOP, which traces only the
     * edges.
     */
    protected boolean fill = true;

    public GLPrimitive2DRectangle() {
        super();
    }
    
    public GLPrimitive2DRectangle(double width, double height) {
        super();
        this.width = width;
        this.height = height;
    }

    @Override
    public void display(GLAutoDrawable drawable) {
        GL2 gl = drawable.getGL().getGL2();
        if (texture != null) {
            texture.enable(drawable);
        }

        if (color != null) {
            gl.glColor4d(color.getRed()/255., color.getGreen()/255., color.getBlue()/255., color.getAlpha()/255.);
        }

        // The matrix is saved so the translation and rotations apply only to this rectangle; z is
        // not translated but written into each vertex instead.
        gl.glPushMatrix();
        gl.glTranslated(x, y, 0);
        gl.glRotated(theta, 0, 0, 1);
        gl.glRotated(phi, 0, 1, 0);

        if (fill) {
            gl.glBegin(GL2.GL_QUADS);
        }
        else {
            gl.glBegin(GL2.GL_LINE_LOOP);
        }
        // Corners run counter-clockwise from bottom-left around the local origin; width 2 and
        // height 1 give (-1,-0.5), (1,-0.5), (1,0.5), (-1,0.5).
        gl.glVertex3d(-width/2., -height/2., z);
        gl.glVertex3d(width/2., -height/2., z);
        gl.glVertex3d(width/2., height/2., z);
        gl.glVertex3d(-width/2., height/2., z);
        gl.glEnd();

        gl.glPopMatrix();
        if (texture != null) {
            texture.disable(drawable);
        }
    }
    
    public double getWidth() {
        return width;
    }
    
    public double getHeight() {
        return height;
    }
    
    public boolean isFill() {
        return fill;
    }

    public void setWidth(double width) {
        this.width = width;
    }
    
    public void setHeight(double height) {
        this.height = height;
    }
    
    public void setFill(boolean fill) {
        this.fill = fill;
    }
}

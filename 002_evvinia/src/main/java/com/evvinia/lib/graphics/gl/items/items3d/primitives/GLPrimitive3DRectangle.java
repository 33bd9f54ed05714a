/*
 * Draws a rectangle centred on its local origin and oriented by theta, phi and omega about the z,
 * y and x axes. It is filled or outlined according to fill. Texture coordinates, normals and
 * corners are packed into flat arrays and handed to a GLRenderVBO built on each call, whose
 * display emits them. The texture is bound only when the item is marked transparent.
 */
package com.evvinia.lib.graphics.gl.items.items3d.primitives;

import com.evvinia.lib.graphics.gl.renderer.GLRenderVBO;

import javax.media.opengl.GL2;
import javax.media.opengl.GLAutoDrawable;

public class GLPrimitive3DRectangle extends GLPrimitive3D {

    protected double width;
    protected double height;
    protected boolean fill = true;

    public GLPrimitive3DRectangle() {
        super();
    }
    
    public GLPrimitive3DRectangle(double width, double height) {
        super();
        this.width = width;
        this.height = height;
    }

    @Override
    public void display(GLAutoDrawable drawable) {
        super.display(drawable);
        GL2 gl = drawable.getGL().getGL2();

        // The material is enabled here after super.display has already enabled it once.
        if (material != null) {
            material.enable(drawable);
        }
        
        if (transparent && texture != null) {
            texture.enable(drawable);
        }

        if (color != null) {
            gl.glColor4d(color.getRed()/255., color.getGreen()/255., color.getBlue()/255., color.getAlpha()/255.);
        }

        gl.glPushMatrix();
        gl.glTranslated(x, y, z);
        gl.glRotated(theta, 0, 0, 1);
        gl.glRotated(phi, 0, 1, 0);
        gl.glRotated(omega, 1, 0, 0);

        // Arrays are packed per vertex in the same corner order: two texture values, then three
        // normal values, then three position values; width 2 and height 1 put the first corner at
        // (-1, -0.5, 0) with texture (0, 0).
        double[] tex_coords = {0., 0., 1., 0., 1., 1., 0., 1.};
        // Every corner has the normal (0, 0, 1), so in local space the face points along +z.
        double[] normals = {0., 0., 1., 0., 0., 1., 0., 0., 1., 0., 0., 1.};
        double[] vertices = {-width/2., -height/2., 0., width/2., -height/2., 0., width/2., height/2., 0., -width/2., height/2., 0.};
        GLRenderVBO vbo = new GLRenderVBO();
        vbo.setTexture(tex_coords);
        vbo.setNormals(normals);
        vbo.setVertices(vertices);
        // fill chooses GL_QUADS for a solid face and GL_LINE_LOOP for an outline of the same four
        // corners.
        if (fill) {
            vbo.setDrawType(GL2.GL_QUADS);
        }
        else {
            vbo.setDrawType(GL2.GL_LINE_LOOP);
        }
        vbo.display(drawable);
        gl.glPopMatrix();
        if (transparent && texture != null) {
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

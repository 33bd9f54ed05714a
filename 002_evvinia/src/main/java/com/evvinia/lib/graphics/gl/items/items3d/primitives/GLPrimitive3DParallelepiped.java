/*
 * Builds a box from six rectangle faces sized width by height by deep and centred on the item
 * position. updateData sizes and places each face in the box's local frame and passes on the
 * shared video and texture. display applies the box's own position and rotations, then draws the
 * faces inside that frame. Setters only change the fields, so a new size reaches the faces only
 * after updateData runs again.
 */
package com.evvinia.lib.graphics.gl.items.items3d.primitives;

import javax.media.opengl.GL2;
import javax.media.opengl.GLAutoDrawable;

public class GLPrimitive3DParallelepiped extends GLPrimitive3D {

    protected double width;
    protected double height;
    protected double deep;
    
    /**
     * Exactly six faces are created once in the constructor and reused on every update and draw.
     */
    protected GLPrimitive3DRectangle faces[];

    public GLPrimitive3DParallelepiped() {
        super();
        
        faces = new GLPrimitive3DRectangle[6];
        for (int i = 0; i < 6; i++) {
            faces[i] = new GLPrimitive3DRectangle();
        }
        
        width = 1;
        height = 1;
        deep = 1;
    }
    
    /**
     * Runs the base update first, then copies the current video and texture references to every
     * face so they draw with the box's texture.
     */
    @Override
    public void updateData() {
        super.updateData();
        
        for (int i = 0; i < 6; i++) {
            faces[i].setVideo(video);
            faces[i].setTexture(texture);
        }
        
        // Faces 0 and 1 are the back and front at z = -deep/2 and deep/2; the back is turned 180
        // degrees about y so it faces outward.
        faces[0].setWidth(width);
        faces[0].setHeight(height);
        faces[0].setPhi(180);
        faces[0].setZ(-deep/2);

        faces[1].setWidth(width);
        faces[1].setHeight(height);
        faces[1].setZ(deep/2);

        // Faces 2 and 3 are the bottom and top, turned 90 and -90 degrees about x and placed at y
        // = -height/2 and height/2, with deep as their height.
        faces[2].setWidth(width);
        faces[2].setHeight(deep);
        faces[2].setOmega(90);
        faces[2].setY(-height/2);
        
        faces[3].setWidth(width);
        faces[3].setHeight(deep);
        faces[3].setOmega(-90);
        faces[3].setY(height/2);
        
        // Faces 4 and 5 are the sides, turned -90 and 90 degrees about y and placed at x =
        // -width/2 and width/2, with deep as their width.
        faces[4].setWidth(deep);
        faces[4].setHeight(height);
        faces[4].setPhi(-90);
        faces[4].setX(-width/2);
        
        faces[5].setWidth(deep);
        faces[5].setHeight(height);
        faces[5].setPhi(90);
        faces[5].setX(width/2);
    }

    @Override
    public void display(GLAutoDrawable drawable) {
        // Enables the box's material; each face then calls the same base method with its own
        // material, which stays null unless set.
        super.display(drawable);
        
        GL2 gl = drawable.getGL().getGL2();

        // Each face pushes its own matrix on top of this one, so its local offset and rotation
        // compose with the box's position and orientation.
        gl.glPushMatrix();
        gl.glTranslated(x, y, z);
        gl.glRotated(theta, 0, 0, 1);
        gl.glRotated(phi, 0, 1, 0);
        gl.glRotated(omega, 1, 0, 0);
        for (int i = 0; i < 6; i++) {
            faces[i].display(drawable);
        }
        gl.glPopMatrix();
    }
    
    public double getWidth() {
        return width;
    }
    
    public double getHeight() {
        return height;
    }
    
    public double getDeep() {
        return deep;
    }
    
    public void setWidth(double width) {
        this.width = width;
    }

    public void setHeight(double height) {
        this.height = height;
    }

    public void setDeep(double deep) {
        this.deep = deep;
    }
}

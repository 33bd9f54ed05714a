/*
 * Draws a solid cylinder or cone frustum with its ends capped, using GLU quadrics. The shape is
 * centred on (x, y, z) and oriented by theta, phi and omega about the z, y and x axes. radius1 is
 * the base radius and radius2 the top radius. polygonalResolution sets the number of slices for
 * the side and both caps.
 */
package com.evvinia.lib.graphics.gl.items.items3d.primitives;

import javax.media.opengl.GL2;
import javax.media.opengl.GLAutoDrawable;
import javax.media.opengl.glu.GLU;
import javax.media.opengl.glu.GLUquadric;

public class GLPrimitive3DClosedCylinder extends GLPrimitive3D {

    protected double radius1;
    protected double radius2;
    protected double length;

    public GLPrimitive3DClosedCylinder() {
        super();
        radius1 = 1;
        radius2 = 1;
        length = 1;
    }

    @Override
    public void display(GLAutoDrawable drawable) {
        super.display(drawable);
        GL2 gl = drawable.getGL().getGL2();

        // A fresh GLU object and quadric are created on each call and shared by the side and both
        // caps.
        GLU glu = new GLU();
        GLUquadric quadric = glu.gluNewQuadric();
 
        glu.gluQuadricDrawStyle(quadric, GLU.GLU_FILL);

        gl.glPushMatrix();
        gl.glTranslated(x, y, z);
        gl.glRotated(theta, 0, 0, 1);
        gl.glRotated(phi, 0, 1, 0);
        gl.glRotated(omega, 1, 0, 0);
        // gluCylinder extends from z = 0 to z = length along +z, so shifting back by half the
        // length centres the shape on the item position.
        gl.glTranslated(0, 0, -length/2.);
        glu.gluCylinder(quadric, radius1, radius2, length, polygonalResolution, 1);
        
        gl.glPushMatrix();
        // gluDisk faces +z; turning it 180 degrees about x makes the base cap at z = 0 face
        // outward along -z.
        gl.glRotated(180, 1, 0, 0);
        glu.gluDisk(quadric, 0, radius1, polygonalResolution, 1);
        gl.glPopMatrix();
        
        gl.glPushMatrix();
        // The top cap sits at the far end of the side, where its default +z facing already points
        // outward.
        gl.glTranslated(0, 0, length);
        glu.gluDisk(quadric, 0, radius2, polygonalResolution, 1);
        gl.glPopMatrix();
        
        gl.glPopMatrix();
    }
    
    public double getRadius1() {
        return radius1;
    }
    
    public double getRadius2() {
        return radius2;
    }
    
    public double getLength() {
        return length;
    }
    
    public void setRadius1(double radius1) {
        this.radius1 = radius1;
    }

    public void setRadius2(double radius2) {
        this.radius2 = radius2;
    }
    
    public void setLength(double length) {
        this.length = length;
    }
}

/*
 * Draws one leaf blade as two textured quads that share a ridge along x, from the origin to the
 * blade's length. Each quad slopes down to z -1.5 at y ±2. The blade is placed by translating to
 * z, turning theta about z, scaling, and tilting phi about y. Comparing delta with theta picks
 * which half is emitted first; the geometry is the same in both cases.
 */
package com.evvinia.lunchRacer.gui.game.item.item3d.composite.circuit001;

import com.evvinia.lunchRacer.gui.game.item.LunchRacerItem3D;

import javax.media.opengl.GL2;
import javax.media.opengl.GLAutoDrawable;

public class LunchRacerItem3DTree001T001Branche extends LunchRacerItem3D {
	protected double scale;
	protected double length;
	
	public LunchRacerItem3DTree001T001Branche() {
		this.scale=1;
		this.length=10;
	}
	
	public void display(GLAutoDrawable drawable) {
		GL2 gl=drawable.getGL().getGL2();
        gl.glPushMatrix();
        gl.glTranslated(0, 0, this.z);
        gl.glRotated(this.theta, 0, 0, 1);
        gl.glScaled(this.scale, this.scale, 1);
        // At polygonal resolution 16 or less the blade is doubled in width, and at 8 or less also
        // in depth. These are the resolutions at which the foliage draws only every second or
        // every fourth branch of a layer.
        if(this.polygonalResolution<=16)
        	gl.glScaled(1,2,1);
        if(this.polygonalResolution<=8)
        	gl.glScaled(1,1,2);
        gl.glRotated(this.phi, 0, 1, 0);
        // When delta is at or above theta the +y half is drawn first; otherwise the -y half is
        // drawn first.
        if(this.delta-this.theta>=0){
        	gl.glBegin(GL2.GL_QUADS);
			gl.glTexCoord2d(0,1);
			// Normals are perpendicular to each half but have length 2.5, and the blade is also
			// scaled. The foliage enables GL_NORMALIZE around its branch calls. Texture u runs
			// from base to tip, and v runs from ridge to edge.
			gl.glNormal3d(0,-1.5,-2);
	        gl.glVertex3d(0,0,0);
			gl.glTexCoord2d(1,1);
			gl.glNormal3d(0,-1.5,-2);
	        gl.glVertex3d(this.length,0,0);
			gl.glTexCoord2d(1,0);
			gl.glNormal3d(0,-1.5,-2);
	        gl.glVertex3d(this.length,2,-1.5);
			gl.glTexCoord2d(0,0);
	        gl.glNormal3d(0,-1.5,-2);
			gl.glVertex3d(0,2,-1.5);
	        gl.glEnd();
	        gl.glBegin(GL2.GL_QUADS);
			gl.glTexCoord2d(0,1);
	        gl.glNormal3d(0,1.5,-2);
			gl.glVertex3d(0,0,0);
			gl.glTexCoord2d(1,1);
	        gl.glNormal3d(0,1.5,-2);
			gl.glVertex3d(this.length,0,0);
			gl.glTexCoord2d(1,0);
	        gl.glNormal3d(0,1.5,-2);
			gl.glVertex3d(this.length,-2,-1.5);
			gl.glTexCoord2d(0,0);
	        gl.glNormal3d(0,1.5,-2);
			gl.glVertex3d(0,-2,-1.5);
	        gl.glEnd();
		}else{
			gl.glBegin(GL2.GL_QUADS);
			gl.glTexCoord2d(0,1);
	        gl.glNormal3d(0,1.5,-2);
			gl.glVertex3d(0,0,0);
			gl.glTexCoord2d(1,1);
	        gl.glNormal3d(0,1.5,-2);
			gl.glVertex3d(this.length,0,0);
			gl.glTexCoord2d(1,0);
	        gl.glNormal3d(0,1.5,-2);
			gl.glVertex3d(this.length,-2,-1.5);
			gl.glTexCoord2d(0,0);
	        gl.glNormal3d(0,1.5,-2);
			gl.glVertex3d(0,-2,-1.5);
	        gl.glEnd();
	        gl.glBegin(GL2.GL_QUADS);
			gl.glTexCoord2d(0,1);
			gl.glNormal3d(0,-1.5,-2);
	        gl.glVertex3d(0,0,0);
			gl.glTexCoord2d(1,1);
			gl.glNormal3d(0,-1.5,-2);
	        gl.glVertex3d(this.length,0,0);
			gl.glTexCoord2d(1,0);
			gl.glNormal3d(0,-1.5,-2);
	        gl.glVertex3d(this.length,2,-1.5);
			gl.glTexCoord2d(0,0);
	        gl.glNormal3d(0,-1.5,-2);
			gl.glVertex3d(0,2,-1.5);
	        gl.glEnd();
		}
		gl.glPopMatrix();
    }
	
	public double getScale() {
		return this.scale;
	}
	
	public double getLength() {
		return this.length;
	}
	
	public void setScale(double aScale) {
		this.scale=aScale;
	}
	
	/**
	 * Only this setter keeps radius at half the length; the constructor assigns length directly
	 * and leaves radius as inherited.
	 */
	public void setLength(double aLength) {
		this.length=aLength;
		this.radius=this.length/2;
	}
}

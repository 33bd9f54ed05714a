/*
 * Draws a tree trunk as three stacked GLU cylinders: a base that narrows from radius 1 to 0.8, a
 * straight middle at 0.8, and a cone that closes to 0 at the top. The material and NORMALIZE are
 * set around the drawing.
 */
package com.evvinia.projects.lunchRacer.gui.game.item.item3d.circuit001;

import com.evvinia.lib.graphics.gl.items.GLItem3D;
import com.evvinia.lib.graphics.gl.renderer.GLRenderMaterial;

import java.awt.Color;

import javax.media.opengl.GL2;
import javax.media.opengl.GLAutoDrawable;
import javax.media.opengl.glu.GLU;
import javax.media.opengl.glu.GLUquadric;

public class LunchRacerItem3DTree001T001Trunk extends GLItem3D {

	protected double height;
	protected double bottomHeight = 1.0;
	protected double middleHeight;
	protected double topHeight;
	
	protected GLRenderMaterial material;

	public LunchRacerItem3DTree001T001Trunk(double height) {
		super();

		this.height = height;
		// The height left above the fixed base of 1 is split equally between middle and top, so
		// height 9 gives segments of 1, 4 and 4.
		middleHeight   = (this.height-bottomHeight)/2;
		topHeight      = (this.height-bottomHeight)/2;
		
		material = new GLRenderMaterial(
				new Color(255, 255, 255),
				new Color(10, 0, 20),
				new Color(255, 255, 255),
				new Color(255, 255, 255),
				0.0f,
				new Color(0, 0, 0)
		);
	}

	@Override
	public void display(GLAutoDrawable drawable) {
		super.display(drawable);
		
		if(displayLevel > 0) {
			// Get GL 2 : compatibility profile
			GL2 gl2 = drawable.getGL().getGL2();
			
			GLU    glu = new GLU();
	
			gl2.glEnable(GL2.GL_NORMALIZE);
	
			GLUquadric quadric = glu.gluNewQuadric();
			glu.gluQuadricDrawStyle(quadric, GLU.GLU_FILL);
			// Texture coordinates are generated only when a texture is set.
			if(texture != null) {
				glu.gluQuadricTexture(quadric, true);
			}
			
			// Material properties
			material.enable(drawable);
	
			gl2.glPushMatrix();
			gl2.glTranslated(x, y, z);
			// GLU builds cylinders along +z, so after this 180-degree turn about x the trunk
			// extends along world -z from z.
			gl2.glRotated(180, 1, 0, 0);
			// polygonalResolution sets the number of slices around the trunk; each segment has one
			// stack.
			glu.gluCylinder(quadric, 1.0, 0.8, bottomHeight, polygonalResolution, 1);
			gl2.glPushMatrix();
			// Each segment is pushed and offset by the heights below it, so the middle starts at
			// bottomHeight and the top at bottomHeight + middleHeight.
			gl2.glTranslated(0, 0, bottomHeight);
			glu.gluCylinder(quadric, 0.8, 0.8, middleHeight, polygonalResolution, 1);
			gl2.glPopMatrix();
			gl2.glPushMatrix();
			gl2.glTranslated(0, 0, bottomHeight+middleHeight);
			glu.gluCylinder(quadric, 0.8, 0.0, topHeight, polygonalResolution, 1);
			gl2.glPopMatrix();
			gl2.glPopMatrix();
			
			gl2.glDisable(GL2.GL_NORMALIZE);
		}
	}

	public double getBottomHeight() {
		return bottomHeight;
	}
}

/*
 * Draws the trunk as three stacked GLU cylinders after a 180-degree flip about x. The first is a
 * 1-unit base tapering from radius 1 to 0.8, the second a straight 0.8 middle, and the third a
 * cone from 0.8 to a point. Middle and top each take half of the height left above the base, so
 * height 10 gives 1, 4.5 and 4.5. Slices follow the polygonal resolution, with one stack per
 * cylinder.
 */
package com.evvinia.lunchRacer.gui.game.item.item3d.composite.circuit001;

import com.evvinia.lunchRacer.gui.game.item.LunchRacerItem3D;
import com.evvinia.lunchRacer.gui.game.renderer.LunchRacerRenderMaterial;

import java.awt.Color;

import javax.media.opengl.GL2;
import javax.media.opengl.GLAutoDrawable;
import javax.media.opengl.glu.GLU;
import javax.media.opengl.glu.GLUquadric;

public class LunchRacerItem3DTree001T001Trunk extends LunchRacerItem3D {
	protected double                 height;
	protected double                 bottomHeight;
	protected double                 middleHeight;
	protected double                 topHeight;
	protected LunchRacerRenderMaterial material;
	
	public LunchRacerItem3DTree001T001Trunk(double height) {
		this.bottomHeight=1;
		this.height=height;
		this.middleHeight=(this.height-this.bottomHeight)/2;
		this.topHeight=(this.height-this.bottomHeight)/2;
		this.material=new LunchRacerRenderMaterial(new Color(255,255,255), new Color(10,0,20), new Color(255,255,255), new Color(255,255,255,0), new Color(0,0,0,0), new Color(0,0,0));
	}
	
	public void display(GLAutoDrawable drawable) {
		super.display(drawable);
		if(this.displayLevel>0) {
			GL2 gl=drawable.getGL().getGL2();
			GLU glu=new GLU();
			gl.glEnable(GL2.GL_NORMALIZE);
			GLUquadric quadric=glu.gluNewQuadric();
			glu.gluQuadricDrawStyle(quadric,GLU.GLU_FILL);
			// Quadric texture coordinates are generated only when a texture is set.
			if(this.texture!=null)
				glu.gluQuadricTexture(quadric, true);
			this.material.enable(drawable);
	        gl.glPushMatrix();
	        gl.glTranslated(this.x, this.y, this.z);
	        gl.glRotated(180,1,0,0);
	        glu.gluCylinder(quadric,1,0.8,this.bottomHeight,this.polygonalResolution,1);
	        // Each upper segment is positioned inside its own push/pop from the base frame, so the
	        // translations do not accumulate: the top starts at bottomHeight+middleHeight, 5.5 for
	        // height 10.
	        gl.glPushMatrix();
	        gl.glTranslated(0, 0, this.bottomHeight);
	        glu.gluCylinder(quadric,0.8,0.8,this.middleHeight,this.polygonalResolution,1);
	        gl.glPopMatrix();
	        gl.glPushMatrix();
	        gl.glTranslated(0, 0, this.bottomHeight+this.middleHeight);
	        glu.gluCylinder(quadric,0.8,0,this.topHeight,this.polygonalResolution,1);
	        gl.glPopMatrix();
	        gl.glPopMatrix();
			gl.glDisable(GL2.GL_NORMALIZE);
		}
	}
	
	public double getBottomHeight() {
		return this.bottomHeight;
	}
}

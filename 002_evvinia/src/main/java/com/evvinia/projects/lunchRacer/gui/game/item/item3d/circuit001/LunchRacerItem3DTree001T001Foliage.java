/*
 * Builds a layered cone of branches: nbBranches rings of ten, each jittered at random at
 * construction, so no two trees match. display sets up GL state once and moves to the tree's
 * position, flipped about x. It passes the resolutions down and draws a subset of branches that
 * shrinks as polygonalResolution drops.
 */
package com.evvinia.projects.lunchRacer.gui.game.item.item3d.circuit001;

import com.evvinia.lib.graphics.gl.items.GLItem3D;
import com.evvinia.lib.graphics.gl.renderer.GLRenderMaterial;

import java.awt.Color;

import javax.media.opengl.GL2;
import javax.media.opengl.GLAutoDrawable;

public class LunchRacerItem3DTree001T001Foliage extends GLItem3D {

	protected int    nbBranches;
	
	protected LunchRacerItem3DTree001T001Branche[][] branches;

	protected GLRenderMaterial material;
	
	public LunchRacerItem3DTree001T001Foliage(int nbBranches) {
		super();
		
		this.nbBranches = nbBranches;
		
		material = new GLRenderMaterial(
				new Color(255, 255, 255),
				new Color(10, 0, 20),
				new Color(255, 255, 255),
				new Color(255, 255, 255),
				0.0f,
				new Color(0, 0, 0)
		);
		
		branches = new LunchRacerItem3DTree001T001Branche[this.nbBranches][10];
		
		for(int i=0; i<this.nbBranches; i++) {
			for(int j=0; j<10; j++) {
				branches[i][j] = new LunchRacerItem3DTree001T001Branche();
				// Ring i gets scale 1 - i/(nbBranches+2), so with 5 rings the scale runs from 1
				// down to 3/7. Length varies from 9 to 11 and height is 2i ± 0.25.
				branches[i][j].setScale(1-(double)i/(this.nbBranches+2));
				branches[i][j].setLength(10.0+Math.random()*2.0-1.0);
				branches[i][j].setZ(2.0*i+Math.random()*0.5-0.25);
				// Branches are 36 degrees apart and each ring is turned 18 more, so alternate
				// rings are staggered by half a gap, with ±5 degrees of jitter.
				double angle = i*18.0+j*36.0+Math.random()*10.0-5.0;
				
				// A single add or subtract of 360 brings the angle back toward 0..360.
				if(angle < 0) {
					angle = angle + 360;
				} else if(angle > 360) {
					angle = angle - 360;
				}
				
				branches[i][j].setTheta(angle);
				branches[i][j].setPhi(20.0+Math.random()*10-5.0);
			}
		}
	}
	
	@Override
	public void display(GLAutoDrawable drawable) {
		super.display(drawable);
		
		if(displayLevel > 0) {
			// Get GL 2 : compatibility profile
			GL2 gl2 = drawable.getGL().getGL2();
	
			// NORMALIZE rescales the branch normals after each branch's scaling, and the alpha
			// test discards leaf texels with alpha 0.75 or less.
			gl2.glEnable(GL2.GL_NORMALIZE);
			gl2.glEnable(GL2.GL_ALPHA_TEST);
			gl2.glAlphaFunc(GL2.GL_GREATER, 0.75f);
			
			// Material properties
			material.enable(drawable);
	
			gl2.glPushMatrix();
			gl2.glTranslated(x, y, z);
			// The flip about x reverses z, so the shift of 6 that follows moves along world -z.
			gl2.glRotated(180, 1, 0, 0);
			gl2.glTranslated(0, 0, 6.0);
			
			// Calculate display for each branches
			for(int i=0; i<nbBranches; i++) {
				for(int j=0; j<10; j++) {
					branches[i][j].setPolygonalResolution(polygonalResolution);
					branches[i][j].setTextureResolution(textureResolution);
					branches[i][j].display(drawable);
					
					// Above 16 all ten branches of a ring are drawn. From 9 to 16, j steps by 2,
					// giving five branches. At 8 or less, j steps by 4 (j = 0, 4, 8) and every
					// other ring is skipped.
					if(polygonalResolution <= 16) {
						j++;
					}
					if(polygonalResolution <= 8) {
						j++;
						j++;
					}
				}
				
				if(polygonalResolution <= 8) {
					i++;
				}
			}
			
			gl2.glPopMatrix();
			
			gl2.glDisable(GL2.GL_ALPHA_TEST);
			gl2.glDisable(GL2.GL_NORMALIZE);
		}		
	}

	public int getNbBranches() {
		return nbBranches;
	}


	public void setNbBranches(int nbBranches) {
		this.nbBranches = nbBranches;
	}
}

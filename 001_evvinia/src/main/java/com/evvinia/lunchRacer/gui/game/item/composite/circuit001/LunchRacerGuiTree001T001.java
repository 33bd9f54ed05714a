/*
 * Draws one tree as a flared trunk plus stacked rings of V-shaped leaf quads, whose layout is
 * randomized once per instance in the constructor. Each of the three detail-level entry points
 * picks a polygon resolution and tree, trunk and leaf textures from the video settings, then calls
 * displayTree. displayTree reorders each ring's branches by angular distance from the inherited
 * delta, draws the trunk, then draws the branches through displayBranche, skipping some at lower
 * resolutions. The five per-branch arrays are parallel: entry [i][j] in each describes the same
 * branch.
 */
package com.evvinia.lunchRacer.gui.game.item.composite.circuit001;

import com.jogamp.opengl.util.gl2.GLUT;
import com.evvinia.lunchRacer.gui.game.item.composite.LunchRacerGuiTree;

import javax.media.opengl.GL2;
import javax.media.opengl.GLAutoDrawable;
import javax.media.opengl.glu.GLU;
import javax.media.opengl.glu.GLUquadric;

public class LunchRacerGuiTree001T001 extends LunchRacerGuiTree {

	protected double bottomHeight = 0.4;
	
	/**
	 * Field initializers run after the superclass constructor and in textual order, so height
	 * already holds the parent's value and bottomHeight is 0.4 here; the rest splits evenly into a
	 * cylindrical middle and a conical top.
	 */
	protected double middleHeight = (this.height - this.bottomHeight) / 2;
	
	protected double topHeight = (this.height - this.bottomHeight) / 2;
	
	/**
	 * Ring count: for a height of 10, (10 - 0.4) / 2 = 4.8, rounded up to 5, plus 1 gives 6 rings
	 * of 10 branches each.
	 */
	protected int nbBranches = (int) Math.ceil((this.height - this.bottomHeight) / 2) + 1;
	
	protected double[][] scale = new double[this.nbBranches][10];
	
	protected double[][] randomLength = new double[this.nbBranches][10];
	
	protected double[][] randomHeight = new double[this.nbBranches][10];
	
	protected double[][] randomTheta = new double[this.nbBranches][10];
	
	protected double[][] randomPhi = new double[this.nbBranches][10];
	
	protected int resolution;
	
	/**
	 * With 6 rings, scale is 1 for ring 0 and 1 - 5/8 = 0.375 for ring 5; length is 9 to 11,
	 * height is 2 per ring plus or minus 0.25, and tilt phi is 15 to 25 degrees.
	 */
	public LunchRacerGuiTree001T001(double x, double y, double size) {
		super(x, y, size);
		for (int i = 0; i < this.nbBranches; i++) {
			for (int j = 0; j < 10; j++) {
				this.scale[i][j] = (1 - i / (this.nbBranches + 2.0));
				this.randomLength[i][j] = 10 + (Math.random() * 2  - 1);
			 	this.randomHeight[i][j] = 2 * i + (Math.random() * 0.5 - 0.25);
				// Branches sit 36 degrees apart, so 10 span a full turn; each ring is turned 18
				// degrees more than the one below, plus up to 5 degrees of jitter. Ring 0, branch
				// 0 drawn at -3 becomes 357 after the single-turn shift below.
				double theta = i * 18 + 36 * j + (Math.random() * 10  - 5);
				this.randomTheta[i][j] = theta < 0 ? theta + 360 : theta > 360 ? theta - 360 : theta;
				this.randomPhi[i][j] = 20 + (Math.random() * 10 - 5);
			}
		}
	}

	@Override
	public void displayHighPoly(GLAutoDrawable drawable) {
		super.displayHighPoly(drawable);
		
		// Resolution is 8 or 16 only when the video settings ask for exactly that, otherwise 32,
		// including with null video. Each texture takes its high, medium or low key by texture
		// resolution (at least 32, at least 16, else low), falling to the next lower key that
		// exists; if none exists, the texture keeps its previous value.
		if (video != null && video.getPolygonalResolution() == 8) {
			this.resolution = 8;
		} else if (video != null && video.getPolygonalResolution() == 16) {
			this.resolution = 16;
		} else {
			this.resolution = 32;
		}
		
		if (video != null && video.getTextureResolution() >= 32 && textures != null && textures.get("tree_high") != null) {
			this.texTree = textures.get("tree_high");
		} else if (video != null && video.getTextureResolution() >= 16 && textures != null && textures.get("tree_medium") != null) {
			this.texTree = textures.get("tree_medium");
		} else if (textures != null && textures.get("tree_low") != null) {
			this.texTree = textures.get("tree_low");
		}
		
		if (video != null && video.getTextureResolution() >= 32 && textures != null && textures.get("trunk_high") != null) {
			this.texTrunk = textures.get("trunk_high");
		} else if (video != null && video.getTextureResolution() >= 16 && textures != null && textures.get("trunk_medium") != null) {
			this.texTrunk = textures.get("trunk_medium");
		} else if (textures != null && textures.get("trunk_low") != null) {
			this.texTrunk = textures.get("trunk_low");
		}
		
		if (video != null && video.getTextureResolution() >= 32 && textures != null && textures.get("leaves_high") != null) {
			this.texLeaves = textures.get("leaves_high");
		} else if (video != null && video.getTextureResolution() >= 16 && textures != null && textures.get("leaves_medium") != null) {
			this.texLeaves = textures.get("leaves_medium");
		} else if (textures != null && textures.get("leaves_low") != null) {
			this.texLeaves = textures.get("leaves_low");
		}
		
		this.displayTree(drawable);
	}
	
	@Override
	public void displayMediumPoly(GLAutoDrawable drawable) {
		super.displayMediumPoly(drawable);
		
		// Same rules with 16 as the ceiling, and the high texture keys are never looked up.
		if (video != null && video.getPolygonalResolution() == 8) {
			this.resolution = 8; 
		} else {
			this.resolution = 16;
		}
		
		if (video != null && video.getTextureResolution() >= 16 && textures != null && textures.get("tree_medium") != null) {
			this.texTree = textures.get("tree_medium");
		} else if (textures != null && textures.get("tree_low") != null) {
			this.texTree = textures.get("tree_low");
		}
		
		if (video != null && video.getTextureResolution() >= 16 && textures != null && textures.get("trunk_medium") != null) {
			this.texTrunk = textures.get("trunk_medium");
		} else if (textures != null && textures.get("trunk_low") != null) {
			this.texTrunk = textures.get("trunk_low");
		}
		
		if (video != null && video.getTextureResolution() >= 16 && textures != null && textures.get("leaves_medium") != null) {
			this.texLeaves = textures.get("leaves_medium");
		} else if (textures != null && textures.get("leaves_low") != null) {
			this.texLeaves = textures.get("leaves_low");
		}
		
		this.displayTree(drawable);
	}

	@Override
	public void displayLowPoly(GLAutoDrawable drawable) {
		super.displayLowPoly(drawable);
		
		this.resolution = 8;
		
		if (textures != null && textures.get("tree_low") != null) {
			this.texTree = textures.get("tree_low");
		} 
		
		if (textures != null && textures.get("trunk_low") != null) {
			this.texTrunk = textures.get("trunk_low");
		} 
		
		if (textures != null && textures.get("leaves_low") != null) {
			this.texLeaves = textures.get("leaves_low");
		}
		
		this.displayTree(drawable);
	}

	protected void displayTree(GLAutoDrawable drawable) {
		GL2 gl = drawable.getGL().getGL2();
		GLU glu = new GLU();
		
		// The normals given below are not unit length (0, 1.5, -2 has length 2.5), and the
		// glScaled calls change them further, so lighting needs them rescaled.
		gl.glEnable(GL2.GL_NORMALIZE);
		
		gl.glPushMatrix();
		// Turns the frame about x, so the trunk and leaf offsets, all given along +z, point the
		// other way in the parent frame.
		gl.glRotated(180, 1, 0, 0);
	
		// Orders the branches of each level by their angular distance to delta
		for (int i = 0; i < this.nbBranches; i++) {
			// For each j, the k loop swaps farther branches into slot j, so the farthest ends up
			// first and the nearest last; all five arrays swap together. The distance has no wrap
			// at 360, so with delta 350 a branch at 5 counts as 345 away. The order stays in the
			// fields and is redone every frame.
			for (int j = 0; j < 10; j++) {
				for (int k = j; k < 10; k++) {
					if (Math.abs(this.delta - this.randomTheta[i][j]) < Math.abs(this.delta - this.randomTheta[i][k])) {
						double tmpScale = this.scale[i][j];
						double tmpLength = this.randomLength[i][j];
						double tmpHeight = this.randomHeight[i][j];
						double tmpTheta = this.randomTheta[i][j];
						double tmpPhi = this.randomPhi[i][j];
						
						this.scale[i][j] = this.scale[i][k];
						this.scale[i][k] = tmpScale;
						
						this.randomLength[i][j] = this.randomLength[i][k];
						this.randomLength[i][k] = tmpLength;
						
						this.randomHeight[i][j] = this.randomHeight[i][k];
						this.randomHeight[i][k] = tmpHeight;
						
						this.randomTheta[i][j] = this.randomTheta[i][k];
						this.randomTheta[i][k] = tmpTheta;
						
						this.randomPhi[i][j] = this.randomPhi[i][k];
						this.randomPhi[i][k] = tmpPhi;
					}
				}
			}
		}
		
		// With displayLevel 0 or below nothing is drawn, but the push, pop and normalize toggling
		// still run.
		if (this.displayLevel > 0) {
			// Trunk
			GLUquadric quadric = glu.gluNewQuadric();
			glu.gluQuadricDrawStyle(quadric, GLU.GLU_FILL);
			if (this.texTrunk != null) {
				this.texTrunk.enable(drawable);
				glu.gluQuadricTexture(quadric, true);
			}
			
			// The flared base goes from radius 1 to 0.8 over the 0.4 base height and always uses
			// 20 slices, whatever the chosen resolution.
			glu.gluCylinder(quadric, 1, 0.8, 0.4, 20, 1);
			
			// Bottom trunk
			gl.glPushMatrix();
			gl.glTranslated(0, 0, 0.4);
			glu.gluCylinder(quadric, 0.8, 0.8, this.middleHeight, this.resolution, 1);
			gl.glPopMatrix();
			
			// Top trunk
			gl.glPushMatrix();
			gl.glTranslated(0, 0, this.bottomHeight + this.middleHeight);
			glu.gluCylinder(quadric, 0.8, 0, this.topHeight, this.resolution, 1);
			gl.glPopMatrix();
			
			if (this.texTrunk != null) {
				this.texTrunk.disable(drawable);
			}
			if (this.texLeaves != null) {
				this.texLeaves.enable(drawable);
			}

			// Leaves
			gl.glTexParameteri(GL2.GL_TEXTURE_2D, GL2.GL_TEXTURE_MIN_FILTER, GL2.GL_LINEAR);
			gl.glTexParameteri(GL2.GL_TEXTURE_2D, GL2.GL_TEXTURE_MAG_FILTER, GL2.GL_LINEAR);
			
			gl.glPushMatrix();
			gl.glTranslated(0, 0, 5 + this.bottomHeight);
			for (int i = 0; i < this.nbBranches; i++) {
				for (int j = 0; j < 10; j++) {
					gl.glPushMatrix();
				
					// We apply some transformations
					gl.glTranslated(0, 0, this.randomHeight[i][j]);
					gl.glRotated(this.randomTheta[i][j], 0, 0, 1);
					gl.glScaled(this.scale[i][j], this.scale[i][j], 1);
					
					// At lower resolutions fewer branches are drawn, and the remaining ones are
					// widened along y, and at 8 also stretched along z.
					if (this.resolution <= 16) {
						gl.glScaled(1, 2, 1);
					}
					
					if (this.resolution <= 8) {
						gl.glScaled(1, 1, 2);
					}
					
					this.displayBranche(drawable, i, j);
					
					gl.glPopMatrix();
					
					// At resolution 16, j advances by 2 (branches 0, 2, 4, 6, 8); at 8 it advances
					// by 4 (0, 4, 8) and i by 2, so only every other ring is drawn. Because slots
					// follow the delta sort, which branches are dropped shifts as delta changes.
					if (this.resolution <= 16) {
						j++;
					}
					if (this.resolution <= 8) {
						j += 2;
					}
				}
				if (this.resolution <= 8) {
					i++;
				}
			}
			gl.glPopMatrix();
			
			if (this.texLeaves != null) {
				this.texLeaves.disable(drawable);
			}
		}

		gl.glPopMatrix();
		
		gl.glDisable(GL2.GL_NORMALIZE);
	}
	
	/**
	 * After a tilt of randomPhi about y, draws two quads sharing the x-axis edge from the origin
	 * to randomLength, one swept to y = +2 and one to y = -2, both dropping to z = -1.5. Texture u
	 * runs from 1 at the base to 0 at the tip, v from 1 on the shared edge to 0 on the outer edge,
	 * and each quad uses one normal perpendicular to it.
	 */
	protected void displayBranche(GLAutoDrawable drawable, int i, int j) {
		GL2 gl = drawable.getGL().getGL2();
		GLU glu = new GLU();
		GLUT glut = new GLUT();
		
		gl.glPushMatrix();
		gl.glRotated(this.randomPhi[i][j], 0, 1, 0);
		
		// The +y half is drawn first when delta is at or past the branch angle, and the -y half
		// first otherwise.
		if (this.delta - this.randomTheta[i][j] >= 0) {
			gl.glBegin(GL2.GL_QUADS);
			gl.glTexCoord2d(1, 1);
			gl.glNormal3d(0, -1.5, -2);
			gl.glVertex3d(0, 0, 0);
			gl.glTexCoord2d(0, 1);
			gl.glNormal3d(0, -1.5, -2);
			gl.glVertex3d(this.randomLength[i][j], 0, 0);
			gl.glTexCoord2d(0, 0);
			gl.glNormal3d(0, -1.5, -2);
			gl.glVertex3d(this.randomLength[i][j], 2, -1.5);
			gl.glTexCoord2d(1, 0);
			gl.glNormal3d(0, -1.5, -2);
			gl.glVertex3d(0, 2, -1.5);
			gl.glEnd();
    
			gl.glBegin(GL2.GL_QUADS);
			gl.glTexCoord2d(1, 1);
			gl.glNormal3d(0, 1.5, -2);
			gl.glVertex3d(0, 0, 0);
			gl.glTexCoord2d(0, 1);
			gl.glNormal3d(0, 1.5, -2);
			gl.glVertex3d(this.randomLength[i][j], 0, 0);
			gl.glTexCoord2d(0, 0);
			gl.glNormal3d(0, 1.5, -2);
			gl.glVertex3d(this.randomLength[i][j], -2, -1.5);
			gl.glTexCoord2d(1, 0);
			gl.glNormal3d(0, 1.5, -2);
			gl.glVertex3d(0, -2, -1.5);
			gl.glEnd();
		} else {
			gl.glBegin(GL2.GL_QUADS);
			gl.glTexCoord2d(1, 1);
			gl.glNormal3d(0, 1.5, -2);
			gl.glVertex3d(0, 0, 0);
			gl.glTexCoord2d(0, 1);
			gl.glNormal3d(0, 1.5, -2);
			gl.glVertex3d(this.randomLength[i][j], 0, 0);
			gl.glTexCoord2d(0, 0);
			gl.glNormal3d(0, 1.5, -2);
			gl.glVertex3d(this.randomLength[i][j], -2, -1.5);
			gl.glTexCoord2d(1, 0);
			gl.glNormal3d(0, 1.5, -2);
			gl.glVertex3d(0, -2, -1.5);
			gl.glEnd();
    
			gl.glBegin(GL2.GL_QUADS);
			gl.glTexCoord2d(1, 1);
			gl.glNormal3d(0, -1.5, -2);
			gl.glVertex3d(0, 0, 0);
			gl.glTexCoord2d(0, 1);
			gl.glNormal3d(0, -1.5, -2);
			gl.glVertex3d(this.randomLength[i][j], 0, 0);
			gl.glTexCoord2d(0, 0);
			gl.glNormal3d(0, -1.5, -2);
			gl.glVertex3d(this.randomLength[i][j], 2, -1.5);
			gl.glTexCoord2d(1, 0);
			gl.glNormal3d(0, -1.5, -2);
			gl.glVertex3d(0, 2, -1.5);
			gl.glEnd();
		}
		
		gl.glPopMatrix();
	}
}

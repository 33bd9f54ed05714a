package com.evvinia.lunchRacer.gui.game.item.composite;

import com.evvinia.lunchRacer.gui.game.item.util.LunchRacerGuiItem;

import javax.media.opengl.GL2;
import javax.media.opengl.GLAutoDrawable;
import javax.media.opengl.glu.GLU;
import javax.media.opengl.glu.GLUquadric;

/**
 * @class GuiSetting
 * This is the class used to display background environnment.
 * 
 */
public class LunchRacerGuiSetting extends LunchRacerGuiItem {

	protected double radius;
	protected double height;

	/**
	 * Display the background cylinder into the GUI
	 * 
	 * @param drawable
	 *            GUI canvas
	 */
	public void display(GLAutoDrawable drawable) {
		// Lighting and fog are off only while the background draws. They are switched back on
		// unconditionally at the end, even if they were off on entry.
		GL2 gl2 = drawable.getGL().getGL2();
		/* Disable lighting and fog */
		gl2.glDisable(GL2.GL_LIGHTING);
		gl2.glDisable(GL2.GL_FOG);
		gl2.glPushMatrix();
		// GLU extrudes the cylinder along +z from 0 to height. Moving to z 4000 and flipping 180
		// degrees about x makes it run from z 4000 down to -4000, centred on the origin for the
		// 8000 height.
		gl2.glTranslated(0.0, 0.0, 4000.0);
		/* Rotate the cylinder */
		gl2.glRotated(180, 1, 0, 0);
		/* intialise sizes */
		height = 8000;
		// Radius is chosen so the circumference is four times the height: 4 * 8000 / (2π) ≈ 10186,
		// giving a circumference of 32000.
		radius = 4 * height / (2 * Math.PI);
		if (video != null) {
			// Texture resolution picks the level. Values other than 8, 16 and 32 draw nothing, and
			// missing video settings fall back to medium.
			switch (video.getTextureResolution()) {
				case 8: {
					displayLowPoly(drawable);
					break;
				}
				case 16: {
					displayMediumPoly(drawable);
					break;
				}
				case 32: {
					displayHighPoly(drawable);
					break;
				}
			}
		} else
			displayMediumPoly(drawable);
		/* Set texture sampling parameters */
		gl2.glTexParameteri(GL2.GL_TEXTURE_2D, GL2.GL_TEXTURE_MIN_FILTER,
				GL2.GL_NEAREST);
		// Applied after drawing, to whatever 2D texture is bound at that point, so later draws
		// with it use nearest filtering.
		gl2.glTexParameteri(GL2.GL_TEXTURE_2D, GL2.GL_TEXTURE_MAG_FILTER,
				GL2.GL_NEAREST);
		/* Enable lighting and fog */
		gl2.glEnable(GL2.GL_LIGHTING);
		gl2.glEnable(GL2.GL_FOG);
		gl2.glPopMatrix();
	}

	/**
	 * Sets this GuiSetting display to a low level
	 * 
	 * @param drawable
	 *            GUI canvas
	 */
	public void displayLowPoly(GLAutoDrawable drawable) {
		// The levels differ only in texture key and in the number of slices around the cylinder
		// (8, 16 or 32); one stack spans the full height.
		GL2 gl2 = drawable.getGL().getGL2();
		GLU glu = new GLU();
		GLUquadric quadric;
		/* Set the current texture to active texture */
		if (textures != null && textures.get("background_low") != null)
			textures.get("background_low").enable(drawable);
		/* Set texture sampling parameters */
		gl2.glTexParameteri(GL2.GL_TEXTURE_2D, GL2.GL_TEXTURE_MIN_FILTER,
				GL2.GL_LINEAR);
		// Set before drawing. When the background texture is missing, these apply to whatever
		// texture was already bound.
		gl2.glTexParameteri(GL2.GL_TEXTURE_2D, GL2.GL_TEXTURE_MAG_FILTER,
				GL2.GL_LINEAR);
		quadric = glu.gluNewQuadric();
		glu.gluQuadricDrawStyle(quadric, GLU.GLU_FILL);
		glu.gluQuadricDrawStyle(quadric, GLU.GLU_FILL);
		glu.gluQuadricTexture(quadric, true);
		glu.gluCylinder(quadric, radius, radius, height, 8, 1);
		/* Disable current texture */
		if (textures != null && textures.get("background_low") != null)
			textures.get("background_low").disable(drawable);
	}

	/**
	 * Sets this GuiSetting display to a medium level
	 * 
	 * @param drawable
	 *            GUI canvas
	 */
	public void displayMediumPoly(GLAutoDrawable drawable) {
		GL2 gl2 = drawable.getGL().getGL2();
		GLU glu = new GLU();
		GLUquadric quadric;
		/* Set the current texture to active texture */
		if (textures != null && textures.get("background_medium") != null)
			textures.get("background_medium").enable(drawable);
		/* Set texture sampling parameters */
		gl2.glTexParameteri(GL2.GL_TEXTURE_2D, GL2.GL_TEXTURE_MIN_FILTER,
				GL2.GL_LINEAR);
		gl2.glTexParameteri(GL2.GL_TEXTURE_2D, GL2.GL_TEXTURE_MAG_FILTER,
				GL2.GL_LINEAR);
		quadric = glu.gluNewQuadric();
		glu.gluQuadricDrawStyle(quadric, GLU.GLU_FILL);
		glu.gluQuadricDrawStyle(quadric, GLU.GLU_FILL);
		glu.gluQuadricTexture(quadric, true);
		glu.gluCylinder(quadric, radius, radius, height, 16, 1);
		/* Disable current texture */
		if (textures != null && textures.get("background_medium") != null)
			textures.get("background_medium").disable(drawable);
	}

	/**
	 * Sets this GuiSetting display to a high level
	 * 
	 * @param drawable
	 *            GUI canvas
	 */
	public void displayHighPoly(GLAutoDrawable drawable) {
		GL2 gl2 = drawable.getGL().getGL2();
		GLU glu = new GLU();
		GLUquadric quadric;
		/* Set the current texture to active texture */
		if (textures != null && textures.get("background_high") != null)
			textures.get("background_high").enable(drawable);
		/* Set texture sampling parameters */
		gl2.glTexParameteri(GL2.GL_TEXTURE_2D, GL2.GL_TEXTURE_MIN_FILTER,
				GL2.GL_LINEAR);
		gl2.glTexParameteri(GL2.GL_TEXTURE_2D, GL2.GL_TEXTURE_MAG_FILTER,
				GL2.GL_LINEAR);
		quadric = glu.gluNewQuadric();
		glu.gluQuadricDrawStyle(quadric, GLU.GLU_FILL);
		glu.gluQuadricDrawStyle(quadric, GLU.GLU_FILL);
		glu.gluQuadricTexture(quadric, true);
		glu.gluCylinder(quadric, radius, radius, height, 32, 1);
		/* Disable current texture */
		if (textures != null && textures.get("background_high") != null)
			textures.get("background_high").disable(drawable);
	}
}

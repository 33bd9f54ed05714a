package com.evvinia.lunchRacer.gui.game.item.composite;

import com.jogamp.opengl.util.gl2.GLUT;
import com.evvinia.lunchRacer.gui.game.item.util.LunchRacerGuiItem;
import com.evvinia.lunchRacer.gui.game.item.util.LunchRacerMaterial;
import com.evvinia.lunchRacer.gui.game.item.util.LunchRacerTexture;

import java.awt.Color;

import javax.media.opengl.GLAutoDrawable;
import javax.media.opengl.glu.GLU;

/**
 * Base for trees placed at (x, y) with a given height. The display levels here only apply a
 * material and draw no geometry.
 */
public abstract class LunchRacerGuiTree extends LunchRacerGuiItem {

	/* Size */
	protected double height;
	/* Textures */
	protected LunchRacerTexture texTree;
	protected LunchRacerTexture texTrunk;
	protected LunchRacerTexture texLeaves;

	/**
	 * Creates a new GuiTree and sets its position in the GUI
	 * 
	 * @param x
	 *            x position into the GUI
	 * @param y
	 *            y position into the GUI
	 * @param height
	 *            Height of this tree
	 */
	public LunchRacerGuiTree(double x, double y, double height) {
		// x and y are inherited fields, set directly here.
		this.x = x;
		this.y = y;
		this.height = height;
	}

	/**
	 * Sets this GuiTree display to a low level
	 * 
	 * @param drawable
	 *            GUI canvas
	 */
	public void displayLowPoly(GLAutoDrawable drawable) {
		drawable.getGL().getGL2();
		new GLU();
		new GLUT();
		/* Add material */
		LunchRacerMaterial material = new LunchRacerMaterial(new Color(255,
				255, 255), new Color(10, 0, 20), new Color(0, 0, 0), new Color(
				255, 255, 255, 0), new Color(0, 0, 0), new Color(0, 0, 0));
		// The low and medium levels apply identical materials.
		material.display(drawable);
	}

	/**
	 * Sets this GuiTree display to a medium level
	 * 
	 * @param drawable
	 *            GUI canvas
	 */
	public void displayMediumPoly(GLAutoDrawable drawable) {
		drawable.getGL().getGL2();
		new GLU();
		new GLUT();
		/* Add material */
		LunchRacerMaterial material = new LunchRacerMaterial(new Color(255,
				255, 255), new Color(10, 0, 20), new Color(0, 0, 0), new Color(
				255, 255, 255, 0), new Color(0, 0, 0), new Color(0, 0, 0));
		material.display(drawable);
	}

	/**
	 * Sets this GuiTree display to a high level
	 * 
	 * @param drawable
	 *            GUI canvas
	 */
	public void displayHighPoly(GLAutoDrawable drawable) {
		// Differs from the low and medium levels only in the third colour, which is white instead
		// of black.
		drawable.getGL().getGL2();
		new GLU();
		new GLUT();
		/* Add material */
		LunchRacerMaterial material = new LunchRacerMaterial(new Color(255,
				255, 255), new Color(10, 0, 20), new Color(255, 255, 255),
				new Color(255, 255, 255, 0), new Color(0, 0, 0), new Color(0,
						0, 0));
		material.display(drawable);
	}
}

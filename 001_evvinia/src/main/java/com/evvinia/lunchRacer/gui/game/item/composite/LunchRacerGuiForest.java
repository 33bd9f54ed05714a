package com.evvinia.lunchRacer.gui.game.item.composite;

import com.jogamp.opengl.util.gl2.GLUT;
import com.evvinia.lib.graphics.gl.items.GLCamera;
import com.evvinia.lunchRacer.gui.game.item.util.LunchRacerGuiItem;

import java.util.ArrayList;

import javax.media.opengl.GL2;
import javax.media.opengl.GLAutoDrawable;
import javax.media.opengl.glu.GLU;

/**
 * LunchRacerGuiForest
 * 
 * Container of Tree
 */
public abstract class LunchRacerGuiForest extends LunchRacerGuiItem {

	/**
	 * Default constructor
	 */
	public LunchRacerGuiForest() {
		super();
	}

	/** The camera **/
	protected GLCamera camera;

	/** List of the all tree on the map **/
	protected ArrayList<LunchRacerGuiTree> trees = new ArrayList<LunchRacerGuiTree>();

	/** List of the all displayed tree **/
	protected ArrayList<LunchRacerGuiTree> displayedTrees = new ArrayList<LunchRacerGuiTree>();

	/**
	 * Display of the trees
	 * 
	 * @param gLDr
	 */
	@Override
	public void display(final GLAutoDrawable gLDr) {
		// get the OpenGl graphics context
		final GL2 gl = gLDr.getGL().getGL2();
		// The glu class is needed to create the complex shapes
		final GLU glu = new GLU();
		// And to enable text in OpenGL
		final GLUT glut = new GLUT();

		// The visible list is rebuilt every frame, keeping only trees whose display level is above
		// 0 after the camera check.
		displayedTrees.clear();

		// We check for all trees if they have to be surfaced
		for (int i = 0; i < trees.size(); i++) {
			// We update the camera
			trees.get(i).setCamera(camera);
			// The camera is set before checkCamera so that the check uses the current camera.
			trees.get(i).checkCamera();
			if (trees.get(i).getDisplayLevel() > 0) {
				displayedTrees.add(trees.get(i));
			}
		}

		// And now we display the trees

		/*
		 * On trie les displayedTrees par distance à la camera pour afficher les
		 * arbres les plus proches à la fin
		 */
		for (int i = 0; i < displayedTrees.size(); i++) {
			// Exchange sort into descending getDistance2 order, so the farthest trees are drawn
			// first and nearer ones are painted over them. The cost grows with the square of the
			// number of visible trees, and ties keep no guaranteed order.
			for (int j = i; j < displayedTrees.size(); j++) {
				if (displayedTrees.get(j).getDistance2() > displayedTrees.get(i)
						.getDistance2()) {
					LunchRacerGuiTree temp = displayedTrees.get(i);
					displayedTrees.set(i, displayedTrees.get(j));
					displayedTrees.set(j, temp);
				}
			}
		}

		// Textures and video are handed to each tree on every frame, just before it is drawn.
		for (int i = 0; i < displayedTrees.size(); i++) {
			// In this loop we just display the trees that are visible
			displayedTrees.get(i).setTextures(textures);
			displayedTrees.get(i).setVideo(video);
			displayedTrees.get(i).display(gLDr);
		}
	}

	/**
	 * @return the camera
	 */
	@Override
	public GLCamera getCamera() {
		return camera;
	}

	/**
	 * @param camera
	 *            the camera to set
	 */
	@Override
	public void setCamera(GLCamera camera) {
		this.camera = camera;
	}
}

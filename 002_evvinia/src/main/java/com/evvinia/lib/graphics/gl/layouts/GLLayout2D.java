/*
 * Acts as a composite layout that forwards each lifecycle call first to its nested layouts and
 * then to its own items, with no sorting or texture grouping of its own. Setters store the shared
 * camera, video, textures and lights and push the same reference down the tree, while the light
 * methods loop over the stored light list. display and sortDisplayed walk displayedItems, the list
 * that selectDisplayed returns.
 */
package com.evvinia.lib.graphics.gl.layouts;

import com.evvinia.lib.graphics.gl.items.GLCamera;
import com.evvinia.lib.graphics.gl.items.GLItem;
import com.evvinia.lib.graphics.gl.renderer.GLRenderLight;
import com.evvinia.lib.graphics.gl.renderer.GLRenderTexture;
import com.evvinia.projects.lunchRacer.gameEngine.app.LunchRacerDataVideo;

import java.util.ArrayList;
import java.util.HashMap;

import javax.media.opengl.GLAutoDrawable;

public class GLLayout2D implements GLLayout {

	/**
	 * Becomes true only after every nested layout and item has finished init without throwing;
	 * nothing here resets it.
	 */
	protected boolean init = false;

	protected GLCamera camera;

	protected LunchRacerDataVideo video;

	protected int polygonalResolution = 16;

	protected int textureResolution = 16;

	protected HashMap<String, GLRenderTexture> textures;

	protected ArrayList<GLRenderLight> lights;

	protected double z = 0;

	/**
	 * Nested layouts; each forwarded call visits them before this layout's own items.
	 */
	protected ArrayList<GLLayout> layouts = new ArrayList<GLLayout>();

	protected ArrayList<GLItem> items = new ArrayList<GLItem>();

	protected ArrayList<GLItem> displayedItems = new ArrayList<GLItem>();

	@Override
	public void init() {

		for (GLLayout e : layouts)
			e.init();

		for (GLItem e : items)
			e.init();

		init = true;
	}

	@Override
	public void updateData() {

		for (GLLayout l : layouts)
			l.updateData();

		for (GLItem e : items)
			e.updateData();
	}

	@Override
	public ArrayList<GLItem> selectDisplayed() {

		// The lists that nested layouts return are not merged here; the result is this layout's
		// own displayedItems list, returned by reference.
		for (GLLayout l : layouts)
			l.selectDisplayed();

		for (GLItem e : items)
			e.selectDisplayed();

		return displayedItems;
	}

	@Override
	public void sortDisplayed() {

		for (GLLayout l : layouts)
			l.sortDisplayed();

		// Only displayed items are sorted here, while updateData reaches every item.
		for (GLItem i : displayedItems)
			i.sortDisplayed();
	}

	@Override
	public void display(GLAutoDrawable drawable) {

		for (GLLayout l : layouts)
			l.display(drawable);

		for (GLItem i : displayedItems)
			i.display(drawable);
	}

	@Override
	public void initLights(GLAutoDrawable drawable) {
		// lights stays null until setLights is called, so light calls made before that do nothing
		// instead of throwing.
		if (lights != null)
			for (GLRenderLight l : lights)
				l.init(drawable);
	}

	@Override
	public void enableLights(GLAutoDrawable drawable) {
		if (lights != null)
			for (GLRenderLight l : lights)
				l.enable(drawable);
	}

	@Override
	public void disableLights(GLAutoDrawable drawable) {
		if (lights != null)
			for (GLRenderLight l : lights)
				l.disable(drawable);
	}

	@Override
	public boolean isInit() {
		return this.init;
	}

	@Override
	public GLCamera getCamera() {
		return camera;
	}

	@Override
	public LunchRacerDataVideo getVideo() {
		return video;
	}

	@Override
	public HashMap<String, GLRenderTexture> getTextures() {
		return textures;
	}

	@Override
	public ArrayList<GLRenderLight> getLights() {
		return lights;
	}

	@Override
	public void setCamera(GLCamera camera) {
		// Stored first so the loops pass this.camera, the same object, to every nested layout and
		// item; passing null clears it across the whole subtree.
		this.camera = camera;
		for (GLLayout l : layouts)
			l.setCamera(this.camera);
		for (GLItem i : items)
			i.setCamera(this.camera);
	}

	@Override
	public void setVideo(LunchRacerDataVideo video) {
		this.video = video;
		for (GLLayout l : layouts)
			l.setVideo(this.video);
		for (GLItem i : items)
			i.setVideo(this.video);
	}

	@Override
	public void setTextures(HashMap<String, GLRenderTexture> textures) {
		this.textures = textures;
		for (GLLayout l : layouts)
			l.setTextures(this.textures);
		for (GLItem i : items)
			i.setTextures(this.textures);
	}

	@Override
	public void setLights(ArrayList<GLRenderLight> lights) {
		this.lights = lights;
		for (GLLayout l : layouts)
			l.setLights(this.lights);
		for (GLItem i : items)
			i.setLights(this.lights);
	}

	@Override
	public void setItems(ArrayList<GLItem> items) {
		// The list is stored by reference and handed on only to nested layouts; its items do not
		// get the camera, video, textures or lights here.
		this.items = items;
		for (GLLayout l : layouts)
			l.setItems(this.items);
	}

	public void setZ(double z) {
		this.z = z;
	}

}

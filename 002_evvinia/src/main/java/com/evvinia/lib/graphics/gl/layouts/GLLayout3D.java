/*
 * Builds each frame's draw list from a tree of nested layouts and items and orders it for drawing.
 * selectDisplayed flattens the tree into displayedItems. sortDisplayed splits that list into
 * untextured opaque items, opaque items grouped by texture, and transparent items sorted far to
 * near. display draws those queues in that order, and it reads only the queues sortDisplayed last
 * built, so the three calls must run in that sequence each frame.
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

public class GLLayout3D implements GLLayout {

	protected boolean init = false;

	protected GLCamera camera;

	protected LunchRacerDataVideo video;

	protected int polygonalResolution = 16;

	protected int textureResolution = 16;

	protected HashMap<String, GLRenderTexture> textures;

	protected ArrayList<GLRenderLight> lights;

	protected ArrayList<GLLayout> layouts = new ArrayList<GLLayout>();

	protected ArrayList<GLItem> items = new ArrayList<GLItem>();

	protected ArrayList<GLItem> displayedItems = new ArrayList<GLItem>();

	protected ArrayList<GLItem> nonTransparentItems = new ArrayList<GLItem>();

	protected ArrayList<GLItem> nonTransparentNonTextureQueue = new ArrayList<GLItem>();

	/**
	 * Opaque textured items keyed by their texture; display enables each key once, draws its whole
	 * list, then disables it, and HashMap order leaves the sequence of texture groups unfixed.
	 */
	protected HashMap<GLRenderTexture, ArrayList<GLItem>> nonTransparentQueue = new HashMap<GLRenderTexture, ArrayList<GLItem>>();

	protected ArrayList<GLItem> transparentItems = new ArrayList<GLItem>();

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

		// Cleared first because the list is reused every frame; without this, items would pile up
		// across calls.
		displayedItems.clear();

		for (GLLayout l : layouts)
			displayedItems.addAll(l.selectDisplayed());

		// An item with displayLevel above 0 adds its sub-selection if it returned one, or itself
		// otherwise; at 0 or below nothing of it is added, though its selectDisplayed still ran.
		// Example: level 1 returning [a, b] adds a and b, while level 1 returning [] adds the
		// item.
		for (GLItem e : items) {
			ArrayList<GLItem> c = e.selectDisplayed();
			if (e.getDisplayLevel() > 0)
				if (c.size() > 0)
					displayedItems.addAll(c);
				else
					displayedItems.add(e);

		}

		return displayedItems;
	}

	@Override
	public void sortDisplayed() {

		nonTransparentItems.clear();
		transparentItems.clear();

		for (int i = 0; i < displayedItems.size(); i++)
			if (displayedItems.get(i).isTransparent())
				transparentItems.add(displayedItems.get(i));
			else
				nonTransparentItems.add(displayedItems.get(i));

		nonTransparentNonTextureQueue.clear();
		nonTransparentQueue.clear();

		for (int j = 0; j < nonTransparentItems.size(); j++) {
			GLItem item = nonTransparentItems.get(j);
			// Untextured opaque items get their own queue so display can draw them before enabling
			// any texture.
			if (item.getTexture() == null)
				nonTransparentNonTextureQueue.add(item);
			else {
				ArrayList<GLItem> nT = nonTransparentQueue.get(item.getTexture());
				// The first item with a given texture creates the list and registers it; later
				// items with that texture append to it.
				if (nT != null)
					nT.add(item);
				else {
					nT = new ArrayList<GLItem>();
					nT.add(item);
					nonTransparentQueue.put(item.getTexture(), nT);
				}
			}
		}

		// Very naive sorting algorithm: farthest transparent items first

		for (int i = 0; i < transparentItems.size(); i++)
			for (int j = i; j < transparentItems.size(); j++)
				if (transparentItems.get(j).getDistance2() > transparentItems.get(i).getDistance2()) {
					// A swap happens whenever a later item is farther, so position i ends with the
					// largest getDistance2 from i onwards. Example: distances [1, 5, 3] become [5,
					// 1, 3] at i = 0 and [5, 3, 1] at i = 1. Equal distances are not swapped.
					GLItem t = transparentItems.get(i);
					transparentItems.set(i, transparentItems.get(j));
					transparentItems.set(j, t);
				}

		// Only transparent items get sortDisplayed here; opaque items are not asked to sort.
		for (int i = 0; i < transparentItems.size(); i++)
			transparentItems.get(i).sortDisplayed();
	}

	/**
	 * Nested layouts are not displayed directly; their items arrive through displayedItems and the
	 * queues built from it.
	 */
	@Override
	public void display(GLAutoDrawable drawable) {

		// Display objects without texture (no texture switch)

		for (int i = 0; i < nonTransparentNonTextureQueue.size(); i++)
			nonTransparentNonTextureQueue.get(i).display(drawable);

		GLRenderTexture tx = null;
		ArrayList<GLItem> i;

		for (GLRenderTexture t : nonTransparentQueue.keySet()) {
			i = nonTransparentQueue.get(t);
			t.enable(drawable);
			for (int k = 0; k < i.size(); k++)
				i.get(k).display(drawable);
			t.disable(drawable);
		}

		for (int i2 = 0; i2 < transparentItems.size(); i2++)
			transparentItems.get(i2).display(drawable);
	}

	@Override
	public void initLights(GLAutoDrawable drawable) {
		if (lights != null)
			for (int i = 0; i < lights.size(); i++)
				lights.get(i).init(drawable);
	}

	@Override
	public void enableLights(GLAutoDrawable drawable) {
		if (lights != null)
			for (int i = 0; i < lights.size(); i++)
				lights.get(i).enable(drawable);
	}

	@Override
	public void disableLights(GLAutoDrawable drawable) {
		if (lights != null)
			for (int i = 0; i < lights.size(); i++)
				lights.get(i).disable(drawable);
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

}

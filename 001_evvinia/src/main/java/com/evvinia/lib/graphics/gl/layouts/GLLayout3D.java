/*
 * Draws a 3D layer in a fixed order so that depth and blending come out right. selectDisplayed
 * merges what child layouts and items pick into displayedItems. sortDisplayed then splits that
 * list into three queues: opaque items without a texture, opaque items grouped by texture, and
 * transparent items ordered farthest first. display draws the three queues in that order and
 * enables each texture once per group. Both sortDisplayed and display read only state left by the
 * previous step, so the three calls must run in that order each frame.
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
	
	// binded values
	protected boolean init = false;
	protected GLCamera camera;
	protected LunchRacerDataVideo video;
	protected int polygonalResolution = 16;
	protected int textureResolution = 16;
	
	// lights
	protected ArrayList<GLRenderLight> lights;
	
	// child layouts, items and render queues
	protected ArrayList<GLLayout> layouts = new ArrayList<GLLayout>();
	protected ArrayList<GLItem> items = new ArrayList<GLItem>();
	protected ArrayList<GLItem> displayedItems = new ArrayList<GLItem>();
	protected ArrayList<GLItem> nonTransparentItems = new ArrayList<GLItem>();
	/**
	 * Cleared and refilled by each sortDisplayed. The map gives each texture the list of opaque
	 * items that use it.
	 */
	protected ArrayList<GLItem> nonTransparentNonTextureQueue = new ArrayList<GLItem>();
	protected HashMap<GLRenderTexture,ArrayList<GLItem>> nonTransparentQueue = new HashMap<GLRenderTexture,ArrayList<GLItem>>();
	protected ArrayList<GLItem> transparentItems = new ArrayList<GLItem>();
	
	@Override
	public void init() {
		
		for (int i=0; i<layouts.size(); i++) {
			layouts.get(i).init();
		}
		
		for (int i=0; i<items.size(); i++) {
			items.get(i).init();
		}
		
		init = true;
		
	}
	
	@Override
	public void updateData() {
		
		for (int i=0; i<layouts.size(); i++) {
			layouts.get(i).updateData();
		}
		
		for (int i=0; i<items.size(); i++) {
			items.get(i).updateData();
		}
		
	}
	
	@Override
	public ArrayList<GLItem> selectDisplayed() {
		
		displayedItems.clear();
		
		// Check layouts displayed
		for (int i=0; i<layouts.size(); i++) {
			// Child layouts' selections are merged into this list, so their items go through this
			// layout's sorting and drawing. display does not call the child layouts.
			displayedItems.addAll(layouts.get(i).selectDisplayed());
		}
		
		// Check items displayed
		for (int i=0; i<items.size(); i++) {
			
			ArrayList<GLItem> itemList = items.get(i).selectDisplayed();
			
			if (items.get(i).getDisplayLevel() > 0) {
				
				if (itemList.size() > 0) {
					displayedItems.addAll(itemList);
				} else {
					displayedItems.add(items.get(i));
				}
				
			}
			
		}
		
		return displayedItems;
		
	}
	
	@Override
	public void sortDisplayed() {
		
		// Separate transparent and non transparent
		nonTransparentItems.clear();
		transparentItems.clear();
		for (int i=0; i<displayedItems.size(); i++) {
			if (displayedItems.get(i).isTransparent()) {
				transparentItems.add(displayedItems.get(i));
			} else {
				nonTransparentItems.add(displayedItems.get(i));
			}
		}
		
		// Set non transparent into texture queue
		nonTransparentNonTextureQueue.clear();
		nonTransparentQueue.clear();
		for (int i=0; i<nonTransparentItems.size(); i++) {
			
			GLItem item = nonTransparentItems.get(i);
			
			// Items with no texture skip the texture map and are drawn first with no texture
			// enabled.
			if (item.getTexture() == null) {
				nonTransparentNonTextureQueue.add(item);
			} else {
				
				// Items whose textures are equal map keys share one list, which is created when
				// the first item with that texture arrives.
				ArrayList<GLItem> texturedItems = nonTransparentQueue.get(item.getTexture()); 
				if (texturedItems != null) {
					texturedItems.add(item);
				} else {
					texturedItems = new ArrayList<GLItem>();
					texturedItems.add(item);
					nonTransparentQueue.put(item.getTexture(), texturedItems);
				}
				
			}

		}
		
		// Sort transparent items, farthest first
		for (int i=0; i<transparentItems.size(); i++) {
			// Each pass swaps the larger getDistance2 value into slot i, which gives a descending
			// order. For example, distances 1,5,3 become 5,1,3 and then 5,3,1. The cost grows with
			// the square of the number of transparent items.
			for (int j=i; j<transparentItems.size(); j++) {
				if (transparentItems.get(j).getDistance2() > transparentItems.get(i).getDistance2()) {
					GLItem tempItem = transparentItems.get(i);
					transparentItems.set(i, transparentItems.get(j));
					transparentItems.set(j,tempItem);
				}
			}
		}
		
		for (int i=0; i<transparentItems.size(); i++) {
			// Only transparent items are asked to sort themselves, after they have been placed in
			// order.
			transparentItems.get(i).sortDisplayed();
		}

	}
	
	@Override
	public void display(GLAutoDrawable drawable) {
		
		// Non texture
		for (int i=0; i<nonTransparentNonTextureQueue.size(); i++) {
			nonTransparentNonTextureQueue.get(i).display(drawable);
		}
		
		// Non transparent texture items
		for (GLRenderTexture currentTexture: nonTransparentQueue.keySet()) {
			ArrayList<GLItem> currentItems = nonTransparentQueue.get(currentTexture);
			
			// The texture stays enabled for the whole group and is disabled before the next one,
			// so each texture is bound once per frame.
			currentTexture.enable(drawable);
			
			for (int i=0; i<currentItems.size(); i++) {
				currentItems.get(i).display(drawable);
			}
			
			currentTexture.disable(drawable);
		}
		
		// Transparent items
		for (int i=0; i<transparentItems.size(); i++) {
			transparentItems.get(i).display(drawable);
		}
		
	}

	@Override
	public void initLights(GLAutoDrawable drawable) {
		
		if (lights != null) {
			for (int i=0; i<lights.size(); i++) {
				lights.get(i).init(drawable);
			}
		}
		
	}
	
	@Override
	public void enableLights(GLAutoDrawable drawable) {
	
		if (lights != null) {
			for (int i=0; i<lights.size(); i++) {
				lights.get(i).enable(drawable);
			}
		}
		
	}

	@Override
	public void disableLights(GLAutoDrawable drawable) {
		
		if (lights != null) {
			for (int i=0; i<lights.size(); i++) {
				lights.get(i).disable(drawable);
			}
		}
		
	}
	
	@Override
	public boolean isInit() {
		return init;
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
	public ArrayList<GLRenderLight> getLights() {
		return lights;
	}

	@Override
	public void setCamera(GLCamera camera) {
		
		this.camera = camera;
		
		for (int i=0; i<layouts.size(); i++) {
			layouts.get(i).setCamera(this.camera);
		}
		
		for (int i=0; i<items.size(); i++) {
			items.get(i).setCamera(this.camera);
		}
		
	}

	@Override
	public void setVideo(LunchRacerDataVideo video) {
		
		this.video = video;
		
		for (int i=0; i<layouts.size(); i++) {
			layouts.get(i).setVideo(this.video);
		}
		
		for (int i=0; i<items.size(); i++) {
			items.get(i).setVideo(this.video);
		}
		
	}

	@Override
	public void setLights(ArrayList<GLRenderLight> lights) {
		
		this.lights = lights;
		
		for (int i=0; i<layouts.size(); i++) {
			layouts.get(i).setLights(this.lights);
		}
		
		for (int i=0; i<items.size(); i++) {
			items.get(i).setLights(this.lights);
		}
		
	}

	@Override
	public void setItems(ArrayList<GLItem> items) {
		
		this.items = items;
		
		for (int i=0; i<layouts.size(); i++) {
			layouts.get(i).setItems(this.items);
		}
		
	}

}

/*
 * package com.evvinia.lib.graphics.gl.layouts; Draws a flat layer by passing each frame step down
 * to child layouts and items. The setters store the camera, video and lights and push them to
 * children. init and updateData visit every child. selectDisplayed builds the displayedItems list,
 * and sortDisplayed and display then walk that list. Items are drawn in plain list order, with no
 * depth sort and no grouping by texture. Lights are handled only through the optional lights list.
 */
package com.evvinia.lib.graphics.gl.layouts;

import com.evvinia.lib.graphics.gl.items.GLCamera;
import com.evvinia.lib.graphics.gl.items.GLItem;
import com.evvinia.lib.graphics.gl.renderer.GLRenderLight;
import com.evvinia.projects.lunchRacer.gameEngine.app.LunchRacerDataVideo;

import java.util.ArrayList;

import javax.media.opengl.GLAutoDrawable;

public class GLLayout2D implements GLLayout {
	
	// binded values
	protected boolean init = false;
	protected GLCamera camera;
	protected LunchRacerDataVideo video;
	protected int polygonalResolution = 16;
	protected int textureResolution = 16;
	
	// layout values
	protected double z = 0;
	
	// lights
	protected ArrayList<GLRenderLight> lights;
	
	// child layouts and items
	protected ArrayList<GLLayout> layouts = new ArrayList<GLLayout>();
	protected ArrayList<GLItem> items = new ArrayList<GLItem>();
	/**
	 * Rebuilt by selectDisplayed and then read by sortDisplayed and display, so it holds the last
	 * selection until the next call.
	 */
	protected ArrayList<GLItem> displayedItems = new ArrayList<GLItem>();
	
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
		
		// Cleared first so that items from the previous frame, including ones now hidden, do not
		// carry over.
		displayedItems.clear();
		
		// Check layouts displayed
		for (int i=0; i<layouts.size(); i++) {
			layouts.get(i).selectDisplayed();
		}
		
		// Check items displayed
		for (int i=0; i<items.size(); i++) {
			
			// Each item runs its own selection before its display level is checked, so this
			// happens even for an item that ends up hidden.
			ArrayList<GLItem> itemList = items.get(i).selectDisplayed();
			
			// A display level of 0 or below hides the item. A visible item that returns sub-items
			// adds those in its place, and one that returns an empty list is added itself. For
			// example, a group returning three parts adds three entries, not four.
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
		
		for (int i=0; i<layouts.size(); i++) {
			layouts.get(i).sortDisplayed();
		}
		
		// Only items picked by the last selectDisplayed are asked to sort, in their current list
		// order.
		for (int i=0; i<displayedItems.size(); i++) {
			displayedItems.get(i).sortDisplayed();
		}

	}
	
	@Override
	public void display(GLAutoDrawable drawable) {
		
		for (int i=0; i<layouts.size(); i++) {
			layouts.get(i).display(drawable);
		}
		
		for (int i=0; i<displayedItems.size(); i++) {
			displayedItems.get(i).display(drawable);
		}
		
	}

	@Override
	public void initLights(GLAutoDrawable drawable) {
		
		// A null list turns every light method into a no-op, and an empty list does nothing as
		// well.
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
		
		// The value is pushed to the child layouts and items present now. A child added later gets
		// it only if the setter runs again.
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
		
		// The list is kept by reference, and the same list is handed to every child layout, so all
		// of them share it with the caller.
		this.items = items;
		
		for (int i=0; i<layouts.size(); i++) {
			layouts.get(i).setItems(this.items);
		}
		
	}

	public void setZ(double z) {
		this.z = z;
	}

}

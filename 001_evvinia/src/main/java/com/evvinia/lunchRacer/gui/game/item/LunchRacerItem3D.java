/*
 * Decides, once per frame, which parts of a 3D scene tree to draw and at what level of detail,
 * based on each item's distance and bearing from the shared camera. Camera, video settings,
 * textures and lights are set on the root and pushed by reference into every child in items.
 * selectDisplayed must run before sortDisplayed, because it fills displayedItems and sets
 * displayLevel and distance2, which the sort reads. The distance limits are static and reloaded
 * from Param on each selection, so all instances share the current values.
 */
package com.evvinia.lunchRacer.gui.game.item;

import com.evvinia.lib.graphics.gl.items.GLCamera;
import com.evvinia.lunchRacer.gameEngine.Param;
import com.evvinia.lunchRacer.gameEngine.app.LunchRacerDataVideo;
import com.evvinia.lunchRacer.gui.game.renderer.LunchRacerRenderLight;
import com.evvinia.lunchRacer.gui.game.renderer.LunchRacerRenderTexture;
import com.evvinia.lib.math.Trigo;

import java.util.ArrayList;
import java.util.HashMap;

import javax.media.opengl.GLAutoDrawable;

public class LunchRacerItem3D implements LunchRacerItem {
	
	/**
	 * Detail tiers are ordered so that "> NO_DISPLAYING" means visible and larger means finer
	 * geometry.
	 */
	public static final int NO_DISPLAYING = 0;
	public static final int LOW_POLY = 1;
	public static final int MEDIUM_POLY = 2;
	public static final int HIGH_POLY = 3;
	
	/**
	 * Mutable statics shared by every instance and overwritten on each selectDisplayed call; the
	 * squared copies are what the tier tests compare against.
	 */
	public static double LOW_LIMIT = Param.LOW_LIMIT;
	public static double MEDIUM_LIMIT = Param.MEDIUM_LIMIT;
	public static double HIGH_LIMIT = Param.HIGH_LIMIT;
	
	public static double LOW_LIMIT2 = LOW_LIMIT*LOW_LIMIT;
	public static double MEDIUM_LIMIT2 = MEDIUM_LIMIT*MEDIUM_LIMIT;
	public static double HIGH_LIMIT2 = HIGH_LIMIT*HIGH_LIMIT;
	
	protected boolean init = false;
	
	protected boolean transparent = false;
	
	protected GLCamera camera;
	protected LunchRacerDataVideo video;
	/**
	 * Starts at HIGH_POLY until the first selection with a camera replaces it.
	 */
	protected int displayLevel = 3;
	/**
	 * Squared distance to the camera from the last selection; sortDisplayed orders siblings by it,
	 * so it is stale until selectDisplayed has run with a camera.
	 */
	protected double distance2 = 0;
	protected double distance = 0;
	protected double angularRadius = 0;
	protected double delta = 0;
	protected int polygonalResolution = 16;
	protected int textureResolution = 16;
	
	protected double x = 0;
	protected double y = 0;
	protected double z = 0;
	protected double theta = 0;
	protected double phi = 0;
	protected double omega = 0;
	protected double radius = 0;
	
	protected HashMap<String, LunchRacerRenderTexture> textures;
	protected LunchRacerRenderTexture texture;
	protected ArrayList<LunchRacerRenderLight> lights;
	
	/**
	 * items are the children; displayedItems is rebuilt by selectDisplayed and holds the leaf
	 * items to draw, not necessarily the direct children.
	 */
	protected ArrayList<LunchRacerItem> items = new ArrayList<LunchRacerItem>();
	protected ArrayList<LunchRacerItem> displayedItems = new ArrayList<LunchRacerItem>();
	
	
	
	
	
	
	
	
	/**
	 * Children are initialised before this item's flag is set, so the flag is true only once the
	 * whole subtree has been through init.
	 */
	public void init() {
		for (int i=0; i<items.size(); i++) {
			items.get(i).init();
		}
		
		init = true;
	}
	public void updateData() {
		for (int i=0; i<items.size(); i++) {
			items.get(i).updateData();
		}
	}
	public ArrayList<LunchRacerItem> selectDisplayed() {
		
		// Reloading here makes a change to Param take effect on the next selection without
		// rebuilding any item.
		LOW_LIMIT = Param.LOW_LIMIT;
		MEDIUM_LIMIT = Param.MEDIUM_LIMIT;
		HIGH_LIMIT = Param.HIGH_LIMIT;
		
		LOW_LIMIT2 = LOW_LIMIT*LOW_LIMIT;
		MEDIUM_LIMIT2 = MEDIUM_LIMIT*MEDIUM_LIMIT;
		HIGH_LIMIT2 = HIGH_LIMIT*HIGH_LIMIT;
		
		// TODO delete useless intermediate variables 
		if (camera != null) { // TODO test if in container
			// Cleared only when a camera is set; with no camera the previous list is returned
			// unchanged.
			displayedItems.clear();
			
			// Euclidean squared distance; the square root is kept separately for the angular size
			// below.
			distance2 = (x-camera.getX())*(x-camera.getX())
					  + (y-camera.getY())*(y-camera.getY())
					  + (z-camera.getZ())*(z-camera.getZ());
			distance = Math.sqrt(distance2);
			
			// delta is the heading from the camera to the item in degrees, wrapped once into
			// [0, 360]; deltaFromView is that heading relative to the camera's theta, taken into
			// [0, 360) by modulo.
			delta = Math.toDegrees(Trigo.atan(x-camera.getX(), y-camera.getY()));
			double deltaFromView = delta-camera.getTheta();
			if (delta < 0) {
				delta += 360;
			} else if (delta > 360) {
				delta -= 360;
			}
			// Double modulo maps negatives into [0, 360), e.g. delta 10 with camera theta 30 gives
			// -20, then 340.
			deltaFromView = ((deltaFromView % 360) + 360) % 360;
			// angularRadius widens the half field of view on each side in the test below; e.g.
			// with angleX 60 and angularRadius 5 the item counts as in view when deltaFromView is
			// below 35 or above 325.
			angularRadius = Math.toDegrees(Trigo.atan(distance, radius));
			
			// visible if inside the camera's horizontal field of view, or if the camera is within the item's radius
			if (deltaFromView > 360-camera.getAngleX()/2-Math.abs(angularRadius)
				|| deltaFromView < camera.getAngleX()/2+Math.abs(angularRadius)
				|| distance2 < radius*radius) {
				// Tiers are tested from nearest outward, so they only all work if HIGH_LIMIT ≤
				// MEDIUM_LIMIT ≤ LOW_LIMIT; e.g. with HIGH_LIMIT 10, a distance of 12 gives 144 ≥
				// 100 and falls to the medium test.
				if (distance2 < HIGH_LIMIT2) {
					displayLevel = HIGH_POLY;
				} else if (distance2 < MEDIUM_LIMIT2) {
					displayLevel = MEDIUM_POLY;
				} else if (distance2 < LOW_LIMIT2) {
					displayLevel = LOW_POLY;
				} else {
					displayLevel = NO_DISPLAYING;
				}
			} else {
				displayLevel = NO_DISPLAYING;
			}
			
			if (displayLevel > NO_DISPLAYING) {
				
				// Without video settings the resolutions keep their previous values, 16 and 16 by
				// default.
				if (video != null) {
					switch (displayLevel) {
					case LOW_POLY:
						polygonalResolution = 8;
						textureResolution = 8;
						break;
					// Rounds the configured resolution up to 8, 16 or 32; e.g. a setting of 20
					// becomes 32 here but only 16 at medium.
					case HIGH_POLY:
						if (video.getPolygonalResolution() <= 8) {
							polygonalResolution = 8;
						} else if (video.getPolygonalResolution() <= 16) {
							polygonalResolution = 16;
						} else  {
							polygonalResolution = 32;
						}
						if (video.getTextureResolution() <= 8) {
							textureResolution = 8;
						} else if (video.getTextureResolution() <= 16) {
							textureResolution = 16;
						} else  {
							textureResolution = 32;
						}
						break;
					// Medium detail caps both resolutions at 16; any unexpected level also falls
					// here.
					case MEDIUM_POLY:
					default:
						if (video.getPolygonalResolution() <= 8) {
							polygonalResolution = 8;
						} else  {
							polygonalResolution = 16;
						}
						if (video.getTextureResolution() <= 8) {
							textureResolution = 8;
						} else  {
							textureResolution = 16;
						}
						break;
					}
				}
				
				// Runs only for visible items, so a hidden item contributes nothing and returns an
				// empty list.
				for (int i=0; i<items.size(); i++) {
					ArrayList<LunchRacerItem> list = items.get(i).selectDisplayed();
					// The child's level must be read after its own selectDisplayed, which is what
					// updates it this frame.
					if (items.get(i).getDisplayLevel() > NO_DISPLAYING) {
						// A child with visible descendants is replaced by them, which flattens the
						// tree into leaves; a child returning an empty list is drawn itself.
						if (list.size() > 0) {
							displayedItems.addAll(list);
						} else {
							displayedItems.add(items.get(i));
						}
					}
				}
			}
		}
		return displayedItems;
	}
	/**
	 * Each pass moves the farthest remaining item to position i by swapping, giving a descending
	 * order in O(n²), then the same sort is applied within each displayed item.
	 */
	public void sortDisplayed() {
		if (displayLevel > NO_DISPLAYING) {
			// farthest items first
			for (int i=0; i<displayedItems.size(); i++) {
				for (int j=i; j<(displayedItems.size()); j++) {
					if (displayedItems.get(j).getDistance2() > displayedItems.get(i).getDistance2()) {
						LunchRacerItem keep = displayedItems.get(i);
						displayedItems.set(i, displayedItems.get(j));
						displayedItems.set(j, keep);
					}
				}
			}
			for (int i=0; i<displayedItems.size(); i++) {
				displayedItems.get(i).sortDisplayed();
			}
		}
	}
	/**
	 * Draws nothing for this item.
	 */
	public void display(GLAutoDrawable drawable) {
		
	}
	/**
	 * The three light methods walk the shared list in order and do nothing when no lights were
	 * set.
	 */
	public void initLights(GLAutoDrawable drawable) {
		if (lights != null) {
			for (int i=0; i<lights.size(); i++) {
				lights.get(i).init(drawable);
			}
		}
	}
	public void enableLights(GLAutoDrawable drawable) {
		if (lights != null) {
			for (int i=0; i<lights.size(); i++) {
				lights.get(i).enable(drawable);
			}
		}
	}
	public void disableLights(GLAutoDrawable drawable) {
		if (lights != null) {
			for (int i=0; i<lights.size(); i++) {
				lights.get(i).disable(drawable);
			}
		}
	}
	
	public boolean isTransparent() { return transparent; }
	public GLCamera getCamera() { return camera; }
	public LunchRacerDataVideo getVideo() { return video; }
	public int getDisplayLevel() { return displayLevel; }
	public double getDistance2() { return distance2; }
	public double getDelta() { return delta; }
	public int getPolygonalResolution() { return polygonalResolution; }
	public int getTextureResolution() { return textureResolution; }
	public double getX() { return x; }
	public double getY() { return y; }
	public double getZ() { return z; }
	public double getTheta() { return theta; }
	public double getPhi() { return phi; }
	public double getOmega() { return omega; }
	public HashMap<String, LunchRacerRenderTexture> getTextures() { return textures; }
	public LunchRacerRenderTexture getTexture() { return texture; }
	public ArrayList<LunchRacerRenderLight> getLights() { return lights; }
	
	public void setTransparent(boolean transparent) { this.transparent = transparent; }
	public void setDisplayLevel(int displayLevel) { this.displayLevel = displayLevel; }
	public void setDistance2(double distance2) { this.distance2 = distance2; }
	public void setDelta(double delta) { this.delta = delta; }
	public void setPolygonalResolution(int polygonalResolution) { this.polygonalResolution = polygonalResolution; }
	public void setTextureResolution(int textureResolution) { this.textureResolution = textureResolution; }
	public void setX(double x) { this.x = x; }
	public void setY(double y) { this.y = y; }
	public void setZ(double z) { this.z = z; }
	public void setTheta(double theta) { this.theta = theta; }
	public void setPhi(double phi) { this.phi = phi; }
	public void setOmega(double omega) { this.omega = omega; }
	/**
	 * The same camera reference reaches every current child; children added to items afterwards do
	 * not get it until this is called again.
	 */
	public void setCamera(GLCamera camera) {
		this.camera = camera;
		for (int i=0; i<items.size(); i++) {
			items.get(i).setCamera(this.camera);
		}
	}
	public void setVideo(LunchRacerDataVideo video) {
		this.video = video;
		for (int i=0; i<items.size(); i++) {
			items.get(i).setVideo(this.video);
		}
	}
	public void setTextures(HashMap<String, LunchRacerRenderTexture> textures) {
		this.textures = textures;
		for (int i=0; i<items.size(); i++) {
			items.get(i).setTextures(this.textures);
		}
	}
	/**
	 * Unlike the other shared settings, the single texture is kept on this item only and not
	 * pushed to children.
	 */
	public void setTexture(LunchRacerRenderTexture texture) { this.texture = texture; }
	public void setLights(ArrayList<LunchRacerRenderLight> lights) {
		this.lights = lights;
		for (int i=0; i<items.size(); i++) {
			items.get(i).setLights(this.lights);
		}
	}
}

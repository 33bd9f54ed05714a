/*
 * Composite item that draws nothing itself and forwards lifecycle calls to child items. init and
 * updateData walk every child in items, while sortDisplayed and display walk only displayedItems,
 * the list that selectDisplayed returns. The setters for camera, video, texture map and lights
 * store the value and hand the same reference to each child present at that moment. Children added
 * later do not receive it.
 */
package com.evvinia.lib.graphics.gl.items;

import com.evvinia.lib.graphics.gl.renderer.GLRenderLight;
import com.evvinia.lib.graphics.gl.renderer.GLRenderTexture;
import com.evvinia.projects.lunchRacer.gameEngine.app.LunchRacerDataVideo;

import java.util.ArrayList;
import java.util.HashMap;

import javax.media.opengl.GLAutoDrawable;

public class GLItem2D implements GLItem {
	public static final int NO_DISPLAYING = 0;
	/**
	 * selectDisplayed tests the level with > 0, so any positive level counts as displaying, not
	 * only this value.
	 */
	public static final int DISPLAYING = 1;
	
	/**
	 * Becomes true only after every child's init has returned.
	 */
	protected boolean init = false;
	protected boolean transparent = false;
	protected GLCamera camera;
	protected LunchRacerDataVideo video;
	protected int displayLevel = DISPLAYING;
	protected int polygonalResolution = 16;
	protected int textureResolution = 16;
	protected double x = 0.0d;
	protected double y = 0.0d;
	protected double z = 0.0d;
	protected double theta = 0.0d;
	protected double phi = 0.0d;
	protected double omega = 0.0d;
	protected double radius = 0.0d;
	protected HashMap<String, GLRenderTexture> textures;
	protected GLRenderTexture texture;
	protected ArrayList<GLRenderLight> lights;
	
	/**
	 * Children; forwarded calls reach them in list order.
	 */
	protected ArrayList<GLItem> items = new ArrayList<GLItem>();
	/**
	 * Returned by selectDisplayed and walked by sortDisplayed and display; its order is the draw
	 * order.
	 */
	protected ArrayList<GLItem> displayedItems = new ArrayList<GLItem>();
	
	
	/**
	 * Children run first, then the flag is set, so an exception from a child leaves init false.
	 */
	public void init() {
		for(int i = 0; i < items.size(); i++) {
			items.get(i).init();
		}
		
		this.init = true;
	}

	public void updateData() {
		for(int i = 0; i < items.size(); i++) {
			items.get(i).updateData();
		}
	}

	public ArrayList<GLItem> selectDisplayed() {
		// At level 0 or below, children are not asked to select, and the list is returned
		// unchanged.
		if(this.displayLevel > 0) {
			//Select items to be displayed
			for(int i = 0; i < items.size(); i++) {
				// The list each child returns is discarded; only this item's displayedItems is
				// returned.
				items.get(i).selectDisplayed();
			}
		}
		
		return this.displayedItems;
	}
	
	public void sortDisplayed() {
		for(int i = 0; i < this.displayedItems.size(); i++) {
			this.displayedItems.get(i).sortDisplayed();
		}
	}

	/**
	 * Draws in displayedItems order, one child after another with the same drawable.
	 */
	public void display(GLAutoDrawable drawable) {
		for(int i = 0; i < this.displayedItems.size(); i++) {
			this.displayedItems.get(i).display(drawable);
		}
	}

	/**
	 * lights stays null until setLights; while null, this method and the enable and disable
	 * methods do nothing.
	 */
	public void initLights(GLAutoDrawable drawable) {
		if(this.lights != null) {
			for(int i = 0; i < this.lights.size(); i++) {
				this.lights.get(i).init(drawable);
			}
		}
	}
	
	public void enableLights(GLAutoDrawable drawable) {
		if(this.lights != null) {
			for(int i = 0; i < this.lights.size(); i++) {
				this.lights.get(i).enable(drawable);
			}
		}
	}
	
	public void disableLights(GLAutoDrawable drawable) {
		if(this.lights != null) {
			for(int i = 0; i < this.lights.size(); i++) {
				this.lights.get(i).disable(drawable);
			}
		}
	}

	public boolean isTransparent() {
		return this.transparent;
	}
	
	public int getDisplayLevel() {
		return displayLevel;
	}

	/**
	 * Always 0 here; setDistance2 and setDelta discard their arguments, so these values are not
	 * stored.
	 */
	public double getDistance2() {
		return 0d;
	}

	public double getDelta() {
		return 0d;
	}

	public int getPolygonalResolution() {
		return this.polygonalResolution;
	}

	public int getTextureResolution() {
		return this.textureResolution;
	}

	public double getX() {
		return this.x;
	}

	public double getY() {
		return this.y;
	}

	public double getZ() {
		return this.z;
	}

	public double getTheta() {
		return this.theta;
	}

	public double getPhi() {
		return this.phi;
	}

	public double getOmega() {
		return this.omega;
	}
	
	/**
	 * Returns null whatever setCamera received; the camera is only stored and passed to children.
	 */
	public GLCamera getCamera() {
		return null;
	}

	public LunchRacerDataVideo getVideo() {
		return this.video;
	}
	
	public HashMap<String, GLRenderTexture> getTextures() {
		return textures;
	}

	public GLRenderTexture getTexture() {
		return texture;
	}

	public ArrayList<GLRenderLight> getLights() {
		return lights;
	}
	
	public void setTransparent(boolean transparent) {
		this.transparent = transparent;
	}
	
	public void setDisplayLevel(int displayLevel) {
		this.displayLevel = displayLevel;
	}

	public void setDistance2(double distance) {
		
	}

	public void setDelta(double delta) {
		
	}

	public void setPolygonalResolution(int polygonalResolution) {
		this.polygonalResolution = polygonalResolution;
	}

	public void setTextureResolution(int textureResolution) {
		this.textureResolution = textureResolution;
	}

	public void setX(double x) {
		this.x = x;
	}

	public void setY(double y) {
		this.y = y;
	}

	public void setZ(double z) {
		this.z = z;
	}

	public void setTheta(double theta) {
		this.theta = theta;
	}

	public void setPhi(double phi) {
		this.phi = phi;
	}

	public void setOmega(double omega) {
		this.omega = omega;
	}
	
	/**
	 * The same camera reference goes to each current child; children added afterwards do not
	 * receive it.
	 */
	public void setCamera(GLCamera camera) {
		this.camera = camera;
		
		for(int i = 0; i < items.size(); i++) {
			items.get(i).setCamera(this.camera);
		}
	}
	
	public void setVideo(LunchRacerDataVideo video) {
		this.video = video;
		
		for(int i = 0; i < items.size(); i++) {
			items.get(i).setVideo(this.video);
		}
	}
	
	/**
	 * The map is shared by reference with every current child, so later changes to its entries are
	 * seen by all of them.
	 */
	public void setTextures(HashMap<String, GLRenderTexture> textures) {
		this.textures = textures;
		
		for(int i = 0; i < items.size(); i++) {
			items.get(i).setTextures(this.textures);
		}
	}
	
	/**
	 * Unlike the other setters, this applies only to this item and is not passed to children.
	 */
	public void setTexture(GLRenderTexture texture) {
		this.texture = texture;
	}
	
	/**
	 * Children receive the same list object, so adding a light to it affects every one of them.
	 */
	public void setLights(ArrayList<GLRenderLight> lights) {
		this.lights = lights;
		
		for(int i = 0; i < items.size(); i++) {
			items.get(i).setLights(this.lights);
		}
	}
}

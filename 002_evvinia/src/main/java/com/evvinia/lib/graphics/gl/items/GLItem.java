/*
 * Contract for nodes in a render tree. Items can be initialized, updated, asked to select what to
 * display, sorted and drawn, and their lights can be set up, switched on and switched off around
 * drawing. Accessors expose position, the three angles, resolutions, transparency, display level
 * and shared resources such as the camera, video, texture map and light list. In GLItem2D, the
 * setters for shared resources also pass the value down to child items.
 */
package com.evvinia.lib.graphics.gl.items;

import com.evvinia.lib.graphics.gl.renderer.GLRenderLight;
import com.evvinia.lib.graphics.gl.renderer.GLRenderTexture;
import com.evvinia.projects.lunchRacer.gameEngine.app.LunchRacerDataVideo;

import java.util.ArrayList;
import java.util.HashMap;

import javax.media.opengl.GLAutoDrawable;

public interface GLItem {
	public abstract void init();
	public abstract void updateData();
	/**
	 * Returns the list of items chosen for display; GLItem2D returns its own displayedItems list.
	 */
	public abstract ArrayList<GLItem> selectDisplayed();
	public abstract void sortDisplayed();
	public abstract void display(GLAutoDrawable drawable);
	public abstract void initLights(GLAutoDrawable drawable);
	public abstract void enableLights(GLAutoDrawable drawable);
	public abstract void disableLights(GLAutoDrawable drawable);
	
	public boolean isTransparent();
	public GLCamera getCamera();
	public LunchRacerDataVideo getVideo();
	/**
	 * GLItem2D treats any level above 0 as displaying and skips selecting children otherwise.
	 */
	public int getDisplayLevel();
	public double getDistance2();
	public double getDelta();
	public int getPolygonalResolution();
	public int getTextureResolution();
	public double getX();
	public double getY();
	public double getZ();
	public double getTheta();
	public double getPhi();
	public double getOmega();
	public HashMap<String, GLRenderTexture> getTextures();
	public ArrayList<GLRenderLight> getLights();
	public GLRenderTexture getTexture();
	
	public void setTransparent(boolean transparent);
	public void setCamera(GLCamera camera);
	public void setVideo(LunchRacerDataVideo video);
	public void setDisplayLevel(int displayLevel);
	public void setDistance2(double distance2);
	public void setDelta(double delta);
	public void setPolygonalResolution(int polygonalResolution);
	public void setTextureResolution(int textureResolution);
	public void setX(double x);
	public void setY(double y);
	public void setZ(double z);
	public void setTheta(double theta);
	public void setPhi(double phi);
	public void setOmega(double omega);
	public void setTextures(HashMap<String, GLRenderTexture> textures);
	public void setTexture(GLRenderTexture texture);
	public void setLights(ArrayList<GLRenderLight> lights);
	
}

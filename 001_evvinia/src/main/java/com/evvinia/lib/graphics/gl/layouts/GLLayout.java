/*
 * Contract for a drawable scene layer that is given a camera, video data, lights and items, and
 * then each frame updates its data, picks and orders what to draw, and draws it into an OpenGL
 * drawable. The implementations here need selectDisplayed before sortDisplayed and display,
 * because those two work on the list it builds.
 */
package com.evvinia.lib.graphics.gl.layouts;

import com.evvinia.lib.graphics.gl.items.GLCamera;
import com.evvinia.lib.graphics.gl.items.GLItem;
import com.evvinia.lib.graphics.gl.renderer.GLRenderLight;
import com.evvinia.projects.lunchRacer.gameEngine.app.LunchRacerDataVideo;

import java.util.ArrayList;

import javax.media.opengl.GLAutoDrawable;

public interface GLLayout {

	// Set
	public void setCamera(GLCamera camera);
	public void setVideo(LunchRacerDataVideo video);
	public void setLights(ArrayList<GLRenderLight> lights);
	public void setItems(ArrayList<GLItem> items);
	
	// Methods
	public void init();
	public void updateData();
	public ArrayList<GLItem> selectDisplayed();
	public void sortDisplayed();
	public void display(GLAutoDrawable drawable);
	public void initLights(GLAutoDrawable drawable);
	public void enableLights(GLAutoDrawable drawable);
	public void disableLights(GLAutoDrawable drawable);
	
	// Get
	public boolean isInit();
	public GLCamera getCamera();
	public LunchRacerDataVideo getVideo();
	public ArrayList<GLRenderLight> getLights();

}

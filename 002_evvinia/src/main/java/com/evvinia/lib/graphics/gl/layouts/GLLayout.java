/*
 * Defines the contract for a layout of GL items. It has a one-time init, a per-frame pass of
 * updateData, selectDisplayed, sortDisplayed and display, and init, enable and disable calls for
 * lights. The camera, video, texture map, light list and item list come in through setters. The
 * implementations here pass each one down to nested layouts, so a whole tree shares the same
 * objects.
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

public interface GLLayout {

	public abstract void init();

	public abstract void updateData();

	public abstract ArrayList<GLItem> selectDisplayed();

	public abstract void sortDisplayed();

	public abstract void display(GLAutoDrawable drawable);

	public abstract void initLights(GLAutoDrawable drawable);

	public abstract void enableLights(GLAutoDrawable drawable);

	public abstract void disableLights(GLAutoDrawable drawable);

	public abstract boolean isInit();

	public abstract GLCamera getCamera();

	public abstract LunchRacerDataVideo getVideo();

	public abstract HashMap<String, GLRenderTexture> getTextures();

	public abstract ArrayList<GLRenderLight> getLights();

	public abstract void setCamera(GLCamera camera);

	public abstract void setVideo(LunchRacerDataVideo video);

	public abstract void setTextures(HashMap<String, GLRenderTexture> textures);

	public abstract void setLights(ArrayList<GLRenderLight> lights);

	public abstract void setItems(ArrayList<GLItem> items);

}

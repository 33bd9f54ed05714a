/*
 * Defines the contract for a node in a tree of renderable items, each with a camera, video
 * settings, a display level, resolutions, a position, three angles, and shared textures and
 * lights. For a frame, LunchRacerPlayerPanel calls updateData, then selectDisplayed, then
 * sortDisplayed, and later display. LunchRacerItem2D forwards these calls to its children and
 * passes the camera, video, textures and lights down the same way.
 */
package com.evvinia.lunchRacer.gui.game.item;

import com.evvinia.lib.graphics.gl.items.GLCamera;
import com.evvinia.lunchRacer.gameEngine.app.LunchRacerDataVideo;
import com.evvinia.lunchRacer.gui.game.renderer.LunchRacerRenderLight;
import com.evvinia.lunchRacer.gui.game.renderer.LunchRacerRenderTexture;

import java.util.ArrayList;
import java.util.HashMap;

import javax.media.opengl.GLAutoDrawable;

/** Element graphique */

public interface LunchRacerItem {
	
	/** proprietes d'initilisation */
	
	public abstract void init();
	
	public abstract boolean isTransparent();
	
	public abstract GLCamera getCamera();
	public abstract LunchRacerDataVideo getVideo();
	/**
	 * In LunchRacerItem2D, a level above NO_DISPLAYING (0) lets selectDisplayed recurse into the
	 * children; at 0 they are skipped.
	 */
	public abstract int getDisplayLevel();
	/**
	 * LunchRacerItem2D returns 0.0 here and from getDelta, and its matching setters store nothing.
	 */
	public abstract double getDistance2();
	public abstract double getDelta();
	public abstract int getPolygonalResolution();
	public abstract int getTextureResolution();
	
	public abstract void setTransparent(boolean transparent);
	
	public abstract void setCamera(GLCamera camera);
	public abstract void setVideo(LunchRacerDataVideo video);
	public abstract void setDisplayLevel(int displayLevel);
	public abstract void setDistance2(double distance2);
	public abstract void setDelta(double delta);
	public abstract void setPolygonalResolution(int polygonalResolution);
	public abstract void setTextureResolution(int textureResolution);
	
	/** proprietes graphiques */
	
	public abstract double getX();
	public abstract double getY();
	public abstract double getZ();
	public abstract double getTheta();
	public abstract double getPhi();
	public abstract double getOmega();
	
	public abstract HashMap<String,LunchRacerRenderTexture> getTextures();
	public abstract ArrayList<LunchRacerRenderLight> getLights();
	public abstract LunchRacerRenderTexture getTexture();
	
	public abstract void setX(double x);
	public abstract void setY(double y);
	public abstract void setZ(double z);
	public abstract void setTheta(double theta);
	public abstract void setPhi(double phi);
	public abstract void setOmega(double omega);
	
	/**
	 * LunchRacerItem2D hands the same map to every child, so they share one texture table;
	 * setTexture sets only this item's own texture.
	 */
	public abstract void setTextures(HashMap<String,LunchRacerRenderTexture> textures);
	public abstract void setTexture(LunchRacerRenderTexture texture);
	public abstract void setLights(ArrayList<LunchRacerRenderLight> lights);
	
	/**
	 * LunchRacerItem2D does nothing in these three calls when no light list has been set.
	 */
	public abstract void initLights(GLAutoDrawable g);
	
	public abstract void enableLights(GLAutoDrawable g);
	public abstract void disableLights(GLAutoDrawable g);
	
	/** elements fils */
	
	public abstract void updateData();
	
	/**
	 * The returned list is what sortDisplayed and display walk in LunchRacerItem2D, so only
	 * selected items are drawn.
	 */
	public abstract ArrayList<LunchRacerItem> selectDisplayed();
	public abstract void sortDisplayed();
	
	public abstract void display(GLAutoDrawable g);
}

/*
 * Contract for a node in the OpenGL scene tree. It covers a per-frame cycle of update, choosing
 * what to draw, sorting and display, plus light handling. It also covers properties for position,
 * three angles, camera, video, display level and resolutions, which parents push down to their
 * children.
 */
package com.evvinia.lib.graphics.gl.items;

import com.evvinia.lib.graphics.gl.renderer.GLRenderLight;
import com.evvinia.lib.graphics.gl.renderer.GLRenderTexture;
import com.evvinia.projects.lunchRacer.gameEngine.app.LunchRacerDataVideo;

import java.util.ArrayList;

import javax.media.opengl.GLAutoDrawable;

public interface GLItem {
	public void init() ;
	public void updateData() ;
	
	/**
	 * Returns the items chosen for drawing this frame; GLItem2D clears and refills its list on
	 * each call, and GLView ignores the result.
	 */
	public ArrayList<GLItem> selectDisplayed() ;
	public void sortDisplayed() ;
	public void display(GLAutoDrawable drawable) ;
	
	public void initLights(GLAutoDrawable drawable) ;
	public void enableLights(GLAutoDrawable drawable) ;
	public void disableLights(GLAutoDrawable drawable) ;
	
	public boolean isTransparent() ;
	
	public GLCamera getCamera() ;
	public LunchRacerDataVideo getVideo() ;
	/**
	 * GLItem2D treats any level above 0 as shown and 0 or below as hidden.
	 */
	public int getDisplayLevel() ;
	public double getDistance2() ;
	public double getDelta() ;
	public int getPolygonalResolution() ;
	/**
	 * A quality name such as those in Graphics rather than a number; GLItem2D defaults to
	 * Graphics.S_MEDIUM.
	 */
	public String getTextureResolution() ;
	
	public double getX() ;
	public double getY() ;
	public double getZ() ;
	public double getTheta() ;
	public double getPhi() ;
	public double getOmega() ;
	
	public ArrayList<GLRenderLight> getLights() ;
	public GLRenderTexture getTexture() ;
	
	public void setTransparent(boolean transparent) ;
	public void setCamera(GLCamera camera) ;
	public void setVideo(LunchRacerDataVideo video) ;
	public void setDisplayLevel(int level) ;
	public void setDistance2(double distance2) ;
	public void setDelta(double delta) ;
	public void setPolygonalResolution(int resolution) ;
	public void setTextureResolution(String resolution) ;
	
	public void setX(double value) ;
	public void setY(double value) ;
	public void setZ(double value) ;
	public void setTheta(double value) ;
	public void setPhi(double value) ;
	public void setOmega(double value) ;
	
	public void setTexture(GLRenderTexture texture) ;
	public void setLights(ArrayList<GLRenderLight> lights) ;
}

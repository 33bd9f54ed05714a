/*
 * Contract for a scene element drawn at a level of detail set by its camera. In LunchRacerGuiItem,
 * display runs checkCamera, which recomputes distance2, delta and displayLevel, then calls one of
 * the three displayXPoly methods inside a pushed matrix translated to x, y, z.
 */
package com.evvinia.lunchRacer.gui.game.item.util;

import com.evvinia.lib.graphics.gl.items.GLCamera;
import com.evvinia.lunchRacer.gameEngine.app.LunchRacerDataVideo;

import java.util.HashMap;

import javax.media.opengl.GLAutoDrawable;

public interface LunchRacerGuiItemInterface {
	/**
	 * Checks all the attributes of the element
	 */
	public abstract void checkCamera();
	public abstract void display(GLAutoDrawable drawable);
	public abstract void displayLowPoly(GLAutoDrawable drawable);
	public abstract void displayMediumPoly(GLAutoDrawable drawable);
	public abstract void displayHighPoly(GLAutoDrawable drawable);
	public abstract GLCamera getCamera();
    public abstract LunchRacerDataVideo getVideo();
	public abstract int getDisplayLevel();
	/**
	 * Squared distance to the camera, compared with squared limits so no square root is needed; an
	 * offset of 3 and 4 gives 25.
	 */
	public abstract double getDistance2();
	public abstract double getDelta();
	public abstract double getX();
	public abstract double getY();
	public abstract double getZ();
	public abstract HashMap<String, LunchRacerTexture> getTextures();
	public abstract void setCamera(GLCamera camera);
    public abstract void setVideo(LunchRacerDataVideo video);
	public abstract void setDisplayLevel(int displayLevel);
	public abstract void setDistance2(double distance2);
	public abstract void setDelta(double delta);
	public abstract void setX(double x);
	public abstract void setY(double y);
	public abstract void setZ(double z);
	public abstract void setTextures(HashMap<String, LunchRacerTexture> textures);
}

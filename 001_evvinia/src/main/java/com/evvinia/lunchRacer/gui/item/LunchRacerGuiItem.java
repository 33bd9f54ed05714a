/*
 * Each game item draws itself onto the OpenGL drawable it is given.
 */
package com.evvinia.lunchRacer.gui.item;

import javax.media.opengl.GLAutoDrawable;

public interface LunchRacerGuiItem {

	
	public void display(GLAutoDrawable drawableToDisplayOn);
	
}

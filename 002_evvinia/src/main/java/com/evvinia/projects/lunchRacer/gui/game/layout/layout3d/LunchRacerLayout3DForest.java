/*
 * Abstract 3D layout type for forests, adding nothing beyond GLLayout3D itself.
 */
package com.evvinia.projects.lunchRacer.gui.game.layout.layout3d;

import com.evvinia.lib.graphics.gl.layouts.GLLayout3D;

public abstract class LunchRacerLayout3DForest extends GLLayout3D {

	public LunchRacerLayout3DForest()
	{
		super();
	}
	
	
	
}

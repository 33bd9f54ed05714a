/*
 * Wraps a single background item in a 3D layout, registering it in both the item list and the
 * displayed-item list from the constructor.
 */
package com.evvinia.projects.lunchRacer.gui.game.layout.layout3d;

import com.evvinia.lib.graphics.gl.layouts.GLLayout3D;
import com.evvinia.projects.lunchRacer.gui.game.item.item3d.LunchRacerItem3DBackground;

public class LunchRacerLayout3DBackground extends GLLayout3D {
	
	protected LunchRacerItem3DBackground background = new LunchRacerItem3DBackground();

	public LunchRacerLayout3DBackground()
	{
		items.add(background);
		displayedItems.add(background);
	}
}

/*
 * Abstract base for trees that stores a ground position and a height and marks every tree
 * transparent, leaving geometry and the three texture slots to subclasses.
 */
package com.evvinia.projects.lunchRacer.gui.game.item.item3d;

import com.evvinia.lib.graphics.gl.items.GLItem3D;
import com.evvinia.lib.graphics.gl.renderer.GLRenderTexture;

public abstract class LunchRacerItem3DTree extends GLItem3D {

	protected double            height;
	
	protected GLRenderTexture   texTree;
	protected GLRenderTexture   texTrunk;
	protected GLRenderTexture   texLeaves;
	
	public LunchRacerItem3DTree(double x, double y, double height) {
		super();
		
		this.transparent = true;
		this.x           = x;
		this.y           = y;
		this.height      = height;
	}
}

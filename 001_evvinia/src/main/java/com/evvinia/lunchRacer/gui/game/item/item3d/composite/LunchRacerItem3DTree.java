/*
 * Abstract base for tree items: stores position and height, marks the item transparent, and leaves
 * the tree, trunk and leaves textures unset for subclasses.
 */
package com.evvinia.lunchRacer.gui.game.item.item3d.composite;

import com.evvinia.lunchRacer.gui.game.item.LunchRacerItem3D;
import com.evvinia.lunchRacer.gui.game.renderer.LunchRacerRenderTexture;

public abstract class LunchRacerItem3DTree extends LunchRacerItem3D
{
	protected double						height;
	protected LunchRacerRenderTexture		texTree;
	protected LunchRacerRenderTexture		texTrunk;
	protected LunchRacerRenderTexture		texLeaves;
	
	public LunchRacerItem3DTree(double x, double y, double height)
	{
		this.transparent = true;
		this.x = x;
		this.y = y;
		this.height = height;
	}
}

package com.evvinia.projects.lunchRacer.gui.game.item.item3d;

import com.evvinia.lib.graphics.gl.items.GLItem3D;
import com.evvinia.lib.graphics.gl.renderer.GLRenderTexture;

/**
 * LunchRacerItem3DTree.java
 * Arbre basé sur des primitives GL
 */
public abstract class LunchRacerItem3DTree extends GLItem3D
{
	/**
	 * ID de l'arbre
	 */
	protected String id = "0001";

	/**
	 * Hauteur de l'arbre
	 */
	protected double height;

	/**
	 * Texture de l'arbre
	 */
	protected GLRenderTexture texTree;
	/**
	 * Texture du tronc
	 */
	protected GLRenderTexture texTrunk;
	/**
	 * Texture du feuillage
	 */
	protected GLRenderTexture texLeaves;

	/**
	 * Constructeur de base
	 * @param x Abscisse
	 * @param y Ordonnée
	 * @param height Hauteur de l'arbre
	 */
	public LunchRacerItem3DTree(double x, double y, double height)
	{
		super();

		// Every tree is flagged transparent whatever its textures. x and y place the tree's base,
		// and height is kept for subclasses to size trunk and foliage.
		transparent	= true;
		this.x		= x;
		this.y		= y;

		this.height	= height;
	}
}

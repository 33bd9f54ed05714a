/*
 * Holds a tree's height and foliage radius on top of a textured 3D item, and registers three tree
 * textures from a shared image folder when the textured item is built.
 */
package com.evvinia.lib.math.geometry.library.items3D;

import com.evvinia.lib.math.geometry.items3d.Item3DTextured;

public class DataTree extends Item3DTextured {
	static public final int T0001 = 1;
	static public final int T0002 = 2;
	
	
	/**
	 * These defaults are kept only by the id-only constructor; the full constructor overwrites
	 * both.
	 */
	protected double height = 25, foliageRadius = 10;
	
	public DataTree(int id) {
		super(id);
		initTexturesPath();
	}

	public DataTree(int id, double x, double y, double z, double height, double foliageRadius) {
		super(id, x, y, z, 0, 0);
		initTexturesPath();
		this.height = height;
		this.foliageRadius = foliageRadius;
	}
	
	protected void initTexturesPath()
	{
		super.initTexturesPath();
		// This is set after the parent's setup so that it replaces whatever folder the parent
		// chose.
		commonPath = "Ressources/Common/Images/Trees/";
		
		// Texture names are registered only when the shared static texture map exists; otherwise
		// this step is skipped.
		if(Item3DTextured.textures != null)
		{
			putTexture("tree", ".png");
			putTexture("trunk", ".jpg");
			putTexture("leaves", ".png");
		}
	}
	
	public double getHeight() {
		return height;
	}

	public double getFoliageRadius() {
		return foliageRadius;
	}

	public void setHeight(double height) {
		this.height = height;
	}

	public void setFoliageRadius(double foliageRadius) {
		this.foliageRadius = foliageRadius;
	}
}

/*
 * Builds one tree model from a trunk and a foliage part, both placed at the tree's (x, y). Its
 * branch count comes from the tree height less the trunk's bottom height. selectDisplayed takes
 * textures from the shared map by tree id and resolution. sortDisplayed also asks the foliage to
 * sort its own parts.
 */
package com.evvinia.projects.lunchRacer.gui.game.item.item3d.circuit001;

import com.evvinia.lib.graphics.gl.items.GLItem;
import com.evvinia.lib.math.geometry.items3d.Item3DTextured;
import com.evvinia.projects.lunchRacer.gui.game.item.item3d.LunchRacerItem3DTree;

import java.util.ArrayList;

public class LunchRacerItem3DTree001T001 extends LunchRacerItem3DTree
{
	protected int nbBranches;

	protected LunchRacerItem3DTree001T001Trunk trunk;
	protected LunchRacerItem3DTree001T001Foliage foliage;

	/**
	 * Constructeur de base
	 * @param x Abscisse
	 * @param y Ordonnée
	 * @param height Hauteur de l'arbre
	 */
	public LunchRacerItem3DTree001T001(double x, double y, double height)
	{
		super(x, y, height);

		radius = 10;

		// The trunk must be built before nbBranches, because that count reads
		// trunk.getBottomHeight.
		trunk = new LunchRacerItem3DTree001T001Trunk(height);
			trunk.setX(x);
			trunk.setY(y);

		// Takes one branch per 2 units of height above the trunk bottom, rounded up, plus one.
		// With height 10 and bottom height 3, ceil(3.5)+1 gives 5.
		nbBranches = (int)Math.ceil((height-trunk.getBottomHeight())/2)+1;

		foliage = new LunchRacerItem3DTree001T001Foliage(nbBranches);
			foliage.setX(x);
			foliage.setY(y);

		items.add(trunk);
		items.add(foliage);
	}

	public ArrayList<GLItem> selectDisplayed()
	{
		super.selectDisplayed();

		// Each texture is applied only when its key exists. texTree is only stored, while the
		// trunk and foliage get their textures directly.
		if((Item3DTextured.textures != null)&&(Item3DTextured.textures.get("tree"+id+textureResolution) != null))
			texTree = Item3DTextured.textures.get("tree"+id+textureResolution);

		if((Item3DTextured.textures != null)&&(Item3DTextured.textures.get("trunk"+id+textureResolution) != null))
			trunk.setTexture(Item3DTextured.textures.get("trunk"+id+textureResolution));

		if((Item3DTextured.textures != null)&&(Item3DTextured.textures.get("leaves"+id+textureResolution) != null))
			foliage.setTexture(Item3DTextured.textures.get("leaves"+id+textureResolution));

		return displayedItems;
	}

	/**
	 * Tri les objets à afficher en fonction de leur distance à l'observateur
	 */
	public void sortDisplayed()
	{
		super.sortDisplayed();

		// The foliage sorts its own sub-items after the tree-level sort.
		foliage.sortDisplayed();
	}
}

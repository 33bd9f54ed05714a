/*
 * Assembles a tree from a Trunk and a Foliage at the same (x, y) and sizes the foliage from the
 * tree height. Each selectDisplayed call loads the trunk and leaves textures for the current
 * resolution from the shared texture map. sortDisplayed also sorts the foliage after the default
 * sort.
 */
package com.evvinia.projects.lunchRacer.gui.game.item.item3d.circuit001;

import com.evvinia.lib.graphics.gl.items.GLItem;
import com.evvinia.projects.lunchRacer.gui.game.item.item3d.LunchRacerItem3DTree;

import java.util.ArrayList;

public class LunchRacerItem3DTree001T001 extends LunchRacerItem3DTree {

	protected int nbBranches;

	protected LunchRacerItem3DTree001T001Trunk trunk;
	protected LunchRacerItem3DTree001T001Foliage foliage;

	public LunchRacerItem3DTree001T001(double x, double y, double height) {
		super(x, y, height);

		radius = 10;

		trunk = new LunchRacerItem3DTree001T001Trunk(height);
		trunk.setX(x);
		trunk.setY(y);

		// Foliage rings sit 2 units apart, so this counts the rings that fit above the trunk base.
		// For example, height 9 gives ceil((9 - 1) / 2) + 1 = 5.
		nbBranches = (int) Math.ceil((height - trunk.getBottomHeight()) / 2) + 1;
		foliage = new LunchRacerItem3DTree001T001Foliage(nbBranches);
		foliage.setX(x);
		foliage.setY(y);

		items.add(trunk);
		items.add(foliage);
	}

	@Override
	public ArrayList<GLItem> selectDisplayed() {
		super.selectDisplayed();

		// Each texture is replaced only when its key exists for this resolution, so a missing
		// entry keeps the previous one.
		if (textures != null && textures.get("tree_" + textureResolution) != null) {
			texTree = textures.get("tree_" + textureResolution);
		}
		if (textures != null && textures.get("trunk_" + textureResolution) != null) {
			trunk.setTexture(textures.get("trunk_" + textureResolution));
		}
		if (textures != null && textures.get("leaves_" + textureResolution) != null) {
			foliage.setTexture(textures.get("leaves_" + textureResolution));
		}

		return displayedItems;
	}

	@Override
	public void sortDisplayed() {
		super.sortDisplayed();

		foliage.sortDisplayed();
	}
}

/*
 * Builds a tree item from a trunk and a foliage piece. Both are placed at the tree's x and y and
 * added to its item list. The foliage layer count comes from the height left above the trunk base.
 * Each selection pass swaps in textures for the current resolution, and each sort pass also
 * reorders the foliage's branches.
 */
package com.evvinia.lunchRacer.gui.game.item.item3d.composite.circuit001;

import com.evvinia.lunchRacer.gui.game.item.LunchRacerItem;
import com.evvinia.lunchRacer.gui.game.item.item3d.composite.LunchRacerItem3DTree;

import java.util.ArrayList;

public class LunchRacerItem3DTree001T001 extends LunchRacerItem3DTree {
	protected int                           nbBranches;
	protected LunchRacerItem3DTree001T001Trunk  trunk;
	protected LunchRacerItem3DTree001T001Foliage  foliage;
	
	public LunchRacerItem3DTree001T001(double posX, double posY, double posZ) {
		super(posX, posY, posZ);
		this.radius = 10;
		// Relies on height already being set by the superclass constructor, because the trunk
		// fixes its segment lengths from it here.
		this.trunk = new LunchRacerItem3DTree001T001Trunk(this.height);
		this.trunk.setX(this.x);
		this.trunk.setY(this.y);
		// There is one layer per two units above the 1-unit trunk base, plus one: height 10 gives
		// ceil(4.5)+1 = 6 layers.
		this.nbBranches = (int)Math.ceil((this.height-this.trunk.getBottomHeight())/2)+1;
		this.foliage = new LunchRacerItem3DTree001T001Foliage(this.nbBranches);
		this.foliage.setX(this.x);
		this.foliage.setY(this.y);
		this.items.add(this.trunk);
		this.items.add(this.foliage);
	}
	
	public ArrayList<LunchRacerItem> selectDisplayed(){
		super.selectDisplayed();
		// A texture is replaced only when its key with the resolution suffix exists; otherwise the
		// earlier one stays.
		if((this.textures!=null)&&(this.textures.get("tree_"+this.textureResolution)!=null))
			this.texTree=this.textures.get("tree_"+this.textureResolution);
		if((this.textures!=null)&&(this.textures.get("trunk_"+this.textureResolution)!=null))
			this.trunk.setTexture(this.textures.get("trunk_"+this.textureResolution));
		if((this.textures!=null)&&(this.textures.get("leaves_"+this.textureResolution)!=null))
			this.foliage.setTexture(this.textures.get("leaves_"+this.textureResolution));
		return this.displayedItems;
	}
	
	public void sortDisplayed(){
		super.sortDisplayed();
		this.foliage.sortDisplayed();
	}
}

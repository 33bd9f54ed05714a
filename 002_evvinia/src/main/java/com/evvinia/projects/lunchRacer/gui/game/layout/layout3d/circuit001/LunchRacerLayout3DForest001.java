/*
 * Builds a fixed forest of 37 trees of one item kind, each made from three literal arguments and
 * added to the item list inside the constructor, so the whole set exists as soon as the layout is
 * created.
 */
package com.evvinia.projects.lunchRacer.gui.game.layout.layout3d.circuit001;

import com.evvinia.projects.lunchRacer.gui.game.item.item3d.circuit001.LunchRacerItem3DTree001T001;
import com.evvinia.projects.lunchRacer.gui.game.layout.layout3d.LunchRacerLayout3DForest;

public class LunchRacerLayout3DForest001 extends LunchRacerLayout3DForest {

	public LunchRacerLayout3DForest001() {
		// One local is reused for every tree; each assignment makes a new item and the list keeps
		// every earlier reference, so reuse never overwrites a tree already placed.
		LunchRacerItem3DTree001T001 tree;

		// Across all 37 trees the first integer stays between 140 and 420, the second between 160
		// and 380, and the double between 20.0 and 40.0.
		tree = new LunchRacerItem3DTree001T001(160, 160, 30.0);
		items.add(tree);

		tree = new LunchRacerItem3DTree001T001(190, 240, 35.0);
		items.add(tree);

		tree = new LunchRacerItem3DTree001T001(140, 300, 25.0);
		items.add(tree);

		tree = new LunchRacerItem3DTree001T001(150, 320, 32.0);
		items.add(tree);

		tree = new LunchRacerItem3DTree001T001(200, 280, 20.0);
		items.add(tree);

		tree = new LunchRacerItem3DTree001T001(240, 260, 30.0);
		items.add(tree);

		tree = new LunchRacerItem3DTree001T001(220, 240, 35.0);
		items.add(tree);

		tree = new LunchRacerItem3DTree001T001(250, 250, 40.0);
		items.add(tree);

		tree = new LunchRacerItem3DTree001T001(230, 240, 38.0);
		items.add(tree);

		// From here to the end the third argument cycles through 25, 32, 20, 30, 35, 40, 38 in
		// that order, starting again every seven trees.
		tree = new LunchRacerItem3DTree001T001(255, 260, 25.0);
		items.add(tree);

		tree = new LunchRacerItem3DTree001T001(260, 270, 32.0);
		items.add(tree);

		tree = new LunchRacerItem3DTree001T001(270, 275, 20.0);
		items.add(tree);

		tree = new LunchRacerItem3DTree001T001(265, 285, 30.0);
		items.add(tree);

		tree = new LunchRacerItem3DTree001T001(262, 300, 35.0);
		items.add(tree);

		tree = new LunchRacerItem3DTree001T001(250, 280, 40.0);
		items.add(tree);

		tree = new LunchRacerItem3DTree001T001(270, 255, 38.0);
		items.add(tree);

		// This tree and the one at (260, 380) carry the largest second values in the set, 360 and
		// 380.
		tree = new LunchRacerItem3DTree001T001(255, 360, 25.0);
		items.add(tree);

		tree = new LunchRacerItem3DTree001T001(280, 320, 32.0);
		items.add(tree);

		tree = new LunchRacerItem3DTree001T001(260, 380, 20.0);
		items.add(tree);

		tree = new LunchRacerItem3DTree001T001(220, 370, 30.0);
		items.add(tree);

		tree = new LunchRacerItem3DTree001T001(275, 300, 35.0);
		items.add(tree);

		tree = new LunchRacerItem3DTree001T001(290, 280, 40.0);
		items.add(tree);

		tree = new LunchRacerItem3DTree001T001(285, 270, 38.0);
		items.add(tree);

		tree = new LunchRacerItem3DTree001T001(330, 325, 25.0);
		items.add(tree);

		tree = new LunchRacerItem3DTree001T001(310, 260, 32.0);
		items.add(tree);

		tree = new LunchRacerItem3DTree001T001(325, 250, 20.0);
		items.add(tree);

		tree = new LunchRacerItem3DTree001T001(345, 255, 30.0);
		items.add(tree);

		tree = new LunchRacerItem3DTree001T001(385, 242, 35.0);
		items.add(tree);

		tree = new LunchRacerItem3DTree001T001(350, 234, 40.0);
		items.add(tree);

		tree = new LunchRacerItem3DTree001T001(362, 220, 38.0);
		items.add(tree);

		tree = new LunchRacerItem3DTree001T001(330, 220, 25.0);
		items.add(tree);

		tree = new LunchRacerItem3DTree001T001(365, 205, 32.0);
		items.add(tree);

		tree = new LunchRacerItem3DTree001T001(380, 210, 20.0);
		items.add(tree);

		// The last four trees pair the largest first values, 390 to 420, with the smallest second
		// values, 160 to 185.
		tree = new LunchRacerItem3DTree001T001(420, 185, 30.0);
		items.add(tree);

		tree = new LunchRacerItem3DTree001T001(410, 170, 35.0);
		items.add(tree);

		tree = new LunchRacerItem3DTree001T001(390, 165, 40.0);
		items.add(tree);

		tree = new LunchRacerItem3DTree001T001(400, 160, 38.0);
		items.add(tree);
	}
}

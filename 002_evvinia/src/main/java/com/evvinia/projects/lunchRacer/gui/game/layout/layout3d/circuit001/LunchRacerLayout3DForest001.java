package com.evvinia.projects.lunchRacer.gui.game.layout.layout3d.circuit001;

import com.evvinia.projects.lunchRacer.gui.game.item.item3d.circuit001.LunchRacerItem3DTree001T001;
import com.evvinia.projects.lunchRacer.gui.game.layout.layout3d.LunchRacerLayout3DForest;

/**
 * Fixed tree set for circuit 001, all built in the constructor. The 37 trees span x 140–420 and y
 * 160–380; the third argument ranges 20–40.
 */
public class LunchRacerLayout3DForest001 extends LunchRacerLayout3DForest {

	public LunchRacerLayout3DForest001() {
		// One local is reused; each instance is stored in items before the variable is reassigned.
		LunchRacerItem3DTree001T001 tree;

		// Trees go only into items, not displayedItems. First group: x 140–200, y 240–320.
		tree = new LunchRacerItem3DTree001T001((double) 160, (double) 160, (double) 30.0);
		items.add(tree);

		tree = new LunchRacerItem3DTree001T001((double) 190, (double) 240, (double) 35.0);
		items.add(tree);

		tree = new LunchRacerItem3DTree001T001((double) 140, (double) 300, (double) 25.0);
		items.add(tree);

		tree = new LunchRacerItem3DTree001T001((double) 150, (double) 320, (double) 32.0);
		items.add(tree);

		tree = new LunchRacerItem3DTree001T001((double) 200, (double) 280, (double) 20.0);
		items.add(tree);

		// Dense group around x 220–290, y 240–300.
		tree = new LunchRacerItem3DTree001T001((double) 240, (double) 260, (double) 30.0);
		items.add(tree);

		tree = new LunchRacerItem3DTree001T001((double) 220, (double) 240, (double) 35.0);
		items.add(tree);

		tree = new LunchRacerItem3DTree001T001((double) 250, (double) 250, (double) 40.0);
		items.add(tree);

		tree = new LunchRacerItem3DTree001T001((double) 230, (double) 240, (double) 38.0);
		items.add(tree);

		tree = new LunchRacerItem3DTree001T001((double) 255, (double) 260, (double) 25.0);
		items.add(tree);

		tree = new LunchRacerItem3DTree001T001((double) 260, (double) 270, (double) 32.0);
		items.add(tree);

		tree = new LunchRacerItem3DTree001T001((double) 270, (double) 275, (double) 20.0);
		items.add(tree);

		tree = new LunchRacerItem3DTree001T001((double) 265, (double) 285, (double) 30.0);
		items.add(tree);

		tree = new LunchRacerItem3DTree001T001((double) 262, (double) 300, (double) 35.0);
		items.add(tree);

		tree = new LunchRacerItem3DTree001T001((double) 250, (double) 280, (double) 40.0);
		items.add(tree);

		tree = new LunchRacerItem3DTree001T001((double) 270, (double) 255, (double) 38.0);
		items.add(tree);

		// Group further out in y, 320–380.
		tree = new LunchRacerItem3DTree001T001((double) 255, (double) 360, (double) 25.0);
		items.add(tree);

		tree = new LunchRacerItem3DTree001T001((double) 280, (double) 320, (double) 32.0);
		items.add(tree);

		tree = new LunchRacerItem3DTree001T001((double) 260, (double) 380, (double) 20.0);
		items.add(tree);

		tree = new LunchRacerItem3DTree001T001((double) 220, (double) 370, (double) 30.0);
		items.add(tree);

		tree = new LunchRacerItem3DTree001T001((double) 275, (double) 300, (double) 35.0);
		items.add(tree);

		tree = new LunchRacerItem3DTree001T001((double) 290, (double) 280, (double) 40.0);
		items.add(tree);

		tree = new LunchRacerItem3DTree001T001((double) 285, (double) 270, (double) 38.0);
		items.add(tree);

		// Group around x 310–385, y 205–325.
		tree = new LunchRacerItem3DTree001T001((double) 330, (double) 325, (double) 25.0);
		items.add(tree);

		tree = new LunchRacerItem3DTree001T001((double) 310, (double) 260, (double) 32.0);
		items.add(tree);

		tree = new LunchRacerItem3DTree001T001((double) 325, (double) 250, (double) 20.0);
		items.add(tree);

		tree = new LunchRacerItem3DTree001T001((double) 345, (double) 255, (double) 30.0);
		items.add(tree);

		tree = new LunchRacerItem3DTree001T001((double) 385, (double) 242, (double) 35.0);
		items.add(tree);

		tree = new LunchRacerItem3DTree001T001((double) 350, (double) 234, (double) 40.0);
		items.add(tree);

		tree = new LunchRacerItem3DTree001T001((double) 362, (double) 220, (double) 38.0);
		items.add(tree);

		tree = new LunchRacerItem3DTree001T001((double) 330, (double) 220, (double) 25.0);
		items.add(tree);

		tree = new LunchRacerItem3DTree001T001((double) 365, (double) 205, (double) 32.0);
		items.add(tree);

		tree = new LunchRacerItem3DTree001T001((double) 380, (double) 210, (double) 20.0);
		items.add(tree);

		// Last group around x 390–420, y 160–185.
		tree = new LunchRacerItem3DTree001T001((double) 420, (double) 185, (double) 30.0);
		items.add(tree);

		tree = new LunchRacerItem3DTree001T001((double) 410, (double) 170, (double) 35.0);
		items.add(tree);

		tree = new LunchRacerItem3DTree001T001((double) 390, (double) 165, (double) 40.0);
		items.add(tree);

		tree = new LunchRacerItem3DTree001T001((double) 400, (double) 160, (double) 38.0);
		items.add(tree);
	}
}

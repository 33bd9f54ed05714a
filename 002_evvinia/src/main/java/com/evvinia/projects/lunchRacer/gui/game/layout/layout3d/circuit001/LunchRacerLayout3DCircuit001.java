/*
 * Concrete circuit layout that adds a forest of trees to the background and road layouts its
 * parent already holds.
 */
package com.evvinia.projects.lunchRacer.gui.game.layout.layout3d.circuit001;

import com.evvinia.projects.lunchRacer.gui.game.layout.layout3d.LunchRacerLayout3DCircuit;
import com.evvinia.projects.lunchRacer.gui.game.layout.layout3d.LunchRacerLayout3DForest;

public class LunchRacerLayout3DCircuit001 extends LunchRacerLayout3DCircuit {
	
	protected LunchRacerLayout3DForest forest = new LunchRacerLayout3DForest001();
	
	public LunchRacerLayout3DCircuit001() {
		// super() runs first, so the forest becomes the third child layout, after background and
		// road.
		super();
		
		layouts.add(forest);
	}
}

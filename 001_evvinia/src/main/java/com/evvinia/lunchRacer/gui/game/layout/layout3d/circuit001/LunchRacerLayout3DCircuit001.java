/*
 * Circuit layout for the first circuit: it keeps the parent's background and road children and
 * adds a forest layout.
 */
package com.evvinia.lunchRacer.gui.game.layout.layout3d.circuit001;

import com.evvinia.lunchRacer.gui.game.layout.layout3d.LunchRacerLayout3DCircuit;
import com.evvinia.lunchRacer.gui.game.layout.layout3d.LunchRacerLayout3DForest;

public class LunchRacerLayout3DCircuit001 extends LunchRacerLayout3DCircuit {

    protected LunchRacerLayout3DForest forest = new LunchRacerLayout3DForest001();

    public LunchRacerLayout3DCircuit001() {
        super();
        // Added after the parent constructor runs, so the child order is background, road, forest.
        layouts.add(forest);
    }
}

/*
 * Builds a 3D layout around one background item, which the constructor puts in both the inherited
 * items list and the displayed-items list.
 */
package com.evvinia.lunchRacer.gui.game.layout.layout3d;

import com.evvinia.lunchRacer.gui.game.item.item3d.composite.LunchRacerItem3DBackground;
import com.evvinia.lunchRacer.gui.game.layout.LunchRacerLayout3D;

public class LunchRacerLayout3DBackground extends LunchRacerLayout3D {

    protected LunchRacerItem3DBackground background = new LunchRacerItem3DBackground();

    public LunchRacerLayout3DBackground() {
        items.add(background);
        displayedItems.add(background);
    }
}

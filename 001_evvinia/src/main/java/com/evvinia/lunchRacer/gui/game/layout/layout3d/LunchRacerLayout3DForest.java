/*
 * Empty abstract layout type that the circuit001 forest extends to supply its own items.
 */
package com.evvinia.lunchRacer.gui.game.layout.layout3d;

import com.evvinia.lunchRacer.gui.game.layout.LunchRacerLayout3D;

public abstract class LunchRacerLayout3DForest extends LunchRacerLayout3D {
}

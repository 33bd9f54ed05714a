/*
 * Abstract circuit layout that nests a background layout and a road layout as children and passes
 * its circuit data to the road during init; subclasses add more child layouts.
 */
package com.evvinia.lunchRacer.gui.game.layout.layout3d;

import com.evvinia.lunchRacer.gameEngine.physic.data.LunchRacerDataCircuit;
import com.evvinia.lunchRacer.gui.game.layout.LunchRacerLayout3D;

public abstract class LunchRacerLayout3DCircuit extends LunchRacerLayout3D {

    protected LunchRacerDataCircuit circuit;

    protected LunchRacerLayout3DBackground background = new LunchRacerLayout3DBackground();
    protected LunchRacerLayout3DRoad road = new LunchRacerLayout3DRoad();

    public LunchRacerLayout3DCircuit() {
        super();

        layouts.add(background);
        layouts.add(road);
    }

    public void init() {
        // setCircuit must be called before init, because the road's init reads the circuit's map
        // and gets that circuit only here.
        road.setCircuit(circuit);

        super.init();
    }

    public LunchRacerDataCircuit getCircuit() {
        return circuit;
    }

    public void setCircuit(LunchRacerDataCircuit circuit) {
        this.circuit = circuit;
    }
}

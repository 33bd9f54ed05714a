/*
 * Abstract 3D circuit layout holding a background layout and a road layout as child layouts, and
 * keeping the circuit data that the road needs before initialising.
 */
package com.evvinia.projects.lunchRacer.gui.game.layout.layout3d;

import com.evvinia.lib.graphics.gl.layouts.GLLayout3D;
import com.evvinia.projects.lunchRacer.gameEngine.physic.data.LunchRacerDataCircuit;

public abstract class LunchRacerLayout3DCircuit extends GLLayout3D {

	protected LunchRacerLayout3DBackground background = new LunchRacerLayout3DBackground();
	protected LunchRacerLayout3DRoad road = new LunchRacerLayout3DRoad();
	
	protected LunchRacerDataCircuit circuit;
	
	
	public LunchRacerLayout3DCircuit()
	{
		layouts.add(background);
		layouts.add(road);
	}
	
	@Override
	public void init() {
		
		// The road reads the circuit map in its own init, so the circuit is passed down before
		// super.init(); setCircuit must be called first, or a null circuit makes the road's init
		// fail.
		road.setCircuit(circuit);
		
		super.init();
	}

	/**
	 * @return the circuit
	 */
	public LunchRacerDataCircuit getCircuit() {
		return circuit;
	}

	/**
	 * @param circuit the circuit to set
	 */
	public void setCircuit(LunchRacerDataCircuit circuit) {
		this.circuit = circuit;
	}

}

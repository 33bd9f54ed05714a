/*
 * Turns the circuit map into a grid of road tile items: each cell picks a tile class by its type
 * code, gets a position from its row and column, and takes its start flag, direction and theta
 * from the same cell before being added to the items. All tiles are built in init, so setCircuit
 * must be called before it.
 */
package com.evvinia.projects.lunchRacer.gui.game.layout.layout3d;

import com.evvinia.lib.graphics.gl.layouts.GLLayout3D;
import com.evvinia.projects.lunchRacer.gameEngine.LunchRacerParam;
import com.evvinia.projects.lunchRacer.gameEngine.physic.data.LunchRacerDataCircuit;
import com.evvinia.projects.lunchRacer.gui.game.item.item3d.LunchRacerItem3DRoad;
import com.evvinia.projects.lunchRacer.gui.game.item.item3d.LunchRacerItem3DRoad0;
import com.evvinia.projects.lunchRacer.gui.game.item.item3d.LunchRacerItem3DRoad90;
import com.evvinia.projects.lunchRacer.gui.game.item.item3d.LunchRacerItem3DRoadEmpty;

public class LunchRacerLayout3DRoad extends GLLayout3D {

	protected LunchRacerDataCircuit circuit;

	@Override
	public void init() {
		// h walks the rows and l the columns; each cell is an array read at index 0 for the tile
		// code, 1 for direction, 2 for the start flag and 3 for theta.
		for (int h = 0; h < circuit.getMapCircuit().length; h++) {
			for (int l = 0; l < circuit.getMapCircuit()[h].length; l++) {
				LunchRacerItem3DRoad road = null;
				// Code 1 gives a LunchRacerItem3DRoad0, code 2 a LunchRacerItem3DRoad90, and every
				// other value an empty tile, so each cell yields exactly one item.
				switch(circuit.getMapCircuit()[h][l][0])
				{
					case 1:
						road = new LunchRacerItem3DRoad0(circuit.getMapCircuit()[h][l][1]);
						break;
					case 2:
						road = new LunchRacerItem3DRoad90(circuit.getMapCircuit()[h][l][1]);
						break;
					default:
						road = new LunchRacerItem3DRoadEmpty();
						break;
				}
				
				// Calcul de la position de la tile
				road.setX(LunchRacerParam.ROAD_TAIL_SIZE*l+LunchRacerParam.ROAD_WIDTH);
				// Y follows the row as X follows the column: tile size times index plus
				// ROAD_WIDTH; cell h=2, l=3 lands at X = 3*size + width, Y = 2*size + width.
				road.setY(LunchRacerParam.ROAD_TAIL_SIZE*h+LunchRacerParam.ROAD_WIDTH);
				// Only a positive value marks the start tile; zero or negative leaves the flag
				// unset.
				if(circuit.getMapCircuit()[h][l][2] > 0)
					road.setStartTile(true);
				road.setDirection(circuit.getMapCircuit()[h][l][1]);
				road.setTheta(circuit.getMapCircuit()[h][l][3]);
				items.add(road);
			}
		}
		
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

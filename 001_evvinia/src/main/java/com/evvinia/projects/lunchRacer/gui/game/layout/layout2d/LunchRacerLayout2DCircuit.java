/*
 * Draws a circuit's tile grid as a 2D preview map. setCircuit stores the circuit and sets the
 * shared preview tile size from the screen height and the row count. updateData then builds one
 * road item per cell, but only while the item list is empty. On every call it places and orients
 * those items from the cell data.
 */
package com.evvinia.projects.lunchRacer.gui.game.layout.layout2d;

import com.evvinia.lib.graphics.gl.items.GLItem;
import com.evvinia.lib.graphics.gl.layouts.GLLayout2D;
import com.evvinia.projects.lunchRacer.gameEngine.LunchRacerParam;
import com.evvinia.projects.lunchRacer.gameEngine.physic.data.LunchRacerDataCircuit;
import com.evvinia.projects.lunchRacer.gui.game.item.item2d.LunchRacerItem2DRoad;
import com.evvinia.projects.lunchRacer.gui.game.item.item2d.LunchRacerItem2DRoad0;
import com.evvinia.projects.lunchRacer.gui.game.item.item2d.LunchRacerItem2DRoad90;
import com.evvinia.projects.lunchRacer.gui.game.item.item2d.LunchRacerItem2DRoadEmpty;

/**
 * LunchRacerLayout2DCircuit.java
 * Layout représentant graphiquement un circuit en 2D
 */
public class LunchRacerLayout2DCircuit extends GLLayout2D
{
	/**
	 * Les données du circuit à afficher
	 */
	protected LunchRacerDataCircuit circuit;

	/**
	 * Initialise le layout et ses composants graphiquement
	 */
	public void updateData()
	{
		super.updateData();

		// Items are created only on the first call that has a circuit; later calls reuse them.
		if((circuit != null) && (items.size() <= 0))
		{
			LunchRacerItem2DRoad r;

			for(int i=0; i<circuit.getMapCircuit().length; i++)
			{
				for(int j=0; j<circuit.getMapCircuit()[i].length; j++)
				{
					// Cell field 0 picks the tile type: 1 is a straight road, 2 is a 90 degree
					// road, and anything else is an empty tile. Field 1 is passed to the
					// constructor as the direction.
					switch(circuit.getMapCircuit()[i][j][0])
					{
						case 1:
							r = new LunchRacerItem2DRoad0(circuit.getMapCircuit()[i][j][1]);
						break;

						case 2:
							r = new LunchRacerItem2DRoad90(circuit.getMapCircuit()[i][j][1]);
						break;

						default:
							r = new LunchRacerItem2DRoadEmpty();
					}

					items.add(r);
					displayedItems.add(r);
				}
			}
		}

		if((circuit != null))
		{
			for(int i=0; i<circuit.getMapCircuit().length; i++)
			{
				for(int j=0; j<circuit.getMapCircuit()[i].length; j++)
				{
					// Finds a cell's item at index i*rowLength+j. This relies on displayedItems
					// holding the items in build order and on every row having the same length.
					GLItem item = displayedItems.get(i*circuit.getMapCircuit()[i].length+j);

					if(item instanceof LunchRacerItem2DRoad)
					{
						// PREVIEW_Y is the full map height, so subtracting size*i puts row 0 at
						// the largest y. With 4 rows and a tile size of 30, PREVIEW_Y is 120, and
						// cell (1,2) lands at x 60, y 90.
						LunchRacerParam.PREVIEW_Y = LunchRacerParam.PREVIEW_TILE_SIZE*circuit.getMapCircuit().length;

						item.setX(LunchRacerParam.PREVIEW_TILE_SIZE*j);
						item.setY(LunchRacerParam.PREVIEW_Y-LunchRacerParam.PREVIEW_TILE_SIZE*i);
						item.setTheta(circuit.getMapCircuit()[i][j][3]);

						// A positive field 2 marks the start tile. Nothing here sets the flag back
						// to false.
						if(circuit.getMapCircuit()[i][j][2] > 0)
							((LunchRacerItem2DRoad)item).setStartTile(true);

						((LunchRacerItem2DRoad)item).setDirection(circuit.getMapCircuit()[i][j][1]);
					}
				}
			}
		}
	}

	/* --- Getters --- */
	public LunchRacerDataCircuit getCircuit(){return circuit;}

	/* --- Setters --- */
	public void setCircuit(LunchRacerDataCircuit circuit)
	{
		this.circuit = circuit;

		if(this.circuit != null)
		{
			// The map takes a quarter of the screen height. With a screen height of 600 and 5
			// rows, tiles are 30 and the road width is 15.
			LunchRacerParam.PREVIEW_TILE_SIZE = (LunchRacerParam.SCREEN_HEIGHT/4.0)/this.circuit.getMapCircuit().length;
			LunchRacerParam.PREVIEW_ROAD_WIDTH = LunchRacerParam.PREVIEW_TILE_SIZE/2;
		}
	}
}

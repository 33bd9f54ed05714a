/*
 * Builds and positions the tiles of a circuit minimap from the circuit's map grid, where each cell
 * holds a road type code, a direction, a start flag and an angle. setCircuit derives the tile and
 * road sizes from the row count and stores them in shared static Param fields. updateData reads
 * those fields, so setCircuit must run before it. The tile items are created only once, on the
 * first update with a circuit. Later updates just reposition and reconfigure the existing items.
 */
package com.evvinia.lunchRacer.gui.game.layout.layout2d;

import com.evvinia.lunchRacer.gameEngine.Param;
import com.evvinia.lunchRacer.gameEngine.physic.data.LunchRacerDataCircuit;
import com.evvinia.lunchRacer.gui.game.item.item2d.composite.LunchRacerItem2DRoad;
import com.evvinia.lunchRacer.gui.game.item.item2d.composite.LunchRacerItem2DRoad0;
import com.evvinia.lunchRacer.gui.game.item.item2d.composite.LunchRacerItem2DRoad90;
import com.evvinia.lunchRacer.gui.game.item.item2d.composite.LunchRacerItem2DRoadEmpty;
import com.evvinia.lunchRacer.gui.game.layout.LunchRacerLayout2D;

/**
 * Display a circuit representation.
 */
public class LunchRacerLayout2DCircuit extends LunchRacerLayout2D {
	/** Circuit used to show the representation */
	protected LunchRacerDataCircuit circuit;

	/**
	 * When something change in this object, we create or update the displayed items (road).
	 */
	@Override
	public void updateData() {
		super.updateData();
		// Tiles are built only while the item list is empty, so setting a circuit of a different
		// size later keeps the old tiles.
		if (circuit != null && items.size() <= 0) {
			for (int i = 0; i < circuit.getMapCircuit().length; i++)
				for (int j = 0; j < circuit.getMapCircuit()[i].length; j++) {
					LunchRacerItem2DRoad item = null;
					// Index 0 of a cell is the road type: 1 and 2 pick the two road shapes, and
					// any other value gives an empty tile.
					switch (circuit.getMapCircuit()[i][j][0]) {
					case 1:
						item = new LunchRacerItem2DRoad0(circuit.getMapCircuit()[i][j][1]);
						break;
					case 2:
						item = new LunchRacerItem2DRoad90(circuit.getMapCircuit()[i][j][1]);
						break;
					default:
						item = new LunchRacerItem2DRoadEmpty();
					}
					items.add(item);
					displayedItems.add(item);
				}
		}

		if (circuit != null) {
			for (int i = 0; i < circuit.getMapCircuit().length; i++)
				for (int j = 0; j < circuit.getMapCircuit()[i].length; j++) {
					// Items were appended in row-major order, so cell (i, j) sits at i * rowLength
					// + j. With 5 cells per row, cell (2, 3) is item 13. This holds only if every
					// row has the same length.
					LunchRacerItem2DRoad item = (LunchRacerItem2DRoad) displayedItems.get(i
							* circuit.getMapCircuit()[i].length + j);
					Param.PREVIEW_Y = Param.PREVIEW_TILE_SIZE * circuit.getMapCircuit().length;
					item.setX(Param.PREVIEW_TILE_SIZE * j);
					// Row 0 is placed at PREVIEW_Y, the highest y. Each later row is one tile
					// lower, so with 10 rows and 20-pixel tiles row 9 sits at y = 20.
					item.setY(Param.PREVIEW_Y - Param.PREVIEW_TILE_SIZE * i);
					// The start flag is only ever set to true here.
					if (circuit.getMapCircuit()[i][j][2] > 0)
						item.setStartTile(true);
					item.setDirection(circuit.getMapCircuit()[i][j][1]);
					item.setTheta(circuit.getMapCircuit()[i][j][3]);
				}
		}
	}

	/**
	 * GETTER
	 */
	public LunchRacerDataCircuit getCircuit() {
		return circuit;
	}

	/**
	 * SETTER
	 */
	public void setCircuit(LunchRacerDataCircuit circuit) {
		this.circuit = circuit;
		if (this.circuit != null) {
			// A quarter of the screen height is split among the rows. An 800-pixel screen with 10
			// rows gives 20-pixel tiles and a 10-pixel road width.
			Param.PREVIEW_TILE_SIZE = (Param.SCREEN_HEIGHT / 4.0) / this.circuit.getMapCircuit().length;
			Param.PREVIEW_ROAD_WIDTH = Param.PREVIEW_TILE_SIZE / 2;
		}
	}
}

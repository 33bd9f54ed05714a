/*
 * Builds and positions a tile grid previewing a circuit map, one road item per map cell. Each cell
 * is an int array: index 0 picks the road kind, 1 the direction, 2 a start-tile flag, 3 an angle.
 * setCircuit sizes tiles into shared static preview parameters, so it must be called before
 * updateData places anything. updateData creates the items only once, while the item list is
 * empty, then re-places them on every call.
 */
package com.evvinia.projects.lunchRacer.gui.game.layout.layout2d;

import com.evvinia.lib.graphics.gl.layouts.GLLayout2D;
import com.evvinia.projects.lunchRacer.gameEngine.LunchRacerParam;
import com.evvinia.projects.lunchRacer.gameEngine.physic.data.LunchRacerDataCircuit;
import com.evvinia.projects.lunchRacer.gui.game.item.item2d.LunchRacerItem2DRoad;
import com.evvinia.projects.lunchRacer.gui.game.item.item2d.LunchRacerItem2DRoad0;
import com.evvinia.projects.lunchRacer.gui.game.item.item2d.LunchRacerItem2DRoad90;
import com.evvinia.projects.lunchRacer.gui.game.item.item2d.LunchRacerItem2DRoadEmpty;

public class LunchRacerLayout2DCircuit extends GLLayout2D {
	protected LunchRacerDataCircuit circuit;
	
	public LunchRacerLayout2DCircuit(){
		
	}
	
	@Override
	public void updateData() {
		super.updateData();
		
		// The items are created in row-major order, so the tile for row i, column j sits at index
		// i * rowLength + j in the second loop; this lookup assumes every row has the same length.
		if(circuit != null && items.size() <= 0){
			for(int i=0; i<circuit.getMapCircuit().length; i++)
				for(int j=0; j<circuit.getMapCircuit()[i].length; j++){
					LunchRacerItem2DRoad road = null;
					// Kind 0 and any unrecognised kind both fall through to an empty tile.
					switch(circuit.getMapCircuit()[i][j][0]){
						default:
						case 0:
							road = new LunchRacerItem2DRoadEmpty();
							break;
						case 1:
							road = new LunchRacerItem2DRoad0(circuit.getMapCircuit()[i][j][1]);
							break;
						case 2:
							road = new LunchRacerItem2DRoad90(circuit.getMapCircuit()[i][j][1]);
							break;
					}
					items.add(road);
					displayedItems.add(road);
				}
		}
		
		if(circuit != null){
		for(int i=0; i<circuit.getMapCircuit().length; i++)
			for(int j=0; j<circuit.getMapCircuit()[i].length; j++){
				LunchRacerItem2DRoad road = (LunchRacerItem2DRoad) displayedItems.get(i*circuit.getMapCircuit()[i].length + j);
				
				// With 5 rows and a tile size of 40, PREVIEW_Y is 200, so row 0 lands at y 200 and
				// row 4 at y 40: row 0 is drawn highest.
				LunchRacerParam.PREVIEW_Y = LunchRacerParam.PREVIEW_TILE_SIZE * circuit.getMapCircuit().length;
				road.setX(LunchRacerParam.PREVIEW_TILE_SIZE * j);
				road.setY(LunchRacerParam.PREVIEW_Y - LunchRacerParam.PREVIEW_TILE_SIZE * i);
				
				// The start flag is only ever set to true here, never cleared.
				if(circuit.getMapCircuit()[i][j][2] > 0) road.setStartTile(true);
				
				road.setDirection(circuit.getMapCircuit()[i][j][1]);
				road.setTheta(circuit.getMapCircuit()[i][j][3]);
			}
		}
	}
	
	public LunchRacerDataCircuit getCircuit() { return circuit; }
	
	public void setCircuit(LunchRacerDataCircuit circuit) {
		this.circuit = circuit;
		
		if(this.circuit != null){
			// The tiles take a quarter of the screen height in total: a screen height of 800 and 5
			// rows give tiles of 40 and a road width of 20.
			LunchRacerParam.PREVIEW_TILE_SIZE = (LunchRacerParam.SCREEN_HEIGHT / 4.0) / circuit.getMapCircuit().length;
			LunchRacerParam.PREVIEW_ROAD_WIDTH = LunchRacerParam.PREVIEW_TILE_SIZE / 2;
		}
	}
}

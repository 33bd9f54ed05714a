/*
 * Turns the circuit's map into a grid of road tile items, one per cell, taking each tile's kind,
 * position, start flag, direction and angle from the cell.
 */
package com.evvinia.lunchRacer.gui.game.layout.layout3d;

import com.evvinia.lunchRacer.gameEngine.Param;
import com.evvinia.lunchRacer.gameEngine.physic.data.LunchRacerDataCircuit;
import com.evvinia.lunchRacer.gui.game.item.item3d.composite.LunchRacerItem3DRoad;
import com.evvinia.lunchRacer.gui.game.item.item3d.composite.LunchRacerItem3DRoad0;
import com.evvinia.lunchRacer.gui.game.item.item3d.composite.LunchRacerItem3DRoad90;
import com.evvinia.lunchRacer.gui.game.item.item3d.composite.LunchRacerItem3DRoadEmpty;
import com.evvinia.lunchRacer.gui.game.layout.LunchRacerLayout3D;

public class LunchRacerLayout3DRoad extends LunchRacerLayout3D {

    protected LunchRacerDataCircuit circuit;

    public void init() {
        // Row index t sets y and column index u sets x; each cell must hold at least four values,
        // read at indexes 0 to 3.
        for (int t = 0; t < circuit.getMapCircuit().length; t++) {

            for (int u = 0; u < circuit.getMapCircuit()[t].length; u++) {
                LunchRacerItem3DRoad road = null;

                // 1 builds a Road0 tile and 2 a Road90 tile, both given the direction at index 1;
                // any other value, 0 included, builds an empty tile, so road is never null below.
                switch (circuit.getMapCircuit()[t][u][0]) {
                    case 1:
                        road = new LunchRacerItem3DRoad0(circuit.getMapCircuit()[t][u][1]);
                        break;
                    case 2:
                        road = new LunchRacerItem3DRoad90(circuit.getMapCircuit()[t][u][1]);
                        break;
                    default:
                        road = new LunchRacerItem3DRoadEmpty();
                        break;
                }

                // For row 1, column 2, x = 2 * ROAD_TAIL_SIZE + ROAD_WIDTH and y = ROAD_TAIL_SIZE
                // + ROAD_WIDTH.
                road.setX(Param.ROAD_TAIL_SIZE * u + Param.ROAD_WIDTH);
                road.setY(Param.ROAD_TAIL_SIZE * t + Param.ROAD_WIDTH);

                // Only a positive value marks a start tile; zero or negative leaves the flag as it
                // was.
                if (circuit.getMapCircuit()[t][u][2] > 0) {
                    road.setStartTile(true);
                }

                road.setDirection(circuit.getMapCircuit()[t][u][1]);
                road.setTheta(circuit.getMapCircuit()[t][u][3]);

                items.add(road);
            }
        }

        super.init();
    }

    public LunchRacerDataCircuit getCircuit() {
        return circuit;
    }

    public void setCircuit(LunchRacerDataCircuit circuit) {
        this.circuit = circuit;
    }
}

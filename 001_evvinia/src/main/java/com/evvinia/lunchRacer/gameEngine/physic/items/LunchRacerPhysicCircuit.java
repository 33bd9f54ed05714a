/*
 * Builds the grid of physic road tiles from the data circuit's map, then walks the track from its
 * start tile to give each tile its direction. Each map cell holds the tile type at index 0 (1 for
 * a straight tile, 2 for a curve tile, anything else for an empty tile), then position, start flag
 * and direction. Tiles go into roads row by row, so a cell's index is row times the width of row 0
 * plus column. During the walk, nextTail on the current tile picks the next cell, and
 * calculateDirection on that next tile turns the previous direction into its own.
 */
package com.evvinia.lunchRacer.gameEngine.physic.items;

import com.evvinia.lunchRacer.gameEngine.Param;
import com.evvinia.lunchRacer.gameEngine.physic.data.LunchRacerDataCircuit;

import java.util.ArrayList;

/**
 * Classe permettant de manipuler les circuits au niveau physique
 */
public class LunchRacerPhysicCircuit {

    /**
     * Circuit à manipuler
     */
    protected LunchRacerDataCircuit circuit;

    /**
     * Liste des tuiles de route du circuit
     */
    protected ArrayList<LunchRacerPhysicRoad> roads;

    /**
     * Tuile de départ du circuit
     */
    protected LunchRacerPhysicRoad startTile;


    /**
     * Constructeur, construis le circuit
     *
     * @param c Circuit à manipuler
     */
    public LunchRacerPhysicCircuit(LunchRacerDataCircuit c) {
        // The circuit must be set before buildRoad runs, because buildRoad reads its map.
        this.circuit = c;
        buildRoad();
    }

    /**
     * Construis le circuit à partir du circuit
     */
    protected void buildRoad() {
        roads = new ArrayList<LunchRacerPhysicRoad>();
        // Counts the start tiles; the walk runs only when there is exactly one.
        int occurrenceStart = 0;
        int xStart = 0;
        int yStart = 0;

        LunchRacerPhysicRoad road;
        for (int i = 0; i < circuit.getMapCircuit().length; i++) {
            for (int a = 0; a < circuit.getMapCircuit()[i].length; a++) {
                switch (circuit.getMapCircuit()[i][a][0]) {
                    // Column a gives x and row i gives y in pixels; for example a=3 gives x =
                    // 3*ROAD_TAIL_SIZE. Empty tiles take only the position value.
                    default : road = new LunchRacerPhysicRoadEmpty(a*Param.ROAD_TAIL_SIZE, i*Param.ROAD_TAIL_SIZE, circuit.getMapCircuit()[i][a][1]);
                        break;
                    case 1 : road = new LunchRacerPhysicRoad0(a*Param.ROAD_TAIL_SIZE, i*Param.ROAD_TAIL_SIZE, circuit.getMapCircuit()[i][a][1], circuit.getMapCircuit()[i][a][2], circuit.getMapCircuit()[i][a][3]);
                        break;
                    case 2 : road = new LunchRacerPhysicRoad90(a*Param.ROAD_TAIL_SIZE, i*Param.ROAD_TAIL_SIZE, circuit.getMapCircuit()[i][a][1], circuit.getMapCircuit()[i][a][2], circuit.getMapCircuit()[i][a][3]);
                        break;
                }


                // If several start tiles exist, only the last one's cell is kept, but the count
                // still blocks the walk.
                if (road.isStartTail()){
                    occurrenceStart++;
                    yStart =i;
                    xStart=a;
                }
                roads.add(road);
            }
        }
        // This holds only for a count of exactly 1.
        if (occurrenceStart > 0 && occurrenceStart <=1) {
            // Row-major lookup; with a width of 10, row 2 and column 4 give index 24.
            startTile=roads.get(yStart*circuit.getMapCircuit()[0].length+xStart);
            boolean end = false;
            int nextY = yStart;
            int nextX = xStart;
            // The start tile's direction comes from the map as given and seeds the walk.
            int nextDirection= startTile.getDirection();
            LunchRacerPhysicRoad currentTail = roads.get(nextY*circuit.getMapCircuit()[0].length+nextX);
            // Parcours du circuit depuis la tuile de départ pour calculer la direction de chaque tuile
            while (!end) {
                // For every tile after the start, the direction used here was just set by
                // calculateDirection in the previous turn.
                int[] position = currentTail.nextTail(nextY,nextX);
                // An unchanged cell means the tile could not advance (an empty tile, or a
                // direction matching none of its exit codes), so the walk stops there.
                if (position[0] != nextY || position[1] != nextX) {
                    nextY = position[0];
                    nextX = position[1];
                    currentTail = roads.get(nextY*circuit.getMapCircuit()[0].length+nextX);
                    nextDirection = currentTail.calculateDirection(nextDirection);
                    // calculateDirection runs on the start tile only when the walk closes back on
                    // it, which is also the only call that builds its start line.
                    if (currentTail.isStartTail()){
                        end=true;
                    }
                }
                else {
                    end=true;
                }
            }
        }
        else {
            // With zero or several start tiles, startTile stays null and no tile gets a computed
            // direction.
            System.out.println("ERREUR");
        }
    }

    // Classes gettrices et setrices

    public LunchRacerDataCircuit getCircuit() {return circuit;};
    public ArrayList<LunchRacerPhysicRoad> getRoads() {return roads;};
    public LunchRacerPhysicRoad getStartTile() {return startTile;}
    public void setCircuit(LunchRacerDataCircuit circuit) {this.circuit = circuit;};
    public void setRoads(ArrayList<LunchRacerPhysicRoad> roads) {this.roads = roads;};
    public void setStartTile(LunchRacerPhysicRoad startTile){this.startTile=startTile;}
}

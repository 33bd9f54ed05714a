/*
 * Models a quarter-circle corner tile. initRoad approximates its inner and outer borders as two
 * arcs of short segments centred on one corner of the tile, chosen by position: 1 top-left, 2
 * bottom-left, 3 bottom-right, anything else top-right. calculateDirection maps the incoming
 * direction to one of two exact codes per position, and nextTail matches those same codes to step
 * to the next grid cell, so the two switches must stay in agreement.
 */
package com.evvinia.lunchRacer.gameEngine.physic.items;

import com.evvinia.lunchRacer.gameEngine.Param;

import java.util.ArrayList;

/**
 * Classe de modélisation d'une tuile de route de type 90 au niveau physique
 */
public class LunchRacerPhysicRoad90 extends LunchRacerPhysicRoad{

    /**
     * Nombre de subdivisions de l'arc
     */
    protected int subdivisions = Param.SUBDIVISIONS;

    /**
     * Constructeur
     */
    public LunchRacerPhysicRoad90(double x, double y, int pos, int start, int dir) {
        // The parent constructor calls initRoad before this class's field initializers run.
        super(x,y,pos,start,dir);
    }

    // Méthodes de l'objet

    /**
     * Initialise la route
     */
    protected void initRoad(){
        // This must be set again here, because when initRoad is called from the parent constructor
        // the field initializer has not run yet and subdivisions would still be 0.
        subdivisions = Param.SUBDIVISIONS;
        segments = new ArrayList<LunchRacerPhysicSegment>();

        // Angle step across a quarter turn; for example, 4 subdivisions give π/8, which is 22.5°.
        double angle = Math.PI/(2*subdivisions);

        // Entries 0..s hold inner-arc points in increasing angle, and entries s+1..2s+1 hold
        // outer-arc points in reverse order; with s=4, the outer point at angle 0 sits at index 9
        // and the one at π/2 at index 5.
        double xValues[] = new double[2*subdivisions+2];
        double yValues[] = new double[2*subdivisions+2];

        switch (position){
            case 1 :
                for (int i=0; i<=subdivisions; i++) {
                    // The inner radius is ROAD_WIDTH/2 and the outer radius is
                    // ROAD_TAIL_SIZE-ROAD_WIDTH/2, both centred on the tile's top-left corner
                    // (x,y).
                    xValues[i] = x+Param.ROAD_WIDTH/2.0* Math.cos(angle*i);
                    xValues[2*subdivisions+1-i] = x+(Param.ROAD_TAIL_SIZE-Param.ROAD_WIDTH/2.0)* Math.cos(angle*i);

                    yValues[i] = y+Param.ROAD_WIDTH/2.0* Math.sin(angle*i);
                    yValues[2*subdivisions+1-i] = y+(Param.ROAD_TAIL_SIZE-Param.ROAD_WIDTH/2.0)* Math.sin(angle*i);
                }
                break;
            case 2 :
                for (int i=0; i<=subdivisions; i++) {
                    xValues[i] = x+Param.ROAD_WIDTH/2.0* Math.cos(angle*i);
                    xValues[2*subdivisions+1-i] = x+(Param.ROAD_TAIL_SIZE-Param.ROAD_WIDTH/2.0)* Math.cos(angle*i);

                    // The centre moves to the bottom-left corner, and subtracting the sine term
                    // makes the arcs bend upward from it.
                    yValues[i] = y+Param.ROAD_TAIL_SIZE-Param.ROAD_WIDTH/2.0* Math.sin(angle*i);
                    yValues[2*subdivisions+1-i] = y+Param.ROAD_TAIL_SIZE-(Param.ROAD_TAIL_SIZE-Param.ROAD_WIDTH/2.0)* Math.sin(angle*i);
                }
                break;
            case 3 :
                for (int i=0; i<=subdivisions; i++) {
                    // The centre is the bottom-right corner, with both terms subtracted so the
                    // arcs open toward the tile.
                    xValues[i] = x+Param.ROAD_TAIL_SIZE-Param.ROAD_WIDTH/2.0* Math.cos(angle*i);
                    xValues[2*subdivisions+1-i] = x+Param.ROAD_TAIL_SIZE-(Param.ROAD_TAIL_SIZE-Param.ROAD_WIDTH/2.0)* Math.cos(angle*i);

                    yValues[i] = y+Param.ROAD_TAIL_SIZE-Param.ROAD_WIDTH/2.0* Math.sin(angle*i);
                    yValues[2*subdivisions+1-i] = y+Param.ROAD_TAIL_SIZE-(Param.ROAD_TAIL_SIZE-Param.ROAD_WIDTH/2.0)* Math.sin(angle*i);
                }
                break;
            default :
                for (int i=0; i<=subdivisions; i++) {
                    // The centre is the top-right corner: x is mirrored while y grows downward.
                    xValues[i] = x+Param.ROAD_TAIL_SIZE-Param.ROAD_WIDTH/2.0* Math.cos(angle*i);
                    xValues[2*subdivisions+1-i] = x+Param.ROAD_TAIL_SIZE-(Param.ROAD_TAIL_SIZE-Param.ROAD_WIDTH/2.0)* Math.cos(angle*i);

                    yValues[i] = y+Param.ROAD_WIDTH/2.0* Math.sin(angle*i);
                    yValues[2*subdivisions+1-i] = y+(Param.ROAD_TAIL_SIZE-Param.ROAD_WIDTH/2.0)* Math.sin(angle*i);
                }
                break;
        }

        // Each pass adds one inner and one outer segment, for 2s segments in all. The pair at
        // indices s and s+1 is never joined, so the two arcs stay separate.
        for (int i=0; i<subdivisions; i++){
            segments.add(new LunchRacerPhysicSegment(xValues[i],yValues[i],xValues[i+1],yValues[i+1]));
            segments.add(new LunchRacerPhysicSegment(xValues[subdivisions+1+i],yValues[subdivisions+1+i],xValues[subdivisions+1+i+1],yValues[subdivisions+1+i+1]));
        }
    }

    /**
     * Détermine la prochaine tuile de route en fonction de la tuile actuelle
     * @return Position de la route dans la matrice [i,j]
     */
    public int[] nextTail(int i, int j){
        int[] position = new int[2];
        position[0] = i;
        position[1] = j;

        // The exit depends on the exact direction code; for example, position 1 with 310 moves up
        // one row, and with 140 moves left one column. Any other code returns the same cell.
        switch(this.position){
            case 1:
                if (direction==310){
                    position[0]--;
                }
                else if (direction==140){
                    position[1]--;
                }
                break;

            case 2:
                if (direction==220){
                    position[1]--;
                }
                else if (direction==50){
                    position[0]++;
                }
                break;

            case 3:
                if (direction==320){
                    position[1]++;
                }
                else if (direction==130){
                    position[0]++;
                }
                break;
            default :
                if (direction==230){
                    position[0]--;
                }
                else if (direction==40){
                    position[1]++;
                }
                break;
        }
        return position;
    }

    /**
     * Calcule la nouvelle direction de la tuile en fonction de la tuile d'avant
     * @param d Direction de la tuile précédente
     * @return Nouvelle direction de la tuile
     */
    public int calculateDirection(int d){
        switch(position){
            case 1:
                // For position 1 (top-left arc), a car entering rightward (d near 0) leaves
                // upward, coded 310, and one entering downward leaves leftward, coded 140. The
                // exact boundary values 45, 135, 225 and 315 match no range, so they print an
                // error and leave the direction unchanged.
                if (d>315 || d<45){
                    direction = 310;
                }
                else if (d>45 && d<135){
                    direction = 140;
                }
                else{
                    System.out.println("ERREUR");
                }
                break;
            case 2:
                // For the bottom-left arc, an upward entry gives 220 (exit left) and a rightward
                // entry gives 50 (exit down).
                if (d>225 && d<315){
                    direction = 220;
                }
                else if (d>315 || d<45){
                    direction = 50;
                }
                else{
                    System.out.println("ERREUR");
                }
                break;
            case 3:
                // For the bottom-right arc, a leftward entry gives 130 (exit down) and an upward
                // entry gives 320 (exit right).
                if (d>135 && d<225){
                    direction = 130;
                }
                else if (d>225 && d<315){
                    direction = 320;
                }
                else{
                    System.out.println("ERREUR");
                }
                break;
            default :
                // For the top-right arc, a downward entry gives 40 (exit right) and a leftward
                // entry gives 230 (exit up).
                if (d>45 && d<135){
                    direction = 40;
                }
                else if (d>135 && d<225){
                    direction = 230;
                }
                else{
                    System.out.println("ERREUR");
                }
                break;
        }
        // Rebuilds the start line with the new direction; it has an effect only on the start tile.
        initStartLine();
        return direction;
    }
}

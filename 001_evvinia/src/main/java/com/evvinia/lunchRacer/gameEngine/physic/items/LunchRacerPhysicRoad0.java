package com.evvinia.lunchRacer.gameEngine.physic.items;

import com.evvinia.lunchRacer.gameEngine.Param;

import java.util.ArrayList;

/**
 * Classe de modélisation d'une tuile de route de type 0 au niveau physique
 */
public class LunchRacerPhysicRoad0 extends LunchRacerPhysicRoad{

    /**
     * Constructeur
     */
    public LunchRacerPhysicRoad0(double x, double y, int pos, int start, int dir) {
        super(x,y,pos,start,dir);
    }

    // Méthodes de l'objet

    /**
     * Initialise la route
     */
    protected void initRoad(){
        segments = new ArrayList<LunchRacerPhysicSegment>();
        // Position 1 is a horizontal road and any other value is vertical. The borders lie
        // ROAD_WIDTH/2 and 3*ROAD_WIDTH/2 from the tile edge and span the whole tile.
        switch (position) {
            case 1 :
                segments.add(new LunchRacerPhysicSegment(x,y+Param.ROAD_WIDTH/2.0,x+Param.ROAD_TAIL_SIZE,y+Param.ROAD_WIDTH/2.0));
                segments.add(new LunchRacerPhysicSegment(x,y+3.0*Param.ROAD_WIDTH/2.0,x+Param.ROAD_TAIL_SIZE,y+3.0*Param.ROAD_WIDTH/2.0));
                break;
            default :
                segments.add(new LunchRacerPhysicSegment(x+Param.ROAD_WIDTH/2.0,y,x+Param.ROAD_WIDTH/2.0,y+Param.ROAD_TAIL_SIZE));
                segments.add(new LunchRacerPhysicSegment(x+3.0*Param.ROAD_WIDTH/2.0,y,x+3.0*Param.ROAD_WIDTH/2.0,y+Param.ROAD_TAIL_SIZE));
                break;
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
        // This moves one cell along the direction. Any other direction returns the same cell,
        // which ends the circuit walk.
        switch(this.position){
            case 1:
                if (direction==0){
                    position[1]++;
                }
                else if (direction==180){
                    position[1]--;
                }
                break;
            default :
                if (direction==90){
                    position[0]++;
                }
                else if (direction==270){
                    position[0]--;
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
        // The incoming direction snaps to the nearest axis along this road, for example 10 to 0
        // and 200 to 180. Exactly 45, 135, 225 or 315 falls in no range, so the old direction is
        // kept and "ERREUR" is printed.
        switch(position){
            case 1:
                if (d>315 || d<45){
                    direction = 0;
                }
                else if (d>135 && d<225){
                    direction = 180;
                }
                else{
                    System.out.println("ERREUR");
                }
                break;
            default :
                if (d>225 && d<315){
                    direction=270;
                }
                else if (d>45 && d<135){
                    direction=90;
                }
                else{
                    System.out.println("ERREUR");
                }
                break;
        }
        // This rebuilds the start line because the direction may just have changed.
        initStartLine();
        return direction;
    }


}

package com.evvinia.lunchRacer.gameEngine.physic.items;

import java.util.ArrayList;

/**
 * Classe de modélisation d'une tuile vide de route au niveau physique
 */
public class LunchRacerPhysicRoadEmpty extends LunchRacerPhysicRoad {

    /**
     * Constructeur
     */
    public LunchRacerPhysicRoadEmpty(double x, double y, int pos) {
        // An empty tile is never a start tile and always has direction 0.
        super(x,y,pos,0,0);
    }

    // Méthodes de l'objet

    /**
     * Initialise la route
     */
    protected void initRoad(){
        // An empty tile has no border segments.
        segments = new ArrayList<LunchRacerPhysicSegment>();
    }

    /**
     * Calcule la nouvelle direction de la tuile en fonction de la tuile d'avant
     * @param d Direction de la tuile précédente
     * @return Nouvelle direction de la tuile
     */
    public int calculateDirection(int d){
        // The direction never changes here.
        return direction;
    }

    /**
     * Détermine la prochaine tuile de route en fonction de la tuile actuelle
     * @return Position de la route dans la matrice [i,j]
     */
    public int[] nextTail(int i, int j){
        // This returns the same cell, so a walk that reaches an empty tile stops there.
        int[] value = new int[2];
        value[0]=i;
        value[1]=j;
        return value;
    }
}

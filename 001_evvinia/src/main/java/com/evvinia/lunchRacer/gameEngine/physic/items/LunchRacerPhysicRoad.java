package com.evvinia.lunchRacer.gameEngine.physic.items;

import com.evvinia.lunchRacer.gameEngine.Param;

import java.util.ArrayList;

/**
 * Classe de modélisation d'une tuile de route au niveau physique
 */
public abstract class LunchRacerPhysicRoad {

    /**
     * Position en x du coin haut gauche par lequel est placé la route
     */
    protected double x;

    /**
     * Position en y du coin haut gauche par lequel est placé la route
     */
    protected double y;

    /**
     * Position (orientation) de la route dans la tuile
     */
    protected int position = 0;

    /**
     * Détermine si la tuile fait partie ou non de la ligne de départ du circuit
     */
    protected boolean startTile = false;

    /**
     * Représente la direction de la tuile dans le sens des aiguilles d'une montre
     * 0   = droite
     * 90  = bas
     * 180 = gauche
     * 270 = haut
     */
    protected int direction = 0;

    /**
     * Liste des segments constituants la limite de la route
     */
    protected ArrayList<LunchRacerPhysicSegment> segments;

    /**
     * Ligne de départ du circuit, vide si la tuile n'est pas la tuile de départ
     */
    protected LunchRacerPhysicSegment startLine;


    /**
     * Constructeur, instancie la route
     * @param x Position en x du coin haut gauche par lequel est placé la route
     * @param y Position en y du coin haut gauche par lequel est placé la route
     * @param pos Position de la route
     * @param start Détermine si la tuile fait partie ou non de la ligne de départ du circuit
     * @param dir Représente la direction de la route dans le sens des aiguilles d'une motre (0 = droite)
     */
    public LunchRacerPhysicRoad(double x, double y, int pos, int start, int dir) {
        this.x = x;
        this.y = y;
        position = pos;
        direction = dir;

        // The direction is wrapped only once. For example, -90 becomes 270 and 450 becomes 90,
        // while 360 stays 360.
        if (direction < 0) {
            direction += 360;
        } else if (direction > 360) {
            direction -= 360;
        }

        // Any nonzero start value marks a start tile.
        if (start==0) {
            startTile=false;
        }
        else {
            startTile=true;
        }
        // initRoad() runs from this constructor, before subclass field initialisers, so subclasses
        // cannot rely on their own fields being set yet.
        initRoad();
    }


    /**
     * Initialise la ligne de départ
     */
    protected void initStartLine(){
        if (startTile){
            // The start line crosses the point (x + ROAD_WIDTH, y + ROAD_WIDTH), reaching 1.7 *
            // ROAD_WIDTH to each side. For direction 0 it is vertical and for 90 it is horizontal.
            // It stays null on non-start tiles.
            double length = 1.7*Param.ROAD_WIDTH;
            double x1=x+Param.ROAD_WIDTH+length*Math.sin(Math.toRadians(direction));
            double y1=y+Param.ROAD_WIDTH+length*Math.cos(Math.toRadians(direction));

            double x2=x+Param.ROAD_WIDTH-length*Math.sin(Math.toRadians(direction));
            double y2=y+Param.ROAD_WIDTH-length*Math.cos(Math.toRadians(direction));
            startLine = new LunchRacerPhysicSegment(x1,y1,x2,y2);
        }
    }

    // Méthodes de l'objet

    /**
     * Initialise la route
     */
    protected abstract void initRoad();

    /**
     * Détermine la prochaine tuile de route en fonction de la tuile actuelle
     * @return Position de la route dans la matrice [i,j]
     */
    public abstract int[] nextTail(int i, int j);

    /**
     * Calcule la nouvelle direction de la tuile en fonction de la tuile d'avant
     * @param d Direction de la tuile précédente
     * @return Nouvelle direction de la tuile
     */
    public abstract int calculateDirection(int d);

    // Classes getteurs et setteurs

    public double getX() {return (double)x;}
    public void setX(double newX) {x=newX;}
    public double getY() {return (double)y;}
    public void setY(double newY) {y=newY;}
    public double getPosition() {return (double)position;}
    public void setPosition(int newPosition) {position=newPosition;}
    public boolean isStartTail() {return startTile;}
    public int getDirection() {return direction;}
    public void setDirection(int newDirection) {direction=newDirection;}
    public ArrayList<LunchRacerPhysicSegment> getSegments() {return segments;}
    public void setSegments(ArrayList<LunchRacerPhysicSegment> newSegments) {segments=newSegments;}
    public LunchRacerPhysicSegment getStartLine() {return startLine;}
}

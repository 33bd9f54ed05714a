package com.evvinia.projects.lunchRacer.gameEngine.physic.data;

import com.evvinia.lib.math.geometry.items2d.OBB2D;
import com.evvinia.projects.lunchRacer.gameEngine.LunchRacerParam;
import com.evvinia.projects.lunchRacer.gameEngine.physic.items.LunchRacerPhysicRoad;

import java.awt.Color;
import java.util.ArrayList;

/**
 * Cette classe stocke les données d'un joueur de course
 */
public class LunchRacerDataPlayer extends OBB2D implements Cloneable {

    //**
    /// ATTRIBUTS
    //**

    /** Numero du joueur */
    protected int num = 0;

    /** Pseudo du joueur */
    protected String nickname = "NO NAME";

    /** Couleur de la voiture du joueur */
    protected Color color;

    /** Composante longitudinale de sa vitesse */
    protected double stepLong;

    /** Composante transversale de sa vitesse */
    protected double stepTrans;

    /** Dit si le joueur accelere */
    protected boolean accelerating;

    /** Dit si le joueur freine */
    protected boolean braking;

    /** Dit si le joueur tourne à gauche */
    protected boolean turningLeft;

    /** Dit si le joueur tourne à droite */
    protected boolean turningRight;

    /** Dit si la voiture se recentre */
    protected boolean center = false;

    /** Dit si le joueur circule dans le bon sens */
    protected boolean trueWay = true;

    /** Dit si le joueur est connecte */
    protected boolean connected = true;

    /** Nombre de tours effectués */
    protected int nbLap = 0;

    /** Offset du temps du tour en cours */
    protected long offsetLapTime = 0;

    /** Temps des tours précédents */
    protected ArrayList<Long> lapTimes;

    /** Dit si le joueur a termine la course */
    protected boolean finished = false;

    /** Rang du joueur */
    protected int rank = 0;

    /** Tuile de route joueur actuelle */
    protected LunchRacerPhysicRoad currentTile = null;

    /** Numero de la tuile courante */
    protected int numCurrentTile = 0;

    /** Position du joueur sur la piste (via scalaire normalise) */
    protected double scalarPosition = 0;

    //**
    /// CONSTRUCTEUR
    //**

    /**
     * Constructeur de la classe LunchRacerDataPlayer
     */
    public LunchRacerDataPlayer(){
        super();

        // Starts empty, so getTotalTime returns 0 until lap times are recorded.
        lapTimes = new ArrayList<Long>();

        transfer = 0.75;    // Coefficient de rebond avec les murs

        type = 100;
    }

    //**
    /// METHODES
    //**

    /**
     * Clonage du joueur
     * @return Object
     */
    public Object clone(){
        Object o = null;
        o = super.clone();

        return (LunchRacerDataPlayer)o;
    }

    /**
     * Mise a jour des composantes stepX et stepY / stepNorm / speed
     */
    public void updateSpeed() {
        // Rotates the car-frame speed (stepLong forward, stepTrans sideways) by the heading into
        // world axes. Example: heading π/2, stepLong 2 and stepTrans 0 give stepX ≈ 0 and stepY 2.
        stepX = stepLong*Math.cos(currentTheta) - stepTrans*Math.sin(currentTheta);
        stepY = stepLong*Math.sin(currentTheta) + stepTrans*Math.cos(currentTheta);

        updateStepNorm();
        stepToSpeed();
    }

    /**
     * Mise a jour des composantes stepLong et stepTrans suite au change des speedX et speedY
     */
    public void updateLongTrans(){
        // Inverse of the rotation in updateSpeed: projects the world speed onto the heading and
        // its normal. Example: heading π/2, stepX 0 and stepY 2 give stepLong 2 and stepTrans ≈ 0.
        // Components smaller than CAR_ACCELERATION are then zeroed, so a round trip through
        // updateSpeed does not always return the same stepX and stepY.
        stepLong = stepX*Math.cos(currentTheta) + stepY*Math.sin(currentTheta);
        stepTrans = stepY*Math.cos(currentTheta) - stepX*Math.sin(currentTheta);

        // On annule les microvaleurs de vitesse
        if (stepLong >-LunchRacerParam.CAR_ACCELERATION && stepLong<LunchRacerParam.CAR_ACCELERATION) stepLong = 0;
        if (stepTrans >-LunchRacerParam.CAR_ACCELERATION && stepTrans<LunchRacerParam.CAR_ACCELERATION) stepTrans = 0;
    }

    /**
     * Mise a jour de la composante stepRot suite au change de la speedRot
     */
    public void updateRot(){
        // The rotation step follows the sideways speed at one sixth of it, so stepTrans 3 gives
        // stepTheta 0.5. It replaces whatever rotation step was set before.
        stepTheta = stepTrans/6.0;

        stepToSpeed();
    }

    //**
    /// ACCESSEURS
    //**

    public int getNum() {
        return num;
    }

    public String getNickname() {
        return nickname;
    }

    public Color getColor() {
        return color;
    }

    public double getStepLong() {
        return stepLong;
    }

    public double getStepTrans() {
        return stepTrans;
    }

    public boolean isAccelerating() {
        return accelerating;
    }

    public boolean isBraking() {
        return braking;
    }

    public boolean isTurningLeft() {
        return turningLeft;
    }

    public boolean isTurningRight() {
        return turningRight;
    }

    public boolean isCentering() {
        return center;
    }

    public void isTrueWay(boolean trueWay){
        this.trueWay = trueWay;
    }

    public boolean isTrueWay(){
        return trueWay;
    }

    public boolean isConnected() {
        return connected;
    }

    public int getNbLap() {
        return nbLap;
    }

    public long getOffsetLapTime() {
        return offsetLapTime;
    }

    public ArrayList<Long> getLapTimes() {
        return lapTimes;
    }

    public boolean hasFinished() {
        return finished;
    }

    public int getRank() {
        return rank;
    }

    public LunchRacerPhysicRoad getCurrentTile() {
        return currentTile;
    }

    public int getNumCurrentTile() {
        return numCurrentTile;
    }

    public double getScalarPosition() {
        return scalarPosition;
    }

    /**
     * Retourne le temps total du joueur sans l'offset
     * @return long
     */
    public long getTotalTime(){
        long total=0L;
        // Sums every lap time except the last entry. An empty or single-entry list gives 0.
        for (int i=0;i<lapTimes.size()-1;i++) total += lapTimes.get(i);

        return total;
    }

    /**
     * Retourne les composants essentiels du joueur dans un objet Short Data
     * @return LunchRacerDataPlayerShort
     */
    public LunchRacerDataPlayerShort getPlayerShort(){
        // Only part of the state is carried over. stepTrans, the control flags, the tile data,
        // scalarPosition and offsetLapTime are not passed to the summary.
        LunchRacerDataPlayerShort lrdps = new LunchRacerDataPlayerShort();
        lrdps.setNum(num);
        lrdps.setNickname(nickname);
        lrdps.setColor(color);

        lrdps.setCurrentX(currentX);
        lrdps.setCurrentY(currentY);
        lrdps.setCurrentTheta(currentTheta);

        lrdps.setStepNorm(stepNorm);
        lrdps.setStepLong(stepLong);
        lrdps.setStepRot(stepTheta);

        lrdps.setWidth(width);
        lrdps.setHeight(height);
        lrdps.setRadius(radius);

        lrdps.setTrueWay(trueWay);
        lrdps.setConnected(connected);
        lrdps.setNbLap(nbLap);
        lrdps.setLapTimes(lapTimes);
        lrdps.setFinished(finished);
        lrdps.setRank(rank);

        return lrdps;
    }

    //**
    /// MUTATEURS
    //**

    public void setNum(int num) {
        this.num = num;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setColor(Color color) {
        this.color = color;
    }

    @Override
    public void setCurrentTheta(double currentTheta) {
        // updateSpeed runs after the superclass setter. The car-frame speed (stepLong, stepTrans)
        // is kept, and stepX and stepY are recomputed from the heading.
        super.setCurrentTheta(currentTheta);

        updateSpeed();
    }

    public void setStepLong(double stepLong) {
        // Changing either car-frame component immediately recomputes stepX and stepY.
        this.stepLong = stepLong;

        updateSpeed();
    }

    public void setStepTrans(double stepTrans) {
        this.stepTrans = stepTrans;

        updateSpeed();
    }

    @Override
    public void setSpeedX(double speedX){
        // After the superclass setter, stepLong and stepTrans are recomputed from stepX and stepY,
        // including the zeroing of tiny values. The order matters.
        super.setSpeedX(speedX);

        updateLongTrans();
    }

    @Override
    public void setSpeedY(double speedY){
        super.setSpeedY(speedY);

        updateLongTrans();
    }

    @Override
    public void setSpeedTheta(double speedTheta){
        // After the superclass setter, updateRot overwrites stepTheta with stepTrans / 6.
        super.setSpeedTheta(speedTheta);

        updateRot();
    }

    public void setAccelerating(boolean accelerating) {
        this.accelerating = accelerating;
    }

    public void setBraking(boolean braking) {
        this.braking = braking;
    }

    public void setTurningLeft(boolean turningLeft) {
        this.turningLeft = turningLeft;
    }

    public void setTurningRight(boolean turningRight) {
        this.turningRight = turningRight;
    }

    public void setCentering(boolean center) {
        this.center = center;
    }

    public void setTrueWay(boolean trueWay) {
        this.trueWay = trueWay;
    }

    public void setConnected(boolean connected) {
        this.connected = connected;
    }

    public void setNbLap(int nbLap) {
        this.nbLap = nbLap;
    }

    public void setOffsetLapTime(long offsetLapTime) {
        this.offsetLapTime = offsetLapTime;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setCurrentTile(LunchRacerPhysicRoad currentTile) {
        this.currentTile = currentTile;
    }

    public void setNumCurrentTile(int numCurrentTile) {
        this.numCurrentTile = numCurrentTile;
    }

    public void setScalarPosition(double scalarPosition) {
        this.scalarPosition = scalarPosition;
    }

}

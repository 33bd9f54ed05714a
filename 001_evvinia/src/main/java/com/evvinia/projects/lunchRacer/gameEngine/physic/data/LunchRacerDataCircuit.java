package com.evvinia.projects.lunchRacer.gameEngine.physic.data;

import com.evvinia.lib.graphics.gl.renderer.GLRenderLight;
import com.evvinia.lib.math.geometry.items3d.Item3DTextured;
import com.evvinia.projects.lunchRacer.gameEngine.racer.engine.LunchRacerRacerEngine;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Cette classe abstraite stocke les informations liees aux circuits.
 * Elle est herittee par chaque circuit et les implemente à sa façon
 */
public abstract class LunchRacerDataCircuit implements Cloneable {

    /* Moteur de course */
    protected LunchRacerRacerEngine racerEngine;

    /* Numero du circuit */
    protected int numCircuit = 1;

    /* Map du circuit */
    protected int[][][] mapCircuit;

    /* Sources lumineuses */
    protected ArrayList<GLRenderLight> lights = new ArrayList<GLRenderLight>();

    //**
    /// METHODES
    ///**

    /**
     * Methode de clonage
     * @return Objet de classe LunchRacerDataCircuit
     */
    public Object clone(){
        // The copy is shallow: the clone shares the lights list, the map array and the racer
        // engine with the original.
        LunchRacerDataCircuit ldc = null;
        try{
            ldc = (LunchRacerDataCircuit) super.clone();
        }catch(CloneNotSupportedException cnse){
            cnse.printStackTrace(System.err);
        }
        return ldc;
    }

    /**
     * Charge les textures utiles à la classe
     */
    public void loadTextures(){
        // The texture map is static and shared by all circuits. It is created only when absent, so
        // textures already loaded stay in place.
        if (Item3DTextured.textures==null) Item3DTextured.textures = new HashMap<>();
    }

    //**
    /// ACCESSEURS
    ///**

    public LunchRacerRacerEngine getRacerEngine() {
        return racerEngine;
    }

    public int getNumCircuit() {
        return numCircuit;
    }

    public int[][][] getMapCircuit() {
        // Returns the array itself, so edits by the caller change this circuit's map.
        return mapCircuit;
    }

    public ArrayList<GLRenderLight> getLights() {
        return lights;
    }

    //**
    /// MUTATEURS
    ///**

    public void setRacerEngine(LunchRacerRacerEngine racerEngine) {
        this.racerEngine = racerEngine;
    }

    public void setNumCircuit(int numCircuit) {
        this.numCircuit = numCircuit;
    }

    public void setMapCircuit(int[][][] mapCircuit) {
        this.mapCircuit = mapCircuit;
    }
}

package com.evvinia.projects.lunchRacer.gameEngine.app;

import java.io.Serializable;

/**
 * Cette classe stocke les paramètres liés à la video
 */
public class LunchRacerDataVideo implements Cloneable,Serializable {
    /**
     * Keep unchanged so previously serialized instances stay readable.
     */
    private static final long serialVersionUID = 8788819257046222650L;

    //**
    /// ATTRIBUTS
    ///**

    /** Nombre max de polygones par item opengl */
    protected int polygonalResolution = 16;

    /** Qualité des textures */
    protected String textureResolution = "medium";

    /** Champ de vision */
    protected double range = 200;

    /** Antialiasing */
    protected boolean antialiasing = true;

    //**
    /// METHODES
    ///**

    /**
     * Methode de clonage
     * @return Objet de classe LunchRacerDataVideo
     */
    public Object clone(){
        // Object.clone gives a field-by-field copy. The fields are primitives or an immutable
        // String, so the copy is independent. The class is Cloneable, so the catch is not reached
        // and null is not returned.
        LunchRacerDataVideo lrdv = null;
        try{
            lrdv = (LunchRacerDataVideo) super.clone();
        }catch(CloneNotSupportedException cnse){
            cnse.printStackTrace(System.err);
        }
        return lrdv;
    }

    //**
    /// ACCESSEURS
    ///**

    public int getPolygonalResolution() {
        return polygonalResolution;
    }

    public String getTextureResolution() {
        return textureResolution;
    }

    public double getRange() {
        return range;
    }

    public boolean isAntialiasing() {
        return antialiasing;
    }

    /**
     * Retourne le nombre du niveau de detail des textures
     * @return Nombre de niveau
     */
    public int getNumTextureResolution(){
        // Any name other than the three known ones counts as 16, the medium level.
        int nbtex = 16;

        if ("low".equals(textureResolution)) nbtex = 8;
        else if ("medium".equals(textureResolution)) nbtex = 16;
        else if ("high".equals(textureResolution)) nbtex = 32;

        return nbtex;
    }

    //**
    /// MUTATEURS
    ///**

    public void setPolygonalResolution(int polygonalResolution) {
        this.polygonalResolution = polygonalResolution;
    }

    /**
     * Definit le niveau de detail des textures
     * @param tr Nombre de niveau
     */
    public void setTextureResolution(int tr){

        // Only 8, 16 and 32 are recognised. Any other number leaves the current setting unchanged.
        switch (tr){
            case 8:
                textureResolution = "low";
                break;
            case 16:
                textureResolution = "medium";
                break;
            case 32:
                textureResolution = "high";
                break;
        }
    }

    public void setRange(double range) {
        this.range = range;
    }

    public void setAntialiasing(boolean antialiasing) {
        this.antialiasing = antialiasing;
    }
}

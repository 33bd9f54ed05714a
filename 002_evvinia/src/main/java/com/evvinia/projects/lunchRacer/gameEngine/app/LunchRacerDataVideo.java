package com.evvinia.projects.lunchRacer.gameEngine.app;

import java.io.Serializable;

/**
 * LunchRacerDataVideo contient les donnes vido du joueur.
 *
 */
public class LunchRacerDataVideo implements Cloneable, Serializable {
	
	/**
	 * Validation-Id de la classe
	 */
	private static final long serialVersionUID = 8788819257046222650L;
	
	/**
	 * Rsolution polygonale
	 */
	protected int polygonalResolution;
	
	/**
	 * Rsolution des textures
	 */
	protected int textureResolution;
	
	/**
	 * Porte de vue
	 */
	protected double range;
	
	/**
	 * Antialiasing
	 */
	protected boolean antialiasing;

	
	// ====================================
    // $1 - Constructeurs
    // ====================================

	/**
	 * Constructeur par dfaut
	 */
	public LunchRacerDataVideo() {
		// Starting values; readData overwrites all but antialiasing when it parses a settings
		// file.
		polygonalResolution = 16;
		textureResolution = 16;
		range = 200;
		antialiasing = true;
	}


	// ====================================
    // $2 - Mthodes diverses
    // ====================================

	/**
     * Mthode de clonage
     * 
     * @return LunchRacerDataVideo	Clone de l'objet
	 */
	public Object clone()
	{
		// All fields are primitives, so super.clone already yields an independent copy. The class
		// implements Cloneable, so the catch is not expected to run; if it did, null would be
		// returned.
		LunchRacerDataVideo obj = null;
		try
		{
			//Clonage des donnes
			obj = (LunchRacerDataVideo)super.clone();
		}
		catch(CloneNotSupportedException ex)
		{
			ex.printStackTrace(System.err);
		}
		return obj;
	}

	
	// ====================================
    // $3 - Getteurs
    // ====================================

	/**
	 * Retourne la rsolution polygonale
	 * 
	 * @return polygonalResolution
	 */
	public int getPolygonalResolution() { return polygonalResolution; }

	/**
	 * Retourne la rsolution des textures
	 * 
	 * @return textureResolution
	 */
	public int getTextureResolution() { return textureResolution; }

	
	/**
	 * Retourne la porte de vue
	 * 
	 * @return range
	 */
	public double getRange() { return range; }

	/**
	 * Indique si l'antialiasing est actif
	 * 
	 * @return antialiasing
	 */
	public boolean isAntialiasing() { return antialiasing; }

	
	// ====================================
    // $4 - Setteurs
    // ====================================

	/**
	 * Dfinit la rsolution polygonale
	 * 
	 * @param polygonalResolution
	 */
	public void setPolygonalResolution(int polygonalResolution) { this.polygonalResolution = polygonalResolution; }

	/**
	 * Dfinit la rsolution des textures
	 * 
	 * @param textureResolution
	 */
	public void setTextureResolution(int textureResolution) { this.textureResolution = textureResolution; }

	
	/**
	 * Dfinit la porte de vue
	 * @param range
	 */
	public void setRange(double range) { this.range = range; }

	/**
	 * Dfinit l'antialiasing
	 * 
	 * @param antialiasing
	 */
	public void setAntialiasing(boolean antialiasing) { this.antialiasing = antialiasing; }

}

package com.evvinia.projects.lunchRacer.gameEngine.physic.data;

import com.evvinia.lib.graphics.gl.renderer.GLRenderLight;
import com.evvinia.lib.graphics.gl.renderer.GLRenderTexture;
import com.evvinia.projects.lunchRacer.gameEngine.racer.engine.LunchRacerRacerEngine;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;

/**
 * LunchRacerDataCircuit reprsente un circuit de Lunch-Racer.
 * Cette classe est abstraite.
 *
 */
public abstract class LunchRacerDataCircuit implements Cloneable {

	/**
	 * Moteur physique
	 */
	protected LunchRacerRacerEngine racerEngine;

	/**
	 * Numro du circuit
	 */
	protected int numCircuit = 1;

	/**
	 * Carte du circuit
	 */
	protected int[][][] mapCircuit;
	
	/**
	 * Textures
	 */
	protected HashMap<String, GLRenderTexture> textures;


	/**
	 * Liste des diffrentes lampes
	 */
	protected ArrayList<GLRenderLight> lights;

	

	
	// ====================================
    // $1 - Constructeurs
    // ====================================

	/**
	 * Constructeur par dfaut
	 */
	public LunchRacerDataCircuit()
	{
		//Initialise les donnes du circuit
		lights = new ArrayList<GLRenderLight>();
	}
	
	

	// ====================================
    // $2 - Mthodes diverses
    // ====================================

	/**
     * Mthode de clonage
     * 
     * @return LunchRacerDataCircuit	Clone de l'objet
	 */
	public Object clone()
	{
		// Textures are deep-copied so each clone can load and create its own; racerEngine,
		// mapCircuit and the lights list stay shared with the source. textures must be non-null
		// here, or the keySet call throws NullPointerException, which is not caught.
		LunchRacerDataCircuit obj = null;
		try{
			//Clonage des donnes
			obj = (LunchRacerDataCircuit)super.clone();
			
			//On clone galement les textures
			HashMap<String, GLRenderTexture> clonedTextures = new HashMap<String, GLRenderTexture>();
			Iterator<String> it1 = textures.keySet().iterator();
			String key = null;
			while(it1.hasNext())
			{
				key = it1.next();
				clonedTextures.put(key, (GLRenderTexture)textures.get(key).clone());
			}
			obj.setTextures(clonedTextures);
		}catch(CloneNotSupportedException ex){
			ex.printStackTrace(System.err);
		}
		return obj;
	}


	/**
	 * Initialise les textures
	 * 
	 */
	public void initTextures() { textures = null; }

	
	/**
	 * Charge les textures
	 * 
	 */
	public void loadTextures()
	{
		//Vide la liste des textures
		initTextures();
		// Leaves an empty map; loadTexturesFiles and createTextures do nothing until entries are
		// added.
		textures = new HashMap<String, GLRenderTexture>();
	}

	/**
	 * Charge les fichiers des textures
	 * 
	 */
	public void loadTexturesFiles()
	{
		//Charge le fichier de chaque texture
		int nbLoadedTexture = 0;
		// racerEngine must be set before this runs. With no textures the loop never runs and the
		// racer's loaded flag is left as it was.
		int nbTextures = textures.size();
		String key = null;
		Iterator<String> it1 = textures.keySet().iterator();
		while(it1.hasNext())
		{
			key = it1.next();
			textures.get(key).loadFile();
			nbLoadedTexture++;
			
			//Pourcentage de chargement des textures
			if(nbLoadedTexture < nbTextures)
			{
				// The double cast avoids integer division; with 3 textures the rate goes 33, 66,
				// then the last pass sets 100.
				racerEngine.getRacer().setLoadedRate((int)((nbLoadedTexture/(double)nbTextures)*100));
				racerEngine.getRacer().setLoaded(false);
			}
			else
			{
				// Only the last texture marks the racer as loaded and stamps its start date.
				racerEngine.getRacer().setLoadedRate(100);
				racerEngine.getRacer().setLoaded(true);
				racerEngine.getRacer().setDateBeginRacer(new Date());
			}
			// The engine is refreshed after every texture so progress is published step by step.
			racerEngine.refresh();
		}
	}

	/**
	 * Cr les textures
	 * 
	 */
	public void createTextures()
	{
		//Cre chaque texture
		String key = null;
		Iterator<String> it1 = textures.keySet().iterator();
		while(it1.hasNext())
		{
			key = it1.next();
			textures.get(key).createTexture();
		}
	}
	

	// ====================================
    // $3 - Getteurs
    // ====================================

	/**
	 * Retourne le moteur phyisque du circuit
	 * 
	 * @return racerEngine
	 */
	public LunchRacerRacerEngine getRacerEngine() { return racerEngine; }

	
	/**
	 * Retourne le numro du circuit
	 * 
	 * @return numCircuit
	 */
	public int getNumCircuit() { return numCircuit; }


	/**
	 * Retourne la carte du circuit
	 * 
	 * @return mapCircuit
	 */
	public int[][][] getMapCircuit() { return mapCircuit; }


	/**
	 * Retourne les textures
	 * 
	 * @return textures
	 */
	public HashMap<String, GLRenderTexture> getTextures() { return textures; }


	/**
	 * Retourne les lampes
	 * 
	 * @return lights
	 */
	public ArrayList<GLRenderLight> getLights() { return lights; }




	// ====================================
    // $4 - Setteurs
    // ====================================

	/**
	 * Dfinit le moteur physique
	 * 
	 * @param racerEngine
	 */
	public void setRacerEngine(LunchRacerRacerEngine racerEngine) { this.racerEngine = racerEngine; }


	/**
	 * Dfinit le numro du circuit
	 * 
	 * @param numCircuit
	 */
	public void setNumCircuit(int numCircuit) { this.numCircuit = numCircuit; }


	/**
	 * Dfinit la carte du circuit
	 * 
	 * @param mapCircuit
	 */
	public void setMapCircuit(int[][][] mapCircuit) { this.mapCircuit = mapCircuit; }


	/**
	 * Dfinit les textures
	 * 
	 * @param textures
	 */
	public void setTextures(HashMap<String, GLRenderTexture> textures) { this.textures = textures; }



}

/*
 * Holds a circuit's map array, lights and a table of textures keyed by name, plus the racer engine
 * that reports loading progress. loadTextures installs an empty table, loadTexturesFiles loads
 * each texture's file while updating progress, and createTextures builds each texture. clone gives
 * the copy its own texture clones but shares the other fields.
 */
package com.evvinia.lunchRacer.gameEngine.physic.data;

import com.evvinia.lunchRacer.gameEngine.racer.engine.LunchRacerRacerEngine;
import com.evvinia.lunchRacer.gui.game.renderer.LunchRacerRenderLight;
import com.evvinia.lunchRacer.gui.game.renderer.LunchRacerRenderTexture;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;

// Classe des données des circuits de course
public abstract class LunchRacerDataCircuit implements Cloneable {

	// Moteur de course du circuit
	protected LunchRacerRacerEngine racerEngine;

	// Numéro du circuit
	protected int numCircuit = 1;

	// Tableau représentant la forme du circuit
	protected int [][][] mapCircuit;

	// Textures utilisées
	protected HashMap<String, LunchRacerRenderTexture> textures;

	// Lampes
	protected ArrayList<LunchRacerRenderLight> lights = new ArrayList<LunchRacerRenderLight> ();

	// Clonage
	public Object clone() {
		LunchRacerDataCircuit o = null;
		try {
			// super.clone copies fields shallowly, so mapCircuit, lights and racerEngine stay
			// shared with the original.
			o = (LunchRacerDataCircuit) super.clone();

			// Copie profonde des textures
			HashMap<String, LunchRacerRenderTexture> t = new HashMap<String, LunchRacerRenderTexture> ();
			Iterator<String> i = null;
			// textures must be non-null here, so clone needs a table installed by loadTextures or
			// setTextures.
			for (i = textures.keySet().iterator() ; i.hasNext();) {
				String key = (String) i.next();
				t.put(key, (LunchRacerRenderTexture) textures.get(key).clone());
			}
			o.setTextures(t);

		} catch(CloneNotSupportedException cnse) {
			// If super.clone is refused, o stays null and null is returned.
			cnse.printStackTrace(System.err);
		}
		return o;
	}

	// Initialisation des textures
	public void initTextures() {
		textures = null;
	}

	// Chargement des textures
	public void loadTextures() {
		// initTextures first nulls the table, then a new empty map replaces it, dropping textures
		// from any earlier load.
		initTextures();
		textures = new HashMap<String, LunchRacerRenderTexture> ();
	}

	public void loadTexturesFiles() {
		// Chargement du fichier de chaque texture
		int nbLoaded = 0, nbTextures = textures.size();
		double percentLoad;

		Iterator<String> i = null;
		for (i = textures.keySet().iterator() ; i.hasNext();) {
			String key = (String) i.next();

			textures.get(key).loadFile();
			// incrementation
			if (++nbLoaded < nbTextures) {
				// Progress is the share loaded so far, e.g. 3 of 8 gives 37.5, stored as 37.
				percentLoad = nbLoaded / (double) nbTextures * 100;
				// Rafraichissement du taux de chargement
				racerEngine.getRacer().setLoadedRate((int) percentLoad);
				racerEngine.getRacer().setLoaded(false);
			} else {
				// The last texture sets 100, marks the racer loaded and stamps the start date; an
				// empty table never reaches this.
				racerEngine.getRacer().setLoadedRate(100);
				racerEngine.getRacer().setLoaded(true);
				racerEngine.getRacer().setDateBeginRacer(new Date());
			}

			// refresh runs after each texture so progress is shown as it changes.
			racerEngine.refresh();
		}
	}

	// Création des textures
	public void createTextures() {

		Iterator<String> i = null;
		for (i = textures.keySet().iterator() ; i.hasNext();) {
			String key = (String) i.next();
			textures.get(key).createTexture();
		}
	}

	// Getters
	public LunchRacerRacerEngine getRacerEngine() {
		return racerEngine;
	}
	public int getNumCircuit() {
		return numCircuit;
	}
	public int[][][] getMapCircuit() {
		return mapCircuit;
	}
	public HashMap<String, LunchRacerRenderTexture> getTextures() {
		return textures;
	}
	public ArrayList<LunchRacerRenderLight> getLights() {
		return lights;
	}

	// Setters
	public void setRacerEngine(LunchRacerRacerEngine racerEngine) {
		this.racerEngine = racerEngine;
	}
	public void setNumCircuit(int numCircuit) {
		this.numCircuit = numCircuit;
	}
	public void setMapCircuit(int[][][] mapCircuit) {
		this.mapCircuit = mapCircuit;
	}
	public void setTextures(HashMap<String, LunchRacerRenderTexture> textures) {
		this.textures = textures;
	}
}

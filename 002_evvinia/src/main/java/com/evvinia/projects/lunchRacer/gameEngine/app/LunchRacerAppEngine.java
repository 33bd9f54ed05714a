package com.evvinia.projects.lunchRacer.gameEngine.app;

import com.evvinia.lib.physic.simulator.SimulationManager;
import com.evvinia.lib.physic.simulator.SimulationMonitor;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * LunchRacerAppEngine est le coeur de la logique d'une application.
 * Il s'occupe coordonner les diffrentes informations d'une application.
 *
 */
public abstract class LunchRacerAppEngine implements SimulationManager {

	/**
	 *  Ensembles des observers ayant t ajouts  l'observable
	 */
	protected ArrayList<SimulationMonitor> monitors;
	
	/**
	 *  Objet observable
	 */
	protected HashMap<String, Object> data;
	
	/**
	 * Donnes de settings
	 */
	protected LunchRacerDataSettings dataSettings;
	
	
	/**
	 *  Constructeur par dfaut
	 */
	public LunchRacerAppEngine()
	{
		//Initialise les donnes de jeu
		monitors = new ArrayList<SimulationMonitor>();
		// Monitors and data start empty; dataSettings is left for the subclass to create before
		// displayView, save or refresh run.
		data = new HashMap<String, Object>();
	}

	
	// ====================================
    // $1 - Mthodes d'observation
    // ====================================

	/**
	 *  Ajoute un observer  l'observable
	 * 
	 * @param monitor Observer  ajouter
	 */
	public void addMonitor(SimulationMonitor monitor) {
		// Duplicates are kept, so a monitor added twice is notified twice and removeMonitor drops
		// only one entry.
		monitors.add(monitor);
	}

	/**
	 *  Supprime un observer de l'observable
	 * 
	 * @param monitor	Observer  supprimer
	 */
	public void removeMonitor(SimulationMonitor monitor) {
		monitors.remove(monitor);
	}

	/**
	 *  Supprime tous les observers de l'observable
	 * 
	 */
	public void removeAllMonitor() {
		monitors.clear();
	}

	/**
	 *  Met  jour tous les observers
	 * 
	 */
	public void notifyMonitor() {
	    // Every monitor receives the same data map, not a copy. A monitor must not add or remove
	    // monitors from inside update, or the ArrayList iterator throws
	    // ConcurrentModificationException.
	    for(SimulationMonitor monitor : monitors)
	    {
	    	monitor.update(data);
	    }
	}


	// ====================================
    // $2 - Mthodes virtuel
    // ====================================

	/**
	 * Affiche une vue
	 * 
	 * @param view	Vue
	 */
	public abstract void displayView(int view);

	/**
	 * Sauvegarde les donnes
	 * 
	 * @param data	Donnes  sauvegarder
	 */
	public abstract void save(HashMap<String, Object> data);


	/**
	 * Met  jour les donnes et les observers
	 * 
	 */
	public abstract void refresh();

}

package com.evvinia.lunchRacer.gameEngine;

import com.evvinia.lib.physic.simulator.SimulationMonitor;

/**
 * Interface d'un moteur de jeu, de son fonctionnement
 * 
 */
public interface LunchRacerGameEngine
{
	/**
	 * Ajoute une GUI dans la liste des observeurs
	 */
	public void addGUI(SimulationMonitor gui);

	/**
	 * Supprime une GUI dans la liste des observeurs
	 */
	public void removeGUI(SimulationMonitor gui);

	/**
	 * Supprime toutes les GUI
	 */
	public void removeAllGUI();

	/**
	 * Notifie les GUI qu'il faut s'actualiser
	 */
	public void notifyGUI();
}

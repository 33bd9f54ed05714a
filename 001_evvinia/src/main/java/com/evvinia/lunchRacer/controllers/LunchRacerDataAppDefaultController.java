package com.evvinia.lunchRacer.controllers;

import com.evvinia.projects.lunchRacer.gameEngine.app.LunchRacerAppEngine;

import java.util.HashMap;

/**
 * Implémentation par défaut du contrôleur de l'application
 * (transmet simplement les actions).
 * 
 */
public class LunchRacerDataAppDefaultController extends LunchRacerDataAppController
{
	/**
	 * Constructeur
	 */
	public LunchRacerDataAppDefaultController( LunchRacerAppEngine dataApp)
	{
		super( dataApp);
	}
	
	// Méthodes
	
	/**
	 * Affiche une vue
	 * @param view Vue à afficher
	 * @see Param#VIEW_MAIN_MENU
	 * @see Param#VIEW_SETTINGS
	 * @see Param#VIEW_GAME
	 */
	public void displayView( int view)
	{
		// The view id is passed unchanged, with no check against the Param VIEW_ constants, so the
		// engine decides what an unknown id does.
		this.dataApp.displayView( view);
	}
	
	/**
	 * Enregistre dans le fichier de réglages les registres en paramètres (pour chaque clé, sa valeur).
	 * @param registers Registres contenant les valeurs à lire
	 */
	public void save( HashMap registers)
	{
		// The same map reference goes to the engine.
		this.dataApp.save( registers);
	}
	
	/**
	 * Actualise l'application.
	 */
	public void refresh()
	{
		this.dataApp.refresh();
	}
}

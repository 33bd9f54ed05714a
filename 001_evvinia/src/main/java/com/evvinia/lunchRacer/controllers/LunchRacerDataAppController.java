package com.evvinia.lunchRacer.controllers;

import com.evvinia.projects.lunchRacer.gameEngine.app.LunchRacerAppEngine;

import java.util.HashMap;

/**
 * Classe abtraite de contrôleur de son application (monde).
 * Le contrôleur peut être modifié dynamiquement par réalisation de cette classe.
 * Ce contrôleur intervient entre le joueur et l'application (via la vue).
 * 
 */
public abstract class LunchRacerDataAppController
{
	/**
	 * L'application sur laquelle porte ce contrôleur
	 * @see LunchRacerAppEngine 
	 */
	protected LunchRacerAppEngine dataApp;
	
	/**
	 * Constructeur
	 */
	public LunchRacerDataAppController( LunchRacerAppEngine dataApp)
	{
		super();
		// The engine is kept as given, with no null check; subclasses reach it only through this
		// protected field.
		this.dataApp = dataApp;
	}
	
	// Méthodes
	
	/**
	 * Affiche une vue
	 * @param view Vue à afficher
	 * @see Param#VIEW_MAIN_MENU
	 * @see Param#VIEW_SETTINGS
	 * @see Param#VIEW_GAME
	 */
	public abstract void displayView( int view);
	
	/**
	 * Enregistre dans le fichier de réglages les registres en paramètres (pour chaque clé, sa valeur)
	 * @param registers Registres contenant les valeurs à lire
	 */
	public abstract void save( HashMap registers);
	
	/**
	 * Actualise l'application.
	 */
	public abstract void refresh();
}

package com.evvinia.lunchRacer.controllers;

import com.evvinia.projects.lunchRacer.gameEngine.racer.engine.LunchRacerRacerEngine;

import java.util.HashMap;

/**
 * Classe abstraite pour un contrôleur de l'application, que ce soit un menu ou le jeu.
 * La réalisation de cette classe abstraite permet de modifier à volonté les effets
 * des commandes au sein d'une phase de jeu.
 * 
 * 
 */
public abstract class LunchRacerDataRacerController
{
	/**
	 * L'application sur laquelle porte ce contrôleur
	 * @see LunchRacerRacerEngine 
	 */
	protected LunchRacerRacerEngine dataRacer;
	
	/**
	 * Constructeur de base
	 * @param dataRacer Jeu associé à ce contrôleur
	 */
	public LunchRacerDataRacerController( LunchRacerRacerEngine dataRacer)
	{
		// Each command carries a player index, so one controller serves every player of a race;
		// the valid range is left to the engine.
		super();
		// The engine is kept as given, with no null check. pause, save, refresh, reInit and quit
		// act on the whole race and take no player.
		this.dataRacer = dataRacer;
	}
	
	// Méthodes
	
	/**
	 * Méthode appelée par le contrôleur lors de l'appel au moteur de jeu
	 */
	public abstract void accelerate( int player);

	/**
	 * Méthode appelée par le contrôleur lors de l'appel au moteur de jeu
	 */
	public abstract void stopAccelerate( int player);

	/**
	 * Méthode appelée par le contrôleur lors de l'appel au moteur de jeu
	 */
	public abstract void brake( int player);

	/**
	 * Méthode appelée par le contrôleur lors de l'appel au moteur de jeu
	 */
	public abstract void stopBrake( int player);

	/**
	 * Méthode appelée par le contrôleur lors de l'appel au moteur de jeu
	 */
	public abstract void turnLeft( int player);

	/**
	 * Méthode appelée par le contrôleur lors de l'appel au moteur de jeu
	 */
	public abstract void turnRight( int player);

	/**
	 * Méthode appelée par le contrôleur lors de l'appel au moteur de jeu
	 */
	public abstract void stopTurn( int player);
	
	/**
	 * Méthode appelée par le contrôleur lors de l'appel au moteur de jeu
	 */
	public abstract void center( int player);

	/**
	 * Appelle la méthode de pause du jeu.
	 * @param pause Vrai pour mettre en pause et faux pour continuer le jeu
	 */
	public abstract void pause( boolean pause);
	
	/**
	 * Appelle le moteur de jeu courant pour enregistrer dans le fichier de réglages
	 * les registres en paramètres (pour chaque clé, sa valeur)
	 * @param registers Registres contenant les valeurs à lire
	 */
	public abstract void save( HashMap registers);
	
	/**
	 * Actualise le jeu
	 */
	public abstract void refresh();
	
	/**
	 * Redémarre le circuit
	 */
	public abstract void reInit();
	
	/**
	 * Quitte la partie
	 */
	public abstract void quit();
}

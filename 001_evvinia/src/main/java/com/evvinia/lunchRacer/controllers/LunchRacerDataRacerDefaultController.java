package com.evvinia.lunchRacer.controllers;

import com.evvinia.lunchRacer.gameEngine.racer.engine.LunchRacerRacerEngine;

import java.util.HashMap;

/**
 * Implémentation par défaut du contrôleur de jeu (passe simplement les actions).
 * 
 */
public class LunchRacerDataRacerDefaultController extends LunchRacerDataRacerController
{
	/**
	 * Constructeur
	 */
	public LunchRacerDataRacerDefaultController( LunchRacerRacerEngine dataRacer)
	{
		super( dataRacer);
	}
	
	// Méthodes
	
	/**
	 * Appelle la méthode d'accélération du jeu
	 */
	public void accelerate( int player)
	{
		// The player index is passed unchanged, with no range check against Param.NB_PLAYERS.
		this.dataRacer.accelerate( player);
	}

	/**
	 * Appelle la méthode d'arrêt d'accélération du jeu
	 */
	public void stopAccelerate( int player)
	{
		// Commands come in start and stop pairs: accelerate and stopAccelerate, brake and
		// stopBrake, turnLeft or turnRight and stopTurn. This controller keeps no state, so only
		// the engine tracks what is held.
		this.dataRacer.stopAccelerate( player);
	}

	/**
	 * Appelle la méthode de freinage du jeu
	 */
	public void brake( int player)
	{
		this.dataRacer.brake( player);
	}

	/**
	 * Appelle la méthode d'arrêt de freinage du jeu
	 */
	public void stopBrake( int player)
	{
		this.dataRacer.stopBrake( player);
	}

	/**
	 * Appelle la méthode de tournage à gauche
	 */
	public void turnLeft( int player)
	{
		this.dataRacer.turnLeft( player);
	}

	/**
	 * Appelle la méthode de tournage à droite du jeu
	 */
	public void turnRight( int player)
	{
		this.dataRacer.turnRight( player);
	}

	/**
	 * Appelle la méthode d'arrêt du tournage du jeu
	 */
	public void stopTurn( int player)
	{
		this.dataRacer.stopTurn( player);
	}

	/**
	 * Appelle la méthode de recentrage du véhicule
	 */
	public void center( int player)
	{
		this.dataRacer.center( player);
	}
	
	/**
	 * Appelle la méthode de pause du jeu.
	 * @param pause Vrai pour mettre en pause et faux pour continuer le jeu
	 */
	public void pause( boolean pause)
	{
		this.dataRacer.pause( pause);
	}
	
	/**
	 * Appelle le moteur de jeu courant pour enregistrer dans le fichier de réglages
	 * les registres en paramètres (pour chaque clé, sa valeur).
	 * @param registers Registres contenant les valeurs à lire
	 */
	public void save( HashMap registers)
	{
		this.dataRacer.save( registers);
	}
	
	/**
	 * Actualise le jeu
	 */
	public void refresh()
	{
		this.dataRacer.refresh();
	}
	
	/**
	 * Redémarre le circuit
	 */
	public void reInit()
	{
		// Restarts the circuit for the whole race, so no player index is needed.
		this.dataRacer.reInit();
	}
	
	/**
	 * Quitte la partie
	 */
	public void quit()
	{
		this.dataRacer.quit();
	}
}

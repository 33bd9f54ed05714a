package com.evvinia.projects.lunchRacer.gameEngine.physic.items;

/**
 * Represente une entité du jeu
 */
public abstract class LunchRacerPhysicItem
{
	// Variables
	/** Constantes */
	public static final int PLAYER		= 100;
	/**
	 * Type codes stored in an item's type field; the circuit constructor assigns CIRCUIT.
	 */
	public static final int CIRCUIT		= 101;
	public static final int ROAD		= 102;
}

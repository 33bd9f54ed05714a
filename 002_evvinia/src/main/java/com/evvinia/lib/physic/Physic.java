package com.evvinia.lib.physic;

/**
 * Physic is a class containing the data to calcul interactions according to the elapsed time
 */
public abstract class Physic {
	/**
	 * The delay between frame refreshing
	 */
	public static double DELAY = 40;

	/**
	 * The margin added to each correction applied to embedded items.
	 */
	public static double TOLERANCE = 0.1;
	
}

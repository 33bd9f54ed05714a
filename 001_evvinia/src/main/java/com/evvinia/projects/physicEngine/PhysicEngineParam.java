package com.evvinia.projects.physicEngine;

/**
 * Physic Engine Tester
 */
public class PhysicEngineParam {
	/**
	 * Number of pixel for a meter
	 */
	public static double METER_TO_PIXEL=1;
}

/*
 * Holds the names of five quality levels, from very low to very high, as shared string constants.
 */
package com.evvinia.lib.graphics;

public final class Graphics {
	/**
	 * GLItem2D uses S_MEDIUM as its default texture resolution.
	 */
	public static final String S_VERY_LOW 	= "verylow" ;
	public static final String S_LOW 		= "low" ;
	public static final String S_MEDIUM 	= "medium" ;
	public static final String S_HIGH 		= "high" ;
	public static final String S_VERY_HIGH 	= "veryhigh" ;
}

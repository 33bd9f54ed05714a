/*
 * Holds a JOGL TextRenderer built from an AWT font named Arial Black at size 15.
 */
package com.evvinia.lunchRacer.gui.item;

import com.jogamp.opengl.util.awt.TextRenderer;

import java.awt.Color;
import java.awt.Font;

public class LunchRacerTextRenderer {
	
	TextRenderer textRenderer = new TextRenderer(new Font("Arial Black", 15, 15));
	
	public void renderText (String text, int x, int y, Color color){
		
	}

}

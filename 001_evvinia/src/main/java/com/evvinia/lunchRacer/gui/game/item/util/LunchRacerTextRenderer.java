/*
 * Holds a JOGL TextRenderer built on an Arial Black font; renderText takes a message, screen
 * position and color.
 */
package com.evvinia.lunchRacer.gui.game.item.util;

import com.jogamp.opengl.util.awt.TextRenderer;

import java.awt.Color;
import java.awt.Font;

public class LunchRacerTextRenderer {
	
	TextRenderer textRenderer = new TextRenderer(new Font("Arial Black", 15, 15));
	
	
	public void renderText(String message, int x, int y, Color c)
	{
	}

};

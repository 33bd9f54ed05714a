/*
 * Draws the circuit through the parent class, then passes the same textures, camera and video
 * settings to its forest and draws that forest in the same frame.
 */
package com.evvinia.lunchRacer.gui.game.item.composite.circuit001;

import com.evvinia.lunchRacer.gui.game.item.composite.LunchRacerGuiCircuit;
import com.evvinia.lunchRacer.gui.game.item.composite.LunchRacerGuiForest;

import javax.media.opengl.GLAutoDrawable;

public class LunchRacerGuiCircuit001 extends LunchRacerGuiCircuit {

	protected LunchRacerGuiForest forest = new LunchRacerGuiForest001();
	
	@Override
	public void display(GLAutoDrawable drawable) {
		super.display(drawable);
		
		// These are set again on every frame just before the forest draws.
		forest.setTextures(textures);
		forest.setCamera(camera);
		forest.setVideo(video);
		forest.display(drawable);
	}

}

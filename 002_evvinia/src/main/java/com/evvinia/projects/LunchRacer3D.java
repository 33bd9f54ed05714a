/*
 * Starts LunchRacer3D: fills the static LunchRacerParam settings, links an application engine to a
 * default controller and to the main frame, then displays the frame.
 */
package com.evvinia.projects;

import com.evvinia.projects.lunchRacer.controllers.LunchRacerController;
import com.evvinia.projects.lunchRacer.controllers.LunchRacerControllerDefault;
import com.evvinia.projects.lunchRacer.gameEngine.LunchRacerKeywords;
import com.evvinia.projects.lunchRacer.gameEngine.LunchRacerParam;
import com.evvinia.projects.lunchRacer.gameEngine.app.LunchRacerAppEngine;
import com.evvinia.projects.lunchRacer.gameEngine.app.LunchRacerAppEngineDefault;
import com.evvinia.projects.lunchRacer.gui.LunchRacerMainFrame;

/**
 * Classe principal du projet LunchRacer3D.
 */
public class LunchRacer3D {

	/**
	 * Public and static so the one frame built in main can be reached from other classes; null
	 * until main assigns it.
	 */
	public static LunchRacerMainFrame mainFrame = null;

	public LunchRacer3D() {
	}

	/**
	 * Point d'entrée du programme.
	 * @param args arguments du programme
	 */
	public static void main(String[] args) {
		
		LunchRacerParam.OS_NAME = System.getProperty("os.name");
		// For a home of /home/user, DATA_DIR becomes /home/user/Documents/LunchRacer3D; all these
		// settings are assigned before any engine, controller or frame is created.
		LunchRacerParam.HOME = System.getProperty("user.home") + "/Documents";
		LunchRacerParam.DATA_DIR = LunchRacerParam.HOME + "/LunchRacer3D";
		LunchRacerKeywords lrk = new LunchRacerKeywords();
		LunchRacerParam.KEYWORDS = LunchRacerKeywords.ENGLISH;
		
		LunchRacerAppEngine lunchRacerDefault = new LunchRacerAppEngineDefault();
		LunchRacerController controller = new LunchRacerControllerDefault();
		// Registering the engine lets the controller's type-filtered dispatch reach it; the frame
		// then becomes the engine's monitor, and display() runs last, once both links exist.
		controller.addSimulator(lunchRacerDefault);
		
		mainFrame = new LunchRacerMainFrame(controller);
		lunchRacerDefault.addMonitor(mainFrame);
		mainFrame.display();
		
	}
}

package com.evvinia.projects;

import com.evvinia.projects.lunchRacer.controllers.LunchRacerController;
import com.evvinia.projects.lunchRacer.controllers.LunchRacerControllerDefault;
import com.evvinia.projects.lunchRacer.gameEngine.LunchRacerKeywords;
import com.evvinia.projects.lunchRacer.gameEngine.LunchRacerParam;
import com.evvinia.projects.lunchRacer.gameEngine.app.LunchRacerAppEngine;
import com.evvinia.projects.lunchRacer.gameEngine.app.LunchRacerAppEngineDefault;
import com.evvinia.projects.lunchRacer.gui.LunchRacerMainFrame;

/**
 * LunchRacer3D est le programme principal du jeu.
 * Cette classe permet de récupérer les informations système (OS, version de
 * Java, dossier personnel). Elle a également pour but de réunir ces
 * informations, le moteur du jeu, l'affichage et les commandes joueur afin
 * de permettre au programme de se lancer.
 * 
 */
public class LunchRacer3D {
	
	/** Fenêtre principale de "Lunch Racer 3D". */
	public static LunchRacerMainFrame mainFrame = null;

	/**
	 * Point d'entré de l'application.
	 * 
	 * @param argv - Arguments passés au programme.
	 */
	public static void main(String[] argv) {

		// ########## Récupération des informations système ##########
		// OS
		LunchRacerParam.OS_NAME = System.getProperty("os.name");
		// The JVM always defines these standard properties, so none of these fields is left null.
		LunchRacerParam.OS_VERSION = System.getProperty("os.version");
		LunchRacerParam.JAVA_VERSION = System.getProperty("java.version");

		// Dossier personnel
		LunchRacerParam.HOME = System.getProperty("user.home") + "/Documents";
		// Built from HOME, so it must be set after HOME. With user.home "/home/u" this gives
		// "/home/u/Documents/LunchRacer3D". "/" is used as the separator on every OS.
		LunchRacerParam.DATA_DIR = LunchRacerParam.HOME + "/LunchRacer3D";

		// ########## Définition de la langue par défaut ##########
		// Le constructeur remplit les tables de traduction statiques.
		new LunchRacerKeywords();
		// This must follow the constructor call: until then ENGLISH is empty and every lookup
		// returns null. English is the startup language whatever the OS.
		LunchRacerParam.KEYWORDS = LunchRacerKeywords.ENGLISH;
		
		// ########## Configuration du moteur du jeu ##########
		// Initialisation du module de simulation de la course.
		LunchRacerAppEngine engine = new LunchRacerAppEngineDefault();
		
		// Mise en place du contrôleur.
		LunchRacerController gameController = new LunchRacerControllerDefault();
		
		// Affectation du moteur au contrôleur.
		gameController.addSimulator(engine);
		
		// ########## Création de la fenêtre principale ##########
		mainFrame = new LunchRacerMainFrame(gameController);
		
		// Mise en écoute du moteur de rendu.
		engine.addMonitor(mainFrame);

		// ########## Affichage ##########
		mainFrame.display();
	}
}

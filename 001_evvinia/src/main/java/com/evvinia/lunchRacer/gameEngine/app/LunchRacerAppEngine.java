package com.evvinia.lunchRacer.gameEngine.app;

import com.evvinia.lunchRacer.gameEngine.LunchRacerGameEngine;
import com.evvinia.lunchRacer.gui.LunchRacerGUI;

import java.util.ArrayList;
import java.util.HashMap;

// Gère les fonctionnalités principales de l'application LunchRacer
public abstract class LunchRacerAppEngine implements LunchRacerGameEngine {

	// Liste des GUI enregistrées
	protected ArrayList<LunchRacerGUI> guiList = new ArrayList<LunchRacerGUI> ();

	// Données transmises aux GUI
	protected HashMap<String,Object> data = new HashMap<String,Object> ();

	// Paramètres généraux du jeu
	protected LunchRacerDataSettings dataSettings;

	// Méthodes à définir obligatoirement
	public abstract void displayView(int view);
	public abstract void save(HashMap data);
	public abstract void refresh();

	// Enregistrement d'une GUI
	public void addGUI(LunchRacerGUI gui) {
		// The list accepts duplicates, so a GUI added twice is updated twice per notification.
		guiList.add(gui);
	}

	// Suppression d'une GUI
	public void removeGUI(LunchRacerGUI gui) {
		// Only the first matching entry is removed; a GUI added twice stays registered once.
		guiList.remove(gui);
	}

	// Suppression de toutes les GUI
	public void removeAllGUI() {
		guiList.clear();
	}

	// Notification des données à toutes les GUI
	public void notifyGUI() {
		for (LunchRacerGUI gui : guiList) {
			// Every GUI receives the same map instance, so a change made by one GUI is seen by the
			// others.
			gui.update(data);
		}
	}
}

/*
 * Keeps the game settings in a LunchRacerDataSettings loaded at construction, and mirrors them
 * into the shared data map for the registered GUIs. save merges the entries present in a map into
 * the settings, writes the file, then calls refresh. refresh republishes every value and notifies
 * each GUI.
 */
package com.evvinia.lunchRacer.gameEngine.app;

import java.util.HashMap;

// Gère les fonctionnalités principales de l'application LunchRacer
public class LunchRacerAppEngineDefault extends LunchRacerAppEngine {

	// Constructeur
	public LunchRacerAppEngineDefault() {
		// readData must run before any refresh or save, since it fills the language, video and key
		// controls that both read, from the file or from defaults.
		dataSettings = new LunchRacerDataSettings();
		dataSettings.readData();
	}

	// Affichage d'une vue
	public void displayView(int view) {
		// Only the in-memory view changes here; no settings file is written.
		dataSettings.setView(view);
		refresh();
	}

	// Mise à jour de tous les paramètres
	public void save(HashMap data) {

		// Si application : langue
		if (data.get("language") != null) {
			// An entry is applied only when its key maps to a non-null value, so a partial map
			// leaves the other settings as they are; a non-Integer value raises
			// ClassCastException.
			dataSettings.setLanguage(((Integer) data.get("language")).intValue());
		}

		// Si application : vue par défaut
		if (data.get("view") != null) {
			dataSettings.setView(((Integer) data.get("view")).intValue());
		}

		// Si application : video
		if (data.get("settings_video") != null) {
			dataSettings.setVideo((LunchRacerDataVideo) data.get("settings_video"));
		}

		// Pour chaque joueur : contrôles
		for (int i=0; i<dataSettings.getKeyControls().size(); i++) {

			// Hashmap des contrôles du joueur i
			HashMap keyControl = (HashMap) dataSettings.getKeyControls().get(i);

			// Keys carry the player index, e.g. i = 1 gives racer_player1_key_thrust; keyControl
			// is the map held in the settings list, so put changes the stored controls directly.
			if (data.get("racer_player" + i + "_key_thrust") != null) {
				keyControl.put("thrust", (Integer) data.get("racer_player" + i + "_key_thrust"));
			}

			if (data.get("racer_player" + i + "_key_brake") != null) {
				keyControl.put("brake", (Integer) data.get("racer_player" + i + "_key_brake"));
			}

			if (data.get("racer_player" + i + "_key_turn_left") != null) {
				keyControl.put("turn_left", (Integer) data.get("racer_player" + i + "_key_turn_left"));
			}

			if (data.get("racer_player" + i + "_key_turn_right") != null) {
				keyControl.put("turn_right", (Integer) data.get("racer_player" + i + "_key_turn_right"));
			}

			if (data.get("racer_player" + i + "_key_center") != null) {
				keyControl.put("center", (Integer) data.get("racer_player" + i + "_key_center"));
			}
		}

		// Enregistrement des paramètres
		dataSettings.saveData();

		// Notification des modifications
		refresh();
	}

	// Actualisation
	public void refresh() {
		// Application
		data.put("language", new Integer(dataSettings.getLanguage()));
		data.put("view", new Integer(dataSettings.getView()));
		// The settings' own video object is published, not a copy.
		data.put("settings_video", dataSettings.getVideo());

		// Pour chaque joueur
		for (int i=0; i<dataSettings.getKeyControls().size(); i++) {
			HashMap keyControl = (HashMap) dataSettings.getKeyControls().get(i);
			data.put("racer_player" + i + "_key_thrust", keyControl.get("thrust"));
			data.put("racer_player" + i + "_key_brake", keyControl.get("brake"));
			data.put("racer_player" + i + "_key_turn_left", keyControl.get("turn_left"));
			data.put("racer_player" + i + "_key_turn_right", keyControl.get("turn_right"));
			data.put("racer_player" + i + "_key_center", keyControl.get("center"));
		}

		// GUIs are notified only after every entry is set, so each one receives a complete map.
		notifyGUI();
	}
}

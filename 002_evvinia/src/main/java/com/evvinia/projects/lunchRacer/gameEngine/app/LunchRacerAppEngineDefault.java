package com.evvinia.projects.lunchRacer.gameEngine.app;

import java.util.HashMap;

/**
 * LunchRacerAppEngineDefault est le coeur de la logique d'une application par dfaut.
 * Il s'occupe coordonner les diffrentes informations d'une application.
 *
 */
public class LunchRacerAppEngineDefault extends LunchRacerAppEngine {

	/**
	 *  Constructeur par dfaut
	 */
	public LunchRacerAppEngineDefault()
	{
		//Initialise les donnes de jeu
		super();
		
		// Settings are read from disk at construction, but data stays empty until the first
		// refresh, save or displayView.
		dataSettings = new LunchRacerDataSettings();
		dataSettings.readData();
	}

	
	// ====================================
    // $1 - Mthodes dfinies
    // ====================================

	/**
	 * Affiche une vue
	 * 
	 * @param view	Vue
	 */
	public void displayView(int view)
	{
		// The view changes only in memory here; saveData is not called.
		dataSettings.setView(view);

		refresh();
	}

	
	/**
	 * Sauvegarde les donnes
	 * 
	 * @param data	Donnes  sauvegarder
	 */
	public void save(HashMap<String, Object> data)
	{
		//Sauvegarde les settings
		if(data.get("language") != null) dataSettings.setLanguage(((Integer)data.get("language")).intValue());
		// Only keys present with a non-null value override the settings; a value of the wrong type
		// throws ClassCastException.
		if(data.get("view") != null) dataSettings.setView(((Integer)data.get("view")).intValue());
		if(data.get("settings_video") != null) dataSettings.setVideo((LunchRacerDataVideo)data.get("settings_video"));
		
		// Bounded by the loaded list; key names are built per player, for example i = 1 gives
		// "racer_player1_key_thrust".
		for(int i=0; i<dataSettings.getKeyControls().size(); i++)
		{
			HashMap<String, Integer> keyControls = dataSettings.getKeyControls().get(i);
			
			if(data.get("racer_player"+i+"_key_thrust") != null) keyControls.put("thrust", (Integer)data.get("racer_player"+i+"_key_thrust"));
			if(data.get("racer_player"+i+"_key_brake") != null) keyControls.put("brake", (Integer)data.get("racer_player"+i+"_key_brake"));
			if(data.get("racer_player"+i+"_key_turn_left") != null) keyControls.put("turn_left", (Integer)data.get("racer_player"+i+"_key_turn_left"));
			if(data.get("racer_player"+i+"_key_turn_right") != null) keyControls.put("turn_right", (Integer)data.get("racer_player"+i+"_key_turn_right"));
			if(data.get("racer_player"+i+"_key_center") != null) keyControls.put("center", (Integer)data.get("racer_player"+i+"_key_center"));
		}
		
		// Written to disk before refresh, so monitors are notified with the values just persisted.
		dataSettings.saveData();
		
		refresh();
	}


	/**
	 * Met  jour les observers
	 * 
	 */
	public void refresh()
	{
		//Recopie les settings dans les donnes observes
		data.put("language", new Integer(dataSettings.getLanguage()));
		data.put("view", new Integer(dataSettings.getView()));
		// The video object itself is put in data, so changes made through data reach the settings
		// directly.
		data.put("settings_video", dataSettings.getVideo());

		for(int i=0; i<dataSettings.getKeyControls().size(); i++)
		{
			HashMap<String, Integer> keyControls = dataSettings.getKeyControls().get(i);
			
			data.put("racer_player"+i+"_key_thrust", keyControls.get("thrust"));
			data.put("racer_player"+i+"_key_brake", keyControls.get("brake"));
			data.put("racer_player"+i+"_key_turn_left", keyControls.get("turn_left"));
			data.put("racer_player"+i+"_key_turn_right", keyControls.get("turn_right"));
			data.put("racer_player"+i+"_key_center", keyControls.get("center"));
		}
		
		//Notifie le changement d'donnes
		this.notifyMonitor();
	}

}

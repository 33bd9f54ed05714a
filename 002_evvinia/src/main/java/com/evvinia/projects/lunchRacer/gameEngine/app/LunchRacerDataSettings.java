package com.evvinia.projects.lunchRacer.gameEngine.app;

import com.evvinia.lib.utils.Popup;
import com.evvinia.projects.lunchRacer.files.LunchRacerFile;
import com.evvinia.projects.lunchRacer.gameEngine.LunchRacerParam;

import java.awt.event.KeyEvent;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * LunchRacerDataSettings contient les donnes de paramtres du joueur.
 *
 */
public class LunchRacerDataSettings {

	/**
	 * Fichier
	 */
	protected LunchRacerFile file;
	
	/**
	 * Langage de l'application
	 */
	protected int language;

	/**
	 * Vue de l'affichage
	 */
	protected int view;

	/**
	 * Numro du circuit
	 */
	protected int circuit;

	/**
	 * Donnes vido(Qualit d'affichage)
	 */
	protected LunchRacerDataVideo video;
	
	/**
	 * Contrles clavier de chaque joueur
	 */
	protected ArrayList<HashMap<String, Integer>> keyControls;
	
	
	// ====================================
	// $1 - Mthodes diverses
	// ====================================

	/**
	 * Charge les paramtres par dfaut
	 */
	public void loadDefault()
	{
		// Language is the only scalar set here; view and circuit are already set by readData
		// before this runs.
		language = 2;

		video = new LunchRacerDataVideo();
		
		//Ajout des contrles clavier pour chaque joueur
		keyControls = new ArrayList<HashMap<String, Integer>>();
		// Two sets, as readData and saveData hold, whatever NB_PLAYERS is when this runs.
		for(int i=0; i<2; i++)
		{
			HashMap<String, Integer> keys = new HashMap<String, Integer>();

			if(i==0)
			{
				keys.put("thrust", new Integer(KeyEvent.VK_Z));
				keys.put("brake", new Integer(KeyEvent.VK_S));
				keys.put("turn_left", new Integer(KeyEvent.VK_Q));
				keys.put("turn_right", new Integer(KeyEvent.VK_D));
				keys.put("center", new Integer(KeyEvent.VK_SPACE));
			}
			else if(i==1)
			{
				keys.put("thrust", new Integer(KeyEvent.VK_UP));
				keys.put("brake", new Integer(KeyEvent.VK_DOWN));
				keys.put("turn_left", new Integer(KeyEvent.VK_LEFT));
				keys.put("turn_right", new Integer(KeyEvent.VK_RIGHT));
				keys.put("center", new Integer(KeyEvent.VK_ENTER));
			}
			keyControls.add(keys);
		}
	}

	/**
	 * Charge les donnes des fichiers
	 */
	public void readData()
	{
		File settingsFile = new File(LunchRacerParam.DATA_DIR+"/settings.lunch");
		
		// view and circuit are reset on every read because the settings file does not hold them.
		view = 1;
		circuit = 0;
		
		//On rcupre les donnes si il existe un fichier de settings
		if(settingsFile.exists())
		{
			file = new LunchRacerFile();
			file.setPath(LunchRacerParam.DATA_DIR+"/settings.lunch");
			// Fields are read in the exact order saveData writes them: version, language,
			// polygonal resolution, texture resolution, range, then five keys for each of two
			// players. The read arguments and casts must stay matched with that layout.
			file.open(false);
			
			//Rcupre l'entte
			if((Integer)file.read(4) <= LunchRacerParam.VERSION)
			{
				// Reached only when the stored version is not newer than LunchRacerParam.VERSION.
				language = (Integer)file.read(4);
				
				// Antialiasing is not stored in the file, so it keeps the constructor default.
				video = new LunchRacerDataVideo();
				video.setPolygonalResolution((Integer)file.read(4));
				video.setTextureResolution((Integer)file.read(4));
				video.setRange((Double)file.read(7));
				
				//Rcupre les donnes de chaque joueur
				keyControls = new ArrayList<HashMap<String, Integer>>();
				// Fixed at two sets to match the count saveData writes, independent of NB_PLAYERS.
				for(int i=0; i<2; i++)
				{
					HashMap<String, Integer> keys = new HashMap<String, Integer>();
					keys.put("thrust", (Integer)file.read(4));
					keys.put("brake", (Integer)file.read(4));
					keys.put("turn_left", (Integer)file.read(4));
					keys.put("turn_right", (Integer)file.read(4));
					keys.put("center", (Integer)file.read(4));
					keyControls.add(keys);
				}
			}
			//Charge les donnes par dfault si version incompatible
			else
			{
				// A file from a newer version is not parsed; the user is warned and defaults are
				// used instead.
				Popup.warning(LunchRacerParam.KEYWORDS.get("settings_warning"), LunchRacerParam.KEYWORDS.get("settings_old_version"));
				loadDefault();
			}
			
			// Closed on both branches, after either a full read or the fallback to defaults.
			file.close();
		}
		//Charge les donnes par dfault si aucun fichier
		else
		{
			loadDefault();
		}
		
	}

	
	/**
	 * Sauvegarde les donnes dans des fichiers
	 */
	public void saveData()
	{
	    //Cre le rpertoire de data si inexistant
	    File settingsDirectory = new File(LunchRacerParam.DATA_DIR);
	    // mkdirs also creates the missing parents of DATA_DIR; a failure is only logged and
	    // writing is still attempted.
	    if (!settingsDirectory.exists())
	    {
	      if(settingsDirectory.mkdirs())System.out.println("Création du répertoire : "+settingsDirectory.getAbsolutePath());
	      else System.out.println("Echec lors de la création du répertoire : "+settingsDirectory.getAbsolutePath());
	    }
	    
		file = new LunchRacerFile();
		file.setPath(LunchRacerParam.DATA_DIR+"/settings.lunch");
		// The field order below must stay in step with readData.
		file.open(true);

		//Ecrit l'entte
		file.write(LunchRacerParam.VERSION);
		file.write(language);
		
		file.write(video.getPolygonalResolution());
		file.write(video.getTextureResolution());
		file.write(video.getRange());

		//Ecrit les donnes de chaque joueur
		for(int i=0; i<2; i++)
		{
			file.write(keyControls.get(i).get("thrust"));
			file.write(keyControls.get(i).get("brake"));
			file.write(keyControls.get(i).get("turn_left"));
			file.write(keyControls.get(i).get("turn_right"));
			file.write(keyControls.get(i).get("center"));
		}
		
		file.close();
	}


	// ====================================
	// $2 - Getteurs
	// ====================================

	/**
	 * Retourne une langage
	 * 
	 * @return language
	 */
	public int getLanguage() { return language; }

	/**
	 * Retourne une vue
	 * 
	 * @return view
	 */
	public int getView() { return view; }

	/**
	 * Retourne un numro de circuit
	 * 
	 * @return circuit
	 */
	public int getCircuit() { return circuit; }

	/**
	 * Retourne les donnes vido
	 * 
	 * @return video
	 */
	public LunchRacerDataVideo getVideo() { return video; }

	/**
	 * Retourne les contrles clavier
	 * 
	 * @return keyControls
	 */
	public ArrayList<HashMap<String, Integer>> getKeyControls() { return keyControls; }


	// ====================================
	// $3 - Setteurs
	// ====================================

	/**
	 * Dfinit le langage
	 * 
	 * @param language
	 */
	public void setLanguage(int language) { this.language = language; }

	/**
	 * Dfinit la vue
	 * 
	 * @param view
	 */
	public void setView(int view) { this.view = view; }

	/**
	 * Dfinit le numro de circuit
	 * 
	 * @param circuit
	 */
	public void setCircuit(int circuit) { this.circuit = circuit; }

	/**
	 * Dfinit les donnes vido
	 * 
	 * @param video
	 */
	public void setVideo(LunchRacerDataVideo video) { this.video = video; }

	/**
	 * Dfinit les contrles clavier
	 * 
	 * @param keyControls
	 */
	public void setKeyControls(ArrayList<HashMap<String, Integer>> keyControls) { this.keyControls = keyControls; }

}

package com.evvinia.lunchRacer.gameEngine.app;

import com.evvinia.lunchRacer.files.LunchRacerFile;
import com.evvinia.lunchRacer.gameEngine.Param;

import java.awt.event.KeyEvent;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import javax.swing.JOptionPane;

// Classe des données des paramètres
public class LunchRacerDataSettings {

	// Fichier de données
	protected LunchRacerFile file;

	// Langue
	protected int language;

	// Vue par défaut
	protected int view;
	
	// Circuit par défaut
	protected int circuit;

	// Video
	protected LunchRacerDataVideo video;

	// Clavier
	protected ArrayList<HashMap> keyControls;

	// Charge les paramètres par défaut
	public void loadDefault() {
		// View and circuit are not set here; readData assigns them before calling this method.
		language = 2;
		video = new LunchRacerDataVideo();

		// Les contrôles par défaut
		keyControls = new ArrayList<HashMap> ();
		// Exactly two players; readData and saveData also assume two entries.
		for (int i=0; i<2; i++) {

			// Pour chaque joueur
			HashMap keyControl = new HashMap();
			if (i == 0) {
				keyControl.put("thrust", new Integer(KeyEvent.VK_Z));
				keyControl.put("brake", new Integer(KeyEvent.VK_S));
				keyControl.put("turn_left", new Integer(KeyEvent.VK_Q));
				keyControl.put("turn_right", new Integer(KeyEvent.VK_D));
				keyControl.put("center", new Integer(KeyEvent.VK_SPACE));
			} else if (i == 1) {
				keyControl.put("thrust", new Integer(KeyEvent.VK_UP));
				keyControl.put("brake", new Integer(KeyEvent.VK_DOWN));
				keyControl.put("turn_left", new Integer(KeyEvent.VK_LEFT));
				keyControl.put("turn_right", new Integer(KeyEvent.VK_RIGHT));
				keyControl.put("center", new Integer(KeyEvent.VK_ENTER));
			}
			keyControls.add(keyControl);
		}
	}

	// Lecture d'un fichier de paramètres
	public void readData() {

		// Verifie si le fichier de paramètres existe
		File settings = new File(Param.DATA_DIR + "/settings.lunch");

		int i = 0;

		// View and circuit are never stored in the file, so every read resets them to 1 and 0.
		boolean loadData = settings.exists();

		view = 1;
		
		circuit = 0;
		
		if (loadData) {

			// Ouverture du fichier de paramètres
			file = new LunchRacerFile();
			file.setPath(Param.DATA_DIR + "/settings.lunch");
			file.open(false);

			// Lecture de la version de l'application
			int version = ((Integer) file.read(4)).intValue();
			// Only a newer version is rejected; an equal or older version is read with the current
			// layout.
			if (version > Param.VERSION) {
				// Version plus recente
				// Paramètres par défaut
				loadData = false;
			}

			if (loadData) {
				// Langue voulue
				language = ((Integer) file.read(4)).intValue();

				// Paramètres video
				video = new LunchRacerDataVideo();
				video.setPolygonalResolution(((Integer) file.read(4)).intValue());
				video.setTextureResolution(((Integer) file.read(4)).intValue());
				video.setRange(((Double) file.read(7)).doubleValue());

				// Lecture des touches des joueurs
				keyControls = new ArrayList<HashMap> ();
				for (i=0; i<2; i++) {

					// Pour chaque joueur
					HashMap keyControl = new HashMap();
					keyControl.put("thrust", (Integer) file.read(4));
					keyControl.put("brake", (Integer) file.read(4));
					keyControl.put("turn_left", (Integer) file.read(4));
					keyControl.put("turn_right", (Integer) file.read(4));
					keyControl.put("center", (Integer) file.read(4));
					keyControls.add(keyControl);
				}

			} else {
				// Fichier de paramètres incompatible
				JOptionPane.showMessageDialog(null, Param.KEYWORDS.get("settings_old_version"), Param.KEYWORDS.get("settings_warning"), JOptionPane.WARNING_MESSAGE);

				// Paramètres par défaut
				loadDefault();
			}

			// Fermeture du fichier de paramètres
			file.close();
		} else {
			// Paramètres par défaut
			loadDefault();
		}
	}

	// Enregistrement d'un fichier de paramètres
	public void saveData() {

		// Verifie si le repertoire de données existe
		File dataDir = new File(Param.DATA_DIR);
		// mkdir creates only the last directory level. A failure is only logged and saving
		// continues.
		if (! dataDir.exists()) {
			if (dataDir.mkdir()) {
				System.out.println("Création du répertoire : " + dataDir.getAbsolutePath());
			} else {
				System.out.println("Echec lors de la création du répertoire : " + dataDir.getAbsolutePath());
			}
		}

		// Fichier de paramètres
		file = new LunchRacerFile();
		file.setPath(Param.DATA_DIR + "/settings.lunch");

		// Creation et ouverture du fichier de paramètres
		file.open(true);

		// Version de l'application
		file.write(Param.VERSION);

		// Langue
		file.write(language);

		// Video
		file.write(video.getPolygonalResolution());
		file.write(video.getTextureResolution());
		file.write(video.getRange());

		// Touches des joueurs
		for (int i=0; i<2; i++) {
			file.write((Integer) keyControls.get(i).get("thrust"));
			file.write((Integer) keyControls.get(i).get("brake"));
			file.write((Integer) keyControls.get(i).get("turn_left"));
			file.write((Integer) keyControls.get(i).get("turn_right"));
			file.write((Integer) keyControls.get(i).get("center"));
		}

		// Fermeture du fichier de paramètres
		file.close();
	}

	// Getters
	public int getLanguage() {
		return language;
	}
	public int getView() {
		return view;
	}
	public int getCircuit() {
		return circuit;
	}
	public LunchRacerDataVideo getVideo() {
		return video;
	}
	public ArrayList<HashMap> getKeyControls() {
		return keyControls;
	}

	// Setters
	public void setLanguage(int language) {
		this.language = language;
	}
	public void setView(int view) {
		this.view = view;
	}
	public void setCircuit(int circuit) {
		this.circuit = circuit;
	}
	public void setVideo(LunchRacerDataVideo video) {
		this.video = video;
	}
	public void setKeyControls(ArrayList<HashMap> keyControls) {
		this.keyControls = keyControls;
	}
}

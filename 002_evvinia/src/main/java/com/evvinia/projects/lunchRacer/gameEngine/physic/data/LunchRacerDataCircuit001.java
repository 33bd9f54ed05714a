package com.evvinia.projects.lunchRacer.gameEngine.physic.data;

import com.evvinia.lib.graphics.gl.renderer.GLRenderLight;
import com.evvinia.lib.graphics.gl.renderer.GLRenderTexture;

/**
 * LunchRacerDataCircuit001 est le circuit 1 : une boucle autour de la forêt du circuit 1
 * (LunchRacerLayout3DForest001).
 *
 */
public class LunchRacerDataCircuit001 extends LunchRacerDataCircuit {

	/**
	 * Dossier des textures, relatif au dossier de travail
	 */
	public static final String TEXTURES_DIR = "Ressources/LunchRacer3D/textures/";

	/**
	 * Noms des textures, chacune en résolution 8, 16 et 32
	 */
	protected static final String[] TEXTURES_NAMES = {"road_", "border_", "ground_", "tree_", "trunk_", "leaves_", "player_fire_", "background_"};


	// ====================================
    // $1 - Constructeurs
    // ====================================

	/**
	 * Constructeur par défaut
	 */
	public LunchRacerDataCircuit001()
	{
		super();
		numCircuit = 1;

		// Case [ligne][colonne] : {type (1 ligne droite, 2 virage, 0 vide), position, ligne de
		// départ, direction en degrés}. Une boucle de 11 x 11 cases autour des arbres, parcourue
		// dans le sens 0 (colonnes croissantes) sur la ligne 1, qui porte la ligne de départ.
		int size = 13;
		mapCircuit = new int[size][size][4];
		for(int i = 2; i < size - 2; i++)
		{
			mapCircuit[1][i] = new int[] {1, 1, 0, 0};
			mapCircuit[i][size-2] = new int[] {1, 2, 0, 90};
			mapCircuit[size-2][i] = new int[] {1, 1, 0, 180};
			mapCircuit[i][1] = new int[] {1, 2, 0, 270};
		}
		mapCircuit[1][1] = new int[] {2, 3, 0, 320};
		mapCircuit[1][size-2] = new int[] {2, 2, 0, 50};
		mapCircuit[size-2][size-2] = new int[] {2, 1, 0, 140};
		mapCircuit[size-2][1] = new int[] {2, 4, 0, 230};
		mapCircuit[1][size/2][2] = 1;

		lights.add(new GLRenderLight());
	}


	// ====================================
    // $2 - Méthodes diverses
    // ====================================

	/**
	 * Charge les textures, puis leurs fichiers : le circuit est alors chargé
	 * 
	 */
	@Override
	public void loadTextures()
	{
		super.loadTextures();

		for(String name : TEXTURES_NAMES)
			for(int resolution = 8; resolution <= 32; resolution *= 2)
				textures.put(name + resolution, new GLRenderTexture(TEXTURES_DIR + name + resolution + ".png"));

		loadTexturesFiles();
	}
}

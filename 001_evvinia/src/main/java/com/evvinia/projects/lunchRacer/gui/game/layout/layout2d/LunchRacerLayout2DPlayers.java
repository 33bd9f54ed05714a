package com.evvinia.projects.lunchRacer.gui.game.layout.layout2d;

import com.evvinia.lib.graphics.gl.layouts.GLLayout2D;
import com.evvinia.projects.lunchRacer.gameEngine.physic.data.LunchRacerDataPlayerShort;
import com.evvinia.projects.lunchRacer.gameEngine.racer.data.LunchRacerDataRacerShort;
import com.evvinia.projects.lunchRacer.gui.game.item.item2d.LunchRacerItem2DPlayer;

import java.util.ArrayList;

/**
 * OpenGL - Games - Rendu des informations des joueurs 2D
 *
 */
public class LunchRacerLayout2DPlayers extends GLLayout2D {

	/**
	 * Donnees
	 */
	protected ArrayList<LunchRacerDataPlayerShort> dataPlayers;
	protected LunchRacerDataRacerShort dataRacer;

	/**
	 * Joueurs
	 */
	protected ArrayList<LunchRacerItem2DPlayer> players;

	/**
	 * Constructeur par defaut
	 */
	public LunchRacerLayout2DPlayers() {
		this.players = new ArrayList<LunchRacerItem2DPlayer>();
	}

	/**
	 * Actualise les donnees
	 */
	public void updateData() {
		// Actualise les joueurs
		this.players.clear();
		this.items.clear();
		// Cree les objets du layout
		if(this.dataPlayers != null && this.players.size() <= 0) {
			for(int i=0 ; i<dataPlayers.size() ; i++) {
				LunchRacerItem2DPlayer player = new LunchRacerItem2DPlayer();
				// Each new item gets the layout's lights before it is added to items.
				player.setLights(this.lights);
				this.players.add(player);
				this.items.add(player);
			}
		}
		// Item i is paired with player i. After the rebuild the sizes match whenever dataPlayers
		// is set; a null list leaves the layout empty.
		if(this.dataPlayers != null && this.dataPlayers.size() == this.players.size()) {
			for(int i=0 ; i<this.players.size() ; i++) {
				this.players.get(i).setPlayer(this.dataPlayers.get(i));
			}
		}

		// Actualise les items
		super.updateData();
	}

	/**
	 * Retourne les donnees des joueurs
	 * @return donnees des joueurs
	 */
	public ArrayList<LunchRacerDataPlayerShort> getPlayers() {
		return this.dataPlayers;
	}

	/**
	 * Retourne les donnees d'une course
	 * @return donnees d'une course
	 */
	public LunchRacerDataRacerShort getRacer() {
		return this.dataRacer;
	}

	/**
	 * Affecte les donnees des joueurs
	 * @param dataPlayers donnees des joueurs
	 */
	public void setPlayers(ArrayList<LunchRacerDataPlayerShort> dataPlayers) {
		this.dataPlayers = dataPlayers;
	}

	/**
	 * Affecte les donnees d'une course
	 * @param dataRacer donnees d'une course
	 */
	public void setRacer(LunchRacerDataRacerShort dataRacer) {
		this.dataRacer = dataRacer;
	}

}

package com.evvinia.projects.lunchRacer.gui.game.layout.layout2d;

import com.evvinia.lib.graphics.gl.items.GLItem;
import com.evvinia.lib.graphics.gl.items.items2d.composites.GLItem2DText;
import com.evvinia.lib.graphics.gl.items.items2d.primitives.GLPrimitive2DRectangle;
import com.evvinia.lib.graphics.gl.layouts.GLLayout2D;
import com.evvinia.lib.utils.Time;
import com.evvinia.projects.lunchRacer.gameEngine.LunchRacerParam;
import com.evvinia.projects.lunchRacer.gameEngine.physic.data.LunchRacerDataPlayerShort;
import com.evvinia.projects.lunchRacer.gameEngine.racer.data.LunchRacerDataRacerShort;
import com.evvinia.projects.lunchRacer.gui.game.item.item2d.LunchRacerItem2DStartLights;

import java.awt.Color;
import java.util.ArrayList;

/**
 * OpenGL - Games - Rendu 2D d'informations
 *
 */
public class LunchRacerLayout2DInfo extends GLLayout2D {

	/**
	 * Position et taille
	 */
	protected int x = 0;
	protected int y = 0;
	protected int width = 800;
	protected int height = 600;

	/**
	 * Donnees
	 */
	protected LunchRacerDataPlayerShort dataPlayer;
	protected ArrayList<LunchRacerDataPlayerShort> dataPlayers;
	protected LunchRacerDataRacerShort dataRacer;
	
	/**
	 * Elements graphiques 2D
	 */
	protected GLItem2DText rank;
	protected GLItem2DText totalTime;
	protected GLItem2DText wrongWay;
	protected GLItem2DText nbLap;
	protected GLItem2DText time;
	protected ArrayList<GLItem2DText> lapTimes;
	protected ArrayList<GLItem2DText> connecteds;
	protected ArrayList<GLItem2DText> ranks;
	protected GLPrimitive2DRectangle blackScreen;
	protected GLPrimitive2DRectangle border;
	protected LunchRacerItem2DStartLights startLights;

	/**
	 * Constructeur par defaut
	 */
	public LunchRacerLayout2DInfo() {
		// Position
		this.z = -0.1;
		// Rang
		this.rank = new GLItem2DText();
		this.rank.setPolice(8);
		this.rank.setColor(new Color(255,255,255));
		this.rank.setShadowColor(new Color(0,0,0));
		// Temps total
		this.totalTime = new GLItem2DText();
		this.totalTime.setPolice(8);
		this.totalTime.setColor(new Color(255,255,255));
		this.totalTime.setShadowColor(new Color(0,0,0));
		// Sens interdit
		this.wrongWay = new GLItem2DText();
		this.wrongWay.setPolice(8);
		this.wrongWay.setColor(new Color(255,0,0));
		this.wrongWay.setGlintColor(new Color(255,192,0));
		this.wrongWay.setShadowColor(new Color(0,0,0));
		// Nb tours
		this.nbLap = new GLItem2DText();
		this.nbLap.setPolice(8);
		this.nbLap.setColor(new Color(255,255,255));
		this.nbLap.setShadowColor(new Color(0,0,0));
		// Temps
		this.time = new GLItem2DText();
		this.time.setPolice(8);
		this.time.setColor(new Color(255,255,255));
		this.time.setShadowColor(new Color(0,0,0));
		// Temps tour (tableau)
		this.lapTimes = new ArrayList<GLItem2DText>();
		// Etat connection (tableau)
		this.connecteds = new ArrayList<GLItem2DText>();
		// Rangs (tableau)
		this.ranks = new ArrayList<GLItem2DText>();
		// Ecran noir
		this.blackScreen = new GLPrimitive2DRectangle();
		this.blackScreen.setColor(new Color(0,0,0,128));
		// Bordure
		this.border = new GLPrimitive2DRectangle();
		this.border.setColor(new Color(255,255,255));
		this.border.setFill(false);
		// Feux depart
		startLights = new LunchRacerItem2DStartLights();
	}

	/**
	 * Actualise les donnees
	 */
	public void updateData() {
		// Rang
		this.rank.setX(10);
		// Player number that picks this player's vertical slot in mode 2. It stays 1 otherwise,
		// and the non-mode-2 formulas below do not use it.
		int i=1;
		if(this.dataPlayer != null && LunchRacerParam.GAME_MODE == 2) {
			i = this.dataPlayer.getNum();
		}
		if(this.dataPlayer != null && LunchRacerParam.GAME_MODE == 2) {
			// In mode 2 each player's area is offset by (NB_PLAYERS - num) heights. With 3
			// players, height 200 and player 1, this gives y = 2*200-40 = 360.
			this.rank.setY((LunchRacerParam.NB_PLAYERS-i)*this.height-40);
		} else {
			this.rank.setY(this.height-40);
		}
		// Texts are only refreshed when a player is set; otherwise they keep their previous
		// content.
		if(this.dataPlayer != null) {
			this.rank.setText(LunchRacerParam.KEYWORDS.get("game_rank")+this.dataPlayer.getRank()+"/"+LunchRacerParam.NB_PLAYERS);
		}
		// Temps total
		if(this.dataPlayer != null && LunchRacerParam.GAME_MODE == 2) {
			// Middle of the player's slot in mode 2. With 3 players, height 200 and player 1, this
			// gives 1*200+100 = 300.
			this.totalTime.setY((LunchRacerParam.NB_PLAYERS-i-1)*this.height+this.height/2);
		} else {
			this.totalTime.setY(this.height/2);
		}
		if(this.dataPlayer != null) {
			this.totalTime.setText(Time.timeToString(this.dataPlayer.getTotalTime()));
		}
		// Centred after setText, since the offset uses the item's current size.
		this.totalTime.setX(this.width/2-this.totalTime.getSize()/2);
		// Sens interdit
		if(this.dataPlayer != null && LunchRacerParam.GAME_MODE == 2) {
			this.wrongWay.setY((LunchRacerParam.NB_PLAYERS-i-1)*this.height+this.height/2);
		} else {
			this.wrongWay.setY(this.height/2);
		}
		this.wrongWay.setText(LunchRacerParam.KEYWORDS.get("game_wrong_way"));
		this.wrongWay.setX(this.width/2.0-this.wrongWay.getSize()/2);
		// Nb tours
		this.nbLap.setX(10);
		if(this.dataPlayer != null && LunchRacerParam.GAME_MODE == 2) {
			this.nbLap.setY((LunchRacerParam.NB_PLAYERS-i)*this.height-20);
		} else {
			this.nbLap.setY(this.height-20);
		}
		if(this.dataPlayer != null) {
			this.nbLap.setText(LunchRacerParam.KEYWORDS.get("game_lap")+this.dataPlayer.getNbLap());
		}
		// Temps
		if(this.dataPlayer != null && LunchRacerParam.GAME_MODE == 2) {
			this.time.setY((LunchRacerParam.NB_PLAYERS-i)*this.height-20);
		} else {
			this.time.setY(this.height-20);
		}
		if(this.dataPlayer != null) {
			// This branch tests dataPlayer but reads dataRacer, so the racer data must also be set
			// whenever a player is.
			this.time.setText(Time.timeToString(this.dataRacer.getTimeRacer()));
		}
		this.time.setX(this.width/2-this.time.getSize()/2);
		// Temps tour (tableau)
		this.lapTimes.clear();
		if(this.dataPlayer != null && this.dataPlayer.getLapTimes() != null)
		for(int i1=0 ; i1<this.dataPlayer.getLapTimes().size()-1 ; i1++) {
			GLItem2DText lapTime = new GLItem2DText();
			lapTime.setPolice(8);
			lapTime.setColor(new Color(255,255,255));
			lapTime.setShadowColor(new Color(0,0,0));
			if(this.dataPlayer != null && LunchRacerParam.GAME_MODE == 2) {
				// Lap n sits at height-20n within the player's area. With height 600, lap 1 is at
				// 580 and lap 2 at 560.
				lapTime.setY((LunchRacerParam.NB_PLAYERS-i)*this.height-20*(i1+1));
			} else {
				lapTime.setY(this.height-20*(i1+1));
			}
			lapTime.setText(LunchRacerParam.KEYWORDS.get("game_lap")+(i1+1)+" : "+Time.timeToString((Long)this.dataPlayer.getLapTimes().get(i1)));
			// Right-aligned 10 px from the edge, computed after setText because it uses the size.
			lapTime.setX(this.width-lapTime.getSize()-10);
			this.lapTimes.add(lapTime);
		}
		// Etat connection + Rangs (tableau)
		if(this.dataPlayers != null) {
			// Rebuilt only when dataPlayers is set; otherwise the previous rank and connection
			// labels stay.
			this.ranks.clear();
			this.connecteds.clear();
			for(int i1=0 ; i1<this.dataPlayers.size() ; i1++) {
				GLItem2DText rank = new GLItem2DText();
				GLItem2DText connected = new GLItem2DText();
				rank.setPolice(8);
				rank.setColor(this.dataPlayers.get(i1).getColor());
				rank.setShadowColor(new Color(0,0,0));
				// In mode 3 the name moves to x 30 to leave room for the connection marker at x
				// 10.
				if(LunchRacerParam.GAME_MODE == 3) {
					rank.setX(30);
				} else {
					rank.setX(10);
				}
				if(this.dataPlayer != null && LunchRacerParam.GAME_MODE == 2) {
					// With a player set, rows are ordered by rank, not by list position. Rank r
					// goes at height-20*(r+2), so with height 600 rank 1 is at 540.
					rank.setY((LunchRacerParam.NB_PLAYERS-i)*this.height-20*(this.dataPlayers.get(i1).getRank()+2));
				} else if(this.dataPlayer != null) {
					rank.setY(this.height-20*(this.dataPlayers.get(i1).getRank()+2));
				} else {
					rank.setY(this.height-20*(i1+2));
				}
				rank.setText(this.dataPlayers.get(i1).getRank()+" "+this.dataPlayers.get(i1).getNickname());
				connected.setPolice(8);
				connected.setShadowColor(new Color(0,0,0));
				connected.setX(10);
				// The marker shares the rank label's row, so it must follow the rank's setY.
				connected.setY(rank.getY());
				if(this.dataPlayers.get(i1).isConnected()) {
					connected.setText("O");
					connected.setColor(Color.GREEN);
				} else {
					connected.setText("X");
					connected.setColor(Color.RED);
				}
				this.ranks.add(rank);
				this.connecteds.add(connected);
			}
		}
		// Ecran noir
		this.blackScreen.setWidth(this.width);
		this.blackScreen.setHeight(this.height);
		this.blackScreen.setX(this.width/2);
		this.blackScreen.setY(this.height/2);
		this.blackScreen.setZ(this.z);
		// Bordure
		this.border.setWidth(this.width-1);
		this.border.setHeight(this.height-1);
		this.border.setX(this.width/2);
		this.border.setY(this.height/2);
		this.border.setZ(this.z);
		// Feux depart
		startLights.setX(width/2.0);
		startLights.setY(height/2.0);
		// The racer data must be given before startLights.updateData reads it.
		startLights.setRacer(dataRacer);
		startLights.updateData();
		// Actualise les items
		super.updateData();
	}

	/**
	 * Selection des items a afficher
	 */
	public ArrayList<GLItem> selectDisplayed() {
		super.selectDisplayed();
		// Sens interdit
		if(this.dataPlayer != null && !this.dataPlayer.isTrueWay() && !this.dataPlayer.hasFinished()) {
			this.displayedItems.add(this.wrongWay);
		}
		// Nb tours
		if(!this.dataRacer.isPaused() && !this.dataRacer.isFinished()) {
			this.displayedItems.add(this.nbLap);
		}
		// Temps
		if(this.dataPlayer != null && this.dataRacer.getBeforeStart() < 1 && !this.dataPlayer.hasFinished()) {
			if(!this.dataRacer.isPaused()) {
				this.displayedItems.add(this.time);
			}
		}
		// Rang
		if(this.dataRacer.getBeforeStart() <= 0) {
			if(this.dataPlayer != null && !this.dataRacer.isFinished()) {
				this.displayedItems.add(this.rank);
			}
		}
		// Temps tour (tableau)
		if(this.dataPlayer != null && this.dataPlayer.getLapTimes() != null) {
			if(!this.dataRacer.isFinished()) {
				for(int i=0 ; i<this.lapTimes.size() ; i++) {
					this.displayedItems.add(this.lapTimes.get(i));
				}
			}
		}
		// Etat connection + Rangs (tableau)
		if(this.dataPlayers != null && this.ranks.size() == this.dataPlayers.size()) {
			if(!this.dataRacer.isFinished()) {
				for(int i=0 ; i<this.ranks.size() ; i++) {
					// Seulement les joueurs ayant au moins un tour
					if(this.dataPlayers.get(i).getNbLap() > 0) {
						// Connection markers only appear in mode 3, matching the x shift in
						// updateData.
						if(LunchRacerParam.GAME_MODE == 3) {
							this.displayedItems.add(this.connecteds.get(i));
						}
						this.displayedItems.add(this.ranks.get(i));
					}
				}
			}
		}
		// Feux depart
		if(this.dataRacer.isDisplayLED()) {
			startLights.selectDisplayed();
			this.displayedItems.add(this.startLights);
		}
		// Bordure
		this.displayedItems.add(this.border);
		// Temps total
		if(this.dataPlayer != null && this.dataPlayer.hasFinished() && !this.dataRacer.isFinished()) {
			this.displayedItems.add(this.totalTime);
			this.displayedItems.add(this.blackScreen);
		}
		// Retourne les items a afficher
		return this.displayedItems;
	}

	/**
	 * Retourne la position en x
	 * @return position en x
	 */
	public int getX() {
		return this.x;
	}

	/**
	 * Retourne la position en y
	 * @return position en y
	 */
	public int getY() {
		return this.y;
	}

	/**
	 * Retourne la largeur
	 * @return largeur
	 */
	public int getWidth() {
		return this.width;
	}

	/**
	 * Retourne la hauteur
	 * @return hauteur
	 */
	public int getHeight() {
		return this.height;
	}

	/**
	 * Retourne les donnees d'un joueur
	 * @return donnees d'un joueur
	 */
	public LunchRacerDataPlayerShort getPlayer() {
		return this.dataPlayer;
	}

	/**
	 * Retourne les donnees des joueurs
	 * @return donnees des joueurs
	 */
	public ArrayList<LunchRacerDataPlayerShort> getPLayers() {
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
	 * Affecte la position en x
	 * @param x position en x
	 */
	public void setX(int x) {
		this.x = x;
	}

	/**
	 * Affecte la position en y
	 * @param y position en y
	 */
	public void setY(int y) {
		this.y = y;
	}

	/**
	 * Affecte la largeur
	 * @param width largeur
	 */
	public void setWidth(int width) {
		this.width = width;
	}

	/**
	 * Affecte la hauteur
	 * @param height hauteur
	 */
	public void setHeight(int height) {
		this.height = height;
	}

	/**
	 * Affecte les donnees d'un joueur
	 * @param dataPlayer donnees d'un joueur
	 */
	public void setPlayer(LunchRacerDataPlayerShort dataPlayer) {
		this.dataPlayer = dataPlayer;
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

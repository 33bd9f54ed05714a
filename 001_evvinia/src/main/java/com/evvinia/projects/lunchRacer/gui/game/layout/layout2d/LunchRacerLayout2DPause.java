/*
 * Builds the pause overlay: a resume, a restart and a quit button over a half-transparent black
 * screen inside a white outline. The constructor wires each button to the controller. updateData
 * refreshes the labels and positions the buttons from the game mode and the player number.
 * selectDisplayed then lists the items for rendering, hiding restart in game mode 3 unless the
 * player is number 1. The listeners read the controller field only when a button is clicked, so
 * setController must run before any click.
 */
package com.evvinia.projects.lunchRacer.gui.game.layout.layout2d;

import com.evvinia.lib.graphics.gl.items.GLItem;
import com.evvinia.lib.graphics.gl.items.items2d.composites.GLItem2DButton;
import com.evvinia.lib.graphics.gl.items.items2d.primitives.GLPrimitive2DRectangle;
import com.evvinia.lib.graphics.gl.layouts.GLLayout2D;
import com.evvinia.lib.graphics.gl.listener.GLButtonListener;
import com.evvinia.projects.lunchRacer.controllers.LunchRacerController;
import com.evvinia.projects.lunchRacer.gameEngine.LunchRacerParam;
import com.evvinia.projects.lunchRacer.gameEngine.physic.data.LunchRacerDataPlayerShort;

import java.awt.Color;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * OpenGL - Games - Rendu du menu pause 2D
 * 
 */
public class LunchRacerLayout2DPause extends GLLayout2D {

	/**
	 * Controleur
	 */
	protected LunchRacerController controller;

	/**
	 * Donnees
	 */
	protected LunchRacerDataPlayerShort dataPlayer;

	/**
	 * Taille
	 */
	protected int width = 800;
	protected int height = 600;

	/**
	 * Boutons
	 */
	protected GLItem2DButton buttonResume = new GLItem2DButton();
	protected GLItem2DButton buttonRestart = new GLItem2DButton();
	protected GLItem2DButton buttonQuit = new GLItem2DButton();

	/**
	 * Element de rendu 2D
	 */
	protected GLPrimitive2DRectangle blackScreen;
	protected GLPrimitive2DRectangle border;

	/**
	 * Constructeur par defaut
	 */
	public LunchRacerLayout2DPause() {
		// Boutons
		this.buttonResume.setLabel(LunchRacerParam.KEYWORDS.get("game_continue"));
		this.buttonRestart.setLabel(LunchRacerParam.KEYWORDS.get("game_restart"));
		this.buttonQuit.setLabel(LunchRacerParam.KEYWORDS.get("game_quit"));
		this.buttonResume.setWidth(300);
		this.buttonRestart.setWidth(300);
		this.buttonQuit.setWidth(300);
		this.buttonResume.setHeight(50);
		this.buttonRestart.setHeight(50);
		this.buttonQuit.setHeight(50);
		this.buttonResume.addListener(new GLButtonListener() {
			public void buttonClicked(MouseEvent e) {
				HashMap<String, Object> data = new HashMap<String, Object>();
				data.put("paused", false);
				// Game mode 3 sends the resume through manageClient with code 2. Other modes use
				// manageDefault with code 0. Both pass a map whose "paused" entry is false.
				if(LunchRacerParam.GAME_MODE == 3) {
					controller.manageClient(2, data);
				} else {
					controller.manageDefault(0, data);
				}
			}
		});
		this.buttonRestart.addListener(new GLButtonListener() {
			public void buttonClicked(MouseEvent e) {
				// Follows the same split as resume, with manageClient code 3 or manageDefault code
				// 1, and passes no data.
				if(LunchRacerParam.GAME_MODE == 3) {
					controller.manageClient(3, null);
				} else {
					controller.manageDefault(1, null);
				}
			}
		});
		this.buttonQuit.addListener(new GLButtonListener() {
			public void buttonClicked(MouseEvent e) {
				// Quit does not depend on the game mode: it switches to view 1, then calls both
				// manageClient and manageServer with code 4.
				controller.displayView(1);
				controller.manageClient(4, null);
				controller.manageServer(4, null);
			}
		});
		// Ecran noir
		this.blackScreen = new GLPrimitive2DRectangle();
		// Alpha 128 of 255 lets the scene behind the menu show through.
		this.blackScreen.setColor(new Color(0,0,0,128));
		// Bordure
		this.border = new GLPrimitive2DRectangle();
		this.border.setColor(new Color(255,255,255));
		this.border.setFill(false);
	}

	/**
	 * Actualise les donnees
	 */
	public void updateData() {
		// Boutons
		this.buttonResume.setLabel(LunchRacerParam.KEYWORDS.get("game_continue"));
		// Labels are read from KEYWORDS again on every update, so a changed entry shows up without
		// rebuilding the buttons.
		this.buttonRestart.setLabel(LunchRacerParam.KEYWORDS.get("game_restart"));
		this.buttonQuit.setLabel(LunchRacerParam.KEYWORDS.get("game_quit"));
		this.buttonResume.setX(this.width/2);
		this.buttonRestart.setX(this.width/2);
		this.buttonQuit.setX(this.width/2);
		// This condition is the exact opposite of the one that shows the restart button in
		// selectDisplayed. When restart is hidden, the two remaining buttons sit 30 above and 30
		// below the middle; with a height of 600 that puts resume at 330 and quit at 270. Restart
		// keeps its last y in that case.
		if(LunchRacerParam.GAME_MODE == 3 && (this.dataPlayer == null || this.dataPlayer.getNum() != 1)) {
			this.buttonResume.setY(this.height/2+30);
			this.buttonQuit.setY(this.height/2-30);
		} else {
			// With all three buttons shown, they are spaced 60 apart around the middle; a height
			// of 600 gives 360, 300 and 240.
			this.buttonResume.setY(this.height/2+60);
			this.buttonRestart.setY(this.height/2);
			this.buttonQuit.setY(this.height/2-60);
		}
		// Ecran noir
		this.blackScreen.setWidth(this.width);
		this.blackScreen.setHeight(this.height);
		this.blackScreen.setX(this.width/2);
		this.blackScreen.setY(this.height/2);
		// Bordure
		this.border.setWidth(this.width-1);
		this.border.setHeight(this.height-1);
		this.border.setX(this.width/2);
		this.border.setY(this.height/2);
		// Actualise les items
		super.updateData();
	}

	/**
	 * Selection des items a afficher
	 */
	public ArrayList<GLItem> selectDisplayed() {
		// Items are appended below in a fixed order: buttons, then the border, then the black
		// screen last.
		super.selectDisplayed();
		// Boutons
		if(LunchRacerParam.GAME_MODE != 3 || (this.dataPlayer != null && this.dataPlayer.getNum() == 1)) {
			this.displayedItems.add(this.buttonRestart);
		}
		this.displayedItems.add(this.buttonResume);
		this.displayedItems.add(this.buttonQuit);
		// Bordure
		this.displayedItems.add(this.border);
		// Ecran noir
		this.displayedItems.add(this.blackScreen);
		// Retourne les items a afficher
		return this.displayedItems;
	}

	/**
	 * Retourne les donnees du joueur
	 * @return donnees du joueur
	 */
	public LunchRacerDataPlayerShort getPlayer() {
		return this.dataPlayer;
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
	 * Affecte les donnees du joueur
	 * @param dataPlayer donnees du joueur
	 */
	public void setPlayer(LunchRacerDataPlayerShort dataPlayer) {
		this.dataPlayer = dataPlayer;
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
	 * Affecte le controleur du jeu
	 * @param controller controleur du jeu
	 */
	public void setController(LunchRacerController controller) {
		// All three button listeners read this field when a button is clicked.
		this.controller = controller;
	}

}

/*
 * End-of-race overlay that shows the ranking list, restart and quit buttons, and dimmed, framed
 * backgrounds. The controller, the players and the screen size must be set through the setters
 * before updateData. updateData rebuilds the ranking texts, then lays out the boxes and buttons.
 * selectDisplayed then adds them in a fixed order, and shows the restart button only under the
 * same condition that gives it a position.
 */
package com.evvinia.projects.lunchRacer.gui.game.layout.layout2d;

import com.evvinia.lib.graphics.gl.items.GLItem;
import com.evvinia.lib.graphics.gl.items.items2d.composites.GLItem2DButton;
import com.evvinia.lib.graphics.gl.items.items2d.composites.GLItem2DText;
import com.evvinia.lib.graphics.gl.items.items2d.primitives.GLPrimitive2DRectangle;
import com.evvinia.lib.graphics.gl.layouts.GLLayout2D;
import com.evvinia.lib.graphics.gl.listener.GLButtonListener;
import com.evvinia.lib.utils.Time;
import com.evvinia.projects.lunchRacer.controllers.LunchRacerController;
import com.evvinia.projects.lunchRacer.gameEngine.LunchRacerParam;
import com.evvinia.projects.lunchRacer.gameEngine.physic.data.LunchRacerDataPlayerShort;

import java.awt.Color;
import java.awt.event.MouseEvent;
import java.util.ArrayList;

/**
 * LunchRacerLayout2DFinish.java
 * Layout sur la fin d'une course
 */
public class LunchRacerLayout2DFinish extends GLLayout2D
{
	/**
	 * Contrôleur
	 */
	protected LunchRacerController controller;

	/**
	 * Taille de l'écran du client
	 */
	protected int width = 800, height = 600;
	/**
	 * Données du joueur
	 */
	protected LunchRacerDataPlayerShort dataPlayer;

	/**
	 * Liste des compétiteurs
	 */
	protected ArrayList<LunchRacerDataPlayerShort> dataPlayers;

	/**
	 * Liste des classements
	 */
	protected ArrayList<GLItem2DText> ranks = new ArrayList<GLItem2DText>();

	/**
	 * Bouton pour recommencer la partie
	 */
	protected GLItem2DButton buttonRestart = new GLItem2DButton();
	/**
	 * Bouton pour quitter
	 */
	protected GLItem2DButton buttonQuit = new GLItem2DButton();

	/**
	 * Fonds et cadres du classement et de l'écran
	 */
	protected GLPrimitive2DRectangle rankScreen, rankBorder, blackScreen, border;

	/**
	 * Crée le layout de la fin de la partie
	 */
	public LunchRacerLayout2DFinish()
	{
		super();

		buttonRestart.setLabel(LunchRacerParam.KEYWORDS.get("game_restart"));
		buttonQuit.setLabel(LunchRacerParam.KEYWORDS.get("game_quit"));

		buttonRestart.setWidth(300);
		buttonQuit.setWidth(300);

		buttonRestart.setHeight(50);
		buttonQuit.setHeight(50);

		// In GAME_MODE 3 a restart goes through manageClient(3, null); otherwise it goes through
		// manageDefault(1, null).
		buttonRestart.addListener(new GLButtonListener()
		{
			public void buttonClicked(MouseEvent e)
			{
				if(LunchRacerParam.GAME_MODE == 3)
				{
					controller.manageClient(3, null);
				}
				else
				{
					controller.manageDefault(1, null);
				}
			}
		});

		buttonQuit.addListener(new GLButtonListener()
		{
			public void buttonClicked(MouseEvent e)
			{
				// Quitting switches to view 1, then sends code 4 to both the client and the server
				// handlers.
				controller.displayView(1);
				controller.manageClient(4, null);
				controller.manageServer(4, null);
			}
		});

		rankScreen = new GLPrimitive2DRectangle();
			rankScreen.setColor(new Color(0,0,0,200));

		blackScreen = new GLPrimitive2DRectangle();
			blackScreen.setColor(new Color(0, 0, 0, 128));

		rankBorder = new GLPrimitive2DRectangle();
			rankBorder.setColor(new Color(255,255,255));
			rankBorder.setFill(false);

		border = new GLPrimitive2DRectangle();
			border.setColor(new Color(255, 255, 255));
			border.setFill(false);
	}

	/**
	 * Mise à jour des données graphiques
	 */
	public void updateData()
	{
		int max = 0;
		GLItem2DText text;

		// The text items are rebuilt from scratch on each update, so the rank list always matches
		// the current dataPlayers.
		ranks.clear();

		if(dataPlayers != null)
		{
			int ecartY = 0;

			for(int i=0; i<dataPlayers.size(); i++)
			{
				text = new GLItem2DText();
					text.setPolice(8);
					text.setColor(dataPlayers.get(i).getColor());
					text.setShadowColor(new Color(0,0,0));
					text.setText(dataPlayers.get(i).getRank()+" "+dataPlayers.get(i).getNickname()+" : "+Time.timeToString(dataPlayers.get(i).getTotalTime()));

				// max tracks the widest line. It sets the shared x offset and the width of the
				// ranking box.
				if(text.getSize() > max)
					max = text.getSize();

				ranks.add(text);
			}

			// Lines are spaced 23 pixels apart, so ecartY is the height of the whole column.
			ecartY = ranks.size()*23;
			for(int i=0; i<ranks.size(); i++)
			{
				ranks.get(i).setX(width/2-max/2);
				// Each line is placed by the player's rank, not by its list index. With a height
				// of 600 and 3 players, ecartY is 69: rank 1 gets 300+34+5-23=316, and rank 3 gets
				// 270. Integer division drops the half pixel.
				ranks.get(i).setY(height/2+ecartY/2+5-(23*(dataPlayers.get(i).getRank())));
			}

			rankBorder.setX(width/2);
			rankBorder.setY(height/2);
			rankBorder.setWidth(max+20);
			rankBorder.setHeight(ecartY+20);

			rankScreen.setX(width/2);
			rankScreen.setY(height/2);
			rankScreen.setWidth(max+20);
			rankScreen.setHeight(ecartY+20);
		}

		// The labels are re-read on each update, so a change to KEYWORDS shows up without
		// rebuilding the buttons.
		buttonRestart.setLabel(LunchRacerParam.KEYWORDS.get("game_restart"));
		buttonQuit.setLabel(LunchRacerParam.KEYWORDS.get("game_quit"));

		// In GAME_MODE 3, unless the known player is number 1, only the quit button is centred. In
		// every other case the two buttons sit 160 pixels either side of the centre.
		if((LunchRacerParam.GAME_MODE == 3)&&((dataPlayer == null)||(dataPlayer.getNum() != 1)))
		{
			buttonQuit.setX(width/2);
		}
		else
		{
			buttonRestart.setX(width/2-160);
			buttonQuit.setX(width/2+160);
		}

		buttonRestart.setY(150);
		buttonQuit.setY(150);

		blackScreen.setWidth(width);
		blackScreen.setHeight(height);
		blackScreen.setX(width/2);
		blackScreen.setY(height/2);

		border.setWidth(width-1);
		border.setHeight(height-1);
		border.setX(width/2);
		border.setY(height/2);

		// The parent update runs last, after every child has its final position and size.
		super.updateData();
	}

	/**
	 * Sélectionne les items à afficher
	 */
	public ArrayList<GLItem> selectDisplayed()
	{
		super.selectDisplayed();

		for(int i=0; i<ranks.size(); i++)
		{
			displayedItems.add(ranks.get(i));
		}

		// This condition is the opposite of the one that centres quit alone. Only the next add
		// depends on it.
		if((LunchRacerParam.GAME_MODE != 3)||((dataPlayer != null)&&(dataPlayer.getNum() == 1)))
		displayedItems.add(buttonRestart);
		// The quit button is always added, as are the boxes below.
		displayedItems.add(buttonQuit);

		displayedItems.add(rankBorder);
		displayedItems.add(rankScreen);

		displayedItems.add(border);
		displayedItems.add(blackScreen);

		return displayedItems;
	}

	/* --- Getters --- */
	public int getWidth(){return width;}
	public int getHeight(){return height;}
	public LunchRacerDataPlayerShort getPlayer(){return dataPlayer;}
	public ArrayList<LunchRacerDataPlayerShort> getPLayers(){return dataPlayers;}

	/* --- Setters --- */
	public void setWidth(int width){this.width = width;}
	public void setHeight(int height){this.height = height;}
	public void setController(LunchRacerController controller){this.controller = controller;}
	public void setPlayer(LunchRacerDataPlayerShort player){this.dataPlayer = player;}
	public void setPlayers(ArrayList<LunchRacerDataPlayerShort> players){this.dataPlayers = players;}
}

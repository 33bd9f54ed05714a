package com.evvinia.projects.lunchRacer.gui.game.layout.layout2d;

import com.evvinia.lib.graphics.gl.items.GLItem;
import com.evvinia.lib.graphics.gl.items.items2d.composites.GLItem2DProgressBar;
import com.evvinia.lib.graphics.gl.items.items2d.primitives.GLPrimitive2DRectangle;
import com.evvinia.lib.graphics.gl.layouts.GLLayout2D;
import com.evvinia.lib.math.geometry.items3d.Item3DTextured;
import com.evvinia.projects.lunchRacer.gameEngine.racer.data.LunchRacerDataRacerShort;

import java.awt.Color;
import java.util.ArrayList;

/**
 * OpenGL - Games - Rendu du chargement 2D
 * 
 */
public class LunchRacerLayout2DLoading extends GLLayout2D {

	/**
	 * Donnees
	 */
	protected LunchRacerDataRacerShort dataRacer;

	/**
	 * Taille
	 */
	protected int width = 800;
	protected int height = 600;

	/**
	 * Elements de rendu 2D
	 */
	protected GLPrimitive2DRectangle blackScreen;
	protected GLPrimitive2DRectangle border;
	protected GLItem2DProgressBar progressBar;

	/**
	 * Constructeur par defaut
	 */
	public LunchRacerLayout2DLoading() {
		// Ecran noir
		this.blackScreen = new GLPrimitive2DRectangle();
		// Fully opaque, unlike the alpha 128 overlays of the pause and info layouts, so nothing
		// behind shows while loading.
		this.blackScreen.setColor(new Color(0,0,0,255));
		// Bordure
		this.border = new GLPrimitive2DRectangle();
		this.border.setColor(new Color(255,255,255));
		this.border.setFill(false);
		// Barre de progression
		this.progressBar = new GLItem2DProgressBar();
		this.progressBar.setColor(new Color(0,100,255,255));
	}

	/**
	 * Actualise les donnees
	 */
	public void updateData() {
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
		// Barre de progression
		this.progressBar.setWidth(400);
		this.progressBar.setHeight(40);
		this.progressBar.setX(this.width/2);
		this.progressBar.setY(this.height/3);
		// Until the texture list exists, the bar stays at 0.
		if(Item3DTextured.textures != null) {
			// Fichiers charges et textures creees, deux etapes par texture
			double percent = 100.0*(Item3DTextured.loadedFiles+Item3DTextured.createdTextures)/(2*Item3DTextured.textures.size());
			this.progressBar.setPercent(percent);
		} else {
			this.progressBar.setPercent(0);
		}
		// Actualise les items
		super.updateData();
	}

	/**
	 * Selection des items a afficher
	 */
	public ArrayList<GLItem> selectDisplayed() {
		super.selectDisplayed();
		this.displayedItems.add(this.border);
		this.displayedItems.add(this.progressBar);
		this.displayedItems.add(this.blackScreen);
		// Retourne les items a afficher
		return this.displayedItems;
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
	 * Retourne les donnees d'une course
	 * @return donnees d'une course
	 */
	public LunchRacerDataRacerShort getRacer() {
		return this.dataRacer;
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
	 * Affecte les donnees d'une course
	 * @param dataRacer donnees d'une course
	 */
	public void setRacer(LunchRacerDataRacerShort dataRacer) {
		this.dataRacer = dataRacer;
	}

}

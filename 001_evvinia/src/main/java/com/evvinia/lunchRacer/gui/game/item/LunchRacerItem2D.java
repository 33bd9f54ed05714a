package com.evvinia.lunchRacer.gui.game.item;

import com.evvinia.lib.graphics.gl.items.GLCamera;
import com.evvinia.lunchRacer.gameEngine.app.LunchRacerDataVideo;
import com.evvinia.lunchRacer.gui.game.renderer.LunchRacerRenderLight;
import com.evvinia.lunchRacer.gui.game.renderer.LunchRacerRenderTexture;

import java.util.ArrayList;
import java.util.HashMap;

import javax.media.opengl.GLAutoDrawable;

/** element graphique en 2D
 * 
 *  peut contenir d'autres elements graphiques */

public class LunchRacerItem2D implements LunchRacerItem {
	/** niveaux d'affichage */

	public static final int NO_DISPLAYING = 0;
	public static final int DISPLAYING = 1;
	
	/** initialisations */
	
	protected boolean init = false;
	protected boolean transparent = false;

	/** proprietes */
	
	protected GLCamera camera;
	protected LunchRacerDataVideo video;
	protected int displayLevel = DISPLAYING;
	/**
	 * Both resolutions default to 16 subdivisions.
	 */
	protected int polygonalResolution = 16;
	protected int textureResolution = 16;
	
	/** proprietes graphiques */

	protected double x = 0.0;
	protected double y = 0.0;
	protected double z = 0.0;
	protected double theta = 0.0;
	protected double phi = 0.0;
	protected double omega = 0.0;
	
	protected double radius = 0.0;
	
	protected HashMap<String,LunchRacerRenderTexture> textures;
	protected LunchRacerRenderTexture texture;
	
	protected ArrayList<LunchRacerRenderLight> lights;
	
	/** les elements fils */

	protected ArrayList<LunchRacerItem> items = new ArrayList<LunchRacerItem>();

	/** les elements affiches */

	protected ArrayList<LunchRacerItem> displayedItems = new ArrayList<LunchRacerItem>();
	
	/** constructeur */
	
	public LunchRacerItem2D() {}
	
	/** l'initialisation des elements graphique */
	
	public void init() {
		// Children are initialised before this item marks itself as initialised.
		for (int i = 0 ; i < items.size() ; i++) {
			items.get(i).init();
		}

		init = true;
	}

	/** la mise à jour selon les donnees */

	public void updateData() {
		/* mettre a jour les enfants */

		for (int i = 0 ; i < items.size() ; i++) {
			items.get(i).updateData();
		}
	}

	/** la selection des elements affiches */
	
	public ArrayList<LunchRacerItem> selectDisplayed() {
		/* selectionner dans les elements fils */
		
		if (displayLevel > NO_DISPLAYING) {
			// With NO_DISPLAYING the whole subtree is skipped. The lists returned by the children
			// are not used here.
			for (int i = 0 ; i < items.size() ; i++) {
				items.get(i).selectDisplayed();
			}
		}

		return displayedItems;
	}
	
	/** trier les elements affiches */
	
	public void sortDisplayed() {
		// This class never fills displayedItems itself, so sort and display act only on what was
		// put there. Children kept in items alone are never drawn.
		for (int i = 0 ; i < displayedItems.size() ; i++) {
			displayedItems.get(i).sortDisplayed();
		}
	}
	
	/** afficher l'element graphique */
	
	public void display(GLAutoDrawable g) {
		/* afficher les elements fils */
		
		for (int i = 0 ; i < displayedItems.size() ; i++) {
			// Children are drawn in list order, so the order left by sortDisplayed decides what is
			// drawn over what when blending is on.
			displayedItems.get(i).display(g);
		}
	}
	
	/** initialiser les sources de lumiere */
	
	public void initLights(GLAutoDrawable g) {
		// A null light list is allowed and means no lights.
		if (lights != null) {
			for (int i = 0 ; i < lights.size() ; i++) {
				lights.get(i).init(g);
			}
		}
	}
	
	/** activer les sources de lumiere */
	
	public void enableLights(GLAutoDrawable g) {
		if (lights != null) {
			for (int i = 0 ; i < lights.size() ; i++) {
				lights.get(i).enable(g);
			}
		}
	}
	
	/** desactiver les sources de lumiere */
	
	public void disableLights(GLAutoDrawable g) {
		if (lights != null) {
			for (int i = 0 ; i < lights.size() ; i++) {
				lights.get(i).disable(g);
			}
		}
	}
	
	/** getters */

	public boolean isTransparent() {
		return transparent;
	}
	
	public int getDisplayLevel() {
		return displayLevel;
	}

	public double getDistance2() {
		// A 2D item has no distance or delta. It reports 0 and ignores the setters.
		return 0.0;
	}

	public double getDelta() {
		return 0.0;
	}
	
	public int getPolygonalResolution() {
		return polygonalResolution;
	}
	
	public int getTextureResolution() {
		return textureResolution;
	}
	
	// les coordonnees de l'objet graphique

	public double getX() {
		return x;
	}
	
	public double getY() {
		return y;
	}
	
	public double getZ() {
		return z;
	}
	
	// les angles de l'objet graphique
	
	public double getTheta() {
		return theta;
	}
	
	public double getPhi() {
		return phi;
	}
	
	public double getOmega() {
		return omega;
	}
	
	// la camera
	
	public GLCamera getCamera() {
		// A 2D item reports no camera; the camera it stores is only handed on to its children.
		return null;
	}
	
	public LunchRacerDataVideo getVideo() {
		return video;
	}
	
	// les textures
	
	public HashMap<String,LunchRacerRenderTexture> getTextures() {
		return textures;
	}
	
	public LunchRacerRenderTexture getTexture() {
		return texture;
	}
	
	// les sources de lumieres
	
	public ArrayList<LunchRacerRenderLight> getLights() {
		return lights;
	}
	
	/** setters */

	// l'initialisation
	
	public void setTransparent(boolean transparent) {
		this.transparent = transparent;
	}

	// les niveaux d'affichage

	public void setDisplayLevel(int displayLevel) {
		this.displayLevel = displayLevel;
	}

	public void setDistance2(double distance2) {
		
	}

	public void setDelta(double delta) {

	}

	// les degres de subdivision geometrique de la surface

	public void setPolygonalResolution(int polygonalResolution) {
		this.polygonalResolution = polygonalResolution;
	}

	public void setTextureResolution(int textureResolution) {
		this.textureResolution = textureResolution;
	}

	// la position de l'objet graphique

	public void setX(double x) {
		this.x = x;
	  }

	public void setY(double y) {
		this.y = y;
	}

	public void setZ(double z) {
		this.z = z;
	}
	
	// les angles de l'objet graphique

	public void setTheta(double theta) {
		this.theta = theta;
	}

	public void setPhi(double phi) {
		this.phi = phi;
	}
	
	public void setOmega(double omega) {
		this.omega = omega;
	}
	
	// la camera

	public void setCamera(GLCamera camera) {
		this.camera = camera;
		
		for (int i = 0 ; i < items.size() ; i++) {
			items.get(i).setCamera(this.camera);
		}
	}
	
	public void setVideo(LunchRacerDataVideo video) {
		this.video = video;
		
		for (int i = 0 ; i < items.size() ; i++) {
			items.get(i).setVideo(this.video);
		}
	}
	
	// la texture
	
	public void setTextures(HashMap<String,LunchRacerRenderTexture> textures) {
		this.textures = textures;

		for (int i = 0 ; i < items.size() ; i++) {
			items.get(i).setTextures(this.textures);
		}
	}
	
	/**
	 * Unlike setTextures, a single texture is not passed to the children.
	 */
	public void setTexture(LunchRacerRenderTexture texture) {
		this.texture = texture;
	}
	
	// la liste des sources de lumieres
	
	public void setLights(ArrayList<LunchRacerRenderLight> lights) {
		this.lights = lights;

		for (int i = 0 ; i < items.size() ; i++) {
			items.get(i).setLights(this.lights);
		}
	}
}

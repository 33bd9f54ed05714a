package com.evvinia.lunchRacer.gameEngine.app;

// Classe des données des paramètres vidéo
public class LunchRacerDataVideo implements Cloneable {

	// Resolution polygonale : 3D (en nombre de lignes)
	protected int polygonalResolution = 16;

	// Resolution de texture : 2D (en nombre de lignes)
	protected int textureResolution = 16;

	// Portée de vision des objets (en pixels)
	protected double range = 200;
	
	// Antialiasing de la caméra
	protected boolean antialiasing = true;

	// Clonage
	public Object clone() {
		// Every field is a primitive, so the shallow copy from super.clone is fully independent of
		// the original.
		LunchRacerDataVideo o = null;
		try {
			// The class implements Cloneable, so the catch does not run in practice; o would stay
			// null only if it did.
			o = (LunchRacerDataVideo) super.clone();
		} catch(CloneNotSupportedException cnse) {
			cnse.printStackTrace(System.err);
		}
		return o;
	}

	// Getters
	public int getPolygonalResolution() {
		return polygonalResolution;
	}
	public int getTextureResolution() {
		return textureResolution;
	}
	public double getRange() {
		return range;
	}
	public boolean isAntialiasing() {
		return antialiasing;
	}
	

	// Setters
	public void setPolygonalResolution(int polygonalResolution) {
		this.polygonalResolution = polygonalResolution;
	}
	public void setTextureResolution(int textureResolution) {
		this.textureResolution = textureResolution;
	}
	public void setRange(double range) {
		this.range = range;
	}
	public void setAntialiasing(boolean antialiasing) {
		this.antialiasing = antialiasing;
	}
}

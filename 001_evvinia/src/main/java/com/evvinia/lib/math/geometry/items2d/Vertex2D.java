package com.evvinia.lib.math.geometry.items2d;

/**
 * Sommet d'un polygone géométrique.
 */
public class Vertex2D extends Item2D {
	/**
	 * Constructeur par défaut.
	 * Définit le type de l'item en fonction de son type 2D spécifique.
	 */
	public Vertex2D() {
		// Type sommet
		type = 0;
	}
	
	/**
	 * Constructeur avec offset des vertices.
	 * @param offsetX Coordonnée X du vertex.
	 * @param offsetY Coordonnée Y du vertex.
	 */
	public Vertex2D(double offsetX, double offsetY) {
		super(offsetX, offsetY, 0);
		
		// Type sommet
		type = 0;
	}
	
	/**
	 * Définit le pas (et donc la vitesse par la même occasion) du sommet en fonction de la différence entre les positions originelles et les positions courantes.
	 */
	public void updateStep() {
		// The step is the displacement of the vertex from its original position. Its speed follows
		// from it.
		stepX = (currentX - offsetX);
		stepY = (currentY - offsetY);
		
		updateStepNorm();
		stepToSpeed();
	}
	
	/**
	 * Force l'angle à zéro : un sommet n'a pas d'orientation.
	 */
	@Override
	public void setOffsetTheta(double offsetTheta) {
		// The argument is ignored, so a vertex's angle is always 0.
		this.offsetTheta = 0;
	}
	
	/**
	 * Force l'angle à zéro : un sommet n'a pas d'orientation.
	 */
	@Override
	public void setCurrentTheta(double currentTheta) {
		this.currentTheta = 0;
	}

	/**
	 * Force le pas de rotation à zéro : un sommet n'a pas d'orientation.
	 */
	public void setStepRot(double stepTheta) {
		// The argument is ignored, so the rotation step is always 0.
		this.stepTheta = 0;
	}
	
	/**
	 * Force la vitesse de rotation à zéro : un sommet n'a pas d'orientation.
	 */
	public void setSpeedRot(double speedTheta) {
		this.speedTheta = 0;
	}
}

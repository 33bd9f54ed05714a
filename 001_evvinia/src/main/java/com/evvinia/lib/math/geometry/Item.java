package com.evvinia.lib.math.geometry;

import com.evvinia.lib.math.algebra.MatrixRotation;
import com.evvinia.lib.math.algebra.MatrixTranslation;
import com.evvinia.lib.math.algebra.Vector;

import java.util.Date;

/**
 * Forme de base de l'ensemble des éléments.
 * @brief Elément de base d'un objet.
 */
public abstract class Item implements Cloneable {
	/**
	 * Indentifiant où sont indexés les éléments.
	 * @brief Identifiant concret d'un élément.
	 */
	protected long ID = 0;
	/**
	 * Décalage en X d'un élément par rapport à un centre existant.
	 * @brief Décalage en X d'un élément.
	 */
	protected double offsetX;
	/**
	 * Décalage en Y d'un élément par rapport à un centre existant.
	 * @brief Décalage en Y d'un élément.
	 */
	protected double offsetY;
	/**
	 * Décalage en Z d'un élément par rapport à un centre existant.
	 * @brief Décalage en Z d'un élément.
	 */
	protected double offsetZ;
	/**
	 * Position en X actuelle de l'élément.
	 * @brief Position en X actuelle de l'élément.
	 */
	protected double currentX;
	/**
	 * Position en Y actuelle de l'élément.
	 * @brief Position en Y actuelle de l'élément.
	 */
	protected double currentY;
	/**
	 * Position en Z actuelle de l'élément.
	 * @brief Position en Z actuelle de l'élément.
	 */
	protected double currentZ;
	/**
	 * Theta de rotation de l'élément par rapport à un centre existant.
	 */
	protected double offsetTheta;
	/**
	 * Phi de rotation de l'élément par rapport à un centre existant.
	 */
	protected double offsetPhi;
	/**
	 * Theta actuel de l'élément.
	 */
	protected double currentTheta;
	/**
	 * Phi actuelle de l'élément.
	 */
	protected double currentPhi;
	/**
	 * Matrice de translation liée au décalage.
	 */
	protected MatrixTranslation offsetTranslationMatrix;
	/**
	 * Matrice de rotation liée au décalage.
	 */
	protected MatrixRotation  offsetRotationMatrix;
	/**
	 * Vecteur correspondant au décalage.
	 */
	protected Vector offsetVector;
	/**
	 * Matrice de translation liée à la position actuelle de l'élément.
	 * @note La matrice de position est influencée par les matrices du reste de l'objet.
	 */
	protected MatrixTranslation currentTranslationMatrix;
	/**
	 * Matrice de rotation liée au décalage actuelle de l'élément.
	 * @note La matrice de rotation est influencée par les matrices du reste de l'objet.
	 */
	protected MatrixRotation currentRotationMatrix;
	/**
	 * Vecteur correspondant à la position actuelle de l'élément.
	 * @note Le vecteur de position est influencé par les matrices du reste de l'objet.
	 */
	protected Vector currentVector;
	/**
	 * Déplacement par unité de temps en X de l'élément.
	 */
	protected double stepX;
	/**
	 * Déplacement par unité de temps en Y de l'élément.
	 */
	protected double stepY;
	/**
	 * Déplacement par unité de temps en Z de l'élément.
	 */
	protected double stepZ;
	/**
	 * Déplacement par unité de temps de l'élément.
	 */
	protected double stepNorm;
	/**
	 * Vitesse en X de l'élément.
	 */
	protected double speedX;
	/**
	 * Vitesse en Y de l'élément.
	 */
	protected double speedY;
	/**
	 * Vitesse en Z de l'élément.
	 */
	protected double speedZ;
	/**
	 * Vitesse normée de l'élément.
	 */
	protected double speedNorm;
	/**
	 * Angle de déplacement par unité de temps en theta de l'élément.
	 */
	protected double stepTheta;
	/**
	 * Angle de déplacement par unité de temps en phi de l'élément.
	 */
	protected double stepPhi;
	/**
	 * Vitesse angulaire en phi de l'élément.
	 */
	protected double speedPhi;
	/**
	 * Vitesse angulaire en theta de l'élément.
	 */
	protected double speedTheta;
	/**
	 * Rayon de l'élément.
	 */
	protected double radius = 0;
	/**
	 * Capacité insensibilité aux chocs de l'élément.
	 */
	protected boolean inert = false;
	/**
	 * Capacité de transfert d'énergie en cas de chocs de l'éléments.
	 */
	protected double transfer = 1;
	/**
	 * Masse de l'élement.
	 */
	protected double mass;
	/**
	 * Type de l'élément.
	 */
	protected int type;
	/**
	 * Met à jour les vitesses par rapport au déplacement par unité de temps.
	 * @brief Mise à jour des vitesses de l'élément.
	 */
	protected abstract void stepToSpeed();
	/**
	 * Met à jour la vitesse normée par rapport aux vitesses actuelles de l'élément.
	 * @brief Mise à jour de la vitesse normée de l'élément.
	 */
	protected abstract void updateSpeedNorm();
	/**
	 * Met à jour les déplacements par unité de temps par rapport aux vitesses de l'élément.
	 * @brief Mise à jour des déplacements par unité de temps de l'élément.
	 */
	protected abstract void speedToStep();
	/**
	 * Met à jour la norme du déplacement par unité de temps par rapport aux déplacements.
	 * @brief Mise à jour de la norme du déplacement par unité de temps de l'élément.
	 */
	protected abstract void updateStepNorm();
	/**
	 * Met à jour les matrices et vecteurs de l'élément.
	 * @brief Mise à jour des matrices et vecteurs de l'élément.
	 */
	public abstract void updateMatrix();
	/**
	 * ID is the wall-clock time in milliseconds at this call. It stays 0 until init runs, and
	 * items initialised in the same millisecond get the same ID.
	 */
	protected void init() {
		ID = (new Date()).getTime();
	}
	/**
	 * Shallow copy: the clone shares the matrix and vector objects with the original, so changing
	 * one in place affects both. Item implements Cloneable, so super.clone does not throw here;
	 * the catch exists only because the exception is checked.
	 */
	@Override
	public Object clone() {
		Item item = null;
		try {
			item = (Item)super.clone();
		} catch(CloneNotSupportedException e) {
			e.printStackTrace(System.err);
		}
		return item;
	}
	public long getID() {
		return ID;
	}
	public double getOffsetX() {
		return offsetX;
	}
	public double getOffsetY() {
		return offsetY;
	}
	public double getOffsetZ() {
		return offsetZ;
	}
	public double getCurrentX() {
		return currentX;
	}
	public double getCurrentY() {
		return currentY;
	}
	public double getCurrentZ() {
		return currentZ;
	}
	public double getOffsetTheta() {
		return offsetTheta;
	}
	public double getOffsetPhi() {
		return offsetPhi;
	}
	public double getCurrentTheta() {
		return currentTheta;
	}
	public double getCurrentPhi() {
		return currentPhi;
	}
	public MatrixTranslation getOffsetTranslationMatrix() {
		return offsetTranslationMatrix;
	}
	public MatrixRotation  getOffsetRotationMatrix() {
		return offsetRotationMatrix;
	}
	public Vector getOffsetVector() {
		return offsetVector;
	}
	public MatrixTranslation getCurrentTranslationMatrix() {
		return currentTranslationMatrix;
	}
	public MatrixRotation  getCurrentRotationMatrix() {
		return currentRotationMatrix;
	}
	public Vector getCurrentVector() {
		return currentVector;
	}
	/**
	 * Offset setters do nothing while inert. Unlike the current-position setters, they do not call
	 * updateMatrix.
	 */
	public void setOffsetX(double offsetX) {
		if(!inert) {
			this.offsetX = offsetX;
		}
	}
	public void setOffsetY(double offsetY) {
		if(!inert) {
			this.offsetY = offsetY;
		}
	}
	public void setOffsetZ(double offsetZ) {
		if(!inert) {
			this.offsetZ = offsetZ;
		}
	}
	/**
	 * Ignored while inert. The field is assigned before updateMatrix so the matrices are rebuilt
	 * from the new value.
	 */
	public void setCurrentX(double currentX) {
		if(!inert) {
			this.currentX = currentX;
			this.updateMatrix();
		}
	}
	public void setCurrentY(double currentY) {
		if(!inert) {
			this.currentY = currentY;
			this.updateMatrix();
		}
	}
	public void setCurrentZ(double currentZ) {
		if(!inert) {
			this.currentZ = currentZ;
			this.updateMatrix();
		}
	}
	/**
	 * Angles are wrapped by a single 2π step: 4 becomes 4 - 2π ≈ -2.28. Inputs within ±3π end in
	 * [-π, π]; 10 becomes about 3.72 and stays outside.
	 */
	public void setOffsetTheta(double offsetTheta) {
		if(!inert) {
			this.offsetTheta = offsetTheta;
			if(this.offsetTheta < -Math.PI) {
				this.offsetTheta = 2 * Math.PI + this.offsetTheta;
			} else if(this.offsetTheta > Math.PI) {
				this.offsetTheta -= 2 * Math.PI;
			}
		}
	}
	public void setOffsetPhi(double offsetPhi) {
		if(!inert) {
			this.offsetPhi = offsetPhi;
			if(this.offsetPhi < -Math.PI) {
				this.offsetPhi = 2 * Math.PI + this.offsetPhi;
			} else if(this.offsetPhi > Math.PI) {
				this.offsetPhi -= 2 * Math.PI;
			}
		}
	}
	/**
	 * Wrapped like the offset angles, then the matrices are rebuilt. Nothing happens while inert.
	 */
	public void setCurrentTheta(double currentTheta) {
		if(!inert) {
			this.currentTheta = currentTheta;
			if(this.currentTheta < -Math.PI) {
				this.currentTheta = 2 * Math.PI + this.currentTheta;
			} else if(this.currentTheta > Math.PI) {
				this.currentTheta -= 2 * Math.PI;
			}
			this.updateMatrix();
		}
	}
	public void setCurrentPhi(double currentPhi) {
		if(!inert) {
			this.currentPhi   = currentPhi;
			if(this.currentPhi < -Math.PI) {
				this.currentPhi = 2 * Math.PI + this.currentPhi;
			} else if(this.currentPhi > Math.PI) {
				this.currentPhi -= 2 * Math.PI;
			}
			this.updateMatrix();
		}
	}
	public double getStepX() {
		return stepX;
	}
	public double getStepY() {
		return stepY;
	}
	public double getStepZ() {
		return stepZ;
	}
	public double getStepNorm() {
		return stepNorm;
	}
	public double getSpeedX() {
		return speedX;
	}
	public double getSpeedY() {
		return speedY;
	}
	public double getSpeedZ() {
		return speedZ;
	}
	public double getSpeedNorm() {
		return speedNorm;
	}
	public double getStepTheta() {
		return stepTheta;
	}
	public double getStepPhi() {
		return stepPhi;
	}
	public double getSpeedTheta() {
		return speedTheta;
	}
	public double getSpeedPhi() {
		return speedPhi;
	}
	/**
	 * Step setters apply even to inert items. updateStepNorm runs first, so stepToSpeed runs after
	 * the norm already reflects the new component.
	 */
	public void setStepX(double stepX) {
		this.stepX = stepX;
		this.updateStepNorm();
		this.stepToSpeed();
	}
	public void setStepY(double stepY) {
		this.stepY = stepY;
		this.updateStepNorm();
		this.stepToSpeed();
	}
	public void setStepZ(double stepZ) {
		this.stepZ = stepZ;
		this.updateStepNorm();
		this.stepToSpeed();
	}
	/**
	 * Mirrors the step setters: the speed norm is updated first, then speedToStep.
	 */
	public void setSpeedX(double speedX) {
		this.speedX = speedX;
		this.updateSpeedNorm();
		this.speedToStep();
	}
	public void setSpeedY(double speedY) {
		this.speedY = speedY;
		this.updateSpeedNorm();
		this.speedToStep();
	}
	public void setSpeedZ(double speedZ) {
		this.speedZ = speedZ;
		this.updateSpeedNorm();
		this.speedToStep();
	}
	/**
	 * Stores the norm only. Components and speeds are not recomputed, so the value can disagree
	 * with stepX, stepY and stepZ until the next component setter.
	 */
	public void setStepNorm(double stepNorm) {
		this.stepNorm = stepNorm;
	}
	/**
	 * Stores the norm only, like setStepNorm. speedX, speedY and speedZ are left as they are.
	 */
	public void setSpeedNorm(double speedNorm) {
		this.speedNorm = speedNorm;
	}
	/**
	 * Angular steps skip any norm update and go straight to stepToSpeed.
	 */
	public void setStepTheta(double stepTheta) {
		this.stepTheta = stepTheta;
		this.stepToSpeed();
	}
	public void setStepPhi(double stepPhi) {
		this.stepPhi = stepPhi;
		this.stepToSpeed();
	}
	/**
	 * Angular speeds likewise call only speedToStep.
	 */
	public void setSpeedTheta(double speedTheta) {
		this.speedTheta = speedTheta;
		this.speedToStep();
	}
	public void setSpeedPhi(double speedPhi) {
		this.speedPhi = speedPhi;
		this.speedToStep();
	}
	public double getRadius() {
		return radius;
	}
	public boolean isInert() {
		return inert;
	}
	public double getTransfer() {
		return transfer;
	}
	public double getMass() {
		return mass;
	}

	public void setRadius(double radius) {
		this.radius = radius;
	}
	/**
	 * Inert blocks only the offset and current position or angle setters. Steps, speeds, radius,
	 * mass and transfer stay writable.
	 */
	public void setInert(boolean inert) {
		this.inert = inert;
	}
	/**
	 * Sets the field transfer, which starts at 1.
	 */
	public void setTransfert(double transfer) {
		this.transfer = transfer;
	}
	public void setMass(double mass) {
		this.mass = mass;
	}
	
	/**
	 * type is never assigned in this class, so it stays 0 unless a subclass sets it.
	 */
	public int getType() {
		return this.type;
	}
}

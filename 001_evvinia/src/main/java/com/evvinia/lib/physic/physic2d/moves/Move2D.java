package com.evvinia.lib.physic.physic2d.moves;

import com.evvinia.lib.math.geometry.items2d.Item2D;

/**
 * Classe permettant d'effectuer les mouvements/transformations à appliquer à un objet 2D.
 * Les rotations sont appliquées par la formule des matrices et les translations :
 *
 * [ecartsx]     [positionx]
 * [	  ] <- [	 	] et [positionx] + [ecartsx]
 * [ecartsy]     [positiony]			[positiony]   [ecartsy]
 *
 * [positiony]		[positiony]   [ecartsy]
 * [	 	] <- [	 ]   +  [	  ]
 * [positionx]		[positionx]   [ecartsx]
 * et les inverses
 *
 * @see Move2DVertex
 * @see Move2DCircle
 * @see Move2DPolygon
 */
public abstract class Move2D {
	/** Objet sur lequel on applique le mouvement */
	protected Item2D item;

	/** Constructeur par défaut */
	public Move2D() {}

	/** Constructeur basique */
	public Move2D(Item2D item) {
		this.item = item;
	}

	/** On applique le déplacement déterminé par les écarts selon x et y et par l'écart angulaire */
	public void move() {
		// Rotation runs before translation, and updateMatrix runs last so the matrix reflects both
		// new values. The item must be set first, since it is null after the default constructor.
		rotate();
		translate();
		item.updateMatrix();
	}

	/** Translation selon les vecteurs stepx et stepy */
	protected void translate() {
		// The offset keeps the value from before this step, so it has to be saved before current
		// is changed; rotate does the same for the angle.
		item.setOffsetX(item.getCurrentX());
		item.setOffsetY(item.getCurrentY());
		item.setCurrentX(item.getCurrentX() + item.getStepX());
		item.setCurrentY(item.getCurrentY() + item.getStepY());
	}

	/** Rotation selon l'angle stepTheta */
	protected void rotate() {
		item.setOffsetTheta(item.getCurrentTheta());
		item.setCurrentTheta(item.getCurrentTheta() + item.getStepTheta());
	}

	/** Récupère l'objet */
	public Item2D getItem() {
		return item;
	}

	/** Détermine l'objet */
	public void setItem(Item2D item) {
		this.item = item;
	}
}

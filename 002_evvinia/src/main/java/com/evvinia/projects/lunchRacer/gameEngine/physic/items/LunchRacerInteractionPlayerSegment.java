package com.evvinia.projects.lunchRacer.gameEngine.physic.items;

import com.evvinia.projects.lunchRacer.gameEngine.physic.data.LunchRacerDataPlayer;

/**
 * Cette classe permet de calculer les interactions entre un joueur et un segment
 *
 */
public class LunchRacerInteractionPlayerSegment
{
	// Variables
	/** Données du joueur pour le moteur physique */
	protected LunchRacerDataPlayer player;
	/** Model physique du segment */
	protected LunchRacerPhysicSegment segment;
	/** Date de collision */
	protected double tCol;
	/** Collision calculée et valide */
	protected boolean collision = false;
	
	// Constructeurs
	/**
	 * Crée une interaction Joueur / Segment
	 */
	public LunchRacerInteractionPlayerSegment (LunchRacerDataPlayer player, LunchRacerPhysicSegment segment)
	{
		this.player = player;
		this.segment = segment;
	}

	// Méthodes
	/**
	 * Vérifie si le déplacement du joueur croise le segment
	 * 
	 * @return boolean
	 */
	public boolean cross ()
	{
		// Initialisation des variables
		boolean passed = false;
		// The move runs from the offset position to the current position. The two supporting lines
		// are intersected, then the point must lie within the bounding boxes of both the move and
		// the segment, which puts it on both. Parallel lines, even overlapping ones, never cross.
		double 
			oldX = this.player.getOffsetX (),
			oldY = this.player.getOffsetY (),

			newX = this.player.getCurrentX (),
			newY = this.player.getCurrentY ()
		;

		// Si le segment n'est pas vertical
		if (this.segment.getX1 () != this.segment.getX2 ())
		{
			// Calcul de la pente du segment
			double 
				a1 = (this.segment.getY2 () - this.segment.getY1 ()) / (this.segment.getX2 () - this.segment.getX1 ()),
				b1 = this.segment.getY1 () - (this.segment.getY2 () - this.segment.getY1 ()) / (this.segment.getX2 () - this.segment.getX1 ()) * this.segment.getX1 ();

			// Test collision si le déplacement n'est pas vertical
			if (oldX != newX)
			{
				// Calcul de la pente du player
				double 
					a2 = (newY - oldY) / (newX - oldX),
					b2 = oldY - (newY - oldY) / (newX - oldX) * oldX;

				// Test collision si les droites ne sont pas parallèles
				if (a1 != a2)
				{
					// Calcul des coordonnées du croisement
					double 
						x = (b2 - b1) / (a1 - a2),
						y = a1 * x + b1;

					// Tolérance micrométrique
					double epsi = 0;

					// Si le croisement est dans le bon sens de mouvement et qu'il est dans les limites du segment
					if (x >= Math.min (oldX, newX) - epsi
					&& x <= Math.max (oldX, newX) + epsi
					&& y >= Math.min (oldY, newY) - epsi
					&& y <= Math.max (oldY, newY) + epsi
				)
					{
						// With epsi at 0 the bounds are inclusive, so a move that starts or ends
						// exactly on the segment counts as a crossing.
						if (x >= this.segment.getMinX () - epsi
						&& x <= this.segment.getMaxX () + epsi
						&& y >= this.segment.getMinY () - epsi
						&& y <= this.segment.getMaxY () + epsi
					)
						{
							// The direction of travel is not considered; a forward and a backward
							// crossing both return true.
							passed = true;
						}
					}
				}
			}
			// Sinon
			else
			{
				// Calcule de x et de y
				double 
					x = oldX,
					y = a1 * x + b1;

				// Tolérance micrométrique
				double epsi = 0;

				// Si le croisement est dans le bon sens de mouvement et qu'il est dans les limites du segment
				if (x >= Math.min (oldX, newX) - epsi
				&& x <= Math.max (oldX, newX) + epsi
				&& y >= Math.min (oldY, newY) - epsi
				&& y <= Math.max (oldY, newY) + epsi
			)
				{
					// A vertical move takes x from oldX. This branch also covers a player that did
					// not move, which passes only when standing exactly on the segment.
					if (x >= this.segment.getMinX () - epsi
					&& x <= this.segment.getMaxX () + epsi
					&& y >= this.segment.getMinY () - epsi
					&& y <= this.segment.getMaxY () + epsi
				)
					{
						passed = true;
					}
				}
			}
		}
		// Sinon
		else
		{
			// Test collision si mouvement de l'item
			if (oldX != newX)
			{
				// Calcul de la pente du player
				double 
					a2 = (newY - oldY) / (newX - oldX),
					b2 = oldY - (newY - oldY) / (newX - oldX) * oldX;

				// For a vertical segment the crossing x is fixed and y comes from the move's line.
				// A vertical move against a vertical segment never reports a crossing.
				double 
					x = this.segment.getX1 (),
					y = a2 * x + b2;

				// Tolérance micrométrique
				double epsi = 0;

				// Si le croisement est dans le bon sens de mouvement et qu'il est dans les limites du segment
				if (x >= Math.min (oldX, newX) - epsi
				&& x <= Math.max (oldX, newX) + epsi
				&& y >= Math.min (oldY, newY) - epsi
				&& y <= Math.max (oldY, newY) + epsi
			)
				{
					if (x >= this.segment.getMinX () - epsi
					&& x <= this.segment.getMaxX () + epsi
					&& y >= this.segment.getMinY () - epsi
					&& y <= this.segment.getMaxY () + epsi
				)
					{
						passed = true;
					}
				}
			}
		}

		// Retour
		return passed;
	}
}

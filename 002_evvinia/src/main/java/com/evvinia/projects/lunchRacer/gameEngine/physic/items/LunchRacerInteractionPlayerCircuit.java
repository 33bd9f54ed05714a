package com.evvinia.projects.lunchRacer.gameEngine.physic.items;

import com.evvinia.lib.physic.Physic;
import com.evvinia.lib.physic.physic2d.interactions.Interaction2D;
import com.evvinia.projects.lunchRacer.gameEngine.physic.data.LunchRacerDataPlayer;
import com.evvinia.projects.lunchRacer.gameEngine.racer.data.LunchRacerDataRacerManager;

import java.util.ArrayList;

/**
 * Cette classe permet de calculer les interactions entre un joueur et un circuit
 *
 */
public class LunchRacerInteractionPlayerCircuit extends Interaction2D
{
	// Variables
	/** Données du joueur pour le moteur physique */
	protected LunchRacerDataPlayer player;
	
	/** Positionneur de voitures */
	protected LunchRacerDataRacerManager racerManager;
	
	/** Model physique du circuit */
	protected LunchRacerPhysicCircuit circuit;
	
	/** Liste des interactions joueurs / sol */
	protected ArrayList<LunchRacerInteractionPlayerRoad> interactions;
	
	/** Ligne de départ déjà franchie pendant ce pas (l'interaction est recréée à chaque pas) */
	protected boolean startLineCrossed = false;


	// Constructeurs
	/**
	 * Crée une interaction Joueur / Circuit
	 */
	public LunchRacerInteractionPlayerCircuit (LunchRacerDataPlayer player, LunchRacerPhysicCircuit circuit)
	{
		// The typed fields are read back from item1 and item2 as the parent constructor stored
		// them, so they refer to the same objects the base interaction works on.
		super (player, circuit);
		this.player		= (LunchRacerDataPlayer) this.item1;
		this.circuit	= (LunchRacerPhysicCircuit) this.item2;

		interactions = new ArrayList<LunchRacerInteractionPlayerRoad> ();

		// Empty tiles get no interaction. When the circuit failed to build, its road list is
		// empty, so this list is empty too and updateCollisionDate just returns 2*Physic.DELAY.
		for (int i = 0; i < this.circuit.getRoads ().size (); i++)
		{
			if (!(this.circuit.getRoads ().get (i) instanceof LunchRacerPhysicRoadEmpty))
			{
				interactions.add (new LunchRacerInteractionPlayerRoad (this.player, (LunchRacerPhysicRoad) this.circuit.getRoads ().get (i)));
			}
		}		
	}


	// Méthodes
	/**
	 * Vérifie si le joueur est à l'intérieur d'une des routes du circuit
	 * 
	 * @return boolean
	 */
	@Override
	public boolean updateInside ()
	{
		// Initialisation des variables
		inside = false;
		embed = false;

		// Parcours des interactions avec les routes
		for (int i=0; i<this.interactions.size (); i++)
		{
			// Calculs
			if (this.interactions.get (i).updateInside ())
			{
				inside = true;
			}
			// Every road is evaluated, without stopping at the first hit. One embedded road is
			// enough to mark the whole circuit embedded.
			if (this.interactions.get (i).isEmbed ())
			{
				embed = true;
			}
		}

		// Retour
		return inside;
	}

	/**
	 * Calcule la date de collision la plus proche entre le joueur et les routes du circuit
	 * 
	 * @param date
	 * @return une date de collision
	 */
	@Override
	public double updateCollisionDate (double date)
	{
		// Initialisation des variables
		this.collisionDate		= 2*Physic.DELAY;

		// Recherche de la collision la plus proche
		for (int i=0; i<this.interactions.size (); i++)
		{
			// Calculs
			this.interactions.get (i).updateCollisionDate (date);

			// isInTile also records this road as the player's current tile, so it must run before
			// the tile index lookup below. The scalar position is projected only along the road
			// the player is actually on.
			if (this.interactions.get (i).isInTile ())
			{
				this.interactions.get (i).computeScalarPosition ();
			}

			// Any date below 2*Physic.DELAY, the value meaning no collision, can win. On equal
			// dates the earlier road in the list is kept.
			if (this.interactions.get (i).getCollisionDate () < this.collisionDate)
			{
				this.collisionDate = this.interactions.get (i).getCollisionDate ();
				this.tmpInteraction = this.interactions.get (i);
			}
			
			LunchRacerPhysicRoad r = (LunchRacerPhysicRoad) this.interactions.get (i).getItem2 ();
			
			LunchRacerInteractionPlayerRoad ir = null;
			
			// Only the start tile can count a lap; ir stays null for every other road.
			if(r.isStartTail ())
			{
				ir = this.interactions.get (i);
			}
			
			// Lap counting is off until setRacerManager is called. The direction comes from the
			// flag the road interaction stored on the player just above, so crossing the line the
			// wrong way removes a lap. The simulator runs this on each pass of its collision loop,
			// so a crossing is counted on the first pass that sees it only.
			if(this.racerManager != null && ir != null && !this.startLineCrossed && ir.crossStartLine ())
			{
				this.startLineCrossed = true;
				if(this.player.isTrueWay ())
				{
					this.racerManager.incrNbLap (this.player);
				}
				else
				{
					this.racerManager.decrNbLap (this.player);
				}
			}
		}
		
		if(this.tmpInteraction != null)
		{
			this.impactX		= this.tmpInteraction.getImpactX ();
			this.impactY		= this.tmpInteraction.getImpactY ();
		}
		
		// Linear search for the index of the current tile in the ordered road list. Setting i to
		// the size ends the loop at the first match, and if no road matches the index keeps its
		// previous value.
		for (int i = 0; i < this.circuit.getRoads ().size (); i++)
		{
			if (this.player.getCurrentTile ().equals (this.circuit.getRoads ().get (i)))
			{
				this.player.setNumCurrentTile (i);
				i = this.circuit.getRoads ().size ();
			}
		}


		// Retour
		return this.collisionDate;
	}

	/**
	 * Calcule la force d'impact
	 */
	@Override
	public void impact ()
	{
		// Only the road holding the nearest collision receives the impact.
		if (this.tmpInteraction != null)
		{
			this.tmpInteraction.impact ();
		}
	}

	/**
	 * Correction de détérioration
	 */
	@Override
	public void updateOffsetDet ()
	{
		for (int i=0; i<this.interactions.size (); i++)
		{
			this.interactions.get (i).updateOffsetDet ();
		}
	}

	/**
	 * Rectifie les deteriorations sur les items2D
	 * 
	 * @return vrai si toutes les interactions sont correctes
	 */
	@Override
	public boolean correct ()
	{
		// Correction de détérioration
		boolean correct = true;

		// Every road is corrected, even after one has reported failure.
		for (int i=0; i<this.interactions.size (); i++)
		{
			if (!this.interactions.get (i).correct ())
			{
				correct = false;
			}
		}

		return correct;
	}
	/**
	 * permet de lier les voitures au directeur de la course
	 * 
	 * @return racerManager
	 */
	public LunchRacerDataRacerManager getRacerManager ()
	{
		return racerManager;
	}

	public void setRacerManager (LunchRacerDataRacerManager racerManager)
	{
		this.racerManager = racerManager;
	}
}

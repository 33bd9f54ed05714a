package com.evvinia.projects.lunchRacer.gameEngine.physic.items;

import com.evvinia.lib.physic.Physic;
import com.evvinia.lib.physic.physic2d.interactions.Interaction2D;
import com.evvinia.lib.physic.physic2d.interactions.Interaction2DPolygonPolygon;
import com.evvinia.projects.lunchRacer.gameEngine.LunchRacerParam;
import com.evvinia.projects.lunchRacer.gameEngine.physic.data.LunchRacerDataPlayer;

/**
 * Cette classe permet de calculer les interactions entre un joueur et une route
 *
 */
public class LunchRacerInteractionPlayerRoad extends Interaction2D
{
	// Variables
	/** Données du joueur pour le moteur physique */
	protected LunchRacerDataPlayer player;

	/** Model physique de la route */
	protected LunchRacerPhysicRoad road;

	/** Interactions avec les deux bordures de la route */
	protected Interaction2DPolygonPolygon[] interactions; 
	
	/** Interaction dans la case */
	protected boolean inTile = false;
	
	/** Interaction dans le bon sens */
	protected boolean trueWay = true;
	
	// Constructeurs
	/**
	 * Crée une interaction Joueur / Route
	 */
	public LunchRacerInteractionPlayerRoad (LunchRacerDataPlayer player, LunchRacerPhysicRoad road)
	{
		super (player, road);
		this.player = (LunchRacerDataPlayer) this.item1;
		this.road = (LunchRacerPhysicRoad) this.item2;
		
		// Index 0 holds border1 and index 1 holds border2; each is tested against the player
		// polygon.
		this.interactions = new Interaction2DPolygonPolygon[2];
		
		this.interactions[0] = new Interaction2DPolygonPolygon(this.player, this.road.getBorder1 ());
		this.interactions[1] = new Interaction2DPolygonPolygon(this.player, this.road.getBorder2 ());
	}

	// Méthodes
	/**
	 * Vérifie la position du joueur par rapport aux bordures de la route
	 * 
	 * @return boolean
	 */
	@Override
	public boolean updateInside ()
	{
		// Initialisation des variables
		this.inside = false;
		this.embed = false;

		// Parcours des bordures
		for (int i=0; i<this.interactions.length; i++)
		{
			// Calculs
			if (this.interactions[i].updateInside ())
			{
				this.inside = true;
			}
			if (this.interactions[i].isEmbed ())
			{
				this.embed = true;
			}
		}

		// Retour
		return this.inside;
	}

	/**
	 * Calcule la date de collision entre le joueur et les bordures de la route
	 * 
	 * @param date
	 * @return une date de collision
	 */
	@Override
	public double updateCollisionDate (double date)
	{
		// Initialisation des variables
		this.collisionDate		= 2*Physic.DELAY;

		// Interactions si le joueur est proche de la case
		if (!(this.road instanceof LunchRacerPhysicRoadEmpty)
		&& 
		(
			this.player.getCurrentX () > this.road.getCurrentX () - this.player.getRadius () - this.player.getStepNorm ()
		&&
			this.player.getCurrentX () < this.road.getCurrentX () + LunchRacerParam.ROAD_TAIL_SIZE + this.player.getRadius () + this.player.getStepNorm ()
		&&
			this.player.getCurrentY () > this.road.getCurrentY () - this.player.getRadius () - this.player.getStepNorm ()
		&&
			this.player.getCurrentY () < this.road.getCurrentY () + LunchRacerParam.ROAD_TAIL_SIZE + this.player.getRadius () + this.player.getStepNorm ()
		))
		{
			// This is reached only when the player is inside the tile square widened on each side
			// by its radius plus its step norm. For example, a tile at x = 0 with radius 10 and
			// step 5 accepts x strictly between -15 and ROAD_TAIL_SIZE + 15. Alpha is the heading
			// minus the road direction, in degrees.
			double alpha = Math.toDegrees (this.player.getCurrentTheta ()) - this.road.getDirection (); 
			
			// A single correction maps alpha from (-360, 720) into [0, 360]. A heading of 10° on a
			// road at 350° gives -340, then 20.
			if(alpha < 0)
			{
				alpha = alpha + 360;
			}
			else if (alpha > 360)
			{
				alpha = alpha - 360;
			}
			
			// More than 90° away from the road direction is the wrong way; exactly 90 or 270 still
			// counts as the right way. A heading of 0° on a road at 180° gives 180, so the wrong
			// way.
			if(90.0 < alpha && alpha < 270.0)
			{
				this.trueWay = false;
			}	
			else
			{
				this.trueWay = true;
			}
			
			// The player flag is written only for roads near the player; when several are near,
			// the last one processed decides.
			this.player.setTrueWay (this.trueWay);
			
			// Both borders are updated before the comparison, so each keeps a fresh date even when
			// it is not the nearest.
			this.interactions[0].updateCollisionDate (date);
			this.interactions[1].updateCollisionDate (date);
			
			for (int i=0; i<this.interactions.length; i++)
			{
				// The nearer border becomes the target of impact(); on equal dates border1 wins.
				if (this.interactions[i].getCollisionDate () < this.collisionDate)
				{
					this.collisionDate	= this.interactions[i].getCollisionDate ();
					this.tmpInteraction = this.interactions[i];
				}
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
		for (int i=0; i<this.interactions.length; i++)
		{
			this.interactions[i].updateOffsetDet ();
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
		
		for (int i=0; i<this.interactions.length; i++)
		{
			if (!this.interactions[i].correct ())
			{
				correct = false;
			}
		}
		
		return correct;
	}

	public boolean isTrueWay()
	{
		return this.trueWay;
	}

	public boolean isInTile()
	{
		// Bounds are strict: a player exactly on a tile edge is in no tile, and the current tile
		// is then left unchanged.
		if (		
		(
			this.player.getCurrentX () > this.road.getCurrentX ()
		&&
			this.player.getCurrentX () < this.road.getCurrentX () + LunchRacerParam.ROAD_TAIL_SIZE
		&&
			this.player.getCurrentY () > this.road.getCurrentY ()
		&&
			this.player.getCurrentY () < this.road.getCurrentY () + LunchRacerParam.ROAD_TAIL_SIZE
		))
		{
			this.inTile = true;
		
			if(this.road != null
			&& !(this.road instanceof LunchRacerPhysicRoadEmpty))
			{
				// The circuit relies on this side effect to find the player's tile index.
				this.player.setCurrentTile (this.road);
			}
		}
		else
		{
			this.inTile = false;
		}
		
		return this.inTile;
	}
	
	/**
	 * Projette la position du joueur sur la direction de la route
	 */
	public void computeScalarPosition ()
	{
		// Variables
		double 
			tileX,
			tileY,
			nextX,
			nextY,
			orient
		;
		
		// Calculs
		tileX	= this.road.getCurrentX () + LunchRacerParam.ROAD_WIDTH; 
		// The reference point is the tile origin shifted by ROAD_WIDTH on both axes, the same
		// point center() uses for straight roads.
		tileY	= this.road.getCurrentY () + LunchRacerParam.ROAD_WIDTH; 
		nextX	= tileX + Math.cos (Math.toRadians (this.road.getDirection ()));
		nextY	= tileY + Math.sin (Math.toRadians (this.road.getDirection ()));
		
		// This is the dot product of the player offset with the unit direction vector, which gives
		// the distance along the road, positive ahead of the reference. Direction 0°, reference
		// (100, 100) and player (130, 90) give 30.
		orient	= 
		(this.player.getCurrentX () - tileX)
		*
		(nextX - tileX)
		+
		(this.player.getCurrentY () - tileY)
		*
		(nextY - tileY)
		;
		
		this.player.setScalarPosition (orient);
	}
	
	/**
	 * Détecte que le joueur passe sur la ligne d'arriver
	 * 
	 * @return boolean
	 */
	public boolean crossStartLine ()
	{
		// Variables
		boolean passed = false;
		
		// Calculs
		if(this.road.isStartTail () && this.road.getStartLine () != null)
		{
			// A new segment interaction is built on each call.
			passed = 
				new LunchRacerInteractionPlayerSegment(this.player, this.road.getStartLine ()).cross ();
		}
		
		// Retour
		return passed;
	}
}

/*
 * Moves a car each step by nudging the longitudinal, transverse and rotational step values held in
 * its player data object, then hands over to the parent polygon move. Every change is a fixed
 * increment of CAR_ACCELERATION or CAR_ROT_ACCELERATION, clamped so that decay stops exactly at
 * zero and speed never passes its maximum. The input flags on the data object choose which
 * increments apply. center snaps the car onto its current tile, aligned with the road direction,
 * and cancels its residual motion.
 */
package com.evvinia.projects.lunchRacer.gameEngine.physic.items;

import com.evvinia.lib.physic.physic2d.moves.Move2DPolygon;
import com.evvinia.projects.lunchRacer.gameEngine.LunchRacerParam;
import com.evvinia.projects.lunchRacer.gameEngine.physic.data.LunchRacerDataPlayer;

/**
 * Cette classe défini les proriétés de base d'un objet voiture
 * 
 */
public class LunchRacerPhysicPlayer extends Move2DPolygon
{
	// Variables
	/** Données du joueur pour le moteur physique */
	protected LunchRacerDataPlayer player;
	
	
	// Constructeurs
	/**
	 * Constructeur de players
	 * 
	 */
	public LunchRacerPhysicPlayer ()
	{
		// Initialisation des données
		this.player = new LunchRacerDataPlayer ();
		
		// Initialisation des données
		item = this.player;
	}
	
	/**
	 * Constructeur de cars
	 * 
	 * Crée une voiture
	 */
	public LunchRacerPhysicPlayer (LunchRacerDataPlayer player)
	{
		// The same data object goes to the parent and to this.player, so the step values set here
		// are held on the object the parent was built with.
		super(player);
		
		// Initialisation des données
		this.player = player;
	}

	// Méthodes de mouvement
	/**
	 * Mouvement du joueur selon son état
	 */
	@Override
	public void move ()
	{
		// Calculs
		if(this.player.hasFinished())
		{
			// Clearing the inputs sends the rest of move down the coasting branches,
			// decelerateLong and decelerateRot, so a finished car slows to a stop instead of
			// halting at once.
			this.player.setAccelerating (false);
			this.player.setTurningLeft (false);
			this.player.setTurningRight (false);
		}
		
		// Joueur en accelerations
		if (this.player.isAccelerating ())
		{
			accelerate ();
			// With the unconditional call below, transverse drift is damped twice per step while
			// accelerating and once otherwise.
			decelerateTrans ();
		}
		else
		{
			// Coasting loses one CAR_ACCELERATION per step, while accelerating gains two.
			decelerateLong ();
		}

		// Joueur décelere de manière transversale
		decelerateTrans ();
		
		// Joueur en tournant si nécessaire
		if (this.player.isTurningLeft ())
		{
			turnLeft ();
		}
		else if (this.player.isTurningRight ())
		{
			turnRight ();
		}
		else
		{
			// Rotation decays toward zero only when neither turn flag is set.
			decelerateRot ();
		}

		// Joueur en freinage
		if (this.player.isBraking ())
		{
			// Braking stacks two more longitudinal decelerations. For a positive speed not at a
			// clamp, braking while coasting removes 3 × CAR_ACCELERATION per step, and braking
			// while accelerating cancels out: +2 − 2 = 0.
			decelerateLong ();
			decelerateLong ();
			decelerateTrans ();
		}
		
		// Mouvement
		super.move ();
	}


	// Méthodes
	/**
	 * Permet au joueur d'accélerer
	 */
	protected void accelerate ()
	{
		// Only the upper bound is clamped. With an acceleration of 0.1 and a maximum of 1.0, a
		// speed of 0.95 becomes 1.15 and is cut back to 1.0.
		this.player.setStepLong (this.player.getStepLong () + 2.0 * LunchRacerParam.CAR_ACCELERATION);
		if (this.player.getStepLong () > LunchRacerParam.CAR_MAX_SPEED)
		{
			this.player.setStepLong (LunchRacerParam.CAR_MAX_SPEED);
		}
	}

	/**
	 * Permet au joueur de décelerer longitudinalement (en roule libre)
	 */
	protected void decelerateLong ()
	{
		// Moves stepLong one increment toward zero from either sign and clamps at zero so it never
		// flips sign. With an increment of 0.1, a speed of 0.05 would reach −0.05 and is set to 0.
		if (this.player.getStepLong () > 0)
		{
			this.player.setStepLong (this.player.getStepLong () - LunchRacerParam.CAR_ACCELERATION);
			if (this.player.getStepLong () < 0)
			{
				this.player.setStepLong (0);
			}
		}
		else if (this.player.getStepLong () < 0)
		{
			this.player.setStepLong (this.player.getStepLong () + LunchRacerParam.CAR_ACCELERATION);
			if (this.player.getStepLong () > 0)
			{
				this.player.setStepLong (0);
			}
		}
	}

	/**
	 * Permet au joueur de décelerer transversalement (la voiture est "coulissante")
	 */
	protected void decelerateTrans ()
	{
		// Same decay-to-zero rule as decelerateLong, applied to the sideways slide.
		if (this.player.getStepTrans () > 0)
		{
			this.player.setStepTrans (this.player.getStepTrans () - LunchRacerParam.CAR_ACCELERATION);
			if (this.player.getStepTrans () < 0)
			{
				this.player.setStepTrans (0);
			}
		}
		else if (this.player.getStepTrans () < 0)
		{
			this.player.setStepTrans (this.player.getStepTrans () + LunchRacerParam.CAR_ACCELERATION);
			if (this.player.getStepTrans () > 0)
			{
				this.player.setStepTrans (0);
			}
		}
	}

	/**
	 * Permet au joueur de tourner vers la gauche
	 */
	protected void turnLeft ()
	{
		// Left turns drive stepRot negative, down to −CAR_ROT_MAX_SPEED.
		this.player.setStepRot (this.player.getStepRot () - LunchRacerParam.CAR_ROT_ACCELERATION);
		if (this.player.getStepRot () < -LunchRacerParam.CAR_ROT_MAX_SPEED)
		{
			this.player.setStepRot (-LunchRacerParam.CAR_ROT_MAX_SPEED);
		}
	}

	/**
	 * Permet au joueur de tourner vers la droite
	 */
	protected void turnRight()
	{
		// Right turns drive stepRot positive, mirroring turnLeft.
		this.player.setStepRot (this.player.getStepRot () + LunchRacerParam.CAR_ROT_ACCELERATION);
		if (this.player.getStepRot () > LunchRacerParam.CAR_ROT_MAX_SPEED)
		{
			this.player.setStepRot (LunchRacerParam.CAR_ROT_MAX_SPEED);
		}
	}

	/**
	 * Permet au joueur de décelerer angulairement (si il n'est plus en train de tourner)
	 */
	protected void decelerateRot()
	{
		// Same decay-to-zero rule as decelerateLong, applied to the rotation speed.
		if (this.player.getStepRot () > 0)
		{
			this.player.setStepRot (this.player.getStepRot () - LunchRacerParam.CAR_ROT_ACCELERATION);
			if (this.player.getStepRot () < 0)
			{
				this.player.setStepRot (0);
			}
		}
		else if (this.player.getStepRot () < 0)
		{
			this.player.setStepRot (this.player.getStepRot () + LunchRacerParam.CAR_ROT_ACCELERATION);
			if (this.player.getStepRot () > 0)
			{
				this.player.setStepRot (0);
			}
		}
	}
	
	/**
	 * Centre la voiture dans le sens de la route
	 */
	public void center ()
	{		
		// Variables
		LunchRacerPhysicRoad r = this.player.getCurrentTile ();
		// If a tile that is not LunchRacerPhysicRoad0 has a direction matching none of the eight
		// handled angles, x and y keep these zeros and the car is moved to the origin.
		double x = 0, y = 0;
		
		// Calculs
		if(r != null)
		{
			// Theta is set first because every position below offsets by half the car height along
			// cos and sin of this new heading.
			this.player.setCurrentTheta (Math.toRadians (r.getDirection ()));
					
			if(r instanceof LunchRacerPhysicRoad0)
			{
				// On LunchRacerPhysicRoad0 tiles the anchor sits ROAD_WIDTH in from the tile
				// corner on both axes, shifted by half the car height along its heading.
				x = 
					r.getCurrentX ()
					+ LunchRacerParam.ROAD_WIDTH
					+ this.player.getHeight () * Math.cos (this.player.getCurrentTheta ()) / 2
				;
				y = 
					r.getCurrentY ()
					+ LunchRacerParam.ROAD_WIDTH
					+ this.player.getHeight () * Math.sin (this.player.getCurrentTheta ()) / 2
				;
			}
			else
			{
				// On other tiles the anchor is a one-third or two-thirds point of the tile on each
				// axis, picked by direction. For example, direction 40 gives (2/3, 1/3) of
				// ROAD_TAIL_SIZE from the tile corner.
				if(r.getDirection () == 40)
				{
					x = 
						r.getCurrentX () 
						+ LunchRacerParam.ROAD_TAIL_SIZE * 2.0 / 3.0
						+ this.player.getHeight () * Math.cos (this.player.getCurrentTheta ()) / 2.0
					;
					y = 
						r.getCurrentY ()
						+ LunchRacerParam.ROAD_TAIL_SIZE / 3.0
						+ this.player.getHeight () * Math.sin (this.player.getCurrentTheta ()) / 2.0
					;
				}
				else if(r.getDirection () == 310)
				{
					x = 
						r.getCurrentX () 
						+ LunchRacerParam.ROAD_TAIL_SIZE / 3.0
						+ this.player.getHeight () * Math.cos (this.player.getCurrentTheta ()) / 2.0
					;
					y = 
						r.getCurrentY ()
						+ LunchRacerParam.ROAD_TAIL_SIZE / 3.0
						+ this.player.getHeight () * Math.sin (this.player.getCurrentTheta ()) / 2.0
					;
				}
				else if(r.getDirection () == 220)
				{
					x = 
						r.getCurrentX () 
						+ LunchRacerParam.ROAD_TAIL_SIZE / 3.0
						+ this.player.getHeight () * Math.cos (this.player.getCurrentTheta ()) / 2.0
					;
					y = 
						r.getCurrentY ()
						+ LunchRacerParam.ROAD_TAIL_SIZE * 2.0 / 3.0
						+ this.player.getHeight () * Math.sin (this.player.getCurrentTheta ()) / 2.0
					;
				}
				else if(r.getDirection () == 130)
				{
					x = 
						r.getCurrentX () 
						+ LunchRacerParam.ROAD_TAIL_SIZE * 2.0 / 3.0
						+ this.player.getHeight () * Math.cos (this.player.getCurrentTheta ()) / 2.0
					;
					y = 
						r.getCurrentY ()
						+ LunchRacerParam.ROAD_TAIL_SIZE * 2.0 / 3.0
						+ this.player.getHeight () * Math.sin (this.player.getCurrentTheta ()) / 2.0
					;
				}
				else if(r.getDirection () == 230)
				{
					x = 
						r.getCurrentX () 
						+ LunchRacerParam.ROAD_TAIL_SIZE * 2.0 / 3.0
						+ this.player.getHeight () * Math.cos (this.player.getCurrentTheta ()) / 2.0
					;
					y = 
						r.getCurrentY ()
						+ LunchRacerParam.ROAD_TAIL_SIZE / 3.0
						+ this.player.getHeight () * Math.sin (this.player.getCurrentTheta ()) / 2.0
					;
				}
				else if(r.getDirection () == 320)
				{
					x = 
						r.getCurrentX () 
						+ LunchRacerParam.ROAD_TAIL_SIZE * 2.0 / 3.0
						+ this.player.getHeight () * Math.cos (this.player.getCurrentTheta ()) / 2.0
					;
					y = 
						r.getCurrentY ()
						+ LunchRacerParam.ROAD_TAIL_SIZE * 2.0 / 3.0
						+ this.player.getHeight () * Math.sin (this.player.getCurrentTheta ()) / 2.0
					;
				}
				else if(r.getDirection () == 140)
				{
					x = 
						r.getCurrentX () 
						+ LunchRacerParam.ROAD_TAIL_SIZE / 3.0
						+ this.player.getHeight () * Math.cos (this.player.getCurrentTheta ()) / 2.0
					;
					y = 
						r.getCurrentY ()
						+ LunchRacerParam.ROAD_TAIL_SIZE / 3.0
						+ this.player.getHeight () * Math.sin (this.player.getCurrentTheta ()) / 2.0
					;
				}
				else if(r.getDirection () == 50)
				{
					x = 
						r.getCurrentX () 
						+ LunchRacerParam.ROAD_TAIL_SIZE / 3.0
						+ this.player.getHeight () * Math.cos (this.player.getCurrentTheta ()) / 2.0
					;
					y = 
						r.getCurrentY ()
						+ LunchRacerParam.ROAD_TAIL_SIZE * 2.0 / 3.0
						+ this.player.getHeight () * Math.sin (this.player.getCurrentTheta ()) / 2.0
					;
				}
			}
			
			this.player.setCurrentX (x);
			this.player.setCurrentY (y);
		
			// Zeroing stepNorm and stepRot stops the car from carrying its old motion or spin past
			// the snap. stepLong and stepTrans are left unchanged.
			this.player.setStepNorm (0);
			this.player.setStepRot (0);
		}
	}

	/**
	 * Getter de player
	 * 
	 * @return player
	 */
	public LunchRacerDataPlayer getPlayer ()
	{
		return this.player;
	}

	/**
	 * Setter de player
	 * 
	 * @param player
	 */
	public void setPlayer (LunchRacerDataPlayer player)
	{
		// Only this field is reassigned; the object passed to the parent at construction is not
		// replaced here.
		this.player = player;
	}
}

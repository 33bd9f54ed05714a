package com.evvinia.projects.lunchRacer.gameEngine.physic.data;

import com.evvinia.lib.math.geometry.items2d.OBB2D;
import com.evvinia.projects.lunchRacer.gameEngine.LunchRacerParam;
import com.evvinia.projects.lunchRacer.gameEngine.physic.items.LunchRacerPhysicRoad;

import java.awt.Color;
import java.util.ArrayList;

/**
 * LunchRacerDataPlayer contient les donnes d'un joueur de Lunch-Racer.
 *
 */
public class LunchRacerDataPlayer extends OBB2D implements Cloneable {

	/**
	 * Numro du joueur
	 */
	protected int num;
	
	/**
	 * Surnom
	 */
	protected String nickname;
	
	/**
	 * Couleur
	 */
	protected Color color;
	
	
	/**
	 * Pas dans l'axe du vhicule(d'avant en arrire)
	 */
	protected double stepLong;
	
	/**
	 * Pas transversal du vhicule(de gauche  droite)
	 */
	protected double stepTrans;


	/**
	 * Indique si le vhicule acclre
	 */
	protected boolean accelerating;
	
	/**
	 * Indique si le vhicule freine
	 */
	protected boolean braking;
	
	/**
	 * Indique si le vhicule tourne  gauche
	 */
	protected boolean turningLeft;
	
	/**
	 * Indique si le vhicule tourne  droite
	 */
	protected boolean turningRight;


	/**
	 * Indique si le joueur a un bon sens
	 */
	protected boolean trueWay;
	
	/**
	 * Indique si le joueur est connect
	 */
	protected boolean connected;
	
	/**
	 * Numro du tour
	 */
	protected int nbLap;

	/**
	 * Temps d'un tour
	 */
	protected long offsetLapTime;
	
	/**
	 * Temps de chaque tour
	 */
	protected ArrayList<Long> lapTimes;
	
	/**
	 * Indique si le joueur a termin la course
	 */
	protected boolean finished;
	
	/**
	 * Classement dans la course
	 */
	protected int rank;


	/**
	 * tile sur laquelle se trouve le joueur
	 */
	protected LunchRacerPhysicRoad currentTile;

	/**
	 * Numro de la tile sur laquelle se trouve le joueur
	 */
	protected int numCurrentTile;

	/**
	 * Position dans la tile sur laquelle se trouve le joueur
	 */
	protected double scalarPosition;




	// ====================================
    // $1 - Constructeurs
    // ====================================

	/**
	 * Constructeur par dfaut
	 */
	public LunchRacerDataPlayer()
	{
		//Initialise les donnes du joueur
		num = 0;
		// Defaults describe a connected player at lap 0, heading the right way, with no tile yet;
		// color is left null.
		nickname = "NO NAME";
		
		accelerating = false;
		braking = false;
		turningLeft = false;
		turningRight = false;

		trueWay = true;
		connected = true;
		nbLap = 0;
		offsetLapTime = 0;
		lapTimes = new ArrayList<Long>();
		finished = false;
		rank = 0;

		currentTile = null;
		numCurrentTile = 0;
		scalarPosition = 0;

		//Dfinit les donnes hrites
		transfer = 0.67;
		
		type = 100;
	}


	// ====================================
    // $2 - Mthodes diverses
    // ====================================

	/**
     * Mthode de clonage
     * 
     * @return LunchRacerDataPlayer	Clone de l'objet
	 */
	public Object clone()
	{
		// No field is deep-copied here, so the lapTimes list, color and currentTile are the same
		// objects in the clone and the source.
		// The library's clone copies the vertices and throws no checked exception.
		LunchRacerDataPlayer obj = null;
		//Clonage des donnes
		obj = (LunchRacerDataPlayer)super.clone();
		return obj;
	}

	

	/**
     * Met  jour les propritaires selon le changement des pas transversal et en largeur
	 */
	public void updateSpeed()
	{
		// Rotates the vehicle-frame step (stepLong forward, stepTrans sideways) by currentTheta
		// into world stepX and stepY. Example: theta = π/2, stepLong = 2, stepTrans = 0 gives
		// stepX ≈ 0, stepY = 2.
		stepX = stepLong * Math.cos(currentTheta) - stepTrans * Math.sin(currentTheta);
		stepY = stepLong * Math.sin(currentTheta) + stepTrans * Math.cos(currentTheta);
		
		// stepNorm and the speeds are derived from stepX and stepY, so they must follow the
		// rotation.
		updateStepNorm();
        stepToSpeed();
	}

	/**
     * Met  jour les propritaires selon le changement des vitesses en x et en y
	 */
	public void updateLongTrans()
	{
		// Inverse rotation of updateSpeed: stepX = 0, stepY = 2 at theta = π/2 gives back stepLong
		// = 2, stepTrans = 0. Unlike updateSpeed, no speed is recomputed here.
		stepLong = stepX * Math.cos(currentTheta) + stepY * Math.sin(currentTheta);
		stepTrans = stepY * Math.cos(currentTheta) - stepX * Math.sin(currentTheta);
	}


	/**
     * Met  jour la rotation selon le changement du pas tangeant
	 */
	public void updateRot()
	{
		// The rotation step follows only the sign of stepTrans, at twice CAR_ROT_MAX_SPEED; with
		// stepTrans equal to 0, stepRot keeps its previous value.
		if(stepTrans<0) stepTheta=(-2)*LunchRacerParam.CAR_ROT_MAX_SPEED;
		else if(stepTrans>0) stepTheta=(2)*LunchRacerParam.CAR_ROT_MAX_SPEED;

        stepToSpeed();
	}

	

	// ====================================
    // $3 - Getteurs
    // ====================================

	/**
	 * Retourne le numro du joueur
	 * 
	 * @return num
	 */
	public int getNum() { return num; }

	/**
	 * Retourne le surnom du joueur
	 * 
	 * @return nickname
	 */
	public String getNickname() { return nickname; }

	/**
	 * Retourne la couleur du joueur
	 * 
	 * @return color
	 */
	public Color getColor() { return color; }

	
	/**
	 * Retourne le pas dans l'axe du vhicule(d'avant en arrire)
	 * 
	 * @return stepLong
	 */
	public double getStepLong() { return stepLong; }

	/**
	 * Retourne le pas transversal du vhicule(de gauche  droite)
	 * 
	 * @return stepTrans
	 */
	public double getStepTrans() { return stepTrans; }


	/**
	 * Indique si le vhicule acclre
	 * 
	 * @return accelerating
	 */
	public boolean isAccelerating() { return accelerating; }

	/**
	 * Indique si le vhicule freine
	 * 
	 * @return braking
	 */
	public boolean isBraking() { return braking; }

	/**
	 * Indique si le vhicule tourne  gauche
	 * 
	 * @return turningLeft
	 */
	public boolean isTurningLeft() { return turningLeft; }

	/**
	 * Indique si le vhicule tourne  droite
	 * 
	 * @return turningRight
	 */
	public boolean isTurningRight() { return turningRight; }

	
	/**
	 * Dfinit si le joueur est dans le bon sens
	 * 
	 * @param trueWay
	 */
	public void isTrueWay(boolean trueWay) { this.trueWay = trueWay; }

	/**
	 * Indique  True si le joueur est dans le bon sens
	 * 
	 * @return trueWay
	 */
	public boolean isTrueWay() { return trueWay; }

	/**
	 * Indique si le joueur est connect
	 * 
	 * @return connected
	 */
	public boolean isConnected() { return connected; }

	
	/**
	 * Retourne le nombre de tours
	 * 
	 * @return nbLap
	 */
	public int getNbLap() { return nbLap; }

	/**
	 * Retourne le temps d'un tour
	 * 
	 * @return offsetLapTime
	 */
	public long getOffsetLapTime() { return offsetLapTime; }

	/**
	 * Retourne le temps pour chaque tour
	 * 
	 * @return lapTimes
	 */
	public ArrayList<Long> getLapTimes() { return lapTimes; }

	/**
	 * Indique si le joueur a termin la course
	 * 
	 * @return finished
	 */
	public boolean hasFinished() { return finished; }

	/**
	 * Retourne le classement du joueur
	 * 
	 * @return rank
	 */
	public int getRank() { return rank; }





	/**
	 * Retourne la tile sur laquelle est positionn le joueur
	 * 
	 * @return tile
	 */
	public LunchRacerPhysicRoad getCurrentTile() { return currentTile; }

	/**
	 * Retourne l'indice de la tile sur laquelle est positionn le joueur
	 * 
	 * @return numTile
	 */
	public int getNumCurrentTile() { return numCurrentTile; }


	/**
	 * Retourne la position dans la tile sur laquelle est positionn le joueur
	 * 
	 * @return scalarPosition
	 */
	public double getScalarPosition() { return scalarPosition; }



	/**
	 * Retourne le temps total des tours, hormis le dernier
	 * 
	 * @return long
	 */
	public long getTotalTime()
	{
		long totalTime = 0;
		// The last lap is excluded. Example: lapTimes [30000, 31000, 5000] gives 61000. An empty
		// or single-entry list gives 0, since the bound is size minus one.
		for(int i=0; i<lapTimes.size()-1; i++)
		{
			totalTime += ((Long)lapTimes.get(i)).longValue();
		}

		return totalTime;
	}

	/**
	 * Retourne une version abrge du joueur
	 * 
	 * @return LunchRacerDataPlayerShort
	 */
	public LunchRacerDataPlayerShort getPlayerShort()
	{
		// Only the fields below are transferred; stepTrans, the control flags, offsetLapTime and
		// the tile data are not.
		LunchRacerDataPlayerShort lrdps = new LunchRacerDataPlayerShort();
		
		//Recopie les donnes
		lrdps.setNum(num);
		lrdps.setNickname(nickname);
		lrdps.setColor(color);
		lrdps.setCurrentX(currentX);
		lrdps.setCurrentY(currentY);
		lrdps.setCurrentTheta(currentTheta);
		lrdps.setStepNorm(stepNorm);
		lrdps.setStepLong(stepLong);
		lrdps.setStepRot(stepTheta);
		lrdps.setWidth(width);
		lrdps.setHeight(height);
		lrdps.setRadius(radius);
		lrdps.setTrueWay(trueWay);
		lrdps.setConnected(connected);
		lrdps.setNbLap(nbLap);
		lrdps.setLapTimes(lapTimes);
		lrdps.setFinished(finished);
		lrdps.setRank(rank);

		return lrdps;
	}



	// ====================================
    // $4 - Setteurs
    // ====================================

	/**
	 * Dfinit le numro du joueur
	 * 
	 * @param num
	 */
	public void setNum(int num) { this.num = num; }

	/**
	 * Dfinit le surnom du joueur
	 * 
	 * @param nickname
	 */
	public void setNickname(String nickname) { this.nickname = nickname; }

	/**
	 * Dfinit la couleur du joueur
	 * 
	 * @param color
	 */
	public void setColor(Color color) { this.color = color; }


	/**
	 * Dfinit l'angle de la voiture
	 * @param currentTheta
	 */
	public void setCurrentTheta(double currentTheta) {
		// The angle is set first so updateSpeed rotates the unchanged stepLong and stepTrans with
		// it; the motion turns with the heading.
		super.setCurrentTheta(currentTheta);
		
		updateSpeed();
	}


	/**
	 * Dfinit le pas dans l'axe du vhicule(d'avant en arrire)
	 * 
	 * @param stepLong
	 */
	public void setStepLong(double stepLong)
	{
		// Each step setter recomputes the world steps at once, so stepX and stepY reflect the
		// latest long and trans values.
		this.stepLong = stepLong;

		updateSpeed();
	}

	/**
	 * Dfinit le pas transversal du vhicule(de gauche  droite)
	 * 
	 * @param stepTrans
	 */
	public void setStepTrans(double stepTrans)
	{
		this.stepTrans = stepTrans;

		updateSpeed();
	}

	
	/**
	 * Dfinit la vitesse en x
	 * 
	 * @param speedX
	 */
	public void setSpeedX(double speedX)
	{
		// The vehicle-frame steps are recomputed from stepX and stepY after the parent setter
		// runs.
		super.setSpeedX(speedX);

		updateLongTrans();
	}

	/**
	 * Dfinit la vitesse en y
	 * 
	 * @param speedY
	 */
	public void setSpeedY(double speedY)
	{
		super.setSpeedY(speedY);

		updateLongTrans();
	}

	/**
	 * Dfinit la vitesse de rotation
	 * 
	 * @param speedRot
	 */
	public void setSpeedRot(double speedRot)
	{
		// updateRot then overwrites stepRot from the sign of stepTrans whenever stepTrans is
		// nonzero.
		super.setSpeedRot(speedRot);

		updateRot();
	}


	/**
	 * Dfinit l'tat d'acclration
	 * 
	 * @param accelerating
	 */
	public void setAccelerating(boolean accelerating) { this.accelerating = accelerating; }

	/**
	 * Dfinit l'tat de freinage
	 * 
	 * @param braking
	 */
	public void setBraking(boolean braking) { this.braking = braking; }

	/**
	 * Dfinit l'tat d'un virage gauche
	 * 
	 * @param turningLeft
	 */
	public void setTurningLeft(boolean turningLeft) { this.turningLeft = turningLeft; }

	/**
	 * Dfinit l'tat d'un virage droit
	 * 
	 * @param turningRight
	 */
	public void setTurningRight(boolean turningRight) { this.turningRight = turningRight; }


	/**
	 * Dfinit si le joueur est dans le bon sens ou non
	 * 
	 * @param trueWay
	 */
	public void setTrueWay(boolean trueWay) { this.trueWay = trueWay; }


	/**
	 * Dfinit si le joueur est connect
	 * 
	 * @param connected
	 */
	public void setConnected(boolean connected) { this.connected = connected; }


	/**
	 * Dfinit le numro du tour
	 * 
	 * @param nbLap
	 */
	public void setNbLap(int nbLap) { this.nbLap = nbLap; }

	/**
	 * Dfinit le temps d'un tour
	 * 
	 * @param offsetLapTime
	 */
	public void setOffsetLapTime(long offsetLapTime) { this.offsetLapTime = offsetLapTime; }
	
	/**
	 * Dfinit si le joueur a termin la course
	 * 
	 * @param finished
	 */
	public void setFinished(boolean finished) { this.finished = finished; }
	
	/**
	 * Dfinit le classement du joueur
	 * 
	 * @param rank
	 */
	public void setRank(int rank) { this.rank = rank; }



	/**
	 * Dfinit la tile sur laquelle est le joueur
	 * 
	 * @param tile
	 */
	public void setCurrentTile(LunchRacerPhysicRoad tile) { this.currentTile = tile; }

	/**
	 * Dfinit le numro de la tile sur laquelle est le joueur
	 * 
	 * @param numTile
	 */
	public void setNumCurrentTile(int numTile) { this.numCurrentTile = numTile; }


	/**
	 * Dfinit la position dans la tile sur laquelle est le joueur
	 * 
	 * @param scalarPosition
	 */
	public void setScalarPosition(double scalarPosition) { this.scalarPosition = scalarPosition; }

}

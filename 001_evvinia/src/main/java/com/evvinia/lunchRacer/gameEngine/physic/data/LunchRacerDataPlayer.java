package com.evvinia.lunchRacer.gameEngine.physic.data;

import com.evvinia.lunchRacer.gameEngine.Param;
import com.evvinia.lunchRacer.gameEngine.physic.items.LunchRacerPhysicRoad;
import com.evvinia.math.Angle;

import java.awt.Color;
import java.util.ArrayList;

/**
 * Classe des données du joueur de la course
 */
public class LunchRacerDataPlayer implements Cloneable {

	/**
	 * Couleur du joueur
	 */
	protected Color color;

	/**
	 * Largeur du polygone de la voiture
	 */
	protected double width;

	/**
	 * Longeur du polygone de la voiture
	 */
	protected double length;

	/**
	 * Demi-diagonale du polygone de la voiture
	 */
	protected double demiDiag;

	/**
	 * Angle entre la diagonale et l'horizontal du rectangle de la voiture
	 */
	protected double rectAngle;

	/**
	 * Position horizontale du joueur (en pixel)
	 */
	protected double x = 0;

	/**
	 * Position verticale du joueur (en pixel)
	 */
	protected double y = 0;

	/**
	 * Décallage de la position du joueur (en pixel)
	 */
	protected double offsetX;

	/**
	 * Décallage de la position du joueur (en pixel)
	 */
	protected double offsetY;

	/**
	 * Tableau des positions des sommets du joueur
	 */
	protected double[][] vertex;

	/**
	 * Tableau des positions des sommets du joueur
	 */
	protected double[][] offsetVertex;

	/**
	 * Orientation de la voiture (en degrés)
	 */
	protected double position;

	/**
	 * Décallage d'orientation de la voiture (en degrés)
	 */
	protected double offsetPosition;

	/**
	 * Vitesse de la voiture (en pixels / période)
	 */
	protected double step;

	/**
	 * Vitesse de la voiture selon la composante horizontale
	 */
	protected double speedX;

	/**
	 * Vitesse de la voiture selon la composante verticale
	 */
	protected double speedY;

	/**
	 * Vitesse de rotation de la voiture
	 */
	protected double stepRot;

	/**
	 * Accélérateur
	 */
	protected boolean accelerating;

	/**
	 * Frein
	 */
	protected boolean braking;

	/**
	 * Volant - tourner à gauche
	 */
	protected boolean turningLeft;

	/**
	 * Volant - tourner à droite
	 */
	protected boolean turningRight;

	/**
	 * Vrai si le joueur roule dans le bon sens, sinon faux
	 */
	protected boolean trueWay = true;

	/**
	 * Nombre de tours de circuit
	 */
	protected int nbLap = 0;

	/**
	 * Temps actuel du tour de piste en cours de la course (en mili-secondes)
	 */
	protected long offsetLapTime = 0L;

	/**
	 * Temps de chaque tour de piste de la course (en mili-secondes)
	 */
	protected ArrayList<Long> lapTimes;

	/**
	 * Vrai si le joueur a fini la course
	 */
	protected boolean finished = false;

	/**
	 * Classement du joueur à la course
	 */
	protected int rank = 0;

	/**
	 * Tuile actuelle de la route du circuit
	 */
	protected LunchRacerPhysicRoad currentTile = null;


	// Constructeur
	public LunchRacerDataPlayer() {
		// The array holds four corners, each as an x,y pair.
		vertex = new double[4][2];
		offsetVertex = new double[4][2];
		lapTimes = new ArrayList<Long> ();
	}

	// Clonage
	public Object clone() {
		LunchRacerDataPlayer o = null;
		try {
			// The clone shares currentTile with the original; the vertex and offsetVertex arrays
			// and lapTimes are copied so that each player keeps its own corners and lap times.
			o = (LunchRacerDataPlayer) super.clone();
			o.vertex = new double[vertex.length][];
			for (int i = 0; i < vertex.length; i++) {
				o.vertex[i] = vertex[i].clone();
			}
			o.offsetVertex = new double[offsetVertex.length][];
			for (int i = 0; i < offsetVertex.length; i++) {
				o.offsetVertex[i] = offsetVertex[i].clone();
			}
			o.lapTimes = new ArrayList<Long> (lapTimes);
		} catch(CloneNotSupportedException cnse) {
			cnse.printStackTrace(System.err);
		}
		return o;
	}

	/**
	 * Calcul la demi-diagonale et l'angle de la diagonal
	 */
	protected void updateDemiDiag() {
		// Calcul de la demi-diagonale du rectangle de la voiture
		demiDiag = Math.sqrt(width * width + length * length) / 2;
		rectAngle = Math.toDegrees(Angle.atan(width, length));
	}

	/**
	 * Met à jour les sommets de la voiture
	 */
	public void updateVertex() {
		// Positions des extremités des sommets du joueur
		vertex[0][0] = x + demiDiag * Math.cos(Math.toRadians(position - rectAngle));
		vertex[0][1] = y + demiDiag * Math.sin(Math.toRadians(position - rectAngle));

		vertex[1][0] = x + demiDiag * Math.cos(Math.toRadians(position + rectAngle));
		vertex[1][1] = y + demiDiag * Math.sin(Math.toRadians(position + rectAngle));

		vertex[2][0] = x - demiDiag * Math.cos(Math.toRadians(position + rectAngle));
		vertex[2][1] = y - demiDiag * Math.sin(Math.toRadians(position + rectAngle));

		vertex[3][0] = x - demiDiag * Math.cos(Math.toRadians(position - rectAngle));
		vertex[3][1] = y - demiDiag * Math.sin(Math.toRadians(position - rectAngle));
	}

	/**
	 * Met à jour la vitesse (composantes x et y)
	 */
	public void updateSpeed() {
		// Vitesse selon x et y
		speedX = step * Math.cos(Math.toRadians(position)) / Param.DELAY;
		speedY = step * Math.sin(Math.toRadians(position)) / Param.DELAY;
	}

	// Getters
	public Color getColor() {
		return color;
	}
	public double getWidth() {
		return width;
	}
	public double getLength() {
		return length;
	}
	public double getX() {
		return x;
	}
	public double getY() {
		return y;
	}
	public double getOffsetX() {
		return offsetX;
	}
	public double getOffsetY() {
		return offsetY;
	}
	public double getPosition() {
		return position;
	}
	public double getOffsetPosition() {
		return offsetPosition;
	}
	public double getStep() {
		return step;
	}
	public double getSpeedX() {
		return speedX;
	}
	public double getSpeedY() {
		return speedY;
	}
	public double getStepRot() {
		return stepRot;
	}
	public double getDiag() {
		return demiDiag;
	}
	public double getRectAngle() {
		return rectAngle;
	}
	public double[][] getVertex() {
		return vertex;
	}
	public double[][] getOffsetVertex() {
		return offsetVertex;
	}
	public boolean isAccelerating() {
		return accelerating;
	}
	public boolean isBraking() {
		return braking;
	}
	public boolean isTurningLeft() {
		return turningLeft;
	}
	public boolean isTurningRight() {
		return turningRight;
	}
	/**
	 * Despite its name, this sets the flag exactly like setTrueWay.
	 */
	public void isTrueWay(boolean isTrueWay) {
		trueWay = isTrueWay;
	}
	public boolean isTrueWay() {
		return trueWay;
	}
	public int getNbLap() {
		return nbLap;
	}
	public long getOffsetLapTime() {
		return offsetLapTime;
	}
	public ArrayList<Long> getLapTimes() {
		return lapTimes;
	}
	public boolean hasFinished() {
		return finished;
	}
	public int getRank() {
		return rank;
	}
	public LunchRacerPhysicRoad getCurrentTile() {
		return currentTile;
	}
	public long getTotalTime() {
		long time = 0L;
		// The last entry of lapTimes is left out of the sum; an empty or one-entry list gives 0.
		for (int i=0; i<lapTimes.size() - 1; i++) {
			time += lapTimes.get(i).longValue();
		}

		return time;
	}

	// Setters
	public void setColor(Color color) {
		this.color = color;
	}
	public void setWidth(double width) {
		this.width = width;
		// This recomputes the half diagonal but not the corners, which stay stale until the next
		// setX, setY or setPosition.
		updateDemiDiag();
	}
	public void setLength(double length) {
		this.length = length;
		updateDemiDiag();
	}
	public void setX(double x) {
		// offsetX and offsetY do not move the corners; only x and y do.
		this.x = x;
		updateVertex();
	}
	public void setY(double y) {
		this.y = y;
		updateVertex();
	}
	public void setOffsetX(double offsetX) {
		this.offsetX = offsetX;
	}
	public void setOffsetY(double offsetY) {
		this.offsetY = offsetY;
	}
	public void setPosition(double position) {
		this.position = position;
		// inf 0°
		if (this.position < 0) {
			this.position += 360;
		} else if (this.position > 360) {
			this.position -= 360;
		}
		// Both the corners and the speed depend on the heading, so both are recomputed.
		updateVertex();
		updateSpeed();
	}
	public void setOffsetPosition(double offsetPosition) {
		// Wrapped the same way as position, but neither the corners nor the speed are updated.
		this.offsetPosition = offsetPosition;
		// inf 0°
		if (this.offsetPosition < 0) {
			this.offsetPosition += 360;
		} else if (this.offsetPosition > 360) {
			this.offsetPosition -= 360;
		}
	}
	public void setStep(double step) {
		this.step = step;
		updateSpeed();
	}
	public void setStepRot(double stepRot) {
		this.stepRot = stepRot;
	}
	public void setAccelerating(boolean accelerating) {
		this.accelerating = accelerating;
	}
	public void setBraking(boolean braking) {
		this.braking = braking;
	}
	public void setTurningLeft(boolean turningLeft) {
		this.turningLeft = turningLeft;
	}
	public void setTurningRight(boolean turningRight) {
		this.turningRight = turningRight;
	}
	public void setTrueWay(boolean trueWay) {
		this.trueWay = trueWay;
	}
	public void setNbLap(int nbLap) {
		this.nbLap = nbLap;
	}
	public void setOffsetLapTime(long offsetLapTime) {
		this.offsetLapTime = offsetLapTime;
	}
	public void setFinished(boolean finished) {
		this.finished = finished;
	}
	public void setRank(int rank) {
		this.rank = rank;
	}
	public void setCurrentTile(LunchRacerPhysicRoad currentTile) {
		this.currentTile = currentTile;
	}
}

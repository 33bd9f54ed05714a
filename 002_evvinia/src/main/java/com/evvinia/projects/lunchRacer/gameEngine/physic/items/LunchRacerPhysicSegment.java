package com.evvinia.projects.lunchRacer.gameEngine.physic.items;

/**
 * Segment fixe du circuit, de (x1, y1) a (x2, y2), avec ses bornes (la ligne d'arrivee d'une tuile
 * de depart).
 */
public class LunchRacerPhysicSegment {

	protected double x1;
	protected double y1;
	protected double x2;
	protected double y2;

	/**
	 * Bornes du segment, calculees une fois pour toutes a la construction
	 */
	protected double minX;
	protected double maxX;
	protected double minY;
	protected double maxY;

	public LunchRacerPhysicSegment(double x1, double y1, double x2, double y2) {
		this.x1 = x1;
		this.y1 = y1;
		this.x2 = x2;
		this.y2 = y2;
		minX = Math.min(x1, x2);
		maxX = Math.max(x1, x2);
		minY = Math.min(y1, y2);
		maxY = Math.max(y1, y2);
	}

	public double getX1() {
		return x1;
	}

	public double getY1() {
		return y1;
	}

	public double getX2() {
		return x2;
	}

	public double getY2() {
		return y2;
	}

	public double getMinX() {
		return minX;
	}

	public double getMaxX() {
		return maxX;
	}

	public double getMinY() {
		return minY;
	}

	public double getMaxY() {
		return maxY;
	}
}

package com.evvinia.projects.lunchRacer.gameEngine.physic.items;

import com.evvinia.lib.math.geometry.items2d.Item2D;
import com.evvinia.lib.math.geometry.items2d.Polygon2D;
import com.evvinia.projects.lunchRacer.gameEngine.LunchRacerParam;

/**
 * Track tile whose collision shape is two inert borders built by the subclass. Direction is in
 * degrees, with 0 = north.
 */
public abstract class LunchRacerPhysicRoad extends Item2D {

	/**
	 * Variante d'orientation de la tuile
	 */
	protected int position = 0;
	
	/**
	 * Etat de la tuile 
	 * false = normal
	 * true = fait partie de la ligne d'arrivee
	 */
	protected boolean startTile = false;
	
	/**
	 * Direction
	 * 0 = NORD
	 * 90 = EST
	 * 180  = SUD
	 * 270 = OUEST
	 */
	protected int direction = 0;
	
	protected Polygon2D border1;
	protected Polygon2D border2;

	protected LunchRacerPhysicSegment startLine;
	
	public LunchRacerPhysicRoad(double currentX, double currentY, int position, int startTile, int direction) {
		super(currentX, currentY, 0);
		this.position = position;
		this.direction = direction;
		// Wraps only once by 360, so -90 becomes 270 and 450 becomes 90. Inputs must lie between
		// -360 and 720.
		if(this.direction < 0)
			this.direction += 360;
		else if(this.direction > 360)
			this.direction -= 360;
		// Any non-zero value marks the tile as part of the finish line.
		if(startTile == 0)
			this.startTile = false;
		else
			this.startTile = true;
		// Runs inside this constructor, so subclass code may use only the position, direction and
		// coordinates already set above, not its own field initialisers.
		initRoad();
		
		// type route
		type = 102;
	}

	protected abstract void initRoad();
	
	/**
	 * startLine stays null on ordinary tiles, and on a start tile until calculateDirection has
	 * run. Its midpoint is (currentX + ROAD_WIDTH, currentY + ROAD_WIDTH). At 0 degrees both ends
	 * share x and lie 3.4 * ROAD_WIDTH apart in y.
	 */
	protected void initStartLine(){
		if(startTile){
			double alpha = LunchRacerParam.ROAD_WIDTH * 1.7;
			double xLine1 = currentX + LunchRacerParam.ROAD_WIDTH + alpha * Math.sin(Math.toRadians(direction));
			double yLine1 = currentY + LunchRacerParam.ROAD_WIDTH + alpha * Math.cos(Math.toRadians(direction));
			double xLine2 = currentX + LunchRacerParam.ROAD_WIDTH - alpha * Math.sin(Math.toRadians(direction));
			double yLine2 = currentY + LunchRacerParam.ROAD_WIDTH - alpha * Math.cos(Math.toRadians(direction));
			startLine = new LunchRacerPhysicSegment(xLine1, yLine1, xLine2, yLine2);
		}
	}

	/**
	 * Retourne la position de la prochaine tuile 
	 * @param x
	 * @param y
	 * @return
	 */
	public abstract int[] nextTail(int x, int y);

	/**
	 * Calcule la direction d'un tile
	 * en fonction de la direction d'un autre tile
	 * et de la direction actuelle
	 * 
	 * @return : la direction actuel 
	 */
	public abstract int calculateDirection(int previousDirection);
	
	/**
	 * @return the position
	 */
	public double getPosition() {
		return position;
	}
	/**
	 * @param position the position to set
	 */
	public void setPosition(int position) {
		this.position = position;
	}
	/**
	 * @return the startTail
	 */
	public boolean isStartTail() {
		return startTile;
	}
	/**
	 * @return the direction
	 */
	public int getDirection() {
		return direction;
	}
	/**
	 * @param direction the direction to set
	 */
	public void setDirection(int direction) {
		this.direction = direction;
	}
	
	/**
	 * @return the startLine
	 */
	public LunchRacerPhysicSegment getStartLine() {
		return startLine;
	}

	
	/**
	 * @return the border1
	 */
	public Polygon2D getBorder1() {
		return border1;
	}

	
	/**
	 * @return the border2
	 */
	public Polygon2D getBorder2() {
		return border2;
	}
	
	
}

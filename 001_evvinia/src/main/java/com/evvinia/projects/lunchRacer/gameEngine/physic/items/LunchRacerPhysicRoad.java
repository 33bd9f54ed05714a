/*
 * Abstract base for one road tile placed at a given point. The constructor wraps the heading in
 * degrees, turns the integer start flag into a boolean, lets the subclass build its geometry
 * through initRoad(), then sets the shared radius and type. Start tiles can also build a
 * start-line segment centred ROAD_WIDTH inside the tile origin on both axes.
 */
package com.evvinia.projects.lunchRacer.gameEngine.physic.items;

import com.evvinia.lib.math.geometry.items2d.Item2D;
import com.evvinia.lib.math.geometry.items2d.Polygon2D;
import com.evvinia.projects.lunchRacer.gameEngine.LunchRacerParam;

public abstract class LunchRacerPhysicRoad extends Item2D {

	protected int position = 0;
	protected boolean startTile = false;
	protected int direction = 0;
	
	protected Polygon2D border1;
	protected Polygon2D border2;
	
	protected LunchRacerPhysicSegment startLine;
	
	/**
	 * 
	 * @param aX
	 * @param aY
	 * @param aPosition
	 * @param aStartTile non-zero if this is the start tile
	 * @param aDirection
	 */
	public LunchRacerPhysicRoad(double aX, double aY, int aPosition, int aStartTile, int aDirection) {

		super(aX, aY, 0);
		
		this.position = aPosition;
		this.direction = aDirection;
		// Only one wrap is applied: -30 becomes 330 and 400 becomes 40, but -400 stays -40 and 360
		// stays 360.
		if (this.direction < 0) {
			
			this.direction = this.direction + 360;
			
		} else if (this.direction > 360) {
			
			this.direction = this.direction - 360;
		}

		if (aStartTile == 0) {
			
			this.startTile = false;
			
		} else {
			
			this.startTile = true;
		}

		// initRoad runs before radius and type are assigned. As with any call from a superclass
		// constructor, it also runs before the subclass's own field initializers.
		this.initRoad();
		this.radius = Math.sqrt(2.0) * LunchRacerParam.ROAD_WIDTH;
		this.type = 102;
	}
	
	protected void initStartLine() {

		// Non-start tiles keep startLine null. The segment runs 1.7 * W each way from (x + W, y +
		// W) along (sin d, cos d), where W is ROAD_WIDTH; at direction 0 its ends are (x + W, y +
		// 2.7W) and (x + W, y - 0.7W).
		if (this.startTile) {
			
			double startLineWidth = 1.7 * LunchRacerParam.ROAD_WIDTH;
			double startLineX1 = this.currentX + LunchRacerParam.ROAD_WIDTH + startLineWidth * Math.sin(Math.toRadians(this.direction));
			double startLineY1 = this.currentY + LunchRacerParam.ROAD_WIDTH + startLineWidth * Math.cos(Math.toRadians(this.direction));
			double startLineX2 = this.currentX + LunchRacerParam.ROAD_WIDTH - startLineWidth * Math.sin(Math.toRadians(this.direction));
			double startLineY2 = this.currentY + LunchRacerParam.ROAD_WIDTH - startLineWidth * Math.cos(Math.toRadians(this.direction));

			this.startLine = new LunchRacerPhysicSegment(startLineX1, startLineY1, startLineX2, startLineY2);
		}
	}
	
	protected abstract void initRoad();
	public abstract int[] nextTail(int previousRoad, int direction);
	public abstract int calculateDirection(int aPosition);

	/**
	 * @return the position
	 */
	public double getPosition() {
		
		return this.position;
	}

	/**
	 * @param position
	 *            the position to set
	 */
	public void setPosition(int position) {
		
		this.position = position;
	}

	/**
	 * @return the startTile
	 */
	public boolean isStartTail() {
		
		return this.startTile;
	}

	/**
	 * @return the direction
	 */
	public int getDirection() {
		
		return this.direction;
	}

	/**
	 * @param direction
	 *            the direction to set
	 */
	public void setDirection(int direction) {
		
		// Unlike the constructor, stores the value without wrapping it into range.
		this.direction = direction;
	}

	/**
	 * @return the startLine
	 */
	public LunchRacerPhysicSegment getStartLine() {
		
		return this.startLine;
	}

	/**
	 * @return the border1
	 */
	public Polygon2D getBorder1() {
		return this.border1;
	}

	/**
	 * @return the border2
	 */
	public Polygon2D getBorder2() {
		return this.border2;
	}
}

/*
 * Stores a POV direction as an int: the fractional value times 1000, truncated, so 0.25 becomes
 * 250, which matches UP, while 0 means centered.
 */
package com.evvinia.lib.gamePad;

public class GamePadPovEvent extends GamePadEvent {
	/**
	 * Left is 1000 rather than 0, because the manager treats 0 or less as released.
	 */
	public static final int LEFT = 1000;
	public static final int LEFT_UP = 125;
	public static final int UP = 250;
	public static final int RIGHT_UP = 375;
	public static final int RIGHT = 500;
	public static final int RIGHT_DOWN = 625;
	public static final int DOWN = 750;
	public static final int LEFT_DOWN = 875;
	
	protected int direction;
	
	public GamePadPovEvent(int gamePad, double direction) {
		super(gamePad);
		
		this.direction = (int) (1000.0d * direction);
	}
	
	public int getDirection() {
		return direction;
	}
	
	public void setDirection(double direction) {
		this.direction = (int) (1000.0d * direction);
	}
}

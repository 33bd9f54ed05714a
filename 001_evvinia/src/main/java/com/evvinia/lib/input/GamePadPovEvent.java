/*
 * Stores a POV hat position multiplied by 1000 and truncated to an int, so a poll value of 0.25
 * becomes 250, which is UP. The constants are those scaled values, and 0 means centered.
 */
package com.evvinia.lib.input;

public class GamePadPovEvent extends InputEvent {
	public static final int LEFT = 1000;
	public static final int LEFT_UP = 125;
	public static final int UP = 250;
	public static final int RIGHT_UP = 375;
	public static final int RIGHT = 500;
	public static final int RIGHT_DOWN = 625;
	public static final int DOWN = 750;
	public static final int LEFT_DOWN = 875;
	
	protected int direction;
	
	public GamePadPovEvent(int index, double dir) {
		super(index);
		direction = (int)(dir * 1000D);
	}
	
	public int getDirection() { return direction; }
	
	public void setDirection(double dir) { direction = (int)(dir * 1000D); }
}

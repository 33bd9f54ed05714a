/*
 * Holds one axis identifier and a value. GamePad keeps one of these per axis as the last fired
 * value, while the manager sends fresh instances to listeners.
 */
package com.evvinia.lib.gamePad;

import net.java.games.input.Component;

public class GamePadAxisEvent extends GamePadEvent {
	protected Component.Identifier axis;
	protected double data;
	
	public GamePadAxisEvent(int gamePad, Component.Identifier axis, double data) {
		super(gamePad);
		
		this.axis = axis;
		this.data = data;
	}
	
	public String getAxis() {
		return axis.getName();
	}
	
	public double getData() {
		return data;
	}
	
	public void setData(double data) {
		this.data = data;
	}
}

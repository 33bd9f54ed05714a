/*
 * Carries an axis reading. InputManager keeps one instance per axis holding the last value fired
 * and builds fresh ones to hand to listeners.
 */
package com.evvinia.lib.input;

import net.java.games.input.Component;

public class GamePadAxisEvent extends InputEvent {
	protected Component.Identifier axis;
	protected double data;
	
	public GamePadAxisEvent(int index, Component.Identifier axis, double data) {
		super(index);
		this.axis = axis;
		this.data = data;
	}
	
	public String getAxis() { return axis.getName(); }
	public double getData() { return data; }
	
	public void setData(double data) { this.data = data; }
}

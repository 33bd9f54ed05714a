/*
 * Sorts a controller's components into digital buttons, one POV hat and absolute analog axes;
 * relative analog components are dropped. It also creates one reusable event per component, which
 * InputManager uses to remember press or move state between polls. Events are keyed by identifier
 * name, so two components with the same name share the entry of the later one.
 */
package com.evvinia.lib.input;

import java.util.ArrayList;
import java.util.HashMap;

import net.java.games.input.Component;
import net.java.games.input.Controller;

public class GamePad {
	/**
	 * Default threshold InputManager passes when it builds each GamePad; an axis must go beyond it
	 * in absolute value to fire.
	 */
	public static double SENSITIVITY = 0.5D;
	
	protected Controller gamePad;
	
	protected ArrayList<Component> buttons;
	protected ArrayList<Component> axis;
	protected Component pov;
	protected double axisSensitivity;
	
	protected HashMap<String, GamePadButtonEvent> buttonsEvents;
	protected HashMap<String, GamePadAxisEvent> axisEvents;
	protected GamePadPovEvent povEvent;
	
	/**
	 * gamePadIndex is stored in every event built here.
	 */
	public GamePad(Controller gamePad, int gamePadIndex, double axisSensitivity) {
		this.gamePad = gamePad;
		this.axisSensitivity = axisSensitivity;
		buttons = new ArrayList<Component>();
		axis = new ArrayList<Component>();
		buttonsEvents = new HashMap<String, GamePadButtonEvent>();
		axisEvents = new HashMap<String, GamePadAxisEvent>();
		Component[] comps = this.gamePad.getComponents();
		for (int i=0; i<comps.length; i++) {
			if (comps[i].isAnalog() == false) {
				// Only digital components are tested for POV; if there are several, the last one
				// found is kept.
				if (comps[i].getIdentifier() == Component.Identifier.Axis.POV) {
					pov = comps[i];
					// Starts at direction 0, the centered value InputManager compares against.
					povEvent = new GamePadPovEvent(gamePadIndex, 0D);
				}
				else {
					buttons.add(comps[i]);
					// Keyed by identifier name, as InputManager looks it up, e.g. "3" for the
					// component "Button 3".
					buttonsEvents.put(comps[i].getIdentifier().getName(), new GamePadButtonEvent(gamePadIndex, comps[i].getIdentifier()));
				}
			}
			else if (comps[i].isRelative() == false) {
				axis.add(comps[i]);
				// Keyed by identifier name, as InputManager looks it up.
				axisEvents.put(comps[i].getIdentifier().getName(), new GamePadAxisEvent(gamePadIndex, comps[i].getIdentifier(), 0D));
			}
		}
	}
	
	/**
	 * When this returns false, InputManager skips the pad for that pass.
	 */
	public boolean poll() { return gamePad.poll(); }
	
	public ArrayList<Component> getButtons() { return buttons; }
	public ArrayList<Component> getAxis() { return axis; }
	public Component getPov() { return pov; }
	public double getAxisSensitivity() { return axisSensitivity; }
	public Controller getGamePad() { return gamePad; }
	public HashMap<String, GamePadButtonEvent> getButtonsEvents() { return buttonsEvents; }
	public HashMap<String, GamePadAxisEvent> getAxisEvents() { return axisEvents; }
	public GamePadPovEvent getPovEvent() { return povEvent; }
	
	public void setAxisSensitivity(double axisSensitivity) { this.axisSensitivity = axisSensitivity; }
}

/*
 * Wraps one controller and sorts its components once, at construction, into absolute analog axes,
 * one POV hat and digital buttons. For each axis and button it keeps one reusable event, keyed by
 * identifier name, and it keeps one POV event. Every event carries the pad index passed in.
 * GamePadManager's poll loop calls poll, reads each component's value and compares it with these
 * stored events to decide which changes to fire. The loop then writes the new state back into the
 * stored events.
 */
package com.evvinia.lib.gamePad;

import java.util.ArrayList;
import java.util.HashMap;

import net.java.games.input.Component;
import net.java.games.input.Controller;

public class GamePad {
	/**
	 * GamePadManager passes this value to each GamePad it builds; changing it later does not
	 * affect pads that already exist.
	 */
	public static double SENSITIVITY = 0.5d;
	
    protected Controller gamePad;
    protected ArrayList<Component> buttons;
    protected ArrayList<Component> axis;
    protected Component pov;
    
    /**
     * The poll loop treats axis values within plus or minus this value as centered.
     */
    protected double axisSensitivity;
    
	protected HashMap<String, GamePadButtonEvent> buttonsEvents;
	protected HashMap<String, GamePadAxisEvent> axisEvents;
	protected GamePadPovEvent povEvent;

    public GamePad(Controller gamePad, int gamePadIndex, double sensitivity) {
        this.gamePad = gamePad;
        this.axisSensitivity = sensitivity;
        
        buttons = new ArrayList<Component>();
        axis = new ArrayList<Component>();
        buttonsEvents = new HashMap<String, GamePadButtonEvent>();
    	axisEvents = new HashMap<String, GamePadAxisEvent>();
        
        Component[] components = gamePad.getComponents();
        for(int i = 0; i < components.length; i++) {
            if(components[i].isAnalog()) {
                // Relative analog components are skipped entirely, so they get no axis entry and
                // no event.
                if(!components[i].isRelative()) {
                	axis.add(components[i]);
                	// Axis events are keyed by identifier name, as GamePadManager looks them up, and
                	// start with data 0.
                	axisEvents.put(components[i].getIdentifier().getName(), new GamePadAxisEvent(gamePadIndex, components[i].getIdentifier(), 0d));
                }
            } else {
            	// Compared by reference against the library constant; if several POV components
            	// exist, the last one seen replaces the earlier one and its event.
            	if(components[i].getIdentifier() == Component.Identifier.Axis.POV) {
                	pov = components[i];
                	// Starts centered at direction 0 and inactive.
                	povEvent = new GamePadPovEvent(gamePadIndex, 0d);
            	} else {
            		buttons.add(components[i]);
            		// Keyed by identifier name, as GamePadManager looks it up, e.g. "3" for the
            		// component "Button 3".
            		buttonsEvents.put(components[i].getIdentifier().getName(), new GamePadButtonEvent(gamePadIndex, components[i].getIdentifier()));
            	}
            }
        }
    }

    /**
     * The manager skips all updates for this pad on any poll that returns false, e.g. when the
     * device can no longer be read.
     */
    public boolean poll() {
        return gamePad.poll();
    }
    
    public ArrayList<Component> getButtons() {
		return buttons;
	}

	public ArrayList<Component> getAxis() {
		return axis;
	}

	public Component getPov() {
		return pov;
	}

    public double getAxisSensitivity() {
		return axisSensitivity;
	}

	public Controller getGamePad() {
        return gamePad;
    }

	public HashMap<String, GamePadButtonEvent> getButtonsEvents() {
		return buttonsEvents;
	}

	public HashMap<String, GamePadAxisEvent> getAxisEvents() {
		return axisEvents;
	}

	public GamePadPovEvent getPovEvent() {
		return povEvent;
	}

	public void setAxisSensitivity(double sensitivity) {
		this.axisSensitivity = sensitivity;
	}
}

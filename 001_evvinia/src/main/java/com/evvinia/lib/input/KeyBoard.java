/*
 * Keeps a keyboard controller's components, except those named "Unknown", and creates one
 * KeyBoardEvent per key, keyed by identifier name. InputManager reuses these events to track press
 * state between polls. Each event reads KeyMap when built, so KeyMap must be filled first, which
 * InputManager's constructor does.
 */
package com.evvinia.lib.input;

import java.util.ArrayList;
import java.util.HashMap;

import net.java.games.input.Component;
import net.java.games.input.Controller;

public class KeyBoard {
	protected Controller keyboard;
	
	protected ArrayList<Component> keys;
	
	protected HashMap<String, KeyBoardEvent> keysEvents;
	
	public KeyBoard(Controller keyboard, int keyboardIndex) {
		this.keyboard = keyboard;
		keys = new ArrayList<Component>();
		keysEvents = new HashMap<String, KeyBoardEvent>();
		Component[] comps = this.keyboard.getComponents();
		for (int i=0; i<comps.length; i++)
			if (!"Unknown".equals(comps[i].getName())) {
				keys.add(comps[i]);
				// Keyed by identifier name, as InputManager looks it up.
				keysEvents.put(comps[i].getIdentifier().getName(), new KeyBoardEvent(keyboardIndex, comps[i].getIdentifier()));
			}
	}
	
	public boolean poll() { return keyboard.poll(); }
	
	public ArrayList<Component> getKeys() { return keys; }
	public Controller getKeyboard() { return keyboard; }
	public HashMap<String, KeyBoardEvent> getKeysEvents() { return keysEvents; }
}

/*
 * Names a pad button. InputManager reuses one instance per button for both press and release and
 * tracks its state with the inherited active flag.
 */
package com.evvinia.lib.input;

import net.java.games.input.Component;

public class GamePadButtonEvent extends InputEvent {
	protected Component.Identifier button;
	
	public GamePadButtonEvent(int index, Component.Identifier button) {
		super(index);
		this.button = button;
	}
	
	public String getButton() { return button.getName(); }
}

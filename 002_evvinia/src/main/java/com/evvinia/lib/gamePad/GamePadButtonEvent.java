/*
 * Names one button of one pad; the stored instance is reused for every press and release it fires.
 */
package com.evvinia.lib.gamePad;

import net.java.games.input.Component;

public class GamePadButtonEvent extends GamePadEvent {
	protected Component.Identifier button;
	
	public GamePadButtonEvent(int gamePad, Component.Identifier button) {
		super(gamePad);
		
		this.button = button;
	}
	
	public String getButton() {
		return button.getName();
	}
}

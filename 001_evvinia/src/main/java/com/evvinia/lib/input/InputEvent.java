package com.evvinia.lib.input;

import com.evvinia.lib.gamePad.GamePadEvent;

/**
 * Evènement d'un contrôleur, manette ou clavier : la même forme que GamePadEvent.<br/>
 * L'index (getInput) est celui du contrôleur parmi ceux de son type : les manettes et les claviers
 * sont comptés chacun de leur côté par InputManager.
 */
public abstract class InputEvent extends GamePadEvent {
	
	public InputEvent(int input) { super(input); }
	
	public int getInput() { return gamePad; }
}

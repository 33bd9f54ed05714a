/*
 * Base for pad events: it holds the pad index in detection order and an active flag that lets the
 * poll loop fire each transition once.
 */
package com.evvinia.lib.gamePad;

public abstract class GamePadEvent {
	protected int gamePad;
	protected boolean active = false;
	
	public GamePadEvent(int gamePad) {
		this.gamePad = gamePad;
	}
	
	public int getGamePad() {
		return gamePad;
	}
	
	public boolean isActive() {
		return active;
	}
	
	public void setActive(boolean active) {
		this.active = active;
	}

}

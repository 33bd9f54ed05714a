/*
 * Listener registration plus dispatch methods. In GamePadManager each dispatch method forwards one
 * event to every registered listener, and the poll loop calls them on state changes.
 */
package com.evvinia.lib.gamePad;

public interface GamePadManagerInterface {
	
	public abstract void addGamePadListener(GamePadListener listener);
	
	public abstract void removeGamePadListener(GamePadListener listener);
	
	public abstract void removeAllGamePadListeners();
	
	public abstract void buttonPressed(GamePadButtonEvent event);

	public abstract void buttonReleased(GamePadButtonEvent event);
	
	public abstract void povPressed(GamePadPovEvent event);

	public abstract void povReleased(GamePadPovEvent event);
	
	public abstract void axisMoved(GamePadAxisEvent event);

}

/*
 * Callbacks that GamePadManager invokes on its polling thread, once per registered listener, for
 * each detected change.
 */
package com.evvinia.lib.gamePad;

public interface GamePadListener {
	
	public abstract void buttonPressed(GamePadButtonEvent event);

	public abstract void buttonReleased(GamePadButtonEvent event);
	
	public abstract void povPressed(GamePadPovEvent event);

	public abstract void povReleased(GamePadPovEvent event);
	
	public abstract void axisMoved(GamePadAxisEvent event);

}

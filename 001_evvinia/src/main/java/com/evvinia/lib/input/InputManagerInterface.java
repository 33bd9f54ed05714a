/*
 * Contract InputManager fulfils: listener registration, one dispatch method per event kind called
 * by the polling loop, a focus switch and stopThread to end the loop. In InputManager, keyboard
 * events reach listeners only while focus is set.
 */
package com.evvinia.lib.input;

public interface InputManagerInterface {
	public void addInputListener(InputListener listener);
	public void removeInputListener(InputListener listener);
	public void removeAllInputListeners();
	public void buttonPressed(GamePadButtonEvent e);
	public void buttonReleased(GamePadButtonEvent e);
	public void povPressed(GamePadPovEvent e);
	public void povReleased(GamePadPovEvent e);
	public void axisMoved(GamePadAxisEvent e);
	public void keyPressed(KeyBoardEvent e);
	public void keyReleased(KeyBoardEvent e);
	public boolean hasFocus();
	public void requestFocus();
	public void removeFocus();
	public void stopThread();
}

/*
 * Adapts AWT KeyListener so onKeyPressed fires once per physical press, ignoring the repeats sent
 * while a key is held. keyStates remembers which codes are down until their release; subclasses
 * supply the three handlers.
 */
package com.evvinia.lib.input;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.HashMap;

public abstract class KeyBoardListener implements KeyListener {
	protected HashMap<Integer, Boolean> keyStates = new HashMap<Integer, Boolean>();
	
	@Override
	public void keyTyped(KeyEvent event) { onKeyTyped(event); }

	@Override
	public void keyPressed(KeyEvent event) {
		int c = event.getKeyCode();
		boolean ks = false;
		// A code never seen before counts as up.
		if (keyStates.get(c) != null) ks = keyStates.get(c);
		if (!ks) {
			onKeyPressed(event);
			keyStates.put(c, true);
		}
	}

	@Override
	public void keyReleased(KeyEvent event) {
		int c = event.getKeyCode();
		// Release is always forwarded, even without a recorded press.
		onKeyReleased(event);
		keyStates.put(c, false);
	}
	
	public abstract void onKeyTyped(KeyEvent event);
	public abstract void onKeyPressed(KeyEvent event);
	public abstract void onKeyReleased(KeyEvent event);
}

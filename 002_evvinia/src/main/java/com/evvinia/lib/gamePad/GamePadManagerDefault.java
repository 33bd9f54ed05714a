/*
 * Concrete manager that adds nothing; constructing it detects stick controllers at once.
 */
package com.evvinia.lib.gamePad;

public class GamePadManagerDefault extends GamePadManager {
	public GamePadManagerDefault() {
		super();
	}
}

/*
 * InputManager with every default behavior; building one scans the controllers at once.
 */
package com.evvinia.lib.input;

public class InputManagerDefault extends InputManager {
	
}

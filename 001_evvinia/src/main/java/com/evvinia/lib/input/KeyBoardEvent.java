/*
 * Identifies a key and its code and location, both looked up once in KeyMap from the identifier
 * name; getName turns the code into a display label.
 */
package com.evvinia.lib.input;

import java.awt.event.KeyEvent;

import net.java.games.input.Component;

public class KeyBoardEvent extends InputEvent {
	protected Component.Identifier key;
	protected int code = 0;
	protected int location = 0;
	
	public KeyBoardEvent(int index, Component.Identifier key) {
		super(index);
		this.key = key;
		code = KeyMap.getCode(this.key.getName());
		location = KeyMap.getLocation(this.key.getName());
	}
	
	public int getLocation() { return location; }
	public int getCode() { return code; }
	public String getId() { return key.getName(); }
	public String getName() {
		String name = "";
		// Codes 41 to VK_EQUALS, 64 to 94 and 126 become that character, e.g. code 65 gives "A".
		// Function keys and the quote key use the identifier name, and control keys use AWT's
		// getKeyText. A few codes get fixed labels. Any other code yields "".
		if ((code >= 41 && code <= KeyEvent.VK_EQUALS)
			|| (code >= 64 && code <= 94) 
			|| code == 126)
			name += (char) code;
		else if ((code >= KeyEvent.VK_F1 && code <= KeyEvent.VK_F12)
			|| (code >= KeyEvent.VK_F13 && code <= KeyEvent.VK_F19)
			|| code == KeyEvent.VK_QUOTE)
			name = key.getName();
		else if ((code >= KeyEvent.VK_BACK_SPACE && code <= KeyEvent.VK_ENTER)
			|| (code >= KeyEvent.VK_SHIFT && code <= KeyEvent.VK_DOWN)
			|| code == KeyEvent.VK_DELETE 
			|| code == KeyEvent.VK_SCROLL_LOCK 
			|| code == KeyEvent.VK_INSERT 
			|| code == KeyEvent.VK_META
			|| code == KeyEvent.VK_CONTEXT_MENU)
			name = KeyEvent.getKeyText(code);
		else if (code == KeyEvent.VK_CLEAR)
			name = "Num Lock";
		else if (code == KeyEvent.VK_ADD)
			name = "+";
		else if (code == 151)
			name = "ù";
		else if (code == 1000001)
			name = "$";
		else if (code == 1000002)
			name = "SysRq";
		
		return name;
	}
}

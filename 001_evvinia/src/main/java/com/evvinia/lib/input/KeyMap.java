package com.evvinia.lib.input;

import java.awt.event.KeyEvent;
import java.util.HashMap;

import com.evvinia.lib.utils.InfoSystem;

/**
 * Table des touches du clavier.<br/>
 * Le nom d'une touche JInput (Component.Identifier.Key, nommée d'après sa place sur un clavier
 * QWERTY) donne le code AWT (KeyEvent.VK_*) du caractère qu'elle porte selon
 * InfoSystem.KEYBOARD_MAPPING, et sa position sur le clavier.<br/>
 * Les touches qu'AWT n'a pas ont leur propre code (U_GRAVE, DOLLAR, SYSRQ). Une touche absente de
 * la table donne KeyEvent.VK_UNDEFINED et la position UNKNOWN.
 */
public class KeyMap {
	/** Positions d'une touche, lues par InputManagerTest */
	public static final int UNKNOWN = 0;
	public static final int STANDARD = 1;
	public static final int NUMPAD = 2;
	public static final int LEFT = 3;
	public static final int RIGHT = 4;
	
	/** Codes des touches qu'AWT n'a pas : "ù" et "$" (AZERTY), SysRq */
	public static final int U_GRAVE = 151;
	public static final int DOLLAR = 1000001;
	public static final int SYSRQ = 1000002;
	
	protected static HashMap<String, Integer> codes = new HashMap<String, Integer>();
	protected static HashMap<String, Integer> locations = new HashMap<String, Integer>();
	
	/**
	 * Remplit la table. InputManager l'appelle une fois, avant de créer les claviers.
	 */
	public static void map() {
		// Chiffres, lettres, ponctuation et espace : le code AWT est celui du caractère, e.g. "A"
		// gives 65 (VK_A) and "," gives 44 (VK_COMMA).
		for (char c : "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ-=[];\\,./ ".toCharArray())
			put(String.valueOf(c), c, STANDARD);
		// 39, the code of "'", is VK_RIGHT; JInput names the grave accent key "~".
		put("'", KeyEvent.VK_QUOTE, STANDARD);
		put("~", '~', STANDARD);
		
		put("Escape", KeyEvent.VK_ESCAPE, STANDARD);
		put("Back", KeyEvent.VK_BACK_SPACE, STANDARD);
		put("Tab", KeyEvent.VK_TAB, STANDARD);
		put("Return", KeyEvent.VK_ENTER, STANDARD);
		put("Caps Lock", KeyEvent.VK_CAPS_LOCK, STANDARD);
		put("Scroll Lock", KeyEvent.VK_SCROLL_LOCK, STANDARD);
		put("Pause", KeyEvent.VK_PAUSE, STANDARD);
		put("SysRq", SYSRQ, STANDARD);
		put("Insert", KeyEvent.VK_INSERT, STANDARD);
		put("Delete", KeyEvent.VK_DELETE, STANDARD);
		put("Home", KeyEvent.VK_HOME, STANDARD);
		put("End", KeyEvent.VK_END, STANDARD);
		put("Pg Up", KeyEvent.VK_PAGE_UP, STANDARD);
		put("Pg Down", KeyEvent.VK_PAGE_DOWN, STANDARD);
		put("Up", KeyEvent.VK_UP, STANDARD);
		put("Down", KeyEvent.VK_DOWN, STANDARD);
		put("Left", KeyEvent.VK_LEFT, STANDARD);
		put("Right", KeyEvent.VK_RIGHT, STANDARD);
		put("Apps", KeyEvent.VK_CONTEXT_MENU, STANDARD);
		for (int f = 1; f <= 12; f++)
			put("F" + f, KeyEvent.VK_F1 + f - 1, STANDARD);
		for (int f = 13; f <= 15; f++)
			put("F" + f, KeyEvent.VK_F13 + f - 13, STANDARD);
		
		// Touches doublées : même code, à gauche ou à droite.
		put("Left Shift", KeyEvent.VK_SHIFT, LEFT);
		put("Right Shift", KeyEvent.VK_SHIFT, RIGHT);
		put("Left Control", KeyEvent.VK_CONTROL, LEFT);
		put("Right Control", KeyEvent.VK_CONTROL, RIGHT);
		put("Left Alt", KeyEvent.VK_ALT, LEFT);
		put("Right Alt", KeyEvent.VK_ALT, RIGHT);
		put("Left Windows", KeyEvent.VK_META, LEFT);
		put("Right Windows", KeyEvent.VK_META, RIGHT);
		
		// Pavé numérique : le code du caractère, à la position NUMPAD.
		for (char c = '0'; c <= '9'; c++)
			put("Num " + c, c, NUMPAD);
		put("Num Lock", KeyEvent.VK_CLEAR, NUMPAD);
		put("Num +", KeyEvent.VK_ADD, NUMPAD);
		put("Num -", KeyEvent.VK_MINUS, NUMPAD);
		put("Multiply", '*', NUMPAD);
		put("Num /", KeyEvent.VK_SLASH, NUMPAD);
		put("Num .", KeyEvent.VK_PERIOD, NUMPAD);
		put("Num ,", KeyEvent.VK_COMMA, NUMPAD);
		put("Num =", KeyEvent.VK_EQUALS, NUMPAD);
		put("Num Enter", KeyEvent.VK_ENTER, NUMPAD);
		
		// Touches des claviers japonais
		put("Circumflex", '^', STANDARD);
		put("At", '@', STANDARD);
		put("Colon", ':', STANDARD);
		
		// En AZERTY, les mêmes places portent d'autres caractères.
		if ("AZERTY".equals(InfoSystem.KEYBOARD_MAPPING)) {
			put("Q", 'A', STANDARD);
			put("A", 'Q', STANDARD);
			put("W", 'Z', STANDARD);
			put("Z", 'W', STANDARD);
			put(";", 'M', STANDARD);
			put("M", ',', STANDARD);
			put(",", ';', STANDARD);
			put(".", ':', STANDARD);
			// 33, the code of "!", is VK_PAGE_UP.
			put("/", KeyEvent.VK_EXCLAMATION_MARK, STANDARD);
			put("-", ')', STANDARD);
			put("[", '^', STANDARD);
			put("]", DOLLAR, STANDARD);
			put("'", U_GRAVE, STANDARD);
			put("\\", '*', STANDARD);
			put("~", KeyEvent.VK_UNDEFINED, STANDARD);
		}
	}
	
	/**
	 * @param name nom JInput de la touche
	 * @return code AWT de la touche, KeyEvent.VK_UNDEFINED si elle n'est pas dans la table
	 */
	public static int getCode(String name) {
		Integer code = codes.get(name);
		return code == null ? KeyEvent.VK_UNDEFINED : code;
	}
	
	/**
	 * @param name nom JInput de la touche
	 * @return position de la touche (STANDARD, NUMPAD, LEFT, RIGHT), UNKNOWN si elle n'est pas dans
	 * la table
	 */
	public static int getLocation(String name) {
		Integer location = locations.get(name);
		return location == null ? UNKNOWN : location;
	}
	
	protected static void put(String name, int code, int location) {
		codes.put(name, code);
		locations.put(name, location);
	}
}

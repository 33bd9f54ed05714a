/*
 * Fills KeyMap, then builds a KeyBoardEvent for several JInput keys and checks the AWT code, name
 * and location each one reports, including a key missing from the table.
 */
package com.evvinia.lib.input;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.event.KeyEvent;

import net.java.games.input.Component;

import org.junit.jupiter.api.Test;

class KeyMapTest {

    @Test
    void keysGetTheirAwtCodeNameAndLocation() {
        // The table starts empty, so map must run first.
        KeyMap.map();
        // The AZERTY block changes none of the keys checked here, so the expectations hold on both
        // layouts.
        assertKey(Component.Identifier.Key.B, KeyEvent.VK_B, "B", KeyMap.STANDARD);
        assertKey(Component.Identifier.Key.NUMPAD7, KeyEvent.VK_7, "7", KeyMap.NUMPAD);
        assertKey(Component.Identifier.Key.ADD, KeyEvent.VK_ADD, "+", KeyMap.NUMPAD);
        assertKey(Component.Identifier.Key.NUMLOCK, KeyEvent.VK_CLEAR, "Num Lock", KeyMap.NUMPAD);
        assertKey(Component.Identifier.Key.LCONTROL, KeyEvent.VK_CONTROL, KeyEvent.getKeyText(KeyEvent.VK_CONTROL), KeyMap.LEFT);
        // F14 maps to VK_F13 + 14 - 13, which is VK_F14.
        assertKey(Component.Identifier.Key.F14, KeyEvent.VK_F14, "F14", KeyMap.STANDARD);
        assertKey(Component.Identifier.Key.SYSRQ, KeyMap.SYSRQ, "SysRq", KeyMap.STANDARD);
        // KANA is not in the table, so it gets VK_UNDEFINED, UNKNOWN and an empty name.
        assertKey(Component.Identifier.Key.KANA, KeyEvent.VK_UNDEFINED, "", KeyMap.UNKNOWN);
    }

    private static void assertKey(Component.Identifier.Key key, int code, String name, int location) {
        KeyBoardEvent event = new KeyBoardEvent(0, key);
        assertEquals(code, event.getCode(), key.getName());
        assertEquals(name, event.getName(), key.getName());
        assertEquals(location, event.getLocation(), key.getName());
    }
}

/*
 * Checks what InputManager dispatches to one InputListener for pads and keyboards built from
 * TestDevice, updating one device at a time. Each listener method appends a line to the log, so
 * each test compares the whole sequence of events with one expected list. Pad events carry the
 * controller index, and key events carry their name and KeyMap location. Key events are expected
 * only after the manager has asked for focus.
 */
package com.evvinia.lib.input;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.List;

import com.evvinia.lib.gamePad.TestDevice;

import net.java.games.input.Component;
import net.java.games.input.Controller;

import org.junit.jupiter.api.Test;

class InputManagerDispatchTest {
    static {
        // No real device joins the test devices.
        System.setProperty("jinput.useDefaultPlugin", "false");
    }

    /**
     * JUnit Jupiter makes a new instance for each test method, so each test starts with an empty
     * log and its own manager.
     */
    private final List<String> log = new ArrayList<String>();
    private final InputManager manager = new InputManagerDefault();

    InputManagerDispatchTest() {
        manager.addInputListener(new InputListener() {
            public void buttonPressed(GamePadButtonEvent e) { log.add(e.getInput() + " press " + e.getButton()); }
            public void buttonReleased(GamePadButtonEvent e) { log.add(e.getInput() + " release " + e.getButton()); }
            public void povPressed(GamePadPovEvent e) { log.add(e.getInput() + " pov " + e.getDirection()); }
            public void povReleased(GamePadPovEvent e) { log.add(e.getInput() + " pov off " + e.getDirection()); }
            public void axisMoved(GamePadAxisEvent e) { log.add(e.getInput() + " axis " + e.getAxis() + " " + (float) e.getData()); }
            public void keyPressed(KeyBoardEvent e) { log.add("key " + e.getName() + " " + e.getLocation()); }
            public void keyReleased(KeyBoardEvent e) { log.add("key off " + e.getName() + " " + e.getLocation()); }
        });
    }

    @Test
    void padChangesAreDispatchedOnceWithThePadIndex() {
        TestDevice.Part button = new TestDevice.Part("Trigger", Component.Identifier.Button._0);
        TestDevice.Part axis = new TestDevice.Part("Y Axis", Component.Identifier.Axis.Y);
        TestDevice.Part pov = new TestDevice.Part("Hat Switch", Component.Identifier.Axis.POV);
        // Pad 0 is never updated; it only makes the checked pad the second one, so the events
        // carry index 1.
        manager.gamePads.add(new GamePad(new TestDevice(Controller.Type.STICK, new TestDevice.Part("Thumb", Component.Identifier.Button._1)), 0, GamePad.SENSITIVITY));
        manager.gamePads.add(new GamePad(new TestDevice(Controller.Type.GAMEPAD, button, axis, pov), 1, GamePad.SENSITIVITY));

        button.value = 1f;
        axis.value = 0.4f; // inside the dead zone
        pov.value = Component.POV.DOWN_LEFT;
        manager.updateGamePad(1);
        manager.updateGamePad(1); // still held: nothing new
        button.value = 0f;
        axis.value = 1f;
        pov.value = Component.POV.OFF;
        // This update logs the hat release, then the button release, then the move; the hat value
        // DOWN_LEFT, 0.875, appears as 875.
        manager.updateGamePad(1);

        assertEquals(List.of("1 pov 875", "1 press 0", "1 pov off 875", "1 release 0", "1 axis y 1.0"), log);
    }

    @Test
    void stickBackToCentreIsReportedOnceAndTheSamePushFiresAgain() {
        TestDevice.Part axis = new TestDevice.Part("X Axis", Component.Identifier.Axis.X);
        manager.gamePads.add(new GamePad(new TestDevice(Controller.Type.STICK, axis), 0, GamePad.SENSITIVITY));

        // -0.1 is reported once as 0.0 on entering the dead zone, the exact 0 adds nothing, and
        // the next full push fires again.
        for (float value : new float[] {-1f, -0.1f, 0f, -1f}) {
            axis.value = value;
            manager.updateGamePad(0);
        }

        assertEquals(List.of("0 axis x -1.0", "0 axis x 0.0", "0 axis x -1.0"), log);
    }

    @Test
    void keysAreDispatchedWithTheirNamesOnlyWithFocus() {
        // The part name differs from the identifier's name, Right Shift, which KeyMap maps to
        // VK_SHIFT at RIGHT, so the expected location shows that the lookup goes by identifier.
        TestDevice.Part shift = new TestDevice.Part("RSHIFT", Component.Identifier.Key.RSHIFT);
        manager.keyboards.add(new KeyBoard(new TestDevice(Controller.Type.KEYBOARD, shift), 0));

        shift.value = 1f;
        manager.updateKeyboard(0);
        shift.value = 0f;
        manager.updateKeyboard(0);
        // Without focus, the same press and release log nothing.
        assertEquals(List.of(), log);

        manager.requestFocus();
        shift.value = 1f;
        manager.updateKeyboard(0);
        shift.value = 0f;
        manager.updateKeyboard(0);
        // The expected name is the text AWT gives for VK_SHIFT, which follows the running locale.
        String shiftName = KeyEvent.getKeyText(KeyEvent.VK_SHIFT);
        assertEquals(List.of("key " + shiftName + " " + KeyMap.RIGHT, "key off " + shiftName + " " + KeyMap.RIGHT), log);
    }
}

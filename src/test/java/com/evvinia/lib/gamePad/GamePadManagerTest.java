/*
 * Drives GamePadManager with TestDevice pads and checks which events each poll dispatches, and in
 * what order, through a listener that logs every call. Parts are set by hand between polls, and
 * poll updates the pads in list order, so within one poll the events of pad 0 come before those of
 * pad 1. One test follows buttons, an axis and a hat across two pads. The other follows a single
 * stick leaving and re-entering the dead zone.
 */
package com.evvinia.lib.gamePad;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;

import net.java.games.input.Component;
import net.java.games.input.Controller;

import org.junit.jupiter.api.Test;

class GamePadManagerTest {
    static {
        // No real device joins the test pads.
        System.setProperty("jinput.useDefaultPlugin", "false");
    }

    @Test
    void eachChangeOfEachPadIsDispatchedOnceWithItsPadIndex() {
        TestDevice.Part button = new TestDevice.Part("Trigger", Component.Identifier.Button._0);
        TestDevice.Part axis = new TestDevice.Part("X Axis", Component.Identifier.Axis.X);
        TestDevice.Part pov = new TestDevice.Part("Hat Switch", Component.Identifier.Axis.POV);
        TestDevice.Part button1 = new TestDevice.Part("Thumb", Component.Identifier.Button._1);
        GamePadManager manager = new GamePadManagerDefault();
        manager.gamePads.add(new GamePad(new TestDevice(Controller.Type.STICK, button, axis, pov), 0, GamePad.SENSITIVITY));
        manager.gamePads.add(new GamePad(new TestDevice(Controller.Type.STICK, button1), 1, GamePad.SENSITIVITY));
        List<String> log = new ArrayList<String>();
        manager.addGamePadListener(new GamePadListener() {
            public void buttonPressed(GamePadButtonEvent e) { log.add(e.getGamePad() + " press " + e.getButton()); }
            public void buttonReleased(GamePadButtonEvent e) { log.add(e.getGamePad() + " release " + e.getButton()); }
            public void povPressed(GamePadPovEvent e) { log.add(e.getGamePad() + " pov " + e.getDirection()); }
            public void povReleased(GamePadPovEvent e) { log.add(e.getGamePad() + " pov off " + e.getDirection()); }
            public void axisMoved(GamePadAxisEvent e) { log.add(e.getGamePad() + " axis " + e.getAxis() + " " + (float) e.getData()); }
        });

        button1.value = 1f;
        axis.value = 0.3f; // inside the dead zone
        poll(manager);
        poll(manager); // still held: no second press
        button.value = 1f;
        axis.value = -0.9f;
        pov.value = Component.POV.UP;
        // On this third poll, pad 0 logs its hat, then its button, then its axis, as the expected
        // list requires; -0.9 lies outside the dead zone.
        poll(manager);
        button.value = 0f;
        button1.value = 0f;
        pov.value = Component.POV.OFF;
        // The axis stays at -0.9, so this poll logs no second move, only the hat and button
        // releases.
        poll(manager);

        // The hat direction is its JInput value times 1000: POV.UP, 0.25, gives 250, and the
        // release repeats the direction that was held.
        assertEquals(List.of("1 press 1", "0 pov 250", "0 press 0", "0 axis x -0.9", "0 pov off 250", "0 release 0", "1 release 1"), log);
    }

    @Test
    void stickBackToCentreIsReportedOnceAndTheSamePushFiresAgain() {
        TestDevice.Part axis = new TestDevice.Part("X Axis", Component.Identifier.Axis.X);
        GamePadManager manager = new GamePadManagerDefault();
        manager.gamePads.add(new GamePad(new TestDevice(Controller.Type.STICK, axis), 0, GamePad.SENSITIVITY));
        List<Float> moves = new ArrayList<Float>();
        manager.addGamePadListener(new GamePadListener() {
            public void buttonPressed(GamePadButtonEvent e) {}
            public void buttonReleased(GamePadButtonEvent e) {}
            public void povPressed(GamePadPovEvent e) {}
            public void povReleased(GamePadPovEvent e) {}
            public void axisMoved(GamePadAxisEvent e) { moves.add((float) e.getData()); }
        });

        // The value 1 is reported. Then 0.1 falls in the dead zone and is reported once as 0, the
        // exact 0 that follows adds nothing, and the next push to 1 fires again.
        for (float value : new float[] {1f, 0.1f, 0f, 1f}) {
            axis.value = value;
            poll(manager);
        }

        assertEquals(List.of(1f, 0f, 1f), moves);
    }

    private static void poll(GamePadManager manager) {
        for (int i = 0; i < manager.gamePads.size(); i++)
            manager.updateGamePad(i);
    }
}

/*
 * A JInput controller for tests with the given type and parts, no sub-controllers and no rumblers.
 * It reports no queued events, so its state comes only from polling each part, which returns the
 * value the test last stored.
 */
package com.evvinia.lib.gamePad;

import net.java.games.input.AbstractComponent;
import net.java.games.input.AbstractController;
import net.java.games.input.Component;
import net.java.games.input.Controller;
import net.java.games.input.Event;
import net.java.games.input.Rumbler;

/** A pad or keyboard whose parts hold the values that a test sets. */
public class TestDevice extends AbstractController {
    private final Controller.Type type;

    public TestDevice(Controller.Type type, Part... parts) {
        super("test", parts, new Controller[0], new Rumbler[0]);
        this.type = type;
    }

    @Override
    public Controller.Type getType() {
        return type;
    }

    @Override
    protected boolean getNextDeviceEvent(Event event) {
        return false;
    }

    /** Named otherwise than its identifier, as real devices name their parts. */
    public static class Part extends AbstractComponent {
        public float value;

        public Part(String name, Component.Identifier id) {
            super(name, id);
        }

        @Override
        public boolean isAnalog() {
            // Axes other than the hat are analog; the hat, buttons and keys are digital.
            return getIdentifier() instanceof Component.Identifier.Axis && getIdentifier() != Component.Identifier.Axis.POV;
        }

        @Override
        public boolean isRelative() {
            // Values are absolute positions, not changes since the last poll.
            return false;
        }

        @Override
        protected float poll() {
            return value;
        }
    }
}

/*
 * Logs 40 entries into a ConsoleFrame and checks that its scroll pane ends at the bottom, with the
 * newest entry in view.
 */
package com.evvinia.lib.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;

import javax.swing.JScrollBar;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

/** The console window, as InputManagerTest logs into it (needs a display). */
class ConsoleFrameTest {

    @Test
    void theNewestEntryIsInView() throws Exception {
        ConsoleFrame console = new ConsoleFrame();
        for (int i = 0; i < 40; i++) {
            console.putNewLog("entry " + i);
        }
        // Two empty tasks drain the event queue. The first runs after work queued so far, and the
        // second after anything that work queued in turn.
        SwingUtilities.invokeAndWait(() -> { });
        SwingUtilities.invokeAndWait(() -> { });
        JScrollBar bar = console.log_scroll.getVerticalScrollBar();
        // The bar is at its end when its value equals its maximum minus its visible amount.
        assertEquals(bar.getMaximum() - bar.getVisibleAmount(), bar.getValue());
        console.dispose();
    }
}

/*
 * Checks that a player's move from its offset position to its current position crosses the start
 * line at x = 5. The move counts in either direction, and not when it stops short.
 */
package com.evvinia.projects.lunchRacer.gameEngine.physic.items;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.evvinia.projects.lunchRacer.gameEngine.physic.data.LunchRacerDataPlayer;

import org.junit.jupiter.api.Test;

class LunchRacerInteractionPlayerSegmentTest {

    /**
     * The move runs from (fromX, 1) to (toX, 2), well within the line's span from -5 to 5.
     */
    private static boolean crosses(double fromX, double toX) {
        LunchRacerDataPlayer player = new LunchRacerDataPlayer();
        player.setOffsetX(fromX);
        player.setOffsetY(1);
        player.setCurrentX(toX);
        player.setCurrentY(2);
        // A start line from (5, -5) to (5, 5).
        return new LunchRacerInteractionPlayerSegment(player, new LunchRacerPhysicSegment(5, 5, 5, -5)).cross();
    }

    @Test
    void aMoveOverTheStartLineCrossesIt() {
        assertTrue(crosses(0, 10));
        assertTrue(crosses(10, 0));
        // Ending at x = 4 leaves the player before the line at x = 5.
        assertFalse(crosses(0, 4));
    }
}

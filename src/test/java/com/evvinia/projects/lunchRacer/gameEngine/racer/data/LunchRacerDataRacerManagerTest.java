/*
 * Drives LunchRacerDataRacerManager's lap counting for two players. Each incrNbLap is a crossing
 * of the start line and decrNbLap a crossing backwards. The fourth crossing finishes a player and
 * sets its rank.
 */
package com.evvinia.projects.lunchRacer.gameEngine.racer.data;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.evvinia.projects.lunchRacer.gameEngine.physic.data.LunchRacerDataPlayer;

import java.util.Date;

import org.junit.jupiter.api.Test;

class LunchRacerDataRacerManagerTest {

    @Test
    void theFourthCrossingFinishesEachPlayerInItsFinishOrderAndTheLastEndsTheRace() {
        LunchRacerDataRacer racer = new LunchRacerDataRacer();
        // With two players, the race finishes only once both have finished.
        racer.setNbPlayers(2);
        racer.setDateBeginRacer(new Date());
        LunchRacerDataRacerManager manager = new LunchRacerDataRacerManager();
        manager.setRacer(racer);
        LunchRacerDataPlayer first = new LunchRacerDataPlayer();
        LunchRacerDataPlayer second = new LunchRacerDataPlayer();

        for (int crossing = 1; crossing <= 3; crossing++)
            manager.incrNbLap(first);
        // Backing over the line and crossing it again does not time the lap twice.
        manager.decrNbLap(first);
        manager.incrNbLap(first);
        // Three timed laps, not four, after the repeated third crossing.
        assertEquals(3, first.getLapTimes().size());
        assertFalse(first.hasFinished());

        manager.incrNbLap(first);
        assertTrue(first.hasFinished());
        // The first player to finish ranks 1, but one finished player of two leaves the race
        // running.
        assertEquals(1, first.getRank());
        assertFalse(racer.isFinished());

        // Backing over the line and crossing it again after finishing changes neither rank nor count.
        manager.decrNbLap(first);
        manager.incrNbLap(first);
        assertEquals(1, first.getRank());
        assertFalse(racer.isFinished());

        // Four crossings finish the second player, who ranks 2 and ends the race.
        for (int crossing = 1; crossing <= 4; crossing++)
            manager.incrNbLap(second);
        assertEquals(2, second.getRank());
        assertTrue(racer.isFinished());
    }
}

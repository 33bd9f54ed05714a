package com.evvinia.projects.lunchRacer.gameEngine.physic.engine;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.evvinia.projects.lunchRacer.gameEngine.LunchRacerParam;
import com.evvinia.projects.lunchRacer.gameEngine.physic.data.LunchRacerDataCircuit001;
import com.evvinia.projects.lunchRacer.gameEngine.physic.data.LunchRacerDataPlayer;
import com.evvinia.projects.lunchRacer.gameEngine.physic.items.LunchRacerPhysicCircuit;
import com.evvinia.projects.lunchRacer.gameEngine.racer.data.LunchRacerDataRacer;
import com.evvinia.projects.lunchRacer.gameEngine.racer.data.LunchRacerDataRacerManager;

import java.util.ArrayList;
import java.util.Date;

import org.junit.jupiter.api.Test;

/**
 * The race physics on circuit 1, as LunchRacerRacerEngineDefault builds it.
 */
class LunchRacerPhysicEngineDefaultTest {

    @Test
    void circuitOneIsOneClosedLoopThroughItsStartTile() {
        LunchRacerPhysicCircuit circuit = new LunchRacerPhysicCircuit(new LunchRacerDataCircuit001());
        assertEquals(40, circuit.getRoads().size());
        assertTrue(circuit.getRoads().get(0).isStartTail());
        // The start line is drawn when the walk along the tiles comes back to the start tile.
        assertNotNull(circuit.getStartTile().getStartLine());
    }

    @Test
    void aCarDrivesDownTheStraightAndStopsAtTheBorderOfTheFirstCurve() {
        LunchRacerParam.NB_PLAYERS = 2;
        LunchRacerDataRacer racer = new LunchRacerDataRacer();
        racer.setDateBeginRacer(new Date());
        racer.setStarted(true);
        LunchRacerDataRacerManager manager = new LunchRacerDataRacerManager();
        manager.setRacer(racer);
        ArrayList<LunchRacerDataPlayer> players = new ArrayList<LunchRacerDataPlayer>();
        LunchRacerPhysicEngineDefault engine = new LunchRacerPhysicEngineDefault();
        engine.setCircuit(new LunchRacerDataCircuit001());
        engine.setPlayers(players);
        engine.setRacerManager(manager);

        LunchRacerDataPlayer car = players.get(0);
        double startX = car.getCurrentX();
        car.setAccelerating(true);
        for (int frame = 0; frame < 20; frame++)
            engine.refresh();
        assertTrue(car.getCurrentX() > startX + 10);

        // Full throttle, straight on: the car meets the outer border of the curve at column 11,
        // whose road ends 30 past its centre at (440, 80), and stays on its side.
        for (int frame = 0; frame < 200; frame++) {
            engine.refresh();
            assertTrue(car.getCurrentX() < 472 && car.getCurrentY() > 50);
        }
        assertTrue(car.getCurrentX() > 440);
    }
}

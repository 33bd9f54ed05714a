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

    /** A started race on circuit 1 with two default cars, which are added to players. */
    static LunchRacerPhysicEngineDefault race(ArrayList<LunchRacerDataPlayer> players) {
        LunchRacerParam.NB_PLAYERS = 2;
        LunchRacerDataRacer racer = new LunchRacerDataRacer();
        racer.setDateBeginRacer(new Date());
        racer.setStarted(true);
        LunchRacerDataRacerManager manager = new LunchRacerDataRacerManager();
        manager.setRacer(racer);
        LunchRacerPhysicEngineDefault engine = new LunchRacerPhysicEngineDefault();
        engine.setCircuit(new LunchRacerDataCircuit001());
        engine.setPlayers(players);
        engine.setRacerManager(manager);
        return engine;
    }

    @Test
    void aCarDrivesDownTheStraightAndStopsAtTheBorderOfTheFirstCurve() {
        ArrayList<LunchRacerDataPlayer> players = new ArrayList<LunchRacerDataPlayer>();
        LunchRacerPhysicEngine engine = race(players);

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

    @Test
    void aCrossingOfTheStartLineWhileHittingABorderCountsOneLap() {
        ArrayList<LunchRacerDataPlayer> players = new ArrayList<LunchRacerDataPlayer>();
        LunchRacerPhysicEngine engine = race(players);
        // The start line of circuit 1 is at x = 260, the right border of its road at y = 70: a
        // car at full speed 1.5 before the line, heading 30 degrees into that border.
        LunchRacerDataPlayer car = players.get(0);
        car.setCurrentTheta(Math.toRadians(30));
        car.setOffsetX(258.5);
        car.setOffsetY(67);
        car.setCurrentX(258.5);
        car.setCurrentY(67);
        car.setStepLong(LunchRacerParam.CAR_MAX_SPEED);
        car.setAccelerating(true);

        engine.refresh();
        // Past the line, and sent back by the border: without it the car would end at y 68.2.
        assertTrue(car.getCurrentX() > 260 && car.getCurrentY() < 68);
        assertEquals(1, car.getNbLap());
    }
}

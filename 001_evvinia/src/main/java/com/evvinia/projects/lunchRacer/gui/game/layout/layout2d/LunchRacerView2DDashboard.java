/*
 * Dashboard view that combines a players layout, a circuit layout and an info layout over the race
 * data it is handed. Callers store the player, the player list, the circuit and the racer through
 * the setters. init builds the three layouts once and registers them, and each updateData pushes
 * the stored data into them before the parent update runs; the info layout also receives the
 * view's own bounds.
 */
package com.evvinia.projects.lunchRacer.gui.game.layout.layout2d;

import com.evvinia.lib.graphics.gl.components.GLView2D;
import com.evvinia.projects.lunchRacer.gameEngine.physic.data.LunchRacerDataCircuit;
import com.evvinia.projects.lunchRacer.gameEngine.physic.data.LunchRacerDataPlayerShort;
import com.evvinia.projects.lunchRacer.gameEngine.racer.data.LunchRacerDataRacerShort;

import java.util.ArrayList;

public class LunchRacerView2DDashboard extends GLView2D {


    protected LunchRacerDataPlayerShort dataPlayer;
    /**
     * Starts as an empty list, so the players and info layouts get a non-null list until
     * setPlayers replaces it; setPlayers stores the caller's list by reference.
     */
    protected ArrayList<LunchRacerDataPlayerShort> dataPlayers = new ArrayList<>();
    protected LunchRacerDataCircuit dataCircuit;
    protected LunchRacerDataRacerShort dataRacer;

    protected LunchRacerLayout2DInfo info;
    protected LunchRacerLayout2DPlayers players;
    protected LunchRacerLayout2DCircuit circuit;
    

    
    @Override
    public void init() {
        // The inherited init flag limits this to one run; the circuit layout gets whatever circuit
        // data is set at this moment, and updateData refreshes it later.
        if(!init) {
            players = new LunchRacerLayout2DPlayers();
            circuit = new LunchRacerLayout2DCircuit();

            circuit.setCircuit(dataCircuit);
            info = new LunchRacerLayout2DInfo();

            this.layouts.add(players);
            this.layouts.add(circuit);
            this.layouts.add(info);
            super.init();
        }
    }

    @Override
    public void updateData() {
        // Each layout is null until init has run, so each one is guarded before use.
        if(players != null) {
            players.setPlayers(dataPlayers);
        }
        if(circuit != null) {
            circuit.setCircuit(dataCircuit);
        }
        if(info != null) {
            info.setX(x);
            info.setY(y);
            info.setWidth(width);
            info.setHeight(height);

            info.setRacer(dataRacer);
            info.setPlayer(dataPlayer);
            info.setPlayers(dataPlayers);
        }

        super.updateData();
    }

    public LunchRacerDataPlayerShort getPlayer() {
        return dataPlayer;
    }

    public ArrayList<LunchRacerDataPlayerShort> getPlayers() {
        return dataPlayers;
    }

    public LunchRacerDataCircuit getCircuit() {
        return dataCircuit;
    }

    public LunchRacerDataRacerShort getRacer() {
        return dataRacer;
    }

    public void setPlayer(LunchRacerDataPlayerShort dataPlayer) {
        this.dataPlayer = dataPlayer;
    }

    public void setPlayers(ArrayList<LunchRacerDataPlayerShort> dataPlayers) {
        this.dataPlayers = dataPlayers;
    }

    public void setCircuit(LunchRacerDataCircuit dataCircuit) {
        this.dataCircuit = dataCircuit;
    }

    public void setRacer(LunchRacerDataRacerShort dataRacer) {
        this.dataRacer = dataRacer;
    }


    
}

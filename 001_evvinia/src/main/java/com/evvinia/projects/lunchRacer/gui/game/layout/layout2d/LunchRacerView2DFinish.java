/*
 * End-of-race view holding one finish layout. On every update it forwards the view size, the
 * controller, the current player and the full player list to that layout. The layout is created
 * and registered in the constructor, so it already exists when init and updateData use it.
 */
package com.evvinia.projects.lunchRacer.gui.game.layout.layout2d;

import com.evvinia.lib.graphics.gl.components.GLView2D;
import com.evvinia.projects.lunchRacer.controllers.LunchRacerController;
import com.evvinia.projects.lunchRacer.gameEngine.physic.data.LunchRacerDataPlayerShort;

import java.util.ArrayList;

public class LunchRacerView2DFinish extends GLView2D {


    protected LunchRacerLayout2DFinish layout;

    protected LunchRacerController controller;
    protected LunchRacerDataPlayerShort dataPlayer;
    /**
     * Not initialised here, so the layout receives null until setPlayers is called.
     */
    protected ArrayList<LunchRacerDataPlayerShort> dataPlayers;


    public LunchRacerView2DFinish() {
        super();
        this.layout = new LunchRacerLayout2DFinish();
        this.layouts.add(layout);
    }
    
    @Override
    public void init() {
        if(!init) {
            // Adds the layout only when the list lacks it, so the one registered by the
            // constructor is not listed twice.
            if(!this.layouts.contains(layout)) {
                this.layouts.add(layout);
            }
            super.init();
        }
    }

    @Override
    public void updateData() {
        layout.setWidth(width);
        layout.setHeight(height);
        layout.setController(controller);
        layout.setPlayer(dataPlayer);
        layout.setPlayers(dataPlayers);

        super.updateData();
    }

    public ArrayList<LunchRacerDataPlayerShort> getPlayers() {
        return dataPlayers;
    }

    public void setController(LunchRacerController controller) {
        this.controller = controller;
    }

    public void setPlayer(LunchRacerDataPlayerShort dataPlayer) {
        this.dataPlayer = dataPlayer;
    }

    public void setPlayers(ArrayList<LunchRacerDataPlayerShort> dataPlayers) {
        this.dataPlayers = dataPlayers;
    }


    
}

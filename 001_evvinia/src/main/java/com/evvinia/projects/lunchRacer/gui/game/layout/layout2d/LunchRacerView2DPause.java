/*
 * Pause view built around one pause layout created in its constructor. Every update passes the
 * stored player, the view's size and the controller to that layout, then runs the parent update.
 */
package com.evvinia.projects.lunchRacer.gui.game.layout.layout2d;

import com.evvinia.lib.graphics.gl.components.GLView2D;
import com.evvinia.projects.lunchRacer.controllers.LunchRacerController;
import com.evvinia.projects.lunchRacer.gameEngine.physic.data.LunchRacerDataPlayerShort;

public class LunchRacerView2DPause extends GLView2D {

    protected LunchRacerDataPlayerShort dataPlayer;
    protected LunchRacerController controller;

    protected LunchRacerLayout2DPause layout;

    public LunchRacerView2DPause() {
        super();
        this.layout = new LunchRacerLayout2DPause();
        this.layouts.add(layout);
    }
    
    @Override
    public void init() {
        if(!init) {
            // Adds the layout only if the list lacks it, so the one registered by the constructor
            // is not duplicated; the inherited init flag limits this to the first call.
            if(!this.layouts.contains(layout)) this.layouts.add(layout);
            super.init();
        }
    }

    @Override
    public void updateData() {
        layout.setPlayer(dataPlayer);
        layout.setWidth(width);
        layout.setHeight(height);
        layout.setController(controller);
        super.updateData();
    }

    public void setPlayer(LunchRacerDataPlayerShort dataPlayer) {
        this.dataPlayer = dataPlayer;
    }

    public void setController(LunchRacerController controller) {
        this.controller = controller;
    }


}

/*
 * Loading view wrapping a single loading layout that is built and registered in the constructor.
 * Each update hands that layout the view's width and height and the stored racer data before the
 * parent update runs.
 */
package com.evvinia.projects.lunchRacer.gui.game.layout.layout2d;

import com.evvinia.lib.graphics.gl.components.GLView2D;
import com.evvinia.projects.lunchRacer.gameEngine.racer.data.LunchRacerDataRacerShort;

public class LunchRacerView2DLoading extends GLView2D {


    protected LunchRacerLayout2DLoading layout;

    protected LunchRacerDataRacerShort dataRacer;


    public LunchRacerView2DLoading() {
        super();
        this.layout = new LunchRacerLayout2DLoading();
        this.layouts.add(layout);
    }
    
    @Override
    public void init() {
        if(!init) {
            // The contains check keeps the constructor's layout from being listed twice.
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
        layout.setRacer(dataRacer);

        super.updateData();
    }

    public void setRacer(LunchRacerDataRacerShort dataRacer) {
        this.dataRacer = dataRacer;
    }
    
}

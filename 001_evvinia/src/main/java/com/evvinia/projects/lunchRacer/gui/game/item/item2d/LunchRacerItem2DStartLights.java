package com.evvinia.projects.lunchRacer.gui.game.item.item2d;

import com.evvinia.lib.graphics.gl.items.GLItem;
import com.evvinia.lib.graphics.gl.items.GLItem2D;
import com.evvinia.lib.graphics.gl.items.items2d.primitives.GLPrimitive2DRectangle;
import com.evvinia.lib.graphics.gl.items.items2d.primitives.GLPrimitive2DRegularPolygon;
import com.evvinia.projects.lunchRacer.gameEngine.racer.data.LunchRacerDataRacerShort;

import java.awt.Color;
import java.util.ArrayList;

/**
 * This class is derived from com.evvinia.lib.graphics.gl.items.GLItem2D
 * and draws the start lights (red LEDs switched off one by one
 * or 3 green LEDs depending on start status) on a GUI surface (HUD) in
 * 2D.
 */
public class LunchRacerItem2DStartLights extends GLItem2D {
    protected LunchRacerDataRacerShort racer;

    /**
     * Number of LEDs displayed.
     */
    protected int nbLED;

    /**
     * Indicates lights body (drawn in black).
     */
    protected GLPrimitive2DRectangle body = new GLPrimitive2DRectangle();

    /**
     * Indicates red LEDs to drawn.
     */
    protected GLPrimitive2DRegularPolygon[] redLight;

    /**
     * Indicates green LEDs to drawn.
     */
    protected GLPrimitive2DRegularPolygon[] greenLight;

    /**
     * Exactly three LEDs of each colour exist, so nbLED must never exceed 3.
     */
    public LunchRacerItem2DStartLights() {

        /*
         * Defines body rectangle.
         */
        body.setX(0.);
        body.setY(0.);
        body.setWidth(120.);
        body.setHeight(40.);
        body.setColor(new Color(0, 0, 0));

        /*
         * Creates the 3 red LEDs and the three green LEDs.
         */
        redLight = new GLPrimitive2DRegularPolygon[3];
        greenLight = new GLPrimitive2DRegularPolygon[3];
        for (int i = 0; i < 3; i++) {
            redLight[i] = new GLPrimitive2DRegularPolygon();
            redLight[i].setRadius(15.);
            redLight[i].setColor(new Color(255, 0, 0));

            greenLight[i] = new GLPrimitive2DRegularPolygon();
            greenLight[i].setRadius(15.);
            greenLight[i].setColor(new Color(0, 255, 0));
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.evvinia.lib.graphics.gl.items.GLItem#updateData()
     */
    @Override
    public void updateData() {

        /*
         * Set number of LEDs depending on current racer time before start.
         */
        nbLED = 0;
        if (racer != null && racer.getBeforeStart() > 0) {
            // One LED fewer than the remaining count. For example, beforeStart 4 gives 3 red LEDs
            // and beforeStart 1 gives none. beforeStart must stay at most 4 to stay within the
            // three LEDs.
            nbLED = racer.getBeforeStart() - 1;
        } else {
            // With no racer, or once the count reaches zero, all three green LEDs are shown.
            nbLED = 3;
        }

        /*
         * Positions body.
         */
        body.setX(x);
        body.setY(y);

        /*
         * Positions LEDs.
         */
        for (int i = 0; i < 3; i++) {
            /*
             * Define polygon nb vertices.
             */
            redLight[i].setNbVertices(polygonalResolution);

            /*
             * Positions red light.
             */
            redLight[i].setX((x + 40.) - i * 40);
            redLight[i].setY(y);

            /*
             * Define polygon nb vertices.
             */
            greenLight[i].setNbVertices(polygonalResolution);

            /*
             * Positions green light.
             */
            greenLight[i].setX((x + 40.) - i * 40);
            greenLight[i].setY(y);
        }

        super.updateData();
    }

    @Override
    public ArrayList<GLItem> selectDisplayed() {
        super.selectDisplayed();

        /*
         * Adds red or green lights before body.
         */
        for (int i = 0; i < nbLED; i++) {
            // Same test as in updateData, so the colour matches how nbLED was computed.
            if (racer != null && racer.getBeforeStart() > 0) {
                /*
                 * If start is not occurring, draws red lights.
                 */
                displayedItems.add(redLight[i]);
            } else {
                /*
                 * If start is occurring, draws green lights.
                 */
                displayedItems.add(greenLight[i]);
            }
        }

        displayedItems.add(body);

        return displayedItems;
    }

    public LunchRacerDataRacerShort getRacer() {
        return racer;
    }

    public void setRacer(LunchRacerDataRacerShort racer) {
        this.racer = racer;
    }
}

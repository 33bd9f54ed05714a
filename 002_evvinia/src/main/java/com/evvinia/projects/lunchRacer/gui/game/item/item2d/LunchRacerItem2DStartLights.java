/*
 * Draws a race start gantry as a black 120 by 40 rectangle carrying three lights, each of which
 * exists as both a red and a green polygon. updateData works out how many lights to show from the
 * racer's countdown and places every part relative to the item's x and y. selectDisplayed then
 * picks the red or green copy for each of those lights, so it depends on updateData having run
 * first. With no racer, or once the countdown has reached zero, all three green lights show.
 */
package com.evvinia.projects.lunchRacer.gui.game.item.item2d;

import com.evvinia.lib.graphics.gl.items.GLItem;
import com.evvinia.lib.graphics.gl.items.GLItem2D;
import com.evvinia.lib.graphics.gl.items.items2d.primitives.GLPrimitive2DRectangle;
import com.evvinia.lib.graphics.gl.items.items2d.primitives.GLPrimitive2DRegularPolygon;
import com.evvinia.projects.lunchRacer.gameEngine.racer.data.LunchRacerDataRacerShort;

import java.awt.Color;
import java.util.ArrayList;

import javax.media.opengl.GLAutoDrawable;

public class LunchRacerItem2DStartLights extends GLItem2D {
    protected LunchRacerDataRacerShort racer; // racer data

    protected int nbLED; // number of LED in use
    protected GLPrimitive2DRectangle body = new GLPrimitive2DRectangle(); // lights body
    protected GLPrimitive2DRegularPolygon [] redLight; // red lights
    protected GLPrimitive2DRegularPolygon [] greenLight; // green lights

    public LunchRacerItem2DStartLights() {
        body.setX(0.0);
        body.setY(0.0);
        body.setWidth(120.0);
        body.setHeight(40.0);
        body.setColor(new Color(0,0,0));
        redLight = new GLPrimitive2DRegularPolygon[3];
        greenLight = new GLPrimitive2DRegularPolygon[3];
        for (int i=0;i<3;i++) {
            redLight[i] = new GLPrimitive2DRegularPolygon();
            redLight[i].setRadius(15.0);
            redLight[i].setColor(new Color(255,0,0));
            greenLight[i] = new GLPrimitive2DRegularPolygon();
            greenLight[i].setRadius(15.0);
            greenLight[i].setColor(new Color(0,255,0));
        }
    }

    public void updateData() {
        super.updateData();
        nbLED = 0;
        // The countdown value minus one gives the number of lit red lights: 4 gives 3, 2 gives 1,
        // and 1 gives 0, which leaves only the body.
        if ((racer != null) && (racer.getBeforeStart() > 0)) {
            nbLED = racer.getBeforeStart() - 1;
        }
        else nbLED = 3;
        body.setX(x);
        body.setY(y);
        for (int i=0;i<3;i++) {
            redLight[i].setNbVertices(polygonalResolution);
            // Lights are spaced 40 apart and centred on x, so i = 0, 1 and 2 land at x+40, x and
            // x-40.
            redLight[i].setX(x + 40.0 - i*40);
            redLight[i].setY(y);
            greenLight[i].setNbVertices(polygonalResolution);
            greenLight[i].setX(x + 40.0 - i*40);
            greenLight[i].setY(y);
        }
    }

    public ArrayList<GLItem> selectDisplayed() {
        displayedItems.clear();
        for (int i=0;i<nbLED;i++) {
            // The racer's countdown is read again here with the same test as updateData: red
            // copies are used while counting down and green ones otherwise.
            if (racer != null && racer.getBeforeStart() > 0) displayedItems.add(redLight[i]);
            else displayedItems.add(greenLight[i]);
        }
        displayedItems.add(body);
        return displayedItems;
    }

    public void display(GLAutoDrawable drawable) {
        super.display(drawable);
    }

    public LunchRacerDataRacerShort getRacer() { return racer; }
    public void setRacer(LunchRacerDataRacerShort racer) { this.racer = racer; }
}

/*
 * Common base for track rails: it holds a direction code, 0 by default, and a white material for
 * subclasses to apply to their shapes; every instance builds its own material.
 */
package com.evvinia.projects.lunchRacer.gui.game.item.item3d;

import com.evvinia.lib.graphics.gl.items.GLItem3D;
import com.evvinia.lib.graphics.gl.renderer.GLRenderMaterial;

import java.awt.Color;

public class LunchRacerItem3DRoadBorder  extends GLItem3D {
    protected int direction;
    protected GLRenderMaterial border_mat;

    public LunchRacerItem3DRoadBorder() {
        super();
        direction = 0;
        border_mat = new GLRenderMaterial( new Color(255,255,255), new Color(10,0,20), new Color(255,255,255),
                new Color(255,255,255), 0.0f, new Color(0,0,0));
    }
}

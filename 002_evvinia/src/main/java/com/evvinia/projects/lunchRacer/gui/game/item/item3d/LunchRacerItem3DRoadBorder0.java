/*
 * Builds a straight rail: a box ROAD_TAIL_SIZE long with a 2 by 2 cross-section, placed at the
 * item's x and y. Direction 1 keeps it along x and any other value turns it 90°, matching the
 * straight road tile.
 */
package com.evvinia.projects.lunchRacer.gui.game.item.item3d;

import com.evvinia.lib.graphics.gl.items.GLItem;
import com.evvinia.lib.graphics.gl.items.items3d.primitives.GLPrimitive3DParallelepiped;
import com.evvinia.projects.lunchRacer.gameEngine.LunchRacerParam;

import java.util.ArrayList;

public class LunchRacerItem3DRoadBorder0 extends LunchRacerItem3DRoadBorder {

    protected GLPrimitive3DParallelepiped border;

    public LunchRacerItem3DRoadBorder0(int direction) {
        super();
        this.direction = direction;

        border = new GLPrimitive3DParallelepiped();
        border.setWidth(LunchRacerParam.ROAD_TAIL_SIZE);
        border.setHeight(2.0f);
        border.setDeep(2.0f);
        border.setZ(-1.1);
        border.setMaterial(border_mat);

        items.add(border);
    }

    @Override
    public void updateData() {
        super.updateData();
        switch (direction) {
            case 1:
                border.setTheta(0.0f);
                break;
            default:
                border.setTheta(90.0f);
                break;
        }
        border.setX(x); border.setY(y);
        // The border texture is applied only when one is loaded for the current resolution.
        if (textures != null && textures.get("border_" + this.textureResolution)!= null) border.setTexture(textures.get("border_" + this.textureResolution));

    }

    @Override
    public ArrayList<GLItem> selectDisplayed() {
        // Appends the box to whatever list the parent's selectDisplayed leaves, without clearing
        // that list first.
        super.selectDisplayed();
        displayedItems.add(border);
        return displayedItems;
    }
}

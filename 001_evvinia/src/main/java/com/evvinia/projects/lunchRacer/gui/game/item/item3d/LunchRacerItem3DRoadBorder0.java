package com.evvinia.projects.lunchRacer.gui.game.item.item3d;

import com.evvinia.lib.graphics.gl.items.GLItem;
import com.evvinia.lib.graphics.gl.items.items3d.primitives.GLPrimitive3DParallelepiped;
import com.evvinia.lib.math.geometry.items3d.Item3DTextured;
import com.evvinia.projects.lunchRacer.gameEngine.LunchRacerParam;

import java.util.ArrayList;

/**
 * This class is derived from LunchRacerItem3DRoadBorder
 * and draws the border of a straight road tile, that is to say a simple
 * parallelepiped with a texture.
 */
public class LunchRacerItem3DRoadBorder0 extends LunchRacerItem3DRoadBorder {

    /**
     * Graphics library dedicated parallelepiped class.
     */
    protected GLPrimitive3DParallelepiped border;

    /**
     * Direction of the border. The border is rotated by 90 degrees unless it equals 1.
     * 
     * @param direction
     */
    public LunchRacerItem3DRoadBorder0 (int direction) {
        // Only direction 1 keeps the border unrotated. Every other value, including 0, turns it by
        // 90.
        this.direction = direction;

        /*
         * Creation of parallelepiped.
         */
        border = new GLPrimitive3DParallelepiped();
        // One full tile long, with a 2 x 2 cross-section.
        border.setWidth(LunchRacerParam.ROAD_TAIL_SIZE);
        border.setHeight(2.);
        border.setDeep(2.);
        /*
         * Z is defined inside the ground.
         */
        border.setZ(-1.1);
        /*
         * Material is defined as the default border material.
         */
        border.setMaterial(border_mat);

        items.add(border);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.evvinia.lib.graphics.gl.items.GLItem3D#updateData()
     */
    @Override
    public void updateData() {
        super.updateData();

        //Theta is adjusted depending on direction.
        switch (direction) {
            case 1:
                // Direction 1 keeps the border along its unrotated length; this switch runs on
                // every update, so changing direction takes effect on the next update.
                border.setTheta(0);
                break;
            default:
                border.setTheta(90);
        }

        //Position of parallelepiped is adjusted depending on master item position.
        border.setX(x);
        // The border shares the owning item's x and y; no side offset is applied here.
        border.setY(y);

        /*
         * Defines parallelepiped texture.
         */
        if (Item3DTextured.textures != null && Item3DTextured.textures.get("border_" + textureResolution) != null) {
            // If the border texture is not loaded, the previous texture, if any, is kept.
            border.setTexture(Item3DTextured.textures.get("border_" + textureResolution));
        }

    }

    /*
     * (non-Javadoc)
     * 
     * @see com.evvinia.lib.graphics.gl.items.GLItem#selectDisplayed()
     */
    @Override
    public ArrayList<GLItem> selectDisplayed() {
        super.selectDisplayed();

        displayedItems.add(border);

        return displayedItems;
    }
}

package com.evvinia.projects.lunchRacer.gui.game.item.item3d;

import com.evvinia.lib.graphics.gl.items.GLItem;
import com.evvinia.lib.graphics.gl.items.GLItem3D;
import com.evvinia.lib.graphics.gl.items.items3d.primitives.GLPrimitive3D;
import com.evvinia.lib.graphics.gl.items.items3d.primitives.GLPrimitive3DParallelepiped;
import com.evvinia.lib.graphics.gl.items.items3d.primitives.GLPrimitive3DRectangle;
import com.evvinia.lib.graphics.gl.renderer.GLRenderMaterial;
import com.evvinia.lib.math.geometry.items3d.Item3DTextured;
import com.evvinia.projects.lunchRacer.gameEngine.LunchRacerParam;

import java.awt.Color;
import java.util.ArrayList;

/**
 * This abstract class is derived from
 * com.evvinia.lib.graphics.gl.items.GLItem3D and draws the road with two
 * borders surrounding it. Children classes are used to build borders for
 * curve and straight tiles.
 */
public abstract class LunchRacerItem3DRoad extends GLItem3D {

    /**
     * If equals to true, starting line is drawn on this tile.
     */
    protected boolean startTile = false;

    /**
     * Direction of the tile.
     */
    protected int direction = 0;

    /**
     * Some shapes don't receive textures. In this case plain colors are used.
     */
    protected GLRenderMaterial ground_mat;
    protected GLRenderMaterial road_mat;
    protected GLRenderMaterial start_line_mat;

    /**
     * Ground rectangle of the tile.
     */
    protected GLPrimitive3DRectangle ground;

    /**
     * Plan used to draw start line.
     */
    protected GLPrimitive3DParallelepiped startLine;

    /**
     * Primitive used to draw road, if any.
     */
    protected GLPrimitive3D road;

    /**
     * Borders of the road tile.
     */
    protected LunchRacerItem3DRoadBorder border1;
    protected LunchRacerItem3DRoadBorder border2;

    public LunchRacerItem3DRoad() {

        // Same 1.7 * ROAD_WIDTH as the start line length set below.
        radius = LunchRacerParam.ROAD_WIDTH * 1.7;

        /*
         * White material is set to render ground and road. Textures make
         * them colored.
         */

        /*
         * Define materials for ground, road and start line.
         */
        ground_mat =
                new GLRenderMaterial(new Color(255, 255, 255), new Color(255, 255, 255),
                        new Color(255, 255, 255), new Color(255, 255, 255), 0, new Color(0, 0, 0));
        road_mat =
                new GLRenderMaterial(new Color(255, 255, 255), new Color(255, 255, 255),
                        new Color(255, 255, 255), new Color(255, 255, 255), 0, new Color(0, 0, 0));

        start_line_mat =
                new GLRenderMaterial(new Color(0, 0, 255, 255), new Color(10, 0, 20), new Color(0, 0, 255),
                        new Color(0, 0, 255), 0, new Color(0, 0, 0));

        ground = new GLPrimitive3DRectangle();

        // Ground covers one whole tile.
        ground.setWidth(LunchRacerParam.ROAD_TAIL_SIZE);
        ground.setHeight(LunchRacerParam.ROAD_TAIL_SIZE);

        ground.setMaterial(ground_mat);

        startLine = new GLPrimitive3DParallelepiped();
        startLine.setWidth(1.);
        // Start line is 1 long, 1.7 road widths across and 2 deep.
        startLine.setHeight(1.7 * LunchRacerParam.ROAD_WIDTH);
        startLine.setDeep(2.);

        startLine.setZ(-11.1);

        startLine.setMaterial(start_line_mat);

        // Both are always in items; selectDisplayed decides whether the start line is actually
        // shown.
        items.add(ground);
        items.add(startLine);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.evvinia.lib.graphics.gl.items.GLItem3D#updateData()
     */
    @Override
    public void updateData() {
        super.updateData();

        ground.setX(x);
        ground.setY(y);

        // The start line is positioned on every tile, even when startTile is false.
        startLine.setX(x);
        startLine.setY(y);

        /*
         * Build textures depending on specific resolution.
         */
        if (Item3DTextured.textures != null && Item3DTextured.textures.get("ground_" + textureResolution) != null) {
            // Without this texture the ground keeps its previous texture, or else the plain white
            // ground_mat.
            ground.setTexture(Item3DTextured.textures.get("ground_" + textureResolution));
        }

        // road stays null unless a subclass assigns it.
        if (road != null) {
            if (Item3DTextured.textures != null && Item3DTextured.textures.get("road_" + textureResolution) != null) {
                road.setTexture(Item3DTextured.textures.get("road_" + textureResolution));
            }
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.evvinia.lib.graphics.gl.items.GLItem3D#selectDisplayed()
     */
    @Override
    public ArrayList<GLItem> selectDisplayed() {
        super.selectDisplayed();

        // Clearing discards whatever the parent selected, so this method alone decides the list.
        displayedItems.clear();

        /*
         * Items are displayed only if display level is positive.
         */
        if (displayLevel > 0) {

            /*
             * Adds ground item that is drawn by default.
             */
            displayedItems.add(ground);

            /*
             * Adds start line if this tile is the start tile.
             */
            if (startTile) {
                displayedItems.add(startLine);
            }

            /*
             * Draws road, if any.
             */
            if (road != null) {
                displayedItems.add(road);
            }

            /*
             * Draws border1.
             */
            if (border1 != null) {
                // Each border contributes the items it selects itself.
                displayedItems.addAll(border1.selectDisplayed());
            }

            /*
             * Draws border2.
             */
            if (border2 != null) {
                displayedItems.addAll(border2.selectDisplayed());
            }
        }
        // Empty when displayLevel is zero or negative.
        return displayedItems;
    }

    /**
     * Set start tile start flag to specified value.
     * 
     * @param startTile
     */
    public void setStartTile(boolean startTile) {
        this.startTile = startTile;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }
}

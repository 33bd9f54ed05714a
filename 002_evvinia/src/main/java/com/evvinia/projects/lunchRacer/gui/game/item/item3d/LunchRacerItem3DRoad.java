/*
 * Serves as the base for one square track tile: a ground square, an optional start line, and a
 * road surface with two borders that subclasses build for straight or curved tiles. updateData
 * places the ground and start line at the tile's x and y and assigns the ground and road textures
 * when they are loaded. selectDisplayed gathers the parts to draw, including whatever each border
 * contributes.
 */
package com.evvinia.projects.lunchRacer.gui.game.item.item3d;

import com.evvinia.lib.graphics.gl.items.GLItem;
import com.evvinia.lib.graphics.gl.items.GLItem3D;
import com.evvinia.lib.graphics.gl.items.items3d.primitives.GLPrimitive3D;
import com.evvinia.lib.graphics.gl.items.items3d.primitives.GLPrimitive3DParallelepiped;
import com.evvinia.lib.graphics.gl.items.items3d.primitives.GLPrimitive3DRectangle;
import com.evvinia.lib.graphics.gl.renderer.GLRenderMaterial;
import com.evvinia.projects.lunchRacer.gameEngine.LunchRacerParam;

import java.awt.Color;
import java.util.ArrayList;

public abstract class LunchRacerItem3DRoad extends GLItem3D {
    protected boolean startTile;

    /**
     * Orientation code read by the subclasses' updateData. Subclasses pass it to their borders at
     * construction, so a later setDirection does not reach the borders.
     */
    protected int direction;

    protected GLPrimitive3DRectangle ground;
    protected GLPrimitive3DParallelepiped startLine;
    protected GLPrimitive3D road;
    protected LunchRacerItem3DRoadBorder border1, border2;

    protected GLRenderMaterial ground_mat, road_mat, start_line_mat;

    public LunchRacerItem3DRoad() {
        super();
        startTile = false;
        direction = 0;

        // Sets the inherited radius to 1.7 times the road width, the same span as the start line's
        // height.
        radius = LunchRacerParam.ROAD_WIDTH * 1.7;

        ground_mat = new GLRenderMaterial(new Color(255,255,255),new Color(255,255,255),new Color(255,255,255),new Color(255,255,255),0.0f, new Color(0,0,0));
        road_mat = new GLRenderMaterial(new Color(255,255,255),new Color(255,255,255),new Color(255,255,255),new Color(255,255,255),0.0f, new Color(0,0,0));
        start_line_mat = new GLRenderMaterial(new Color(0,0,255,255),new Color(10,0,20),new Color(0,0,255),new Color(0,0,255),0.0f, new Color(0,0,0));

        ground = new GLPrimitive3DRectangle();
        ground.setWidth(LunchRacerParam.ROAD_TAIL_SIZE);
        ground.setHeight(LunchRacerParam.ROAD_TAIL_SIZE);
        ground.setMaterial(ground_mat);
        startLine = new GLPrimitive3DParallelepiped();
        startLine.setWidth(1.0);
        startLine.setHeight((1.7 * LunchRacerParam.ROAD_WIDTH));
        startLine.setDeep(2.0);
        startLine.setZ(-11.1);
        startLine.setMaterial(start_line_mat);

        items.add(ground);
        items.add(startLine);
    }

    @Override
    public void updateData() {
        super.updateData();
        ground.setX(x); ground.setY(y);
        startLine.setX(x); startLine.setY(y);
        if (textures != null && textures.get("ground_" + this.textureResolution)!= null) ground.setTexture(textures.get("ground_" + this.textureResolution));
        // road is null-checked because it is created only in a subclass constructor.
        if (road != null && textures != null && textures.get("road_" + this.textureResolution)!= null) road.setTexture(textures.get("road_" + this.textureResolution));
    }

    @Override
    public ArrayList<GLItem> selectDisplayed() {
        super.selectDisplayed();
        // The list left by super is discarded and rebuilt, so at a displayLevel of 0 or below the
        // tile returns an empty list.
        displayedItems.clear();
        if (displayLevel > 0) {
            displayedItems.add(ground);
            if (startTile) displayedItems.add(startLine);
            if (road != null) displayedItems.add(road);
            // Each border's own selection is merged in after the tile's ground, start line and
            // road.
            if (border1 != null) displayedItems.addAll(border1.selectDisplayed());
            if (border2 != null) displayedItems.addAll(border2.selectDisplayed());
        }
        return displayedItems;
    }

    public void setStartTile(boolean startTile) { this.startTile = startTile; }
    public void setDirection(int direction) { this.direction = direction; }
}

/*
 * Builds a straight tile: a rectangular strip ROAD_WIDTH wide running the full tile length,
 * flanked by two straight rails. Direction 1 lays it along x with theta 0; any other value turns
 * the road and start line by 90°.
 */
package com.evvinia.projects.lunchRacer.gui.game.item.item3d;

import com.evvinia.lib.graphics.gl.items.items3d.primitives.GLPrimitive3DRectangle;
import com.evvinia.projects.lunchRacer.gameEngine.LunchRacerParam;

public class LunchRacerItem3DRoad0 extends LunchRacerItem3DRoad {

    public LunchRacerItem3DRoad0(int direction) {
        super();
        this.direction = direction;

        road = new GLPrimitive3DRectangle();
        ((GLPrimitive3DRectangle)road).setWidth(LunchRacerParam.ROAD_TAIL_SIZE);
        ((GLPrimitive3DRectangle)road).setHeight(LunchRacerParam.ROAD_WIDTH);
        road.setZ(-0.1);
        road.setMaterial(road_mat);

        border1 = new LunchRacerItem3DRoadBorder0(this.direction);
        border2 = new LunchRacerItem3DRoadBorder0(this.direction);

        items.add(border1);
        items.add(border2);
    }

    @Override
    public void updateData() {
        super.updateData();
        switch (direction) {
            case 1:
                road.setTheta(0.0f);
                startLine.setTheta(0.0f);
                // Each rail sits ROAD_WIDTH/2 + 1 from the centre line; with a width of 10 the
                // rails would be at y-6 and y+6.
                border1.setX(x); border1.setY(y - (LunchRacerParam.ROAD_WIDTH / 2.0f) - 1.0f);
                border2.setX(x); border2.setY(y + (LunchRacerParam.ROAD_WIDTH / 2.0f) + 1.0f);
                break;
            default:
                road.setTheta(90.0f);
                startLine.setTheta(90.0f);
                border1.setX(x - (LunchRacerParam.ROAD_WIDTH / 2.0f) - 1.0f); border1.setY(y);
                border2.setX(x + (LunchRacerParam.ROAD_WIDTH / 2.0f) + 1.0f); border2.setY(y);
                break;
        }
        // The road strip itself stays centred on the tile in both orientations.
        road.setX(x); road.setY(y);
    }
}

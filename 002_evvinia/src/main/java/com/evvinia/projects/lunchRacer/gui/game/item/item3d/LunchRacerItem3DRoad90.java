/*
 * Builds a quarter-turn tile. The road is a 90° annular sector from radius ROAD_WIDTH/2 out to
 * three quarters of ROAD_TAIL_SIZE. The borders are arcs one unit inside and one unit outside that
 * sector. updateData moves the sector's centre to one corner of the tile and turns it to suit the
 * direction.
 */
package com.evvinia.projects.lunchRacer.gui.game.item.item3d;

import com.evvinia.lib.graphics.gl.items.items3d.primitives.GLPrimitive3DDisc;
import com.evvinia.projects.lunchRacer.gameEngine.LunchRacerParam;

public class LunchRacerItem3DRoad90 extends LunchRacerItem3DRoad  {

    public LunchRacerItem3DRoad90(int direction) {
        super();
        this.direction = direction;

        road = new GLPrimitive3DDisc();
        ((GLPrimitive3DDisc)road).setInternalRadius(LunchRacerParam.ROAD_WIDTH/2.0f);
        ((GLPrimitive3DDisc)road).setExternalRadius(LunchRacerParam.ROAD_TAIL_SIZE*3.0 / 4.0);
        ((GLPrimitive3DDisc)road).setAngle(90.0f);
        road.setZ(-0.1);
        road.setMaterial(road_mat);

        border1 = new LunchRacerItem3DRoadBorder90(this.direction);
        ((LunchRacerItem3DRoadBorder90)border1).setRadius(LunchRacerParam.ROAD_WIDTH/2.0f-1.0f);
        border2 = new LunchRacerItem3DRoadBorder90(this.direction);
        ((LunchRacerItem3DRoadBorder90)border2).setRadius(LunchRacerParam.ROAD_TAIL_SIZE*3.0/4.0+1.0f);

        items.add(border1);
        items.add(border2);
    }

    @Override
    public void updateData() {
        super.updateData();
        switch (direction) {
            case 1:
                // Directions 1, 2 and 3 and the default put the centre at (x-W, y-W), (x-W, y+W),
                // (x+W, y+W) and (x+W, y-W), with theta 0, -90, 180 and 90, where W is ROAD_WIDTH.
                road.setX(x-LunchRacerParam.ROAD_WIDTH); road.setY(y-LunchRacerParam.ROAD_WIDTH);
                road.setTheta(0.0f);
                break;
            case 2:
                road.setX(x-LunchRacerParam.ROAD_WIDTH); road.setY(y+LunchRacerParam.ROAD_WIDTH);
                road.setTheta(-90.0f);
                break;
            case 3:
                road.setX(x+LunchRacerParam.ROAD_WIDTH); road.setY(y+LunchRacerParam.ROAD_WIDTH);
                road.setTheta(180.0f);
                break;
            default:
                road.setX(x+LunchRacerParam.ROAD_WIDTH); road.setY(y-LunchRacerParam.ROAD_WIDTH);
                road.setTheta(90.0f);
                break;
        }
        // Both borders stay on the tile centre; only their radii set in the constructor differ.
        border1.setX(x); border1.setY(y);
        border2.setX(x); border2.setY(y);
    }
}

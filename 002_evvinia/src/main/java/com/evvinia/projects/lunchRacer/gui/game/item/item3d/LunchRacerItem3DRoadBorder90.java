/*
 * Builds one 90-degree curved road border from a flat ring on top and two cylinder walls, all
 * using border_mat. The constructor creates the three pieces with fixed heights and a fixed sweep.
 * updateData sizes and places them from radius, x, y and direction. A change from setRadius or to
 * the position therefore shows only after updateData runs. selectDisplayed hands the same three
 * pieces to the renderer.
 */
package com.evvinia.projects.lunchRacer.gui.game.item.item3d;

import com.evvinia.lib.graphics.gl.items.GLItem;
import com.evvinia.lib.graphics.gl.items.items3d.primitives.GLPrimitive3DCylinder;
import com.evvinia.lib.graphics.gl.items.items3d.primitives.GLPrimitive3DDisc;
import com.evvinia.projects.lunchRacer.gameEngine.LunchRacerParam;

import java.util.ArrayList;

public class LunchRacerItem3DRoadBorder90 extends LunchRacerItem3DRoadBorder {
	
	/**
	 * Radius of the border's centre line; the border runs from radius - 1 to radius + 1, so it is
	 * 2 units wide. It stays 0 until setRadius is called.
	 */
	protected double                  radius;
	
	protected GLPrimitive3DDisc       top;
	protected GLPrimitive3DCylinder   internalCylinder;
	protected GLPrimitive3DCylinder   externalCylinder;
	
	public LunchRacerItem3DRoadBorder90(int direction) {
		super();
		this.direction = direction;
		
		// The disc and both cylinders sweep 90 degrees; the theta set in updateData picks which
		// quarter they cover.
		top              = new GLPrimitive3DDisc();
		top.setAngle(90.0);
		top.setZ(-2.1);
		top.setMaterial(border_mat);
		
		internalCylinder = new GLPrimitive3DCylinder();
		internalCylinder.setLength(2.0);
		internalCylinder.setAngle(90.0);
		internalCylinder.setZ(-1.1);
		internalCylinder.setMaterial(border_mat);
		// reverseNorm is applied only to the inner wall, so the two walls differ in normal
		// direction although they are otherwise built alike.
		internalCylinder.reverseNorm();
		
		externalCylinder = new GLPrimitive3DCylinder();
		externalCylinder.setLength(2.0);
		externalCylinder.setAngle(90.0);
		externalCylinder.setZ(-1.1);
		externalCylinder.setMaterial(border_mat);
		
		items.add(internalCylinder);
		items.add(externalCylinder);
		items.add(top);
	}

	@Override
	public void updateData() {
		super.updateData();
		
		// With radius 20, the top ring covers 19 to 21 and the walls sit at radii 19 and 21.
		top.setInternalRadius(radius - 1.0);
		top.setExternalRadius(radius + 1.0);
		
		internalCylinder.setRadius(radius - 1.0);
		externalCylinder.setRadius(radius + 1.0);
		
		// direction picks where all three pieces are placed, offset by ROAD_WIDTH (W) on both axes
		// from (x, y), and their start angle: 1 gives (-W,-W) at 0 degrees, 2 gives (-W,+W) at
		// -90, and 3 gives (+W,+W) at 180. Any other value, 0 included, gives (+W,-W) at 90.
		switch(direction) {
		case 1 :
			top.setX(x - LunchRacerParam.ROAD_WIDTH);
			top.setY(y - LunchRacerParam.ROAD_WIDTH);
			top.setTheta(0);
			internalCylinder.setX(x - LunchRacerParam.ROAD_WIDTH);
			internalCylinder.setY(y - LunchRacerParam.ROAD_WIDTH);
			internalCylinder.setTheta(0);
			externalCylinder.setX(x - LunchRacerParam.ROAD_WIDTH);
			externalCylinder.setY(y - LunchRacerParam.ROAD_WIDTH);
			externalCylinder.setTheta(0);
			break;
		case 2 :
			top.setX(x - LunchRacerParam.ROAD_WIDTH);
			top.setY(y + LunchRacerParam.ROAD_WIDTH);
			top.setTheta(-90.0);
			internalCylinder.setX(x - LunchRacerParam.ROAD_WIDTH);
			internalCylinder.setY(y + LunchRacerParam.ROAD_WIDTH);
			internalCylinder.setTheta(-90.0);
			externalCylinder.setX(x - LunchRacerParam.ROAD_WIDTH);
			externalCylinder.setY(y + LunchRacerParam.ROAD_WIDTH);
			externalCylinder.setTheta(-90.0);
			break;
		case 3 :
			top.setX(x + LunchRacerParam.ROAD_WIDTH);
			top.setY(y + LunchRacerParam.ROAD_WIDTH);
			top.setTheta(180.0);
			internalCylinder.setX(x + LunchRacerParam.ROAD_WIDTH);
			internalCylinder.setY(y + LunchRacerParam.ROAD_WIDTH);
			internalCylinder.setTheta(180.0);
			externalCylinder.setX(x + LunchRacerParam.ROAD_WIDTH);
			externalCylinder.setY(y + LunchRacerParam.ROAD_WIDTH);
			externalCylinder.setTheta(180.0);
			break;
		default :
			top.setX(x + LunchRacerParam.ROAD_WIDTH);
			top.setY(y - LunchRacerParam.ROAD_WIDTH);
			top.setTheta(90.0);
			internalCylinder.setX(x + LunchRacerParam.ROAD_WIDTH);
			internalCylinder.setY(y - LunchRacerParam.ROAD_WIDTH);
			internalCylinder.setTheta(90.0);
			externalCylinder.setX(x + LunchRacerParam.ROAD_WIDTH);
			externalCylinder.setY(y - LunchRacerParam.ROAD_WIDTH);
			externalCylinder.setTheta(90.0);
			break;
		}

        // The texture is set only when the map holds an entry for the current resolution;
        // otherwise each piece keeps the texture it already had.
        if(textures != null && textures.get("border_"+textureResolution) != null) {
        	top.setTexture(textures.get("border_"+textureResolution));
        	internalCylinder.setTexture(textures.get("border_"+textureResolution));
        	externalCylinder.setTexture(textures.get("border_"+textureResolution));
        }
	}

	@Override
	public ArrayList<GLItem> selectDisplayed() {
		// super fills displayedItems first, and the three pieces are added after whatever it
		// selected.
		super.selectDisplayed();
		displayedItems.add(internalCylinder);
		displayedItems.add(externalCylinder);
		displayedItems.add(top);
		return displayedItems;
	}	
	
	public double getRadius() {
		return radius;
	}

	public void setRadius(double radius) {
		this.radius = radius;
	}
}

/*
 * Draws a quarter-circle road border as three 3D primitives: an inner cylinder, an outer cylinder
 * and a disc covering the top. The constructor creates and registers the parts once. updateData
 * sizes and places them from the turn radius and the tile direction, and selectDisplayed hands
 * them to the renderer. Call setRadius before updateData, since the radius field starts at 0.
 */
package com.evvinia.projects.lunchRacer.gui.game.item.item3d;

import com.evvinia.lib.graphics.gl.items.GLItem;
import com.evvinia.lib.graphics.gl.items.items3d.primitives.GLPrimitive3DCylinder;
import com.evvinia.lib.graphics.gl.items.items3d.primitives.GLPrimitive3DDisc;
import com.evvinia.lib.math.geometry.items3d.Item3DTextured;
import com.evvinia.projects.lunchRacer.gameEngine.LunchRacerParam;

import java.util.ArrayList;

/**
 * LunchRacerItem3DRoadBorder90.java
 * Bordure de route avec un angle de 90 degrés.basée sur des primitives 3D
 */
public class LunchRacerItem3DRoadBorder90 extends LunchRacerItem3DRoadBorder
{
	/**
	 * Rayon du virage, par défaut à 0
	 */
	protected double radius;

	/**
	 * Le haut de la bordure
	 */
	protected GLPrimitive3DDisc top;

	/**
	 * Le cylindre interne de la bordure
	 */
	protected GLPrimitive3DCylinder internalCylinder;
	/**
	 * Le cylindre externe de la bordure
	 */
	protected GLPrimitive3DCylinder externalCylinder;

	/**
	 * Constructeur par défaut
	 * @param direction Direction de la tuile
	 */
	public LunchRacerItem3DRoadBorder90(int direction)
	{
		super();

		/* --- Initialisations --- */
		this.direction = direction;

		// The disc and both cylinders are limited to a 90 degree arc, so together they form one
		// corner piece.
		top = new GLPrimitive3DDisc();
		top.setAngle(90);
		top.setZ(-2.1);
		top.setMaterial(border_mat);

		internalCylinder = new GLPrimitive3DCylinder();
		internalCylinder.setLength(2);
		internalCylinder.setAngle(90);
		internalCylinder.setZ(-1.1);
		internalCylinder.setMaterial(border_mat);
		// Only the inner cylinder calls reverseNorm; the outer one keeps its default normals.
		internalCylinder.reverseNorm();

		externalCylinder = new GLPrimitive3DCylinder();
		externalCylinder.setLength(2);
		externalCylinder.setAngle(90);
		externalCylinder.setZ(-1.1);
		externalCylinder.setMaterial(border_mat);

		// The parts are added to items once here; updateData only moves and resizes them.
		items.add(internalCylinder);
		items.add(externalCylinder);
		items.add(top);
	}

	public void updateData()
	{
		super.updateData();

		// The border is 2 units wide and centred on radius. For a radius of 5, the disc spans
		// radius 4 to 6, and the two cylinders sit at 4 and 6.
		top.setInternalRadius(radius-1);
		top.setExternalRadius(radius+1);

		internalCylinder.setRadius(radius-1);
		externalCylinder.setRadius(radius+1);

		/* Positionnement et orientation selon la direction de la tuile */
		switch(direction)
		{
			// The arc centre is offset from (x, y) by ROAD_WIDTH on each axis, and theta turns the
			// arc to match. Direction 1 uses (x-W, y-W) with 0, 2 uses (x-W, y+W) with -90, and 3
			// uses (x+W, y+W) with 180.
			case 1:
				top.setX(x-LunchRacerParam.ROAD_WIDTH);
				top.setY(y-LunchRacerParam.ROAD_WIDTH);
				top.setTheta(0);

				internalCylinder.setX(x-LunchRacerParam.ROAD_WIDTH);
				internalCylinder.setY(y-LunchRacerParam.ROAD_WIDTH);
				internalCylinder.setTheta(0);

				externalCylinder.setX(x-LunchRacerParam.ROAD_WIDTH);
				externalCylinder.setY(y-LunchRacerParam.ROAD_WIDTH);
				externalCylinder.setTheta(0);
			break;

			case 2:
				top.setX(x-LunchRacerParam.ROAD_WIDTH);
				top.setY(y+LunchRacerParam.ROAD_WIDTH);
				top.setTheta(-90);

				internalCylinder.setX(x-LunchRacerParam.ROAD_WIDTH);
				internalCylinder.setY(y+LunchRacerParam.ROAD_WIDTH);
				internalCylinder.setTheta(-90);

				externalCylinder.setX(x-LunchRacerParam.ROAD_WIDTH);
				externalCylinder.setY(y+LunchRacerParam.ROAD_WIDTH);
				externalCylinder.setTheta(-90);
			break;

			case 3:
				top.setX(x+LunchRacerParam.ROAD_WIDTH);
				top.setY(y+LunchRacerParam.ROAD_WIDTH);
				top.setTheta(180);

				internalCylinder.setX(x+LunchRacerParam.ROAD_WIDTH);
				internalCylinder.setY(y+LunchRacerParam.ROAD_WIDTH);
				internalCylinder.setTheta(180);

				externalCylinder.setX(x+LunchRacerParam.ROAD_WIDTH);
				externalCylinder.setY(y+LunchRacerParam.ROAD_WIDTH);
				externalCylinder.setTheta(180);
			break;

			// Any direction other than 1, 2 or 3 falls here, using (x+W, y-W) and theta 90.
			default:
				top.setX(x+LunchRacerParam.ROAD_WIDTH);
				top.setY(y-LunchRacerParam.ROAD_WIDTH);
				top.setTheta(90);

				internalCylinder.setX(x+LunchRacerParam.ROAD_WIDTH);
				internalCylinder.setY(y-LunchRacerParam.ROAD_WIDTH);
				internalCylinder.setTheta(90);

				externalCylinder.setX(x+LunchRacerParam.ROAD_WIDTH);
				externalCylinder.setY(y-LunchRacerParam.ROAD_WIDTH);
				externalCylinder.setTheta(90);
			break;
		}

		// The texture is swapped only when the shared map exists and has an entry for the current
		// resolution. Otherwise each part keeps whatever texture it already had.
		if((Item3DTextured.textures != null)&&(Item3DTextured.textures.get("border_"+textureResolution) != null))
		{
			top.setTexture(Item3DTextured.textures.get("border_"+textureResolution));
			internalCylinder.setTexture(Item3DTextured.textures.get("border_"+textureResolution));
			externalCylinder.setTexture(Item3DTextured.textures.get("border_"+textureResolution));
		}
	}

	/**
	 * Sélectionne les objets 3D à afficher pour cette tuile
	 */
	public ArrayList<GLItem> selectDisplayed()
	{
		// The parent fills displayedItems first, and the three border parts are appended after it.
		super.selectDisplayed();

		displayedItems.add(internalCylinder);
		displayedItems.add(externalCylinder);
		displayedItems.add(top);

		return displayedItems;
	}

	/* --- Getters --- */
	public double getRadius(){return radius;}

	/* --- Setters --- */
	public void setRadius(double radius){this.radius = radius;}
}

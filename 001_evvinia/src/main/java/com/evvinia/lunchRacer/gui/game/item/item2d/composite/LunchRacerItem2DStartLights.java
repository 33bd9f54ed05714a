/*
 * Draws a start-light panel: a black 120 by 40 rectangle holding three round lights that turn red
 * during the countdown and all green once it ends. The constructor builds every primitive once.
 * updateData turns the racer's countdown into nbLED and moves the pieces to the item's position.
 * selectDisplayed then puts that many lights into the child list, so updateData has to run first.
 */
package com.evvinia.lunchRacer.gui.game.item.item2d.composite;

import com.evvinia.lunchRacer.gameEngine.racer.data.LunchRacerDataRacer;
import com.evvinia.lunchRacer.gui.game.item.LunchRacerItem;
import com.evvinia.lunchRacer.gui.game.item.LunchRacerItem2D;
import com.evvinia.lunchRacer.gui.game.item.item2d.primitive.LunchRacerPrimitive2DRectangle;
import com.evvinia.lunchRacer.gui.game.item.item2d.primitive.LunchRacerPrimitive2DRegularPolygon;

import java.awt.Color;
import java.util.ArrayList;

import javax.media.opengl.GLAutoDrawable;

public class LunchRacerItem2DStartLights extends LunchRacerItem2D
	{
	/**
	 * Countdown source; when it is null the panel shows three green lights.
	 */
	protected LunchRacerDataRacer racer;
	
	protected int nbLED;
	protected LunchRacerPrimitive2DRectangle body = new LunchRacerPrimitive2DRectangle();
	protected LunchRacerPrimitive2DRegularPolygon[] redLight;
	protected LunchRacerPrimitive2DRegularPolygon[] greenLight;
	
	public LunchRacerItem2DStartLights(){
		super(); // Constructeur parent
		
		//Creation du fond
		body.setX(0);
		body.setY(0);
		body.setWidth(120);
		body.setHeight(40);
		body.setColor(new Color(0,0,0));
		
		//Creation des 3 feux
		redLight = new LunchRacerPrimitive2DRegularPolygon[3];
		greenLight = new LunchRacerPrimitive2DRegularPolygon[3];
		for(int i=0; i<3; i++){
			redLight[i] = new LunchRacerPrimitive2DRegularPolygon();
			redLight[i].setRadius(15);
			redLight[i].setColor((new Color(255, 0, 0)));
			greenLight[i] = new LunchRacerPrimitive2DRegularPolygon();
			greenLight[i].setRadius(15);
			greenLight[i].setColor((new Color(0, 255, 0)));
		}
	}
	
	@Override
	public void updateData(){
		super.updateData(); // Appel de la methode parente
		
		// Countdown mapping: beforeStart 3 gives two red lights, 1 gives none, and 0 or a null
		// racer gives three green. nbLED indexes the three-slot arrays, so beforeStart 4 gives the
		// full red row.
		nbLED = 0;
		if(racer != null && racer.getBeforeStart() > 0)
			nbLED = racer.getBeforeStart()-1;
		else
			nbLED = 3;
		
		body.setX(x);
		body.setY(y);
		for(int i=0; i<3; i++){
			redLight[i].setNbVertices(polygonalResolution);
			// Lights sit at x+40, x and x-40, inside the body's 120-wide span centred on x. Light
			// 0 is at the +x end, and red lights fill from there.
			redLight[i].setX(x+40-i*40);
			redLight[i].setY(y);
			
			greenLight[i].setNbVertices(polygonalResolution);
			greenLight[i].setX(x+40-i*40);
			greenLight[i].setY(y);
		}
	}
	
	@Override
	public ArrayList<LunchRacerItem> selectDisplayed(){
		//Update la liste
		displayedItems.clear();
		
		  //On affiche plus ou moins de feux en fonction du nombre à afficher
		for(int i=0; i<nbLED; i++){
			// This colour test repeats the one in updateData, so both agree as long as beforeStart
			// does not change between the two calls.
			if(racer != null && racer.getBeforeStart() > 0)
				displayedItems.add(redLight[i]);
			else
				displayedItems.add(greenLight[i]);
		  }
		displayedItems.add(body);
		
		return displayedItems;
	}
	
	@Override
	public void display(GLAutoDrawable drawable){
		super.display(drawable); // Affiche les items enfants du composite
	}

	public LunchRacerDataRacer getRacer(){
		return racer;
	}

	public void setRacer(LunchRacerDataRacer racer){
		this.racer = racer;
	}
}

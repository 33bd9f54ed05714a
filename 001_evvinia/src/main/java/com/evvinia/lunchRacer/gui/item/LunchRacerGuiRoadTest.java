/*
 * Test tile that draws only the base grass square, then computes its corner positions in pixel
 * units.
 */
package com.evvinia.lunchRacer.gui.item;

import com.evvinia.lunchRacer.data.Param;

import javax.media.opengl.GLAutoDrawable;

public class LunchRacerGuiRoadTest extends LunchRacerGuiRoad {

	int position = 0;

	public LunchRacerGuiRoadTest(int position) {
		this.position = position;
	}

	@Override
	public void display(GLAutoDrawable drawableToDisplayOn) {

		super.display(drawableToDisplayOn);

		// Each coordinate is multiplied by Param.METER_TO_PIXEL and cast to int, which truncates
		// toward zero.
		int[] tabX = { (int) (Param.METER_TO_PIXEL * x), (int) (Param.METER_TO_PIXEL * (x + Param.ROAD_TAIL_SIZE)),
				(int) (Param.METER_TO_PIXEL * (x + Param.ROAD_TAIL_SIZE)), (int) (Param.METER_TO_PIXEL * x) };
		int[] tabY = { (int) (Param.METER_TO_PIXEL * y), (int) (Param.METER_TO_PIXEL * (y + Param.ROAD_WIDTH)),
				(int) (Param.METER_TO_PIXEL * (y + Param.ROAD_TAIL_SIZE)),
				(int) (Param.METER_TO_PIXEL * (y + Param.ROAD_WIDTH)) };

	}

	/* Accesseurs */

	public void setPosition(int position) {
		this.position = position;
	}

}

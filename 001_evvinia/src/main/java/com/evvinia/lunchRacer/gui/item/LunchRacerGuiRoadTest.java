package com.evvinia.lunchRacer.gui.item;

import com.evvinia.lunchRacer.gameEngine.Param;
import com.evvinia.lunchRacer.gui.game.item.composite.LunchRacerGuiRoad;
import com.evvinia.projects.physicEngine.PhysicEngineParam;

import javax.media.opengl.GLAutoDrawable;

/**
 * Road tile whose drawing is only the base grass quad.
 */
public class LunchRacerGuiRoadTest extends LunchRacerGuiRoad {

	int position = 0;

	public LunchRacerGuiRoadTest(int position) {
		this.position = position;
	}

	@Override
	public void display(GLAutoDrawable drawableToDisplayOn) {

		super.display(drawableToDisplayOn);

		// Corners are converted to pixels with METER_TO_PIXEL and truncated toward zero, e.g.
		// factor 10 and x 2.57 give 25.
		int[] tabX = { (int) (PhysicEngineParam.METER_TO_PIXEL * x), (int) (PhysicEngineParam.METER_TO_PIXEL * (x + Param.ROAD_TAIL_SIZE)),
				(int) (PhysicEngineParam.METER_TO_PIXEL * (x + Param.ROAD_TAIL_SIZE)), (int) (PhysicEngineParam.METER_TO_PIXEL * x) };
		int[] tabY = { (int) (PhysicEngineParam.METER_TO_PIXEL * y), (int) (PhysicEngineParam.METER_TO_PIXEL * (y + Param.ROAD_WIDTH)),
				(int) (PhysicEngineParam.METER_TO_PIXEL * (y + Param.ROAD_TAIL_SIZE)),
				(int) (PhysicEngineParam.METER_TO_PIXEL * (y + Param.ROAD_WIDTH)) };

	}

	/* Accesseurs */

	public void setPosition(int position) {
		this.position = position;
	}

}

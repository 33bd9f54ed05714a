/*
 * Racing car selection panel that passes the controller to the base panel; initView and update are
 * empty, so it adds no components and ignores update maps.
 */
package com.evvinia.projects.lunchRacer.gui.select;

import com.evvinia.projects.lunchRacer.controllers.LunchRacerController;
import com.evvinia.projects.lunchRacer.gui.LunchRacerPanel;

import java.util.HashMap;

@SuppressWarnings("serial")
public class LunchRacerSelectRacingCarPanel extends LunchRacerPanel
{
	public LunchRacerSelectRacingCarPanel(LunchRacerController controller)
	{
		super(controller);
	}

	@Override
	protected void initView()
	{
		
	}

	@Override
	public void update(HashMap map)
	{
		
	}
}

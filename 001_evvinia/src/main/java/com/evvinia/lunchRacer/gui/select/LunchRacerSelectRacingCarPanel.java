package com.evvinia.lunchRacer.gui.select;

import com.evvinia.lunchRacer.controllers.LunchRacerDataAppController;
import com.evvinia.lunchRacer.controllers.LunchRacerDataRacerController;
import com.evvinia.lunchRacer.gui.LunchRacerPanel;

import java.util.HashMap;

@SuppressWarnings("serial")
public class LunchRacerSelectRacingCarPanel extends LunchRacerPanel
{
	/**
	 * This constructor does not call initView(), so this panel builds no components at
	 * construction.
	 */
	public LunchRacerSelectRacingCarPanel(LunchRacerDataAppController appController, LunchRacerDataRacerController racerController)
	{
		super(appController, racerController);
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

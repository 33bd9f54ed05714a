/*
 * Circuit loading screen: a localized title over a progress bar, centred by spacer panels. update
 * sets the bar from the racer data's loaded rate and, once loading has finished, asks the data
 * controller for the game screen.
 */
package com.evvinia.lunchRacer.gui.game;

import com.evvinia.lunchRacer.controllers.LunchRacerDataAppController;
import com.evvinia.lunchRacer.controllers.LunchRacerDataRacerController;
import com.evvinia.lunchRacer.gameEngine.Param;
import com.evvinia.lunchRacer.gameEngine.racer.data.LunchRacerDataRacer;
import com.evvinia.lunchRacer.gui.LunchRacerPanel;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.util.HashMap;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;

public class LunchRacerLoadCircuitPanel extends LunchRacerPanel
{
	protected JPanel centralPanel;
	
	protected JLabel title;
	protected JProgressBar progressBar;
	
	public LunchRacerLoadCircuitPanel(LunchRacerDataAppController dataController,LunchRacerDataRacerController racerController)
	{
		super(dataController,racerController);
		
		this.initView();
	}
	
	@Override
	protected void initView()
	{
		this.centralPanel = new JPanel();
		this.centralPanel.setPreferredSize(new Dimension(Param.SCREEN_WIDTH / 4,Param.SCREEN_HEIGHT / 5));
		
		this.title = new JLabel(Param.KEYWORDS.get("game_circuit_loading"));
		this.progressBar = new JProgressBar();
		this.progressBar.setMinimum(0);
		this.progressBar.setMaximum(100);
		// The default model clamps values outside 0-100 to that range, and the painted string
		// shows the percentage.
		this.progressBar.setStringPainted(true);
		
		this.setLayout(new BorderLayout());
		JPanel northPanel = new JPanel();
		JPanel southPanel = new JPanel();
		JPanel westPanel = new JPanel();
		JPanel eastPanel = new JPanel();
		
		// North and south take two fifths of the height each, which leaves a fifth for the centre.
		// On a 1000-pixel-high screen that gives 400, 200 and 400.
		northPanel.setPreferredSize(new Dimension(Param.SCREEN_WIDTH, 2 * Param.SCREEN_HEIGHT / 5));
		southPanel.setPreferredSize(new Dimension(Param.SCREEN_WIDTH, 2 * Param.SCREEN_HEIGHT / 5));
		westPanel.setPreferredSize(new Dimension(3 * Param.SCREEN_WIDTH / 8, Param.SCREEN_HEIGHT));
		eastPanel.setPreferredSize(new Dimension(3 * Param.SCREEN_WIDTH / 8, Param.SCREEN_HEIGHT));
		
		this.add(northPanel,BorderLayout.NORTH);
		this.add(southPanel,BorderLayout.SOUTH);
		this.add(westPanel,BorderLayout.WEST);
		this.add(eastPanel,BorderLayout.EAST);
		this.add(centralPanel,BorderLayout.CENTER);
		
		this.centralPanel.setLayout(new GridLayout(2,1));
		
		this.centralPanel.add(this.title);
		this.centralPanel.add(this.progressBar);
	}
	
	public void update(HashMap data)
	{
		this.title.setText(Param.KEYWORDS.get("game_circuit_loading"));
		
		// Without a map or racer data, only the title is refreshed and the bar keeps its last
		// value.
		if(data != null && data.get("racer_data") != null)
		{
			LunchRacerDataRacer racer = (LunchRacerDataRacer)data.get("racer_data");
			this.progressBar.setValue(racer.getLoadedRate());
			
			// displayView is called from inside this update, on every update that finds the
			// circuit loaded.
			if(racer.isLoaded())
			{
				// circuit loaded: switch to the game view
				this.dataController.displayView(6);
			}
		}
	}
}

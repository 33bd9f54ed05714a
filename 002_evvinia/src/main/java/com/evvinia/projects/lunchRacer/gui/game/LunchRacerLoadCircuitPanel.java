/*
 * Shows a loading label and a percentage bar while a circuit loads, with all progress driven
 * through update. A call carrying racer data moves the bar to the racer's loaded rate and records
 * whether that racer has finished loading. From then on each update notifies the controller's
 * client side with action 1, and once all_loaded is also true the panel switches to view 6.
 */
package com.evvinia.projects.lunchRacer.gui.game;

import com.evvinia.projects.lunchRacer.controllers.LunchRacerController;
import com.evvinia.projects.lunchRacer.gameEngine.LunchRacerParam;
import com.evvinia.projects.lunchRacer.gameEngine.racer.data.LunchRacerDataRacerShort;
import com.evvinia.projects.lunchRacer.gui.LunchRacerPanel;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.util.HashMap;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;

/**
 * LunchRacer loading circuit panel
 * 
 */
public class LunchRacerLoadCircuitPanel extends LunchRacerPanel {
	private static final long serialVersionUID = 5L;

	protected boolean loaded = false;
	protected boolean allLoaded = false;
	protected JPanel centralPanel;
	protected JLabel title;
	protected JProgressBar progressBar;

	/**
	 * Constructor
	 * 
	 * @param controller
	 *            : game master
	 */
	public LunchRacerLoadCircuitPanel(LunchRacerController controller) {
		super(controller);
		// Called here rather than from the base constructor, so the initializers of loaded and
		// allLoaded have already run.
		initView();
	}

	/**
	 * Initialize GUI
	 */
	@Override
	protected void initView() {
		centralPanel = new JPanel();
		centralPanel.setPreferredSize(new Dimension(
				LunchRacerParam.SCREEN_WIDTH / 4,
				LunchRacerParam.SCREEN_HEIGHT / 5));

		title = new JLabel(
				LunchRacerParam.KEYWORDS.get("game_circuit_loading"));
		progressBar = new JProgressBar();
		progressBar.setMinimum(0);
		// The 0 to 100 range with a painted string shows the loaded rate as a percentage.
		progressBar.setMaximum(100);
		progressBar.setStringPainted(true);

		// Set layout
		setLayout(new BorderLayout());

		// Create panels
		JPanel top = new JPanel();
		JPanel bot = new JPanel();
		JPanel west = new JPanel();
		JPanel east = new JPanel();

		// Set panels dimensions
		top.setPreferredSize(new Dimension(LunchRacerParam.SCREEN_WIDTH,
				LunchRacerParam.SCREEN_HEIGHT * 2 / 5));
		// Top and bottom take 2/5 of the height each, leaving 1/5 for the centre, which matches
		// the central panel's preferred height.
		bot.setPreferredSize(new Dimension(LunchRacerParam.SCREEN_WIDTH,
				LunchRacerParam.SCREEN_HEIGHT * 2 / 5));
		west.setPreferredSize(new Dimension(LunchRacerParam.SCREEN_WIDTH * 3
				/ 8, LunchRacerParam.SCREEN_HEIGHT));
		east.setPreferredSize(new Dimension(LunchRacerParam.SCREEN_WIDTH * 3
				/ 8, LunchRacerParam.SCREEN_HEIGHT));

		// Add panels to main JPanel
		add(top, BorderLayout.NORTH);
		add(bot, BorderLayout.SOUTH);
		add(west, BorderLayout.WEST);
		add(east, BorderLayout.EAST);
		add(centralPanel, BorderLayout.CENTER);

		// Central panel layout
		centralPanel.setLayout(new GridLayout(2, 1));
		centralPanel.add(title);
		centralPanel.add(progressBar);
	}

	@Override
	public void update(HashMap<String, Object> params) {
		title.setText(LunchRacerParam.KEYWORDS.get("game_circuit_loading"));

		// With null params only the title is refreshed.
		if (params != null) {
			if (params.get("racer_data") != null) {
				LunchRacerDataRacerShort racer = (LunchRacerDataRacerShort) params
						.get("racer_data");
				progressBar.setValue(racer.getLoadedRate());
				loaded = racer.isLoaded();
			}
			// all_loaded is read only when racer_data comes in the same call, so a lone all_loaded
			// flag is ignored.
			if (params.get("racer_data") != null
					&& params.get("all_loaded") != null)
				allLoaded = (Boolean) params.get("all_loaded");
			// loaded persists between calls, so once it turns true action 1 is sent on every
			// update, including ones without racer data.
			if (loaded)
				controller.manageClient(1, null);
			if (loaded && allLoaded)
				controller.displayView(6);
		}
	}
}

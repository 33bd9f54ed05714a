package com.evvinia.projects.lunchRacer.gui;

import com.evvinia.lib.gamePad.GamePadListener;
import com.evvinia.lib.gamePad.GamePadManager;
import com.evvinia.lib.gamePad.GamePadManagerDefault;
import com.evvinia.lib.physic.simulator.SimulationMonitor;
import com.evvinia.projects.lunchRacer.controllers.LunchRacerController;

import java.util.HashMap;

import javax.swing.JLayeredPane;

/**
 * LunchRacer abstract panel
 * 
 */
public abstract class LunchRacerPanel extends JLayeredPane implements
		SimulationMonitor {
	private static final long serialVersionUID = 1L;

	protected LunchRacerController controller;
	protected GamePadManager gamePadManager;

	/**
	 * Constructor
	 * 
	 * @param controller
	 *            : game master
	 */
	public LunchRacerPanel(LunchRacerController controller) {
		this.controller = controller;
		// Each panel owns its own pad manager and starts it here, before the subclass's initView
		// runs. Listeners can only be attached afterwards, through addGamePadListener.
		gamePadManager = new GamePadManagerDefault();
		gamePadManager.start();
	}

	/**
	 * Initialize GUI
	 */
	protected abstract void initView();

	/**
	 * Update GUI
	 * 
	 * @param params
	 *            : updating parameters
	 */
	@Override
	public abstract void update(HashMap<String, Object> params);

	/**
	 * Add a game pad listener
	 * 
	 * @param listener
	 *            : listener to add
	 */
	public void addGamePadListener(GamePadListener listener) {
		gamePadManager.addGamePadListener(listener);
	}
}

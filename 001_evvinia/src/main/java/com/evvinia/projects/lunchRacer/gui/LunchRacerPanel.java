package com.evvinia.projects.lunchRacer.gui;

import com.evvinia.lib.input.InputListener;
import com.evvinia.lib.input.InputManager;
import com.evvinia.lib.input.InputManagerDefault;
import com.evvinia.lib.physic.simulator.SimulationMonitor;
import com.evvinia.projects.lunchRacer.controllers.LunchRacerController;

import java.util.HashMap;

import javax.swing.JLayeredPane;

/**
 * Abstract root class of all other JPanel.
 *
 */
public abstract class LunchRacerPanel extends JLayeredPane implements
		SimulationMonitor {
	private static final long serialVersionUID = 1L;

	//Reference to the main controller
	protected LunchRacerController controller;
	
	//Reference to the input manager
	protected InputManager inputManager;
	
	/**
	 * Constructor of this class.
	 * 
	 * @param controller The main controller.
	 */
	public LunchRacerPanel(LunchRacerController controller) {
		// Every panel starts its own input manager here. It keeps running until stopThread() is
		// called.
		this.controller = controller;
		this.inputManager = new InputManagerDefault();
		this.inputManager.start();
	}

	/**
	 * Initialize the graphic view of the JPanel.
	 */
	abstract protected void initView();
	
	/**
	 * Update must be implemented to update the graphic view.
	 */
	@Override
	public abstract void update(HashMap<String,Object> hash);
	
	/**
	 * Add a input listener to be called by the input manager if an input occur.
	 * @param inputListener
	 */
	public void addInputListener(InputListener inputListener) {
		this.inputManager.addInputListener(inputListener);
	}
	
	/**
	 * Request the focus of the input manager.
	 */
	@Override
	public void requestFocus() {
		// Focus goes to the input manager rather than to the Swing component itself.
		if (this.inputManager != null) {
			this.inputManager.requestFocus();
		}
	}

	/**
	 * Release the focus of the input manager.
	 */
	public void removeFocus() {
		if (this.inputManager != null) {
			this.inputManager.removeFocus();
		}
	}
	
	/**
	 * Stop the thread of the input manager.
	 */
	public void stopThread() {
		// There is no null check because the constructor always sets inputManager.
		this.inputManager.stopThread();
	}
}

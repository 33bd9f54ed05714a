/*
 * Opens a fixed-size, centred test window that owns a GamePadManagerDefault, started in the
 * constructor, and lets callers register GamePadListeners on it; closing the window exits the JVM.
 */
package com.evvinia.projects;

import com.evvinia.lib.gamePad.GamePadListener;
import com.evvinia.lib.gamePad.GamePadManager;
import com.evvinia.lib.gamePad.GamePadManagerDefault;

import javax.swing.JFrame;

/**
 * JFrame de test pour GamePadManager.
 */
public class GamePadTestFrame extends JFrame {

	protected GamePadManager gamePadManager;

	/**
	 * Constructeur.
	 */
	public GamePadTestFrame(){
		super();
		this.setTitle("Test GamePadManager");
		this.setResizable(false);
		this.setLocationRelativeTo(null);
		this.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

		this.gamePadManager = new GamePadManagerDefault();
		this.gamePadManager.start();
		
		this.setVisible(true);

	}

	/**
	 * Permet d'ajouter un GamePadListener
	 * @param gamePadListener instance de GamePadListener
	 */
	public void addGamePadListener(GamePadListener gamePadListener){
		// Listeners go straight to the manager; the frame keeps no list of its own.
		this.gamePadManager.addGamePadListener(gamePadListener);
	}

}

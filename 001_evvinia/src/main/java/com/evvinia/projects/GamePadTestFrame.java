/*
 * Builds a fixed-size window that owns the input manager, creates and starts that manager in the
 * constructor, and exits the program when closed; addInputListener passes listeners on to the
 * manager.
 */
package com.evvinia.projects;

import com.evvinia.lib.input.InputListener;
import com.evvinia.lib.input.InputManager;
import com.evvinia.lib.input.InputManagerDefault;

import javax.swing.JFrame;

@SuppressWarnings("serial")
public class GamePadTestFrame extends JFrame {
    
    protected InputManager gamePadManager;
    
	public GamePadTestFrame(){
		super();
		setTitle("Test GamePadManager");
		setResizable(false);
		// Passing null centres the window on the screen.
		setLocationRelativeTo(null);
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		gamePadManager = new InputManagerDefault();
		gamePadManager.requestFocus(); //Création et démarrage du manager
		gamePadManager.start();
		
		// The window is shown only after the manager has been started.
		setVisible(true);
	}
	
    public void addInputListener(InputListener listener)
    {
        gamePadManager.addInputListener(listener);
    }
}

package com.evvinia.lib.gamePad;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

import net.java.games.input.Component;
import net.java.games.input.Controller;
import net.java.games.input.ControllerEnvironment;
import net.java.games.input.ControllerEvent;
import net.java.games.input.ControllerListener;

/**
 * Polling thread. The controller list is read once at construction; controllerAdded and
 * controllerRemoved do nothing, so later devices are not seen.
 */
public abstract class GamePadManager extends Thread implements GamePadManagerInterface, ControllerListener {
	/**
	 * Milliseconds slept between polling rounds; 40 gives about 25 rounds per second.
	 */
	public static int DELAY = 40;
	
	protected CopyOnWriteArrayList<GamePadListener> listeners;
	protected ArrayList<GamePad> gamePads;
	protected boolean loop;
	
	/**
	 * GamePadManager constructor
	 */
	public GamePadManager() {
		super();
		
		this.setName("[GamePadManager]");
		this.listeners = new CopyOnWriteArrayList<GamePadListener>();
		this.gamePads = new ArrayList<GamePad>();
		this.loop = true;
		
		// Filled in the constructor so gamePads is complete before start() runs the loop.
		this.getGamePads();
	}

	/**
	 * Gets the gamePad list
	 */
	protected void getGamePads() {
        //Declare gamePads array
        Controller gamePad[] = ControllerEnvironment.getDefaultEnvironment().getControllers();

        //For each gamePad found
        for(int i = 0, index = 0; i < gamePad.length; i++) {
            // index counts only STICK controllers, so it is the gamepad number, not the position
            // in the environment list.
            if(gamePad[i].getType() == Controller.Type.STICK) { 
            	this.gamePads.add(new GamePad(gamePad[i], index++, GamePad.SENSITIVITY));
            }    
        }
    }
	
    /**
     * Loops the poll thread
     */
	public void run() {
		// Runs until loop is set to false.
		while(this.loop) {
			//Check each gamePad
			for(int i = 0; i < this.gamePads.size(); i++) {
				this.updateGamePad(i);
			}
			
			//Sleeps the thread for a defined period of time
			try {
				// An interrupt is printed and ends the loop, so interrupting stops this
				// thread.
				Thread.currentThread().sleep(DELAY);
			} catch (InterruptedException e) {
				e.printStackTrace();
				this.loop = false;
			}
		}
	}

	/**
	 * Updates the gamePad events
	 * 
	 * @param gamePad
	 */
	protected void updateGamePad(int gamePad) {
		GamePad gamePadObject = this.gamePads.get(gamePad);
		boolean state = false;
		
		//If gamePad exists
		if(gamePadObject != null) {
			//State is true if the gamePad is still connected
			state = gamePadObject.poll();
		}
		
		//If there is no failure
		if(state) {
            //If pov exists
			if(gamePadObject.getPov() != null) {
	            // The hat value is scaled by 1000 to match GamePadPovEvent constants, e.g. 0.25
	            // becomes 250 (UP); 0 or less means centered.
	            int direction = (int) (gamePadObject.getPov().getPollData() * 1000d);
	            GamePadPovEvent povEvent = gamePadObject.getPovEvent();
	            
	            // Fires on each change of direction, so UP then RIGHT gives two presses with no
	            // release between them.
	            if(direction > 0 && povEvent.getDirection() != direction) {
	            	this.povPressed(new GamePadPovEvent(gamePad, gamePadObject.getPov().getPollData()));
	            
	            	povEvent.setActive(true);
	            	povEvent.setDirection(gamePadObject.getPov().getPollData());
	            }
	            else if(direction <= 0 && povEvent.isActive()) {
	            	// The release carries the last held direction, turned back into a fraction,
	            	// e.g. 250 becomes 0.25.
	            	this.povReleased(new GamePadPovEvent(gamePad, ((double)povEvent.getDirection()) / 1000d));
	            
	            	povEvent.setActive(false);
	            	povEvent.setDirection(0d);
	            }
			}
	
			//For each button
			for(int i = 0; i < gamePadObject.getButtons().size(); i++) {
				Component button = gamePadObject.getButtons().get(i);
				// Looked up by identifier name; buttons with no event under that key are ignored
				// by the null checks below.
				GamePadButtonEvent buttonEvent = gamePadObject.getButtonsEvents().get(button.getIdentifier().getName());
				
				// Press and release fire only on the change of state, not on every poll while
				// held.
				if(button.getPollData() > 0.0d && buttonEvent != null && !buttonEvent.isActive()) {
					this.buttonPressed(buttonEvent);
					buttonEvent.setActive(true);
				}
				else if(button.getPollData() <= 0.0d && buttonEvent != null && buttonEvent.isActive()) {
					this.buttonReleased(buttonEvent);
					buttonEvent.setActive(false);
				}
			}
			
			for(int i = 0; i < gamePadObject.getAxis().size(); i++) {
				Component axis = gamePadObject.getAxis().get(i);
				double value = axis.getPollData();
				// Axes with no event under their identifier name are ignored.
				GamePadAxisEvent axisEvent = gamePadObject.getAxisEvents().get(axis.getIdentifier().getName());
				
				// Dead zone: only values beyond plus or minus the sensitivity fire, e.g. with 0.5,
				// 0.3 fires nothing and 0.7 fires. Returning to center fires 0 once and clears the
				// stored value, so the same push fires again.
				if((value > gamePadObject.getAxisSensitivity() || value < -gamePadObject.getAxisSensitivity()) && axisEvent != null && value != axisEvent.getData()) {
					// A new event is passed to listeners; the stored event only remembers the last
					// reported value.
					this.axisMoved(new GamePadAxisEvent(gamePad, axis.getIdentifier(), axis.getPollData()));
					axisEvent.setActive(true);
					axisEvent.setData(value);
				}
				else if(value <= gamePadObject.getAxisSensitivity() && value >= -gamePadObject.getAxisSensitivity() && axisEvent != null && axisEvent.isActive()) {
					this.axisMoved(new GamePadAxisEvent(gamePad, axis.getIdentifier(), 0d));
					axisEvent.setActive(false);
					axisEvent.setData(0d);
				}
			}
		}
    }
	
	/**
	 * Adds a new listener (observer) on the input devices
	 * 
	 * @param listener
	 */
    public void addGamePadListener(GamePadListener listener) {
    	this.listeners.add(listener);
    }

    /**
     * Removes a listener (observer) on the input devices 
     * 
     * @param listener
     */
    public void removeGamePadListener(GamePadListener listener) {
    	this.listeners.remove(listener);
    }
    
    /**
     * Removes all listeners (observers) on the input devices
     */
    public void removeAllGamePadListeners() {
    	this.listeners.clear();
    }
    
    public void controllerAdded(ControllerEvent event) {
    
    }

    public void controllerRemoved(ControllerEvent event) {
    
    }
   
    public void buttonPressed(GamePadButtonEvent event) {
    	// The list is copied on each change, so adding or removing listeners during dispatch is
    	// safe.
    	for (GamePadListener listener : this.listeners) {
			listener.buttonPressed(event);
		}
    }

    public void buttonReleased(GamePadButtonEvent event) {
    	for (GamePadListener listener : this.listeners) {
			listener.buttonReleased(event);
		}
    }

	public void povPressed(GamePadPovEvent event) {
		for (GamePadListener listener : this.listeners) {
			listener.povPressed(event);
		}
	}

	public void povReleased(GamePadPovEvent event) {
		for (GamePadListener listener : this.listeners) {
			listener.povReleased(event);
		}
	}

	public void axisMoved(GamePadAxisEvent event) {
		for (GamePadListener listener : this.listeners) {
			listener.axisMoved(event);
		}
	}
}

/*
 * Runs the race on a background thread. Each loop calls init if reinitialisation is pending, then
 * calls refresh, then sleeps so that one loop lasts about timeInterval milliseconds. Subclasses
 * supply refresh, init and the handling of player input. This class keeps the GUI list and the
 * shared data map that notifyGUI passes to every GUI.
 */
package com.evvinia.lunchRacer.gameEngine.racer.engine;

import com.evvinia.lunchRacer.gameEngine.LunchRacerGameEngine;
import com.evvinia.lunchRacer.gameEngine.Param;
import com.evvinia.lunchRacer.gameEngine.physic.data.LunchRacerDataCircuit;
import com.evvinia.lunchRacer.gameEngine.physic.data.LunchRacerDataPlayer;
import com.evvinia.lunchRacer.gameEngine.physic.engine.LunchRacerPhysicEngine;
import com.evvinia.lunchRacer.gameEngine.racer.data.LunchRacerDataRacer;
import com.evvinia.lunchRacer.gameEngine.racer.data.LunchRacerDataRacerManager;
import com.evvinia.lunchRacer.gui.LunchRacerGUI;

import java.util.ArrayList;
import java.util.HashMap;

/**
 *	Racer engine. Apply modification of data.  
 */
public abstract class LunchRacerRacerEngine extends Thread implements LunchRacerGameEngine
{
	protected ArrayList<LunchRacerGUI> guiList;
	/**
	 * The same map instance is passed to every GUI on each notify; subclasses fill it with keyed
	 * values.
	 */
	protected HashMap<String, Object> data;
	/**
	 * Volatile, so a change made from another thread is seen at the loop's next check.
	 */
	protected volatile boolean continueLoop = true;
	/** Thread sleep between each loop */
	protected long timeInterval = ((long)Param.DELAY);
	protected LunchRacerDataCircuit circuit;
	protected ArrayList<LunchRacerDataPlayer> players;
	protected LunchRacerDataRacer racer;
	protected LunchRacerDataRacerManager racerManager;
	protected LunchRacerPhysicEngine physicEngine;
	/** Set init code need before repliant loop. */
	protected boolean initied = true;
	
	public LunchRacerRacerEngine()
	{
		super();
		guiList = new ArrayList<LunchRacerGUI>();
		data = new HashMap<String, Object>();
	}
	
	public abstract void save(HashMap settings);
	
	public abstract long refresh();

	public abstract void reInit();
	
	/**
	 * Init.
	 */
	protected abstract void init();
		
	public abstract void quit();
	
	//
	// Events
	//
	public abstract void accelerate(int playerIndex);
	public abstract void stopAccelerate(int playerIndex);
	public abstract void brake(int playerIndex);
	public abstract void stopBrake(int playerIndex);
	public abstract void turnLeft(int playerIndex);
	public abstract void turnRight(int playerIndex);
	public abstract void stopTurn(int playerIndex);
	public abstract void center(int playerIndex);
	public abstract void pause(boolean pause);
	
	
	@Override
	public void run()
	{	
		// Setting continueLoop to false takes effect only after the current refresh and sleep end.
		while(continueLoop)
		{
			// Init
			if(!initied)
				init();
			
			long time = this.refresh();
			// refresh returns the milliseconds it took; e.g. with an interval of 40, a 15 ms
			// refresh leads to a 25 ms sleep.
			long timeSleep = timeInterval - time;
			try
			{
				// Avoid no sleep otherwise, could block engine
				if(timeSleep <= 0)
				{
					// When refresh took the whole interval or longer, the loop sleeps a full
					// interval instead of not at all.
					Thread.currentThread().sleep((long)timeInterval);
				}
				else
					Thread.currentThread().sleep(timeSleep);
			} 
			catch (InterruptedException e)
			{
				// An interrupt is printed and the loop goes on; it does not stop the thread.
				e.printStackTrace();
			}
		}
	}
	
	@Override
	public void addGUI(LunchRacerGUI gui)
	{
		guiList.add(gui);
	}
	
	@Override
	public void removeGUI(LunchRacerGUI gui)
	{
		guiList.remove(gui);
	}
	
	@Override
	public void removeAllGUI()
	{
		guiList.clear();
	}
	
	@Override
	public void notifyGUI()
	{
		// GUIs are updated in the order they were added.
		for(LunchRacerGUI g: guiList)
		{
			g.update(data);
		}
	}
	
	public void setContinueLoop(boolean continueLoop)
	{
		this.continueLoop = continueLoop;
	}

	/**
	 * Takes effect at the next loop's sleep.
	 */
	public void setTimeInterval(int timeInterval)
	{
		this.timeInterval = timeInterval;
	}
	
	public LunchRacerDataRacer getRacer()
	{
		return racer;
	}
	
}

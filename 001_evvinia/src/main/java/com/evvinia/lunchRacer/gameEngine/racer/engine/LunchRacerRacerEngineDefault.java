/*
 * Concrete race engine. init builds a circuit, the race state, its manager and a physics engine.
 * Each refresh then updates physics and the race clock and hands snapshots to the GUIs. Input
 * events set flags on the player at the given index. These fields stay null until the run loop
 * calls init, and refresh skips whatever is still null.
 */
package com.evvinia.lunchRacer.gameEngine.racer.engine;

import com.evvinia.lunchRacer.gameEngine.physic.data.LunchRacerDataCircuit001;
import com.evvinia.lunchRacer.gameEngine.physic.data.LunchRacerDataPlayer;
import com.evvinia.lunchRacer.gameEngine.physic.engine.LunchRacerPhysicEngineDefault;
import com.evvinia.lunchRacer.gameEngine.physic.items.LunchRacerPhysicPlayer;
import com.evvinia.lunchRacer.gameEngine.racer.data.LunchRacerDataRacer;
import com.evvinia.lunchRacer.gameEngine.racer.data.LunchRacerDataRacerManager;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public class LunchRacerRacerEngineDefault extends LunchRacerRacerEngine
{	

	public LunchRacerRacerEngineDefault()
	{
		super();
	}
	
	@Override
	public void accelerate(int playerIndex)
	{
		// An index outside the list makes ArrayList.get throw; the null check covers only null
		// entries.
		LunchRacerDataPlayer cp = players.get(playerIndex);
		if(cp != null)
		{
			cp.setAccelerating(true);
			// Accelerating and braking exclude each other: setting one clears the other.
			cp.setBraking(false);
		}
	}

	@Override
	public void stopAccelerate(int playerIndex)
	{
		LunchRacerDataPlayer cp = players.get(playerIndex);
		if(cp != null)
		{
			cp.setAccelerating(false);
		}
	}

	@Override
	public void brake(int playerIndex)
	{
		LunchRacerDataPlayer cp = players.get(playerIndex);
		if(cp != null)
		{
			cp.setBraking(true);
			cp.setAccelerating(false);
		}
	}

	@Override
	public void stopBrake(int playerIndex)
	{
		LunchRacerDataPlayer cp = players.get(playerIndex);
		if(cp != null)
		{
			cp.setBraking(false);
		}
	}

	@Override
	public void turnLeft(int playerIndex)
	{
		LunchRacerDataPlayer cp = players.get(playerIndex);
		if(cp != null)
		{
			// Left and right turning also exclude each other.
			cp.setTurningLeft(true);
			cp.setTurningRight(false);
		}
	}

	@Override
	public void turnRight(int playerIndex)
	{
		LunchRacerDataPlayer cp = players.get(playerIndex);
		if(cp != null)
		{
			cp.setTurningLeft(false);
			cp.setTurningRight(true);
		}
	}

	@Override
	public void stopTurn(int playerIndex)
	{
		LunchRacerDataPlayer cp = players.get(playerIndex);
		if(cp != null)
		{
			cp.setTurningLeft(false);
			cp.setTurningRight(false);
		}
	}

	@Override
	public void center(int playerIndex)
	{
		LunchRacerDataPlayer cp = players.get(playerIndex);
		// A throwaway physics wrapper is bound to this player's data so that its center call works
		// on that data; unlike the other events, there is no null check here.
		LunchRacerPhysicPlayer pp = new LunchRacerPhysicPlayer();
		pp.setPlayer(cp);
		pp.center();
	}

	@Override
	public void pause(boolean pause)
	{
		// Delegates to the manager, which exists only after init.
		racerManager.pause(pause);
	}
	
	@Override
	public void save(HashMap settings)
	{
		// The settings argument is ignored; save only forces one refresh.
		refresh();
	}
	
	@Override
	public long refresh()
	{
		// Timing starts before the physics update, so the value returned covers the whole refresh,
		// and the run loop subtracts it from its interval.
		Date before = new Date();
		
		// Refresh physics
		if(physicEngine != null)
			physicEngine.updateScene();
		// Refresh racer
		if(racerManager != null)
			racerManager.time();

		// Refresh data and notify GUI
		// Avoid bug because of concurrent modification
		if(players != null)
		{
			LunchRacerDataPlayer cp;
			for(int i = 0; i < players.size(); i++)
			{
				cp = players.get(i);
				if(cp != null)
				{
					// Each player goes in as a clone under racer_player plus its index, e.g.
					// racer_player0, so later engine changes do not alter what a GUI reads.
					// Entries are never removed, so keys from an earlier, longer player list stay
					// in the map.
					data.put("racer_player"+i, 
							cp.clone());
				}
			}
		}
		if(circuit != null)
			data.put("racer_circuit", circuit);
		if(racer != null)
			data.put("racer_data", racer.clone());

		notifyGUI();
		
		Date now = new Date();
		long time=now.getTime()-before.getTime();

		return time;
	}
	
	@Override
	public void reInit()
	{
		// The run loop calls init on its next iteration, before refresh.
		initied = false;
	}
	
	@Override
	public void quit()
	{
		// Clearing the circuit makes the next init build it and load its textures again; the loop
		// itself keeps running.
		circuit = null;
		initied = false;	}
	
	@Override
	protected void init()
	{
		racer = new LunchRacerDataRacer();
		
		// Circuit
		if(circuit == null)
		{			
			// Built only when absent, so reInit keeps the loaded circuit and its textures.
			circuit = new LunchRacerDataCircuit001();
			circuit.setRacerEngine(this);
			circuit.loadTextures();
		}

		// Racer manager
		racerManager = new LunchRacerDataRacerManager();
		// The manager works on this same racer instance, which refresh clones for the GUIs.
		racerManager.setRacer(racer);
		
		// A new empty list, handed to the physics engine; refresh hands the GUIs whatever players
		// it holds.
		players = new ArrayList<LunchRacerDataPlayer>();
		
		// Physics
		physicEngine = new LunchRacerPhysicEngineDefault();
		physicEngine.setCircuit(circuit);
		physicEngine.setPlayers(players);
		physicEngine.setRacerManager(racerManager);
		
		// Set last, so the run loop does not call init again.
		initied = true;
	}
}

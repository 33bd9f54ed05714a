/*
 * A racer engine for the host side of a network game: it builds the same circuit, racer, manager
 * and physics engine as its parent, but takes player numbers and nicknames from a list handed to
 * start. Its refresh runs physics and timing and publishes player and race snapshots, without the
 * circuit, "all_loaded" or "game_mode" entries. No textures are loaded and the circuit is not
 * linked back to the engine.
 */
package com.evvinia.projects.lunchRacer.gameEngine.racer.engine;

import com.evvinia.projects.lunchRacer.gameEngine.physic.data.LunchRacerDataCircuit001;
import com.evvinia.projects.lunchRacer.gameEngine.physic.data.LunchRacerDataPlayer;
import com.evvinia.projects.lunchRacer.gameEngine.physic.data.LunchRacerDataPlayerControls;
import com.evvinia.projects.lunchRacer.gameEngine.physic.data.LunchRacerDataPlayerShort;
import com.evvinia.projects.lunchRacer.gameEngine.physic.engine.LunchRacerPhysicEngineDefault;
import com.evvinia.projects.lunchRacer.gameEngine.racer.data.LunchRacerDataRacer;
import com.evvinia.projects.lunchRacer.gameEngine.racer.data.LunchRacerDataRacerManager;
import com.evvinia.projects.lunchRacer.gameEngine.racer.data.LunchRacerDataRacerShort;

import java.util.ArrayList;
import java.util.HashMap;

public class LunchRacerRacerEngineServer
extends LunchRacerRacerEngineDefault
{

	protected ArrayList<HashMap<String, Object>> playersList;

	public LunchRacerRacerEngineServer()
	{
		super();
	}

	/**
	 * Synchronized with the started check, so concurrent calls start the loop once; a later call
	 * only swaps the list, which init reads on its next run.
	 */
	public synchronized void start(ArrayList<HashMap<String, Object>> playersList)
	{
		this.playersList = playersList;

		if (!started)
			super.start();
	}

	/**
	 * The player is found by its number and flagged as disconnected; it stays in the list.
	 */
	public void disconnectPlayer(int playerNum)
	{
		LunchRacerDataPlayer player = selectPlayer(playerNum);
		player.setConnected(false);
	}

	@Override
	public void refresh()
	{
		if (!initied)
			init();

		LunchRacerDataPlayerShort playerShort;

		if (physicEngine != null)
			physicEngine.refresh();

		if (racerManager != null)
			racerManager.time();

		if (players != null)
			for (int i = 0; i < players.size(); i++)
			{
				playerShort = players.get(i).getPlayerShort();

				if (playerShort != null)
					data.put("racer_player" + i, playerShort.clone());
			}

		if (racer != null)
		{
			LunchRacerDataRacerShort racerShort = racer.getRacerShort();
			data.put("racer_data", racerShort.clone());
		}
	}

	@Override
	protected void init()
	{
		racer = new LunchRacerDataRacer();

		if (circuit == null)
			circuit = new LunchRacerDataCircuit001();

		racerManager = new LunchRacerDataRacerManager();
		racerManager.setRacer(racer);

		players = new ArrayList<LunchRacerDataPlayer>();
		playersControls = new ArrayList<LunchRacerDataPlayerControls>();

		physicEngine = new LunchRacerPhysicEngineDefault();
		physicEngine.setCircuit(circuit);
		physicEngine.setPlayers(players);

		// players réseau
		for (int i = 0; i < players.size(); i++)
		{
			// Entry i of playersList must describe entry i of players, because both are read by
			// position.
			players.get(i).setNum((Integer) playersList.get(i).get("num"));
			players.get(i).setNickname((String) playersList.get(i).get("nickname"));
		}

		physicEngine.setRacerManager(racerManager);

		initied = true;
	}

}

/*
 * Builds a race on the first refresh: a circuit, racer data, a manager that keeps race time, a
 * physics engine, the player list and the key settings. Input events go through manageEvents to
 * each player's controls, and numbered actions in controlPlayer set the player's driving flags.
 * Each refresh runs the physics step and the race clock, then puts copies of the player and race
 * snapshots into the shared data map. restart and quit clear initied, so the next refresh builds
 * the race again; only quit also drops the circuit so that a new one is loaded.
 */
package com.evvinia.projects.lunchRacer.gameEngine.racer.engine;

import com.evvinia.projects.lunchRacer.gameEngine.app.LunchRacerDataSettings;
import com.evvinia.projects.lunchRacer.gameEngine.physic.data.LunchRacerDataCircuit;
import com.evvinia.projects.lunchRacer.gameEngine.physic.data.LunchRacerDataCircuit001;
import com.evvinia.projects.lunchRacer.gameEngine.physic.data.LunchRacerDataPlayer;
import com.evvinia.projects.lunchRacer.gameEngine.physic.data.LunchRacerDataPlayerControls;
import com.evvinia.projects.lunchRacer.gameEngine.physic.data.LunchRacerDataPlayerShort;
import com.evvinia.projects.lunchRacer.gameEngine.physic.engine.LunchRacerPhysicEngine;
import com.evvinia.projects.lunchRacer.gameEngine.physic.engine.LunchRacerPhysicEngineDefault;
import com.evvinia.projects.lunchRacer.gameEngine.physic.items.LunchRacerPhysicPlayer;
import com.evvinia.projects.lunchRacer.gameEngine.racer.data.LunchRacerDataRacer;
import com.evvinia.projects.lunchRacer.gameEngine.racer.data.LunchRacerDataRacerManager;
import com.evvinia.projects.lunchRacer.gameEngine.racer.data.LunchRacerDataRacerShort;

import java.util.ArrayList;
import java.util.HashMap;

public class LunchRacerRacerEngineDefault
extends LunchRacerRacerEngine
{

	protected ArrayList<LunchRacerDataPlayer> players;

	protected ArrayList<LunchRacerDataPlayerControls> playersControls;

	protected LunchRacerDataCircuit circuit;

	protected LunchRacerDataRacer racer;

	protected LunchRacerDataRacerManager racerManager;

	protected LunchRacerPhysicEngine physicEngine;

	public LunchRacerRacerEngineDefault()
	{
		super();
	}

	/**
	 * Searches the players in list order and stops at the first one whose number matches, so with
	 * duplicate numbers the earliest wins; returns null when the list has not been built yet or no
	 * player matches.
	 */
	public LunchRacerDataPlayer selectPlayer(int num)
	{
		LunchRacerDataPlayer res = null;

		if (players != null)
		{
			for (int i = 0; i < players.size(); i++)
			{
				if (num == players.get(i).getNum())
				{
					res = players.get(i);
					i = players.size();
				}
			}
		}

		return res;
	}

	/**
	 * Same search over the controls list, but with no null check, so it can only be called after
	 * init has created playersControls.
	 */
	protected LunchRacerDataPlayerControls selectPlayerControls(int num)
	{
		LunchRacerDataPlayerControls res = null;

		for (int i = 0; i < playersControls.size(); i++)
		{
			if (num == playersControls.get(i).getNum())
			{
				res = playersControls.get(i);
				i = playersControls.size();
			}
		}

		return res;
	}

	@Override
	public void manageEvents(int eventType, HashMap<String, Object> eventDatas)
	{
		LunchRacerDataPlayer player;
		LunchRacerDataPlayerControls playerControls;

		if (playersControls != null)
		{
			for (int i = 0; i < playersControls.size(); i++)
			{
				playerControls = playersControls.get(i);
				// A pad event carries in "num" the player that its pad drives; a key event carries
				// no "num" and reaches every player, whose own keys pick it out.
				if (eventDatas.get("num") != null && (Integer) eventDatas.get("num") != playerControls.getNum())
					continue;
				player = selectPlayer(playerControls.getNum());

				// player is null when no player carries this controls number; the overload
				// receives it as it is.
				manageEvents(eventType, eventDatas, player, playerControls);
			}
		}
	}

	@Override
	public void controlPlayer(int action, LunchRacerDataPlayer player)
	{
		if (player != null)
		{
			// Action codes: 0 and 2 press the throttle or the brake and release the other, so
			// these actions never leave both set; 1 and 3 release them; 4 and 5 pick one steering
			// side and clear the other; 6 clears both sides. Any other code does nothing.
			switch (action)
			{
				case 0 :
					player.setAccelerating(true);
					player.setBraking(false);
				break;
				case 1 :
					player.setAccelerating(false);
				break;
				case 2 :
					player.setBraking(true);
					player.setAccelerating(false);
				break;
				case 3 :
					player.setBraking(false);
				break;
				case 4 :
					player.setTurningLeft(true);
					player.setTurningRight(false);
				break;
				case 5 :
					player.setTurningLeft(false);
					player.setTurningRight(true);
				break;
				case 6 :
					player.setTurningLeft(false);
					player.setTurningRight(false);
				break;
				case 7 :
					LunchRacerPhysicPlayer playerPhysic = new LunchRacerPhysicPlayer();
					playerPhysic.setPlayer(player);

					// Centering only acts once the race has started; before that the wrapper is
					// built and left unused.
					if (racer.isStarted())
						playerPhysic.center();
				break;
			}
		}
	}

	@Override
	public void pause(boolean pause)
	{
		racerManager.pause(pause);
	}

	@Override
	public void refresh()
	{
		// The race is built lazily here, so a restart or quit takes effect on the following tick.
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
				// Keys use the list index, not the player's number: the second player in the list
				// is published as "racer_player1" whatever its number is.
				playerShort = players.get(i).getPlayerShort();

				if (playerShort != null)
					data.put("racer_player" + i, playerShort.clone());
			}

		if (circuit != null)
			data.put("racer_circuit", circuit);

		if (racer != null)
		{
			LunchRacerDataRacerShort racerShort = racer.getRacerShort();
			data.put("racer_data", racerShort.clone());
		}

		// Set on every tick, so a monitor that reads these keys sees the race as loaded and the
		// game mode as 2.
		data.put("all_loaded", true);
		data.put("game_mode", 2);
	}

	@Override
	public void restart()
	{
		// Only clears the flag; the current circuit is kept and reused by the next init.
		initied = false;
	}

	@Override
	public void quit()
	{
		circuit = null;

		initied = false;
	}

	@Override
	protected void init()
	{
		racer = new LunchRacerDataRacer();

		// A circuit kept from before a restart is reused as is; only a new circuit is linked to
		// this engine and loads its textures.
		if (circuit == null)
		{
			circuit = new LunchRacerDataCircuit001();
			circuit.setRacerEngine(this);
			circuit.loadTextures();
		}

		racerManager = new LunchRacerDataRacerManager();
		racerManager.setRacer(racer);

		players = new ArrayList<LunchRacerDataPlayer>();
		playersControls = new ArrayList<LunchRacerDataPlayerControls>();

		physicEngine = new LunchRacerPhysicEngineDefault();
		physicEngine.setCircuit(circuit);
		physicEngine.setPlayers(players);
		physicEngine.setRacerManager(racerManager);

		dataSettings = new LunchRacerDataSettings();
		dataSettings.readData();

		// players
		int playerNum;
		ArrayList<HashMap<String, Integer>> keyControlsList = dataSettings.getKeyControls();
		LunchRacerDataPlayerControls playerControls;

		for (int i = 0; i < players.size(); i++)
		{
			playerNum = players.get(i).getNum();

			playerControls = new LunchRacerDataPlayerControls();
			playerControls.setNum(playerNum);
			// The key table is indexed by player number, not list position: player number 1 takes
			// the keys in keyControlsList.get(1).
			playerControls.setKeyThrust(keyControlsList.get(playerNum).get("thrust"));
			playerControls.setKeyBrake(keyControlsList.get(playerNum).get("brake"));
			playerControls.setKeyTurnLeft(keyControlsList.get(playerNum).get("turn_left"));
			playerControls.setKeyTurnRight(keyControlsList.get(playerNum).get("turn_right"));
			playerControls.setKeyCenter(keyControlsList.get(playerNum).get("center"));

			playersControls.add(playerControls);
		}

		// Set last, so if anything above throws, the flag stays false and the next refresh tries
		// the whole build again.
		initied = true;
	}

	@Override
	public LunchRacerDataRacer getRacer()
	{
		return racer;
	}

}

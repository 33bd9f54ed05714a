/*
 * Default racing engine. It builds the physics circuit from the circuit data, creates players if
 * none are given, shuffles their start order and lines them up in a two-column grid behind the
 * start tile. Each refresh reloads every player and the circuit into the simulator, moves them
 * only while the race runs, resolves interactions and then recomputes ranks. initPlayers reads
 * physicCircuit, so setCircuit must run before setPlayers.
 */
package com.evvinia.projects.lunchRacer.gameEngine.physic.engine;

import com.evvinia.projects.lunchRacer.gameEngine.LunchRacerParam;
import com.evvinia.projects.lunchRacer.gameEngine.physic.data.LunchRacerDataPlayer;
import com.evvinia.projects.lunchRacer.gameEngine.physic.items.LunchRacerPhysicCircuit;

import java.awt.Color;
import java.util.ArrayList;

public class LunchRacerPhysicEngineDefault extends LunchRacerPhysicEngine {

	protected void initCircuit() {
		physicCircuit = new LunchRacerPhysicCircuit(circuit);
	}

	protected void initPlayers() {
		// INITIALISATION DES JOUEURS PAR DEFAUT SI AUCUN N'EST FOURNI
		if (players == null) {
			players = new ArrayList<LunchRacerDataPlayer>();
		}
		// An empty list is filled with NB_PLAYERS default cars, each 2 wide and 4 high. Index 0
		// and any index above 7 get yellow.
		if (players.size() <= 0) {
			for (int i = 0; i < LunchRacerParam.NB_PLAYERS; i ++) {
				LunchRacerDataPlayer player = new LunchRacerDataPlayer();
				player.setNum(i);
				player.setWidth(2);
				player.setHeight(4);
				player.setCurrentX(LunchRacerParam.ROAD_WIDTH);
				player.setCurrentY(LunchRacerParam.ROAD_WIDTH);
				player.setCurrentTheta(0);
				
				switch (i) {
				case 1 :
					player.setColor(Color.RED);
					break;
				case 2 :
					player.setColor(new Color(100, 0, 255));
					break;
				case 3 :
					player.setColor(Color.ORANGE);
					break;
				case 4 :
					player.setColor(new Color(50, 200, 0));
					break;
				case 5 :
					player.setColor(new Color(200, 0, 255));
					break;
				case 6 :
					player.setColor(Color.PINK);
					break;
				case 7 :
					player.setColor(Color.DARK_GRAY);
					break;
				default :
					player.setColor(Color.YELLOW);
				} 

				players.add(player);
			}
		}


		// TIRAGE DANS L'URNE DES PLACES
		LunchRacerDataPlayer[] tab = new LunchRacerDataPlayer[players.size()];
		// Draws slots at random until it finds a free one, which yields a random permutation. This
		// always ends, because the number of free slots equals the number of players still to
		// place.
		for (int i = 0; i < players.size(); i ++) {
			int num = 0;
			do {
				num = (int)(Math.random() * (double) players.size());
			} while (tab[num] != null);
			tab[num] = players.get(i);
		}


		// ATTRIBUTION DES POSITIONS
		for (int i = 0; i < tab.length; i ++) {
			LunchRacerDataPlayer p = tab[i];

			// Players are placed only when a start tile exists and reports itself as a start.
			// Otherwise they keep their earlier coordinates.
			if (physicCircuit.getStartTile() != null && physicCircuit.getStartTile().isStartTail()) {
				p.setCurrentTheta(Math.toRadians(physicCircuit.getStartTile().getDirection()));
				// Grid slot i sits height / 1.5 * (i + 1) back along the heading, which is
				// converted from the tile's direction in degrees. With height 4 and heading 0,
				// slot 0 is 2.67 units back and slot 1 is 5.33. Offset and current position get
				// the same values.
				p.setOffsetX(physicCircuit.getStartTile().getCurrentX() + LunchRacerParam.ROAD_WIDTH - p.getHeight() * Math.cos(p.getCurrentTheta()) / 1.5 * (i+1));
				p.setOffsetY(physicCircuit.getStartTile().getCurrentY() + LunchRacerParam.ROAD_WIDTH - p.getHeight() * Math.sin(p.getCurrentTheta()) / 1.5 * (i+1));
				p.setCurrentX(physicCircuit.getStartTile().getCurrentX() + LunchRacerParam.ROAD_WIDTH - p.getHeight() * Math.cos(p.getCurrentTheta()) / 1.5 * (i+1));
				p.setCurrentY(physicCircuit.getStartTile().getCurrentY() + LunchRacerParam.ROAD_WIDTH - p.getHeight() * Math.sin(p.getCurrentTheta()) / 1.5 * (i+1));
			
				// Even slots shift by -1.5 * width * (sin, cos) and odd slots by +1.5 * width *
				// (sin, cos). With width 2 and heading 0, that moves Y by -3 or +3.
				switch (i % 2) {
				// CASE GAUCHE
				case 0 :
					p.setOffsetX(p.getOffsetX() - 3 * p.getWidth() * Math.sin(p.getCurrentTheta()) / 2);
					p.setOffsetY(p.getOffsetY() - 3 * p.getWidth() * Math.cos(p.getCurrentTheta()) / 2);
					p.setCurrentX(p.getCurrentX() - 3 * p.getWidth() * Math.sin(p.getCurrentTheta()) / 2);
					p.setCurrentY(p.getCurrentY() - 3 * p.getWidth() * Math.cos(p.getCurrentTheta()) / 2);
					break;
				// CASE DROITE
				case 1 :
					p.setOffsetX(p.getOffsetX() + 3 * p.getWidth() * Math.sin(p.getCurrentTheta()) / 2);
					p.setOffsetY(p.getOffsetY() + 3 * p.getWidth() * Math.cos(p.getCurrentTheta()) / 2);
					p.setCurrentX(p.getCurrentX() + 3 * p.getWidth() * Math.sin(p.getCurrentTheta()) / 2);
					p.setCurrentY(p.getCurrentY() + 3 * p.getWidth() * Math.cos(p.getCurrentTheta()) / 2);
					break;
				default :
				}
			}
		}
	}


	/**
	 * Ranks only the players who have not finished. For each i, the inner loop swaps in any later
	 * player found ahead of the current holder, so slot i ends up with the leader of the rest.
	 * More laps puts a player ahead. On equal laps, the same tile is decided by the larger scalar
	 * position, and a higher tile number is ahead. Tile 0 is handled separately: it loses to a
	 * higher tile only when its scalar position is above 0 for the holder, or below 0 for the
	 * challenger.
	 */
	protected void computePlayersRank() {
		ArrayList<LunchRacerDataPlayer> list = new ArrayList<LunchRacerDataPlayer>();

		for (int i = 0; i < players.size(); i ++) {
			if (!players.get(i).hasFinished()) {
				list.add(players.get(i));
			}
		}

		for (int i = 0; i < list.size(); i ++) {
			LunchRacerDataPlayer m = list.get(i);

			for (int j = i; j < list.size(); j ++) {
				LunchRacerDataPlayer o = list.get(j);
				boolean change = false;

				if (m.getNbLap() == o.getNbLap()) {
					if (m.getNumCurrentTile() == o.getNumCurrentTile()) {
						if (m.getScalarPosition() < o.getScalarPosition()) {
							change = true;
						}
					} else if (m.getNumCurrentTile() < o.getNumCurrentTile() && m.getNumCurrentTile() > 0) {
						change = true;
					} else if (m.getNumCurrentTile() < o.getNumCurrentTile() && m.getNumCurrentTile() == 0) {
						if (m.getScalarPosition() > 0) {
							change = true;
						}
					} else if (m.getNumCurrentTile() > o.getNumCurrentTile() && o.getNumCurrentTile() == 0) {
						if (o.getScalarPosition() < 0) {
							change = true;
						}
					}
				} else if (m.getNbLap() < o.getNbLap()) {
					change = true;
				}
	
				if (change) {
					list.set(i, o);
					list.set(j, m);
					m = o;
				}
			}
		}

		// Unfinished ranks start after those who have finished. With 2 finished, the leader here
		// gets rank 3.
		for (int i = 0; i < list.size(); i ++) {
			((LunchRacerDataPlayer)list.get(i)).setRank(i + 1 + racerManager.getRacer().getNbFinished());
		}
	}







	/**
	 * Rebuilds the item and interaction lists on every call. This needs players, physicCircuit and
	 * racerManager to be set already.
	 */
	public void refresh() {
		itemsList = new ArrayList<>();
		interactions = new ArrayList<>();


		// RECHARGEMENT DU MOTEUR
		for (int i = 0; i < players.size(); i ++) {
			itemsList.add(players.get(i));
		}
		itemsList.add(physicCircuit);


		// CALCULS DES DEPLACEMENTS
		if(racerManager.getRacer().isStarted() && ! racerManager.getRacer().isPaused()) {
			moveItems();
		}
		interactions();


		// CALCUL DES POSITIONS DES JOUEURS
		computePlayersRank();
	}

}

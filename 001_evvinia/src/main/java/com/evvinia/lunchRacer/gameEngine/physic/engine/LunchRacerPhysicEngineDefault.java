/*
 * Default engine: each scene step first moves every player, then resolves each player's contact
 * with the circuit tiles through a fresh per-player interaction object. Setting the circuit builds
 * its physics model, and setting the players fills an empty list with default cars and puts every
 * car on the start tile, so the circuit must be set first.
 */
package com.evvinia.lunchRacer.gameEngine.physic.engine;

import com.evvinia.lunchRacer.gameEngine.Param;
import com.evvinia.lunchRacer.gameEngine.physic.data.LunchRacerDataPlayer;
import com.evvinia.lunchRacer.gameEngine.physic.items.LunchRacerInteractionPlayerCircuit;
import com.evvinia.lunchRacer.gameEngine.physic.items.LunchRacerPhysicCircuit;
import com.evvinia.lunchRacer.gameEngine.physic.items.LunchRacerPhysicPlayer;

import java.awt.Color;
import java.util.ArrayList;

public class LunchRacerPhysicEngineDefault extends LunchRacerPhysicEngine {
	protected void	initCircuit() {
		physicCircuit = new LunchRacerPhysicCircuit(circuit);
	}
	protected void	initPlayers() {
		LunchRacerDataPlayer	p;
		if (players == null) players = new ArrayList<LunchRacerDataPlayer>();
		// A missing or empty list gets two 2 by 4 cars; through the switch, index 0 takes the
		// default yellow and index 1 takes red.
		if (players.size() <= 0) {
			for (int i = 0; i < 2; i++) {
				p = new LunchRacerDataPlayer();
				p.setWidth(2);
				p.setLength(4);
				p.setX(Param.ROAD_WIDTH);
				p.setY(Param.ROAD_WIDTH);
				p.setPosition(0);
				switch (i) {
				case 1:
					p.setColor(Color.RED);
					break ;
				case 2:
					p.setColor(Color.BLUE);
					break ;
				case 3:
					p.setColor(Color.ORANGE);
					break ;
				default:
					p.setColor(Color.YELLOW);
					break ;
				}
				players.add(p);
			}
		}
		/*Reset players into initial start position*/
		for (int i = 0; i < players.size(); i++) {
			p = players.get(i);
			// Players keep their current place unless a start tile exists and is flagged as the
			// start.
			if (physicCircuit.getStartTile() != null &&
			physicCircuit.getStartTile().isStartTail()) {
				p.setPosition(physicCircuit.getStartTile().getDirection());
				// The heading is set to the tile direction, and the car is pulled back by half its
				// length along that heading so it sits centred; with direction 0 and length 4, x
				// becomes tileX + ROAD_WIDTH - 2. Offset and current position get equal values, so
				// the first motion path has zero length.
				p.setOffsetX(//centring
				physicCircuit.getStartTile().getX() + Param.ROAD_WIDTH -
				p.getLength() * Math.cos(Math.toRadians(p.getPosition()))/2);
				p.setOffsetY(//centring
				physicCircuit.getStartTile().getY() + Param.ROAD_WIDTH -
				p.getLength() * Math.sin(Math.toRadians(p.getPosition()))/2);
				p.setX(//centring
				physicCircuit.getStartTile().getX() + Param.ROAD_WIDTH -
				p.getLength() * Math.cos(Math.toRadians(p.getPosition()))/2);
				p.setY(//centring
				physicCircuit.getStartTile().getY() + Param.ROAD_WIDTH -
				p.getLength() * Math.sin(Math.toRadians(p.getPosition()))/2);
			}
		}
	}
	/**
	 * Order matters: impacts checks the positions that move has just produced.
	 */
	public void	updateScene() {
		move();
		impacts();
	}
	protected void	move() {
		// Nothing moves before the race starts or while it is paused, but impacts still run every
		// step.
		if (this.racerManager.getRacer().isStarted()
		&& !this.racerManager.getRacer().isPaused()) {
			for (int i = 0; i < this.players.size(); i++) {
				LunchRacerDataPlayer player = this.players.get(i);
				if (player != null) {
					LunchRacerPhysicPlayer physicPlayer = new LunchRacerPhysicPlayer(player);
					physicPlayer.move();
				}
			}
		}
	}
	protected void	impacts() {
		LunchRacerInteractionPlayerCircuit	ip;
		for (int i = 0; i < this.players.size(); i++) {
			LunchRacerDataPlayer player = this.players.get(i);
			if (player != null) {
				ip = new LunchRacerInteractionPlayerCircuit(player, this.physicCircuit);
				ip.setRacerManager(this.racerManager);
				ip.impacts();
			}
		}
	}
}

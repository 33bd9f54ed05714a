/*
 * Concrete engine that builds the physic circuit from the circuit data, creates default players or
 * reuses given ones and lines them up on the start tile in a random order. Each refresh rebuilds
 * the item list, moves items when the race runs, runs interactions and ranks the unfinished
 * players. initPlayers reads physicCircuit, so initCircuit must have run first. Ranking needs both
 * players and the racer manager and returns early without them.
 */
package com.evvinia.projects.lunchRacer.gameEngine.physic.engine;

import com.evvinia.projects.lunchRacer.gameEngine.LunchRacerParam;
import com.evvinia.projects.lunchRacer.gameEngine.physic.data.LunchRacerDataPlayer;
import com.evvinia.projects.lunchRacer.gameEngine.physic.items.LunchRacerPhysicCircuit;

import java.awt.Color;
import java.util.ArrayList;
import java.util.HashMap;

public class LunchRacerPhysicEngineDefault extends LunchRacerPhysicEngine {

	@Override
	protected void initCircuit() {
		physicCircuit = new LunchRacerPhysicCircuit(circuit);
	}
	
	@Override
	protected void initPlayers() {		
		if(players==null){
			players = new ArrayList<LunchRacerDataPlayer>();
		}
		
		// Default players are created only for an empty list; a caller-supplied list keeps its
		// players and colours and is only repositioned below.
		if(players.size()<=0){
			for(int i=0; i<LunchRacerParam.NB_PLAYERS; i++){
				LunchRacerDataPlayer player = new LunchRacerDataPlayer();				
				player.setNum(i);
				// Cars are 2 wide by 4 long; the length also spaces the grid rows below.
				player.setWidth(2);
				player.setHeight(4);
				player.setCurrentX(LunchRacerParam.ROAD_WIDTH);
				player.setCurrentY(LunchRacerParam.ROAD_WIDTH);
				player.setCurrentTheta(0);
				
				// Index 0 and any index above 7 fall to the default yellow.
				switch(i){
				case 1:
					player.setColor(Color.RED);
					break;
				case 2:
					player.setColor(new Color(100,0,255));
					break;
				case 3:
					player.setColor(Color.ORANGE);
					break;
				case 4:
					player.setColor(new Color(50,200,0));
					break;
				case 5:
					player.setColor(new Color(200,0,255));
					break;
				case 6:
					player.setColor(Color.PINK);
					break;
				case 7:
					player.setColor(Color.DARK_GRAY);
					break;
				default:
					player.setColor(Color.YELLOW);
					break;
				}
				
				players.add(player);
			}
		}
		
		// Shuffle the starting order
		LunchRacerDataPlayer[] tabPlayer = new LunchRacerDataPlayer[players.size()];
		// Each player draws random slots until it hits an empty one, so tabPlayer ends as a random
		// permutation; for 8 players the draws total about 21.7 on average.
		for(int i=0; i<players.size(); i++){
			boolean notFound = false;
			int rand;

			do{
				rand = (int) (Math.random() * players.size());

				if(tabPlayer[rand]==null){									
					notFound = true;
				}
			}while(!notFound);

			tabPlayer[rand] = players.get(i);
		}
		
		for(int i=0; i<tabPlayer.length; i++){
			LunchRacerDataPlayer player = tabPlayer[i];
			
			if(physicCircuit.getStartTile()!=null){
				if(physicCircuit.getStartTile().isStartTail()){
					player.setCurrentTheta(Math.toRadians(physicCircuit.getStartTile().getDirection()));

					// Slot i sits (i+1)*height/1.5 behind the tile's reference point along the
					// heading, so with height 4 slot 0 is about 2.67 back and slot 1 about 5.33;
					// offset and current coordinates get the same value.
					player.setOffsetX(physicCircuit.getStartTile().getCurrentX()+LunchRacerParam.ROAD_WIDTH-player.getHeight()*Math.cos(player.getCurrentTheta())/1.5*(i+1));
					player.setOffsetY(physicCircuit.getStartTile().getCurrentY()+LunchRacerParam.ROAD_WIDTH-player.getHeight()*Math.sin(player.getCurrentTheta())/1.5*(i+1));

					player.setCurrentX(physicCircuit.getStartTile().getCurrentX()+LunchRacerParam.ROAD_WIDTH-player.getHeight()*Math.cos(player.getCurrentTheta())/1.5*(i+1));
					player.setCurrentY(physicCircuit.getStartTile().getCurrentY()+LunchRacerParam.ROAD_WIDTH-player.getHeight()*Math.sin(player.getCurrentTheta())/1.5*(i+1));

					// Even slots shift one way sideways and odd slots the other by 3*width/2,
					// which is 3 for width 2; at heading 0 this moves X by 0 and Y by -3 or +3,
					// giving two columns.
					switch(i%2){
					case 0:
						player.setOffsetX(player.getOffsetX()-3*player.getWidth()*Math.sin(player.getCurrentTheta())/2.0);
						player.setOffsetY(player.getOffsetY()-3*player.getWidth()*Math.cos(player.getCurrentTheta())/2.0);

						player.setCurrentX(player.getCurrentX()-3*player.getWidth()*Math.sin(player.getCurrentTheta())/2.0);
						player.setCurrentY(player.getCurrentY()-3*player.getWidth()*Math.cos(player.getCurrentTheta())/2.0);
						break;
					case 1:
						player.setOffsetX(player.getOffsetX()+3*player.getWidth()*Math.sin(player.getCurrentTheta())/2.0);
						player.setOffsetY(player.getOffsetY()+3*player.getWidth()*Math.cos(player.getCurrentTheta())/2.0);

						player.setCurrentX(player.getCurrentX()+3*player.getWidth()*Math.sin(player.getCurrentTheta())/2.0);
						player.setCurrentY(player.getCurrentY()+3*player.getWidth()*Math.cos(player.getCurrentTheta())/2.0);
						break;
					}
				}
			}
		}
	}
	
	@Override
	protected void computePlayersRank() {
		ArrayList<LunchRacerDataPlayer> playersList = new ArrayList<LunchRacerDataPlayer>();
		
		if(players==null || racerManager==null){
			return;
		}
		
		// Finished players are left out here; they are counted through getNbFinished when ranks
		// are assigned.
		for(int i=0; i<players.size(); i++){
			if(!players.get(i).hasFinished()){
				playersList.add(players.get(i));
			}
		}

		// For each position i every later player is compared with the current holder, who is
		// swapped out whenever the later one is ahead, so position i ends with a player none of
		// the later ones beat.
		for(int i=0; i<playersList.size(); i++){
			LunchRacerDataPlayer player1 = playersList.get(i);

			for(int j=i; j<playersList.size(); j++){
				LunchRacerDataPlayer player2 = playersList.get(j);
				boolean switchIt = false;

				if(player1.getNbLap()==player2.getNbLap()){
					if(player1.getNumCurrentTile()==player2.getNumCurrentTile()){	
						if(player1.getScalarPosition()<player2.getScalarPosition()){
							switchIt = true;
						}
					}else{
						// On the same lap but on different tiles the tile index decides, except
						// when one of them is on tile 0: player1 on tile 0 falls behind only with
						// a positive scalar position, and player2 on tile 0 moves ahead only with
						// a negative one.
						if(player1.getNumCurrentTile()<player2.getNumCurrentTile() && player1.getNumCurrentTile()>0){
							switchIt = true;
						}else if(player1.getNumCurrentTile()<player2.getNumCurrentTile() && player1.getNumCurrentTile()==0){
							if(player1.getScalarPosition()>0){
								switchIt = true;
							}
						}else if(player1.getNumCurrentTile()>player2.getNumCurrentTile() && player2.getNumCurrentTile()==0){
							if(player2.getScalarPosition()<0){
								switchIt = true;
							}
						}
					}
				}else{
					if(player1.getNbLap()<player2.getNbLap()){
						switchIt = true;
					}
				}

				if(switchIt){
					playersList.set(i, player2);
					playersList.set(j, player1);
					// player1 now names the new holder of position i, so the rest of the inner
					// loop compares against it.
					player1 = player2;
				}
			}
		}

		for(int i=0; i<playersList.size(); i++){
			// With 2 racers already finished, the leading unfinished player gets rank 3.
			playersList.get(i).setRank(i+1+racerManager.getRacer().getNbFinished());
		}
	}

	@Override
	public void refresh() {
		// The item list is rebuilt on every refresh, players first and then the circuit. Movement
		// runs only while the race is started and not paused, but interactions are always
		// updated, and ranks are once a racer manager is set.
		itemsList = new ArrayList<>();
		interactions = new ArrayList<>();
		
		if(players!=null){
			for(int i=0; i<players.size(); i++){
				itemsList.add(players.get(i));
			}
		}
		itemsList.add(physicCircuit);
		
		if(racerManager!=null && racerManager.getRacer().isStarted() && !racerManager.getRacer().isPaused()){
			moveItems();	
		}
		interactions();		
		computePlayersRank();
	}

	@Override
	public void manageEvents(int pEventType, HashMap<String, Object> listProperties) {
		
	}

}

/*
 * Split-screen race screen for two players that turns keyboard and gamepad input into racer
 * controller calls. It keeps a pause panel layered with the players' views. update stores the
 * latest racer data and gives each player panel its player and the pause panel. It then rebuilds
 * the layer stack according to whether the race is paused and forwards the map to every panel.
 */
package com.evvinia.lunchRacer.gui.game;

import com.evvinia.gamePad.GamePadAxisEvent;
import com.evvinia.gamePad.GamePadButtonEvent;
import com.evvinia.gamePad.GamePadListener;
import com.evvinia.gamePad.GamePadPovEvent;
import com.evvinia.lunchRacer.controllers.LunchRacerDataAppController;
import com.evvinia.lunchRacer.controllers.LunchRacerDataRacerController;
import com.evvinia.lunchRacer.gameEngine.Param;
import com.evvinia.lunchRacer.gameEngine.racer.data.LunchRacerDataRacer;
import com.evvinia.lunchRacer.gui.LunchRacerPanel;
import com.evvinia.lunchRacer.gui.game.item.item3d.composite.LunchRacerItem3DPlayer;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.ArrayList;
import java.util.HashMap;

import javax.swing.JPanel;
import javax.swing.OverlayLayout;

/**
 * Ecran du jeu où s'affichent les caméras des joueurs
 */
public class LunchRacerGamePanel extends LunchRacerPanel
{
	/**
	 * Holds the last racer data received, which is kept when an update map has no "racer_data"
	 * entry.
	 */
	protected LunchRacerDataRacer racer;
	protected int[][][] mapCircuit = new int[][][]{};
	
	protected ArrayList<LunchRacerItem3DPlayer> players;
	protected ArrayList<LunchRacerPlayerPanel> playerPanels;
	
	protected JPanel playersPanel;
	protected LunchRacerPausePanel pausePanel;
	
	public LunchRacerGamePanel(LunchRacerDataAppController dataController,LunchRacerDataRacerController racerController)
	{
		super(dataController,racerController);
		
		this.initView();
	}
	
	@Override
	protected void initView()
	{
		this.setLayout(new OverlayLayout(this));
		
		this.players = new ArrayList<LunchRacerItem3DPlayer>();
		this.playerPanels = new ArrayList<LunchRacerPlayerPanel>();
		this.playersPanel = new JPanel();
		// There is no layout manager, so the setBounds calls below place the two player panels.
		this.playersPanel.setLayout(null);
		
		this.pausePanel = new LunchRacerPausePanel(this.dataController,this.racerController);
		
		
		// two players, one half of the screen each
		for(int i=0;i<2;i++)
		{
			LunchRacerItem3DPlayer player = new LunchRacerItem3DPlayer();
			LunchRacerPlayerPanel panel = new LunchRacerPlayerPanel();
			
			if(i == 0)
			{
				// Top half of the screen. With a height of 1080 the two panels cover rows 0-539
				// and 540-1079, while an odd height such as 1081 leaves the last pixel row
				// uncovered.
				panel.setBounds(0,0,Param.SCREEN_WIDTH,Param.SCREEN_HEIGHT / 2);
			}
			else if(i == 1)
			{
				panel.setBounds(0,Param.SCREEN_HEIGHT / 2,Param.SCREEN_WIDTH,Param.SCREEN_HEIGHT / 2);
			}
			
			playersPanel.add(panel);
			
			this.players.add(player);
			this.playerPanels.add(panel);
		}
		
		// The pause panel goes in before the players panel. update reads their z-orders back to
		// decide whether to rebuild this stack.
		this.add(this.pausePanel,new Integer(0));
		this.add(playersPanel,new Integer(1));
		
		this.addKeyListener(new KeyListener()
		{
			@Override
			public void keyPressed(KeyEvent event)
			{
				// Every player is checked, and the list index is the player number sent to the
				// controller. For each player, the else-if chain acts only on the first matching
				// key.
				for(int i=0;i<players.size();i++)
				{
					LunchRacerItem3DPlayer player = players.get(i);
					if(player != null)
					{
						if(event.getKeyCode() == player.getKeyThrust())
						{
							racerController.accelerate(i);					
							
						}
						else if(event.getKeyCode() == player.getKeyBrake())
						{
							racerController.brake(i);
							
						}
						else if(event.getKeyCode() == player.getKeyTurnLeft())
						{
							racerController.turnLeft(i);
							
						}
						else if(event.getKeyCode() == player.getKeyTurnRight())
						{
							racerController.turnRight(i);
							
						}
						else if(event.getKeyCode() == player.getKeyCenter())
						{
							racerController.center(i);
							
						
						}
					}
				}					
			}

			@Override
			public void keyReleased(KeyEvent event)
			{
				// Escape pauses on release whatever the players' key bindings are, and the same
				// release is still matched against those bindings below.
				if(event.getKeyCode() == KeyEvent.VK_ESCAPE)
				{
					racerController.pause(true);
				}				
				
				for(int i=0;i<players.size();i++)
				{
					LunchRacerItem3DPlayer player = players.get(i);
					if(player != null) 
					{
						if(event.getKeyCode() == player.getKeyThrust())
						{
							racerController.stopAccelerate(i);	
							
						}
						else if(event.getKeyCode() == player.getKeyBrake())
						{
							racerController.stopBrake(i);
							
						}
						else if(event.getKeyCode() == player.getKeyTurnLeft())
						{
							racerController.stopTurn(i);
							
						}
						else if(event.getKeyCode() == player.getKeyTurnRight())
						{
							racerController.stopTurn(i);
							
						}
					}
				}
			}

			@Override
			public void keyTyped(KeyEvent event) {
				
			}
		});
		
		this.addGamePadListener(new GamePadListener()
		{
			@Override
			public void axisMoved(GamePadAxisEvent evt) {
				
			}

			@Override
			public void buttonPressed(GamePadButtonEvent evt)
			{
				
				// Buttons are compared as strings, and the pad's index is used directly as the
				// player number.
				if("0".equals(evt.getButton()))
				{
					racerController.accelerate(evt.getGamePad());					
					
				}
				else if("1".equals(evt.getButton()))
				{
					racerController.brake(evt.getGamePad());
					
				}			
				else if("2".equals(evt.getButton()))
				{
					racerController.center(evt.getGamePad());
					
				}
			}

			@Override
			public void buttonReleased(GamePadButtonEvent evt)
			{
				if("0".equals(evt.getButton()))
				{
					racerController.stopAccelerate(evt.getGamePad());	
					
				}
				else if("1".equals(evt.getButton()))
				{
					racerController.stopBrake(evt.getGamePad());
					
				}			
			}

			@Override
			public void povPressed(GamePadPovEvent evt)
			{
				
				// Only POV directions 1000 and 500 steer, and any other press is ignored.
				// povReleased, however, stops turning for any direction.
				if(evt.getDirection() == 1000)
				{
					racerController.turnLeft(evt.getGamePad());
					
				}
				else if(evt.getDirection() == 500)
				{
					racerController.turnRight(evt.getGamePad());
					
				}
				
			}

			@Override
			public void povReleased(GamePadPovEvent evt) 
			{
				racerController.stopTurn(evt.getGamePad());
				
			}
		});
		
		// The panel needs focus for the key listener to receive presses, and update requests focus
		// again on every refresh.
		this.requestFocus();
	}
	
	public void update(HashMap data)
	{
		this.requestFocus();

		if(data.get("racer_data") != null)
		{
			this.racer = (LunchRacerDataRacer)data.get("racer_data");
			
		}
		
		for(int i=0;i<players.size();i++)
		{
			LunchRacerItem3DPlayer player = players.get(i);
			playerPanels.get(i).setPlayer(player,i,pausePanel);
			
			int pauseZOrder = this.getComponentZOrder(pausePanel);
			int playersZOrder = this.getComponentZOrder(playersPanel);

			// In a running race, both panels are re-added when the z-order check passes. When
			// paused, or before any racer data arrives, only the pause panel is kept. Trace: the
			// first paused update removes the players panel, so its z-order reads -1 and the pause
			// panel's reads 0. A second paused update then skips the rebuild. The next running
			// update sees 0 and -1, passes the check and restores both panels.
			if(racer != null && !racer.isPaused())
			{
				if(pauseZOrder != 1 && playersZOrder != 0)
				{
					this.removeAll();
					this.add(pausePanel,new Integer(0));
					this.add(playersPanel,new Integer(1));
					
				}
			}
			else
			{
				playerPanels.get(i).initTexture();
				if(pauseZOrder != 0 && playersZOrder != 1)
				{
					this.removeAll();
					this.add(pausePanel,new Integer(1));
					
				}
			}
			// GLThread calls this same method on every frame, there with null data and a drawable.
			playerPanels.get(i).update(data,null);
		}
	
		pausePanel.update(data);
			
	}
		
}

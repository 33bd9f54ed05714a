/*
 * Main menu screen: a column holding the localized title and buttons, centred between four spacer
 * panels. Its buttons either ask the data controller for other screens by number or end the
 * program. update re-reads the button texts so that a language change shows on the next refresh.
 */
package com.evvinia.lunchRacer.gui;

import com.evvinia.lunchRacer.controllers.LunchRacerDataAppController;
import com.evvinia.lunchRacer.controllers.LunchRacerDataRacerController;
import com.evvinia.lunchRacer.gameEngine.Param;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.HashMap;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class LunchRacerMainMenuPanel extends LunchRacerPanel
{
	protected JPanel centralPanel;
	
	protected JLabel title;
	protected JButton buttonSolo;
	protected JButton buttonDuel;
	protected JButton buttonLAN;
	protected JButton buttonSettings;
	protected JButton buttonQuit;
	
	public LunchRacerMainMenuPanel(LunchRacerDataAppController dataController,LunchRacerDataRacerController racerController)
	{
		super(dataController,racerController);
		this.initView();
	}
	
	@Override
	protected void initView()
	{
		this.centralPanel = new JPanel();
		this.centralPanel.setPreferredSize(new Dimension(Param.SCREEN_WIDTH / 4,Param.SCREEN_HEIGHT / 2));
		
		// Texts come from the keyword table in force when the screen is built, and update relabels
		// the buttons later.
		this.title = new JLabel(Param.KEYWORDS.get("game_title"));
		this.buttonSolo = new JButton(Param.KEYWORDS.get("main_menu_solo"));
		this.buttonDuel = new JButton(Param.KEYWORDS.get("main_menu_duel"));
		this.buttonLAN = new JButton(Param.KEYWORDS.get("main_menu_lan"));
		this.buttonSettings = new JButton(Param.KEYWORDS.get("main_menu_settings"));
		this.buttonQuit = new JButton(Param.KEYWORDS.get("main_menu_quit"));

		// game view
		this.buttonSolo.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent event) {
			   // The number follows the main frame's view numbering, in which 6 selects the game
			   // screen and 5 the circuit loading screen.
			   dataController.displayView(6);	
			}});
		
		// circuit loading view
		this.buttonDuel.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent event)
			{   
				dataController.displayView(5);
			}});
		
		// settings view
		this.buttonSettings.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent event) {
			   dataController.displayView(2);	
			}});
		
		this.buttonQuit.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent event) {
			   // Ends the JVM at once, without going through either controller.
			   System.exit(0);	
			}});
		
		this.setLayout(new BorderLayout());
		
		JPanel northPanel = new JPanel();
		JPanel southPanel = new JPanel();
		JPanel westPanel = new JPanel();
		JPanel eastPanel = new JPanel();
		
		// The spacers give the centre a quarter of the width and half of the height. On 1920x1080,
		// north and south are 270 high and west and east are 720 wide, which leaves 480x540 for
		// the menu.
		northPanel.setPreferredSize(new Dimension(Param.SCREEN_WIDTH, Param.SCREEN_HEIGHT / 4));
		southPanel.setPreferredSize(new Dimension(Param.SCREEN_WIDTH, Param.SCREEN_HEIGHT / 4));
		westPanel.setPreferredSize(new Dimension(3 * Param.SCREEN_WIDTH / 8, Param.SCREEN_HEIGHT));
		eastPanel.setPreferredSize(new Dimension(3 * Param.SCREEN_WIDTH / 8, Param.SCREEN_HEIGHT));
		
		this.add(northPanel,BorderLayout.NORTH);
		this.add(southPanel,BorderLayout.SOUTH);
		this.add(westPanel,BorderLayout.WEST);
		this.add(eastPanel,BorderLayout.EAST);
		this.add(centralPanel,BorderLayout.CENTER);
		
		// Six equal rows hold the four components added below, so each control takes a sixth of
		// the central height and the last two rows stay empty.
		this.centralPanel.setLayout(new GridLayout(6,1));
		
		this.centralPanel.add(this.title);
		this.centralPanel.add(this.buttonDuel);
		
		this.centralPanel.add(this.buttonSettings);
		
		this.centralPanel.add(this.buttonQuit);
	}

	public void update(HashMap data)
	{
		// The data map is ignored here. Labels follow Param.KEYWORDS, which the main frame
		// switches before it calls this method.
		this.buttonSolo.setText(Param.KEYWORDS.get("main_menu_solo"));
		this.buttonDuel.setText(Param.KEYWORDS.get("main_menu_duel"));
		this.buttonLAN.setText(Param.KEYWORDS.get("main_menu_lan"));
		this.buttonSettings.setText(Param.KEYWORDS.get("main_menu_settings"));
		this.buttonQuit.setText(Param.KEYWORDS.get("main_menu_quit"));
	}
	
	
}

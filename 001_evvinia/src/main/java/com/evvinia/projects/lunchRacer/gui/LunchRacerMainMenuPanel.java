/*
 * Builds the main menu: a centred column holding the title and buttons, framed by four empty
 * spacer panels sized from the screen dimensions in LunchRacerParam. Each button sets static game
 * parameters and asks the controller for a view. update reapplies the button texts from the
 * current keyword table, so a language change shows without rebuilding the panel.
 */
package com.evvinia.projects.lunchRacer.gui;

import com.evvinia.projects.lunchRacer.controllers.LunchRacerController;
import com.evvinia.projects.lunchRacer.gameEngine.LunchRacerParam;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.HashMap;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * The main menu JPanel.
 *
 */
public class LunchRacerMainMenuPanel extends LunchRacerPanel {
	private static final long serialVersionUID = 1L;
	
	//Main menu widgets
	protected JPanel centralPanel;
	protected JLabel title;
	protected JButton buttonTraining;
	protected JButton buttonSolo;
	protected JButton buttonDuel;
	protected JButton buttonLAN;
	protected JButton buttonSettings;
	protected JButton buttonQuit;
	
	/**
	 * Constructor of this class.
	 * 
	 * @param controller The main controller.
	 */
	public LunchRacerMainMenuPanel(LunchRacerController controller) {
		super(controller);
		this.initView();
	}
	
	/**
	 * Initialize the main menu JPanel (input and graphic components) 
	 */
	@Override
	protected void initView() {
		//Initialize the content of the JPanel (JButton, JLabel...)
		this.centralPanel = new JPanel();
		// The column is a quarter of the width and half the height. At 800x600 it is 200x300, with
		// spacers of 800x150 above and below and 300x600 at each side, which adds up to the full
		// screen. The sizes are read once here, at construction.
		this.centralPanel.setPreferredSize(
				new Dimension(
				LunchRacerParam.SCREEN_WIDTH / 4,
				LunchRacerParam.SCREEN_HEIGHT / 2));
		
		// The title text is read only here; update does not change it.
		this.title = new JLabel(LunchRacerParam.KEYWORDS.get("game_title"));
		this.buttonTraining = new JButton(
				LunchRacerParam.KEYWORDS.get("main_menu_training"));
		this.buttonSolo = new JButton(
				LunchRacerParam.KEYWORDS.get("main_menu_solo"));
		this.buttonDuel = new JButton(
				LunchRacerParam.KEYWORDS.get("main_menu_duel"));
		this.buttonLAN = new JButton(
				LunchRacerParam.KEYWORDS.get("main_menu_lan"));
		this.buttonSettings = new JButton(
				LunchRacerParam.KEYWORDS.get("main_menu_settings"));
		this.buttonQuit = new JButton(
				LunchRacerParam.KEYWORDS.get("main_menu_quit"));
		
		//input management
		this.buttonTraining.addActionListener(new ActionListener() {
			// Training is one player in mode 0 and opens view 6, the game view, directly without
			// any selection screens. The static parameters are set before the view is requested.
			public void actionPerformed(ActionEvent event) {
				LunchRacerParam.NB_PLAYERS = 1;
				LunchRacerParam.GAME_MODE = 0;
				controller.displayView(6);
			}
		});
		this.buttonDuel.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent event) {
				// Duel is two players in mode 2 and also goes straight to the game view.
				LunchRacerParam.NB_PLAYERS = 2;
				LunchRacerParam.GAME_MODE = 2;
				controller.displayView(6);
			}
		});
		this.buttonLAN.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent event) {
				//Display the LAN menu panel
				LunchRacerParam.GAME_MODE = 3;
				controller.displayView(11);
			}
		});
		this.buttonSettings.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent event) {
				controller.displayView(2);
			}
		});
		this.buttonQuit.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent event) {
				// System.exit runs the main frame's shutdown hook, which calls manageClient and
				// manageServer on the controller.
				System.exit(0);
			}
		});
		
		this.setLayout(new BorderLayout());
		JPanel topPanel = new JPanel();
		JPanel bottomPanel = new JPanel();
		JPanel leftPanel = new JPanel();
		JPanel rightPanel = new JPanel();
		topPanel.setPreferredSize(
				new Dimension(LunchRacerParam.SCREEN_WIDTH,
				LunchRacerParam.SCREEN_HEIGHT / 4));
		bottomPanel.setPreferredSize(
				new Dimension(LunchRacerParam.SCREEN_WIDTH,
				LunchRacerParam.SCREEN_HEIGHT / 4));
		leftPanel.setPreferredSize(
				new Dimension(
				LunchRacerParam.SCREEN_WIDTH * 3 / 8,
				LunchRacerParam.SCREEN_HEIGHT));
		rightPanel.setPreferredSize(
				new Dimension(
				LunchRacerParam.SCREEN_WIDTH * 3 / 8,
				LunchRacerParam.SCREEN_HEIGHT));
		this.add(topPanel,BorderLayout.NORTH);
		this.add(bottomPanel,BorderLayout.SOUTH);
		this.add(leftPanel,BorderLayout.WEST);
		this.add(rightPanel,BorderLayout.EAST);
		this.add(this.centralPanel,BorderLayout.CENTER);
		
		//Add all component in the JPanel
		this.centralPanel.setLayout(new GridLayout(6,1));
		this.centralPanel.add(this.title);
		this.centralPanel.add(this.buttonTraining);
		this.centralPanel.add(this.buttonDuel);
		this.centralPanel.add(this.buttonLAN);
		this.centralPanel.add(this.buttonSettings);
		this.centralPanel.add(this.buttonQuit);
	}

	/**
	 * Update the graphic
	 */
	@Override
	public void update(HashMap<String,Object> hash) {
		//Change button text when the language change
		this.buttonTraining.setText(
				LunchRacerParam.KEYWORDS.get("main_menu_training"));
		// The map is ignored. The texts come from the static keyword table, which the main frame
		// sets from the language entry before passing the map to this panel.
		this.buttonSolo.setText(
				LunchRacerParam.KEYWORDS.get("main_menu_solo"));
		this.buttonDuel.setText(
				LunchRacerParam.KEYWORDS.get("main_menu_duel"));
		this.buttonLAN.setText(
				LunchRacerParam.KEYWORDS.get("main_menu_lan"));
		this.buttonSettings.setText(
				LunchRacerParam.KEYWORDS.get("main_menu_settings"));
		this.buttonQuit.setText(
				LunchRacerParam.KEYWORDS.get("main_menu_quit"));
	}		
	
	
}

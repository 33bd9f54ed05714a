/*
 * Builds the main menu: a border layout whose centre column holds the title and the menu buttons,
 * each of which hands control to the LunchRacerController by view number. The Duel and LAN
 * handlers first write static LunchRacerParam fields that other panels read (the game panel copies
 * GAME_MODE in its constructor), so those writes come before the view switch. update relabels the
 * buttons from LunchRacerParam.KEYWORDS, so a language change shows without rebuilding the panel.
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
 * LunchRacer main menu panel
 * 
 */
public class LunchRacerMainMenuPanel extends LunchRacerPanel {

	private static final long serialVersionUID = 1L;

	protected JPanel centralPanel;
	protected JLabel title;
	protected JButton buttonSolo;
	protected JButton buttonDuel;
	protected JButton buttonLAN;
	protected JButton buttonSettings;
	protected JButton buttonQuit;

	/**
	 * Constructor
	 * 
	 * @param controller
	 *            : game master
	 */
	public LunchRacerMainMenuPanel(LunchRacerController controller) {
		super(controller);
		initView();
	}

	/**
	 * Initialize GUI
	 */
	@Override
	protected void initView() {
		centralPanel = new JPanel();
		centralPanel.setPreferredSize(new Dimension(
				LunchRacerParam.SCREEN_WIDTH / 4,
				LunchRacerParam.SCREEN_HEIGHT / 2));

		title = new JLabel(LunchRacerParam.KEYWORDS.get("game_title"));
		buttonSolo = new JButton(LunchRacerParam.KEYWORDS.get("main_menu_solo"));
		buttonDuel = new JButton(LunchRacerParam.KEYWORDS.get("main_menu_duel"));
		buttonLAN = new JButton(LunchRacerParam.KEYWORDS.get("main_menu_lan"));
		buttonSettings = new JButton(
				LunchRacerParam.KEYWORDS.get("main_menu_settings"));
		buttonQuit = new JButton(LunchRacerParam.KEYWORDS.get("main_menu_quit"));

		buttonSolo.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				// Solo writes neither GAME_MODE nor NB_PLAYERS, so both keep whatever an earlier
				// menu choice left in them.
				controller.displayView(6);
			}
		});

		buttonDuel.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				// With two players in mode 2, the game panel stacks two half-height player panels
				// and takes each gamepad's index as the player number.
				LunchRacerParam.NB_PLAYERS = 2;
				LunchRacerParam.GAME_MODE = 2;
				controller.displayView(5);
			}
		});

		buttonLAN.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				// Mode 3 makes the game and pause panels send pause, resume and restart through
				// controller.manageClient instead of manageDefault; NB_PLAYERS is left as it was.
				LunchRacerParam.GAME_MODE = 3;
				controller.displayView(11);
			}
		});

		buttonSettings.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				controller.displayView(2);
			}
		});

		buttonQuit.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				// Ends the JVM at once with status 0, without any call into the controller.
				System.exit(0);
			}
		});

		// Set layout
		setLayout(new BorderLayout());

		// Create panels
		JPanel top = new JPanel();
		JPanel bot = new JPanel();
		JPanel west = new JPanel();
		JPanel east = new JPanel();

		// Set panels dimensions
		top.setPreferredSize(new Dimension(LunchRacerParam.SCREEN_WIDTH,
				LunchRacerParam.SCREEN_HEIGHT / 4));
		bot.setPreferredSize(new Dimension(LunchRacerParam.SCREEN_WIDTH,
				LunchRacerParam.SCREEN_HEIGHT / 4));
		// Each side strip asks for 3/8 of the width, leaving a quarter for the centre column; for
		// a width of 800 that is 300 + 300 + 200, and with top and bottom at a quarter each the
		// centre gets half the height.
		west.setPreferredSize(new Dimension(LunchRacerParam.SCREEN_WIDTH * 3
				/ 8, LunchRacerParam.SCREEN_HEIGHT));
		east.setPreferredSize(new Dimension(LunchRacerParam.SCREEN_WIDTH * 3
				/ 8, LunchRacerParam.SCREEN_HEIGHT));

		// Add panels to main JPanel
		add(top, BorderLayout.NORTH);
		add(bot, BorderLayout.SOUTH);
		add(west, BorderLayout.WEST);
		add(east, BorderLayout.EAST);
		add(centralPanel, BorderLayout.CENTER);

		// Central panel layout
		centralPanel.setLayout(new GridLayout(6, 1));
		// Rows fill top to bottom in add order, so the title sits above the buttons.
		centralPanel.add(title);
		centralPanel.add(buttonDuel);
		centralPanel.add(buttonLAN);
		centralPanel.add(buttonSettings);
		centralPanel.add(buttonQuit);
	}

	@Override
	public void update(HashMap<String, Object> params) {
		// params is not read; each call rereads the current KEYWORDS map, so the texts follow
		// whatever language it holds.
		buttonSolo.setText(LunchRacerParam.KEYWORDS.get("main_menu_solo"));
		buttonDuel.setText(LunchRacerParam.KEYWORDS.get("main_menu_duel"));
		buttonLAN.setText(LunchRacerParam.KEYWORDS.get("main_menu_lan"));
		buttonSettings
				.setText(LunchRacerParam.KEYWORDS.get("main_menu_settings"));
		buttonQuit.setText(LunchRacerParam.KEYWORDS.get("main_menu_quit"));
	}
}

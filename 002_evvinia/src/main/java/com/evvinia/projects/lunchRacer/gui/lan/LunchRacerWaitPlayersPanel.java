package com.evvinia.projects.lunchRacer.gui.lan;

import com.evvinia.lib.utils.Popup;
import com.evvinia.projects.lunchRacer.controllers.LunchRacerController;
import com.evvinia.projects.lunchRacer.gameEngine.LunchRacerParam;
import com.evvinia.projects.lunchRacer.gui.LunchRacerPanel;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.HashMap;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * Waiting room of a LAN game (view 14). It lists the players as they join, lets the admin start
 * the race, goes to loading when the race starts, and tells the player why the server refused or
 * dropped the connexion before going back to the LAN menu.
 */
public class LunchRacerWaitPlayersPanel extends LunchRacerPanel {
	
	/* --------------- ATTRIBUTES --------------- */
	
	/**
	 * Needed ! (Serializable)
	 */
	private static final long serialVersionUID = 14L;

	/**
	 * Central panel
	 */
	protected JPanel centralPanel;

	/**
	 * Buttons panel
	 */
	protected JPanel buttonsPanel;
	
	/**
	 * Title of menu
	 */
	protected JLabel title;
	
	/**
	 * Nicknames of the connected players
	 */
	protected DefaultListModel<String> players;
	
	/**
	 * Start race button, shown to the admin only
	 */
	protected JButton startButton;
	
	/**
	 * Back button 
	 */
	protected JButton backButton;
	
	/**
	 * Set once the panel has left, so that later updates do nothing
	 */
	protected boolean left = false;
	
	/* --------------- METHODS ---------------- */

	/**
	 * Constructor
	 * Calls View initializer
	 * @param controller
	 */
	public LunchRacerWaitPlayersPanel(LunchRacerController controller) {
		super(controller);
		initView();
	}

	/**
	 * View initializer
	 * Initializes View components
	 */
	@Override
	protected void initView() {
		// Panels
		this.centralPanel = new JPanel();
		this.centralPanel.setPreferredSize(new Dimension(LunchRacerParam.SCREEN_WIDTH/2, LunchRacerParam.SCREEN_HEIGHT/2));
		this.buttonsPanel = new JPanel();
		
		// Labels
		this.title = new JLabel(LunchRacerParam.KEYWORDS.get("lan_all_connecting"));
		this.players = new DefaultListModel<String>();
		
		// Buttons
		this.startButton = new JButton(LunchRacerParam.KEYWORDS.get("lan_start_race"));
		this.startButton.setVisible(false);
		this.backButton = new JButton(LunchRacerParam.KEYWORDS.get("lan_back"));
		
		// Start button action listener
		this.startButton.addActionListener(new ActionListener() {
			
			@Override
			public void actionPerformed(ActionEvent e) {
				// Start race
				LunchRacerWaitPlayersPanel.this.controller.manageServer(1, null);
			}
		});
		
		// Back button action listener
		this.backButton.addActionListener(new ActionListener() {
			
			@Override
			public void actionPerformed(ActionEvent e) {
				leave(null);
			}
		});
		
		// Layout
		this.setLayout(new BorderLayout());
		
		// Peripheral panels
		JPanel panelN = new JPanel();
		JPanel panelS = new JPanel();
		JPanel panelW = new JPanel();
		JPanel panelE = new JPanel();

		// Peripheral panels size
		panelN.setPreferredSize(new Dimension(800, 150));
		panelS.setPreferredSize(new Dimension(800, 150));
		panelW.setPreferredSize(new Dimension(200, 600));
		panelE.setPreferredSize(new Dimension(200, 600));

		// Peripheral panels in layout
		this.add(panelN, BorderLayout.NORTH);
		this.add(panelS, BorderLayout.SOUTH);
		this.add(panelW, BorderLayout.WEST);
		this.add(panelE, BorderLayout.EAST);
		
		//Central panel
		this.add(this.centralPanel, BorderLayout.CENTER);
		
		// Components in central panel
		this.buttonsPanel.setLayout(new GridLayout(1, 2));
		this.buttonsPanel.add(this.backButton);
		this.buttonsPanel.add(this.startButton);
		this.centralPanel.setLayout(new BorderLayout());
		this.centralPanel.add(this.title, BorderLayout.NORTH);
		this.centralPanel.add(new JScrollPane(new JList<String>(this.players)), BorderLayout.CENTER);
		this.centralPanel.add(this.buttonsPanel, BorderLayout.SOUTH);
	}
	
	/**
	 * Disconnects from the game, tells the player why when a message is given, and goes back to
	 * the LAN menu
	 * @param message keyword of the message, or null
	 */
	protected void leave(String message) {
		this.left = true;
		this.controller.manageClient(4, null);
		this.controller.manageServer(4, null);
		if(message != null)
			Popup.error(LunchRacerParam.KEYWORDS.get("settings_error"), LunchRacerParam.KEYWORDS.get(message));
		this.controller.displayView(11);
	}
	
	/**
	 * View updater
	 * Updates View components from the client engine's data
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void update(HashMap<String, Object> hm) {
		// Set texts
		this.title.setText(LunchRacerParam.KEYWORDS.get("lan_all_connecting"));
		this.startButton.setText(LunchRacerParam.KEYWORDS.get("lan_start_race"));
		this.backButton.setText(LunchRacerParam.KEYWORDS.get("lan_back"));
		
		if(hm == null || this.left)
			return;
		
		// Errors and disconnection
		if(hm.get("error_connexion") != null)
			leave("lan_connexion_failed");
		else if(hm.get("error_nickname") != null)
			leave("lan_same_nickname");
		else if(hm.get("error_server_locked") != null)
			leave("lan_server_locked");
		else if(hm.get("error_max_players") != null)
			leave("lan_max_players");
		else if(hm.get("disconnect") != null)
			leave("lan_shutdown_server");
		
		// Race started : loading
		else if(hm.get("start_race") != null && (Boolean) hm.get("start_race")) {
			this.left = true;
			this.controller.displayView(5);
		}
		
		else {
			// Players list
			if(hm.get("players_list") != null) {
				ArrayList<HashMap<String, Object>> list = (ArrayList<HashMap<String, Object>>) hm.get("players_list");
				this.players.clear();
				for(int i = 0; i < list.size(); i++)
					this.players.addElement((String) list.get(i).get("nickname"));
			}
			
			// Only the admin starts the race
			if(hm.get("admin") != null)
				this.startButton.setVisible((Boolean) hm.get("admin"));
		}
	}
}

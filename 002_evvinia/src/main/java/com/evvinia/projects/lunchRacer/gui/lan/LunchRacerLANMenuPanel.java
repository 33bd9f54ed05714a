package com.evvinia.projects.lunchRacer.gui.lan;

import com.evvinia.projects.lunchRacer.controllers.LunchRacerController;
import com.evvinia.projects.lunchRacer.gameEngine.LunchRacerParam;
import com.evvinia.projects.lunchRacer.gui.LunchRacerPanel;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.HashMap;

import javax.swing.JButton;
import javax.swing.JPanel;

/**
 * LAN entry menu: create shows view 12, join shows view 13, back shows view 1.
 */
public class LunchRacerLANMenuPanel extends LunchRacerPanel {
	
	/* --------------- ATTRIBUTES --------------- */
	
	/**
	 * Needed ! (Serializable)
	 */
	private static final long serialVersionUID = 11L;
	
	/**
	 * Central panel
	 */
	protected JPanel centralPanel;
	
	/**
	 * Create button
	 */
	protected JButton buttonCreate;
	
	/**
	 * Join button
	 */
	protected JButton buttonJoin;
	
	/**
	 * Button to go back to main menu
	 */
	protected JButton buttonBackMainMenu;
	
	/* --------------- METHODS ---------------- */

	/**
	 * Constructor
	 * Calls View initializer
	 * @param controller
	 */
	public LunchRacerLANMenuPanel(LunchRacerController controller) {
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
		this.centralPanel.setPreferredSize(new Dimension(LunchRacerParam.SCREEN_WIDTH/4, LunchRacerParam.SCREEN_HEIGHT/2));
		
		// Buttons
		this.buttonCreate = new JButton(LunchRacerParam.KEYWORDS.get("lan_create"));
		this.buttonJoin = new JButton(LunchRacerParam.KEYWORDS.get("lan_join"));
		this.buttonBackMainMenu = new JButton(LunchRacerParam.KEYWORDS.get("settings_menu_back"));
		
		// Create button action listener
		this.buttonCreate.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// Display next LAN menu
				LunchRacerLANMenuPanel.this.controller.displayView(12);
			}
		});
		
		// Join button action listener
		this.buttonJoin.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// Display next LAN menu
				LunchRacerLANMenuPanel.this.controller.displayView(13);
			}
		});

		// Main menu button action listener
		this.buttonBackMainMenu.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// Display main menu
				LunchRacerLANMenuPanel.this.controller.displayView(1);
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
		panelN.setPreferredSize(new Dimension(LunchRacerParam.SCREEN_WIDTH, LunchRacerParam.SCREEN_HEIGHT/4));
		panelS.setPreferredSize(new Dimension(LunchRacerParam.SCREEN_WIDTH, LunchRacerParam.SCREEN_HEIGHT/4));
		// The widths add to the full screen: 3/8 + 1/4 + 3/8. The heights do too: 1/4 + 1/2 + 1/4.
		// On 800x600 the sides are 300 wide and the centre 200x300.
		panelW.setPreferredSize(new Dimension(LunchRacerParam.SCREEN_WIDTH*3/8, LunchRacerParam.SCREEN_HEIGHT));
		panelE.setPreferredSize(new Dimension(LunchRacerParam.SCREEN_WIDTH*3/8, LunchRacerParam.SCREEN_HEIGHT));

		// Peripheral panels in layout
		this.add(panelN, BorderLayout.NORTH);
		this.add(panelS, BorderLayout.SOUTH);
		this.add(panelW, BorderLayout.WEST);
		this.add(panelE, BorderLayout.EAST);
		
		//Central panel
		this.add(this.centralPanel, BorderLayout.CENTER);
		
		// Components in central panel
		this.centralPanel.setLayout(new GridLayout(3, 1));
		// The order of these adds sets the buttons' top-to-bottom order.
		this.centralPanel.add(this.buttonCreate);
		this.centralPanel.add(this.buttonJoin);
		this.centralPanel.add(this.buttonBackMainMenu);
	}
	
	/**
	 * View updater
	 * Updates View components (here, buttons)
	 */
	@Override
	public void update(HashMap<String, Object> hm) {
		// Set texts
		this.buttonCreate.setText(LunchRacerParam.KEYWORDS.get("lan_create"));
		// The map is not read; texts are reloaded from KEYWORDS.
		this.buttonJoin.setText(LunchRacerParam.KEYWORDS.get("lan_join"));
		this.buttonBackMainMenu.setText(LunchRacerParam.KEYWORDS.get("settings_menu_back"));
	}
}

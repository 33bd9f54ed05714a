/*
 * Builds the screen where a player joins a LAN game: IP, port (prefilled with 6129), nickname and
 * password fields, plus back and join buttons, labeled from LunchRacerParam.KEYWORDS. Key
 * listeners keep only digits and dots in the IP field and only digits in the port field, rewriting
 * the text on every key press and release. The join handler validates IP shape, port and nickname
 * in that order and shows one error popup for the first failure. Otherwise it packs all four
 * values into a map, switches to view 14 and boots a client with it; no server is started from
 * this panel. update re-reads the keyword texts only.
 */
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
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Same layout as the create-server panel with one more field row; the button listeners reach the
 * controller inherited from LunchRacerPanel through the outer instance.
 */
public class LunchRacerJoinServerPanel extends LunchRacerPanel {
	
	/* --------------- ATTRIBUTES --------------- */
	
	/**
	 * Needed ! (Serializable)
	 */
	private static final long serialVersionUID = 13L;

	/**
	 * Central panel
	 */
	protected JPanel centralPanel;
	
	/**
	 * Fields panel
	 */
	protected JPanel fieldsPanel;

	/**
	 * Buttons panel
	 */
	protected JPanel buttonsPanel;
	
	/**
	 * Title of menu
	 */
	protected JLabel title;
	
	/**
	 * IP label
	 */
	protected JLabel ipLabel;
	
	/**
	 * IP input
	 */
	protected JTextField ipInput;
	
	/**
	 * Port label
	 */
	protected JLabel portLabel;
	
	/**
	 * Port input
	 */
	protected JTextField portInput;
	
	/**
	 * Nickname label
	 */
	protected JLabel nicknameLabel;
	
	/**
	 * Nickname input
	 */
	protected JTextField nicknameInput;
	
	/**
	 * Password label
	 */
	protected JLabel passwordLabel;
	
	/**
	 * Password input
	 */
	protected JTextField passwordInput;
	
	/**
	 * Join server button
	 */
	protected JButton joinButton;
	
	/**
	 * Back button 
	 */
	protected JButton backButton;
	
	/* --------------- METHODS ---------------- */

	/**
	 * Constructor
	 * Calls View initializer
	 * @param controller
	 */
	public LunchRacerJoinServerPanel(LunchRacerController controller) {
		super(controller);
		// initView creates every component field; update dereferences them all, so it relies on
		// the constructor having finished.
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
		// Only a preference: the CENTER region of BorderLayout takes what the fixed-size spacer
		// panels leave.
		this.centralPanel.setPreferredSize(new Dimension(LunchRacerParam.SCREEN_WIDTH/2, LunchRacerParam.SCREEN_HEIGHT/2));
		this.fieldsPanel = new JPanel();
		this.buttonsPanel = new JPanel();
		
		// Labels
		this.title = new JLabel(LunchRacerParam.KEYWORDS.get("lan_join"));
		this.ipLabel = new JLabel(LunchRacerParam.KEYWORDS.get("lan_ip"));
		
		// Inputs
		this.ipInput = new JTextField();
		this.portLabel = new JLabel(LunchRacerParam.KEYWORDS.get("lan_port"));
		// The default 6129 matches the create-server panel's default, so a host and a joiner who
		// keep both defaults use the same port.
		this.portInput = new JTextField("6129");
		this.nicknameLabel = new JLabel(LunchRacerParam.KEYWORDS.get("lan_nickname"));
		this.nicknameInput = new JTextField();
		this.passwordLabel = new JLabel(LunchRacerParam.KEYWORDS.get("lan_password"));
		this.passwordInput = new JTextField();
		
		// Buttons
		this.joinButton = new JButton(LunchRacerParam.KEYWORDS.get("lan_start_join"));
		this.backButton = new JButton(LunchRacerParam.KEYWORDS.get("lan_back"));
		
		// IP input key listener
		this.ipInput.addKeyListener(new KeyListener() {
			@Override
			public void keyPressed(KeyEvent e) {
				// Sanitize IP input (keep only natural numbers and dots)
				String s = LunchRacerJoinServerPanel.this.ipInput.getText();
				// Keeps digits and dots only, e.g. 192.168.a becomes 192.168.; setText runs on
				// every key event, even when nothing was removed.
				Pattern p = Pattern.compile("[^0-9.]");
				Matcher m = p.matcher(s);
				s = m.replaceAll("");
				LunchRacerJoinServerPanel.this.ipInput.setText(s);
			}

			@Override
			public void keyReleased(KeyEvent e) {
				// Sanitize IP input (keep only natural numbers and dots)
				String s = LunchRacerJoinServerPanel.this.ipInput.getText();
				// On release the character just typed is part of the text, so this pass is where
				// normal typing gets filtered.
				Pattern p = Pattern.compile("[^0-9.]");
				Matcher m = p.matcher(s);
				s = m.replaceAll("");
				LunchRacerJoinServerPanel.this.ipInput.setText(s);
			}

			// Left empty; filtering happens on press and release only.
			@Override
			public void keyTyped(KeyEvent e) {
			}
		});
		
		// Port input key listener
		this.portInput.addKeyListener(new KeyListener() {
			@Override
			public void keyPressed(KeyEvent e) {
				// Sanitize port input (keep only natural numbers)
				String s = LunchRacerJoinServerPanel.this.portInput.getText();
				// Digits only: letters and signs are removed, e.g. 61x29 becomes 6129.
				Pattern p = Pattern.compile("[^0-9]");
				Matcher m = p.matcher(s);
				s = m.replaceAll("");
				LunchRacerJoinServerPanel.this.portInput.setText(s);
			}

			@Override
			public void keyReleased(KeyEvent e) {
				// Sanitize port input (keep only natural numbers)
				String s = LunchRacerJoinServerPanel.this.portInput.getText();
				// Same filter as on key press, applied once the typed character is in the field.
				Pattern p = Pattern.compile("[^0-9]");
				Matcher m = p.matcher(s);
				s = m.replaceAll("");
				LunchRacerJoinServerPanel.this.portInput.setText(s);
			}

			// Left empty; the port is filtered on press and release only.
			@Override
			public void keyTyped(KeyEvent e) {
			}
		});

		// Join button action listener
		this.joinButton.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				// Check IP (an empty IP is accepted)
				String regex = "^[0-9]{1,3}[.][0-9]{1,3}[.][0-9]{1,3}[.][0-9]{1,3}$";
				Pattern p = Pattern.compile(regex);
				String s = LunchRacerJoinServerPanel.this.ipInput.getText();
				Matcher m = p.matcher(s);
				// An empty field skips this error and goes on to the other checks, so an empty
				// string can reach the map as the IP. A non-matching IP clears the field, so the
				// next attempt starts blank.
				if(!m.find() && !s.equals("")) {
					Popup.error(LunchRacerParam.KEYWORDS.get("settings_error"), LunchRacerParam.KEYWORDS.get("lan_error_ip"));
					LunchRacerJoinServerPanel.this.ipInput.setText("");
				}
				
				// Check port
				else if(LunchRacerJoinServerPanel.this.portInput.getText().equals("")) {
					// Port and nickname are only checked for emptiness; the password may be empty.
					Popup.error(LunchRacerParam.KEYWORDS.get("settings_error"), LunchRacerParam.KEYWORDS.get("lan_error_port"));
				}
				
				// Check nickname
				else if(LunchRacerJoinServerPanel.this.nicknameInput.getText().equals("")) {
					Popup.error(LunchRacerParam.KEYWORDS.get("settings_error"), LunchRacerParam.KEYWORDS.get("lan_error_nickname"));
				}
				
				// Do join
				else {
					try {
						// The key filter already keeps only digits, so this mostly catches values
						// too large for an int, e.g. 99999999999, which show the port error and
						// return before any view change.
						Integer.parseInt(LunchRacerJoinServerPanel.this.portInput.getText());
					} catch(NumberFormatException ex) {
						Popup.error(LunchRacerParam.KEYWORDS.get("settings_error"), LunchRacerParam.KEYWORDS.get("lan_error_port"));
						return;
					}
					
					// Put new parameters in HashMap
					HashMap<String, Object> hm = new HashMap<>();
					// The IP goes in as the raw field text, possibly empty; the port is parsed
					// again into an Integer, which the try above showed will succeed.
					hm.put("ip",LunchRacerJoinServerPanel.this.ipInput.getText());
					hm.put("port", new Integer(LunchRacerJoinServerPanel.this.portInput.getText()));
					hm.put("nickname", LunchRacerJoinServerPanel.this.nicknameInput.getText());
					hm.put("password", LunchRacerJoinServerPanel.this.passwordInput.getText());
					
					// Display server menu
					LunchRacerJoinServerPanel.this.controller.displayView(14);
			
					// Boot client
					LunchRacerJoinServerPanel.this.controller.manageClient(0, hm);
				}
			}
		});
		
		// Back button action listener
		this.backButton.addActionListener(new ActionListener() {
			
			// Returns to view 11, the same target as the create-server panel's back button; the
			// fields keep what was typed.
			@Override
			public void actionPerformed(ActionEvent e) {
				// Display LAN menu
				LunchRacerJoinServerPanel.this.controller.displayView(11);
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
		// Spacer panels with fixed pixel sizes, 800x150 north and south and 200x600 west and east,
		// framing the central panel.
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
		this.fieldsPanel.setLayout(new GridLayout(4, 2));
		// With the row count fixed at 4, GridLayout places each label left of its input, row by
		// row: IP, port, nickname, password. A ninth component would add a column rather than a
		// row.
		this.fieldsPanel.add(this.ipLabel);
		this.fieldsPanel.add(this.ipInput);
		this.fieldsPanel.add(this.portLabel);
		this.fieldsPanel.add(this.portInput);
		this.fieldsPanel.add(this.nicknameLabel);
		this.fieldsPanel.add(this.nicknameInput);
		this.fieldsPanel.add(this.passwordLabel);
		this.fieldsPanel.add(this.passwordInput);
		// Back is added first, so it sits to the left of join.
		this.buttonsPanel.setLayout(new GridLayout(1, 2));
		this.buttonsPanel.add(this.backButton);
		this.buttonsPanel.add(this.joinButton);
		// Three rows of equal height: the title, the field grid and the button row.
		this.centralPanel.setLayout(new GridLayout(3, 1));
		this.centralPanel.add(this.title);
		this.centralPanel.add(this.fieldsPanel);
		this.centralPanel.add(this.buttonsPanel);
	}
	
	/**
	 * View updater
	 * Updates View components
	 */
	@Override
	public void update(HashMap<String, Object> hm) {
		// Set texts
		this.title.setText(LunchRacerParam.KEYWORDS.get("lan_join"));
		// hm is ignored; the texts come from KEYWORDS again and the inputs keep their contents.
		this.ipLabel.setText(LunchRacerParam.KEYWORDS.get("lan_ip"));
		this.portLabel.setText(LunchRacerParam.KEYWORDS.get("lan_port"));
		this.nicknameLabel.setText(LunchRacerParam.KEYWORDS.get("lan_nickname"));
		this.passwordLabel.setText(LunchRacerParam.KEYWORDS.get("lan_password"));
		this.joinButton.setText(LunchRacerParam.KEYWORDS.get("lan_start_join"));
		this.backButton.setText(LunchRacerParam.KEYWORDS.get("lan_back"));
	}
}

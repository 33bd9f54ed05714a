/*
 * Builds the screen where a player hosts a LAN game: a port field prefilled with 6129, nickname
 * and password fields, and back and start buttons, all labeled from the LunchRacerParam.KEYWORDS
 * table. Key listeners strip non-digits from the port field as the user types. The start handler
 * requires a non-empty port and nickname, strips the port again and requires it to parse as an
 * int. It then packs port, nickname and password into one map, asks the controller to boot the
 * server, switches to view 14 and boots a client with that same map. update only re-reads the
 * keyword texts, so a language change shows without rebuilding the panel.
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
 * The button listeners reach the controller inherited from LunchRacerPanel through the outer
 * instance, at click time.
 */
public class LunchRacerCreateServerPanel extends LunchRacerPanel {
	
	/* --------------- ATTRIBUTES --------------- */
	
	/**
	 * Needed ! (Serializable)
	 */
	private static final long serialVersionUID = 12L;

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
	 * Start server button
	 */
	protected JButton startButton;
	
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
	public LunchRacerCreateServerPanel(LunchRacerController controller) {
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
		// Half the screen in each direction is only a preference; the CENTER region of
		// BorderLayout gets whatever space the fixed-size spacer panels leave.
		this.centralPanel.setPreferredSize(new Dimension(LunchRacerParam.SCREEN_WIDTH/2, LunchRacerParam.SCREEN_HEIGHT/2));
		this.fieldsPanel = new JPanel();
		this.buttonsPanel = new JPanel();
		
		// Labels
		this.title = new JLabel(LunchRacerParam.KEYWORDS.get("lan_create"));
		this.portLabel = new JLabel(LunchRacerParam.KEYWORDS.get("lan_port"));
		
		// Inputs
		this.portInput = new JTextField("6129");
		this.nicknameLabel = new JLabel(LunchRacerParam.KEYWORDS.get("lan_nickname"));
		this.nicknameInput = new JTextField();
		this.passwordLabel = new JLabel(LunchRacerParam.KEYWORDS.get("lan_password"));
		this.passwordInput = new JTextField();
		
		// Buttons
		this.startButton = new JButton(LunchRacerParam.KEYWORDS.get("lan_start"));
		this.backButton = new JButton(LunchRacerParam.KEYWORDS.get("lan_back"));
		
		// Port input key listener
		this.portInput.addKeyListener(new KeyListener() {
			@Override
			public void keyPressed(KeyEvent e) {
				// Sanitize port input (keep only natural numbers)
				String s = LunchRacerCreateServerPanel.this.portInput.getText();
				// Any character outside 0-9 matches, so after the listeners run only digits
				// remain, e.g. 61a29 becomes 6129.
				Pattern p = Pattern.compile("[^0-9]");
				Matcher m = p.matcher(s);
				// setText runs only when a non-digit was found, so a field that already holds only
				// digits is left untouched.
				if(m.find()) {
					s = m.replaceAll("");
					LunchRacerCreateServerPanel.this.portInput.setText(s);
				}
			}

			@Override
			public void keyReleased(KeyEvent e) {
				// Sanitize port input (keep only natural numbers)
				String s = LunchRacerCreateServerPanel.this.portInput.getText();
				// Same filter as on key press; on release the character just typed is part of the
				// text, so this pass is where normal typing gets stripped.
				Pattern p = Pattern.compile("[^0-9]");
				Matcher m = p.matcher(s);
				if(m.find()) {
					s = m.replaceAll("");
					LunchRacerCreateServerPanel.this.portInput.setText(s);
				}
			}

			// Left empty; filtering happens on press and release only.
			@Override
			public void keyTyped(KeyEvent e) {
			}
		});
		
		// Start button action listener
		this.startButton.addActionListener(new ActionListener() {

			// The checks run in order, port then nickname, so at most one error popup appears per
			// click; the password may stay empty.
			@Override
			public void actionPerformed(ActionEvent e) {
				// Check port
				if(LunchRacerCreateServerPanel.this.portInput.getText().equals("")) {
					Popup.error(LunchRacerParam.KEYWORDS.get("settings_error"), LunchRacerParam.KEYWORDS.get("lan_error_port"));
				}
				
				// Check nickname
				else if(LunchRacerCreateServerPanel.this.nicknameInput.getText().equals("")) {
					Popup.error(LunchRacerParam.KEYWORDS.get("settings_error"), LunchRacerParam.KEYWORDS.get("lan_error_nickname"));
				}
				
				// Do creation
				else {
					// Sanitize port input (keep only natural numbers)
					String s = LunchRacerCreateServerPanel.this.portInput.getText();
					// Non-digits are stripped again and the result is written back, so the field
					// and the value parsed into the map below agree.
					Pattern p = Pattern.compile("[^0-9]");
					Matcher m = p.matcher(s);
					if(m.find()) {
						s = m.replaceAll("");
						LunchRacerCreateServerPanel.this.portInput.setText(s);
					}
					
					// A parse check only: a digit string too long for an int, e.g. 99999999999,
					// throws NumberFormatException and shows the port error; any value that fits
					// in an int passes.
					try {
						Integer.parseInt(s);
					} catch(NumberFormatException ex) {
						Popup.error(LunchRacerParam.KEYWORDS.get("settings_error"), LunchRacerParam.KEYWORDS.get("lan_error_port"));
						// Leaves before the map is built, so neither the server nor the client is
						// started.
						return;
					}
					
					// Put new parameters in HashMap
					HashMap<String, Object> hm = new HashMap<>();
					// The port is stored as an Integer parsed from the field, which equals s after
					// the write-back; nickname and password go in as raw strings. This one map is
					// passed to both manageServer and manageClient below.
					hm.put("port", new Integer(LunchRacerCreateServerPanel.this.portInput.getText()));
					hm.put("nickname", LunchRacerCreateServerPanel.this.nicknameInput.getText());
					hm.put("password", LunchRacerCreateServerPanel.this.passwordInput.getText());
					
					// Boot server
					LunchRacerCreateServerPanel.this.controller.manageServer(0, hm);
					
					// Display server menu
					LunchRacerCreateServerPanel.this.controller.displayView(14);
					
					// Boot client
					
					LunchRacerCreateServerPanel.this.controller.manageClient(0, hm);
				}
			}
		});
		
		// Back button action listener
		this.backButton.addActionListener(new ActionListener() {
			
			@Override
			public void actionPerformed(ActionEvent e) {
				// Display LAN menu
				LunchRacerCreateServerPanel.this.controller.displayView(11);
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
		// unlike the central panel, which is sized from LunchRacerParam.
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
		this.fieldsPanel.setLayout(new GridLayout(3, 2));
		// GridLayout(3, 2) fills row by row in add order, so each label sits left of its input:
		// port, nickname, password.
		this.fieldsPanel.add(this.portLabel);
		this.fieldsPanel.add(this.portInput);
		this.fieldsPanel.add(this.nicknameLabel);
		this.fieldsPanel.add(this.nicknameInput);
		this.fieldsPanel.add(this.passwordLabel);
		this.fieldsPanel.add(this.passwordInput);
		// Back is added first, so it sits to the left of start.
		this.buttonsPanel.setLayout(new GridLayout(1, 2));
		this.buttonsPanel.add(this.backButton);
		this.buttonsPanel.add(this.startButton);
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
		this.title.setText(LunchRacerParam.KEYWORDS.get("lan_create"));
		// hm is ignored; only the keyword texts are re-read, and the text fields keep what the
		// user typed.
		this.portLabel.setText(LunchRacerParam.KEYWORDS.get("lan_port"));
		this.nicknameLabel.setText(LunchRacerParam.KEYWORDS.get("lan_nickname"));
		this.passwordLabel.setText(LunchRacerParam.KEYWORDS.get("lan_password"));
		this.startButton.setText(LunchRacerParam.KEYWORDS.get("lan_start"));
		this.backButton.setText(LunchRacerParam.KEYWORDS.get("lan_back"));
	}
}

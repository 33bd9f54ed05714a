/*
 * Lets two players rebind five driving actions (thrust, brake, turn left, turn right, center) to
 * keyboard keys. For each player, initView builds four maps keyed by action name: to the button,
 * to the label showing the key name, to the current key code and to the default key code. It keeps
 * them in parallel lists where index 0 and 1 are the two players. Clicking an action button calls
 * select, which marks that slot, and the panel's key listener then stores the next pressed key
 * code there unless some player already uses it. Save sends all ten codes to the data controller
 * under racer_playerN_key_action names, and update loads them back and refreshes every text from
 * Param.KEYWORDS.
 */
package com.evvinia.lunchRacer.gui.settings;

import com.evvinia.lunchRacer.controllers.LunchRacerDataAppController;
import com.evvinia.lunchRacer.controllers.LunchRacerDataRacerController;
import com.evvinia.lunchRacer.gameEngine.Param;
import com.evvinia.lunchRacer.gui.LunchRacerPanel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.ArrayList;
import java.util.HashMap;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

/**
 * Panel used to modify the parameters as the keyboard layout.
 */
public class LunchRacerKeyboardSettingsPanel extends LunchRacerPanel {

	protected JPanel centralPanel;
	protected JPanel playersPanel;
	/**
	 * One sub-panel per player, filled by add in player order, so index i matches index i of every
	 * list below.
	 */
	protected ArrayList<JPanel> playersPanels;
	protected JPanel savePanel;

	/**
	 * Per player: the player, command and key header labels, keyed player/command/key, so update
	 * can relabel them.
	 */
	protected ArrayList<HashMap<String,JLabel>> playersLabels;
	/**
	 * Per player: action name to the label that shows that action's key name; select highlights
	 * these labels and paramToTable rewrites them.
	 */
	protected ArrayList<HashMap<String,JLabel>> playersLabelsControls;
	protected ArrayList<HashMap<String,JButton>> playersButtons;

	protected JButton buttonDefault;
	protected JButton buttonSave;
	protected JButton buttonBack;

	/**
	 * Slot waiting for a key press; it holds -1 and an empty action once unselectAll has run.
	 */
	protected int selectedPlayer;
	protected String selectedAction;
	/**
	 * Per player: action name to the current AWT key code. Each code starts at 0 until update or
	 * Default fills it.
	 */
	protected ArrayList<HashMap<String,Integer>> playersControls;
	protected ArrayList<HashMap<String,Integer>> playersDefaultControls;

	/**
	 * Create the panel.
	 * @param dataAppController
	 * @param dataRacerController
	 */
	public LunchRacerKeyboardSettingsPanel (LunchRacerDataAppController dataAppController, LunchRacerDataRacerController dataRacerController) {
		super(dataAppController, dataRacerController);
		this.initView();
	}

	@Override
	protected void initView(){

		centralPanel = new JPanel();
		centralPanel.setPreferredSize(new Dimension(Param.SCREEN_WIDTH/2,Param.SCREEN_HEIGHT*7/10));
		playersPanel = new JPanel();
		savePanel = new JPanel();

		buttonDefault = new JButton(Param.KEYWORDS.get("settings_default"));
		buttonSave = new JButton(Param.KEYWORDS.get("settings_save"));
		buttonBack = new JButton(Param.KEYWORDS.get("settings_back"));

		playersPanels = new ArrayList<JPanel>();
		playersLabels = new ArrayList<HashMap<String,JLabel>>();
		playersButtons = new ArrayList<HashMap<String,JButton>>();
		playersLabelsControls = new ArrayList<HashMap<String,JLabel>>();
		playersControls = new ArrayList<HashMap<String,Integer>>();
		playersDefaultControls = new ArrayList<HashMap<String,Integer>>();

		// Two players are fixed here and in every loop below.
		for (int i=0; i<2; i++){

			JPanel playerPanel = new JPanel();
			playerPanel.setLayout(new GridLayout(2,1));

			JLabel playerLabel = new JLabel(Param.KEYWORDS.get("settings_player")+(i+1));

			JPanel commandsPanel = new JPanel();
			commandsPanel.setLayout(new GridLayout(6,2));
			JLabel commandLabel = new JLabel(Param.KEYWORDS.get("settings_command"));
			JLabel keyLabel = new JLabel(Param.KEYWORDS.get("settings_key"));

			// Copy of i that the anonymous listeners can capture, because the loop variable
			// changes and so cannot be captured.
			final int index = i;
			HashMap<String,JButton> buttons = new HashMap<String,JButton>();
			buttons.put("thrust", new JButton(Param.KEYWORDS.get("settings_thrust")));
			buttons.put("brake",new JButton(Param.KEYWORDS.get("settings_brake")));
			buttons.put("turn_left", new JButton(Param.KEYWORDS.get("settings_turn_left")));
			buttons.put("turn_right", new JButton(Param.KEYWORDS.get("settings_turn_right")));
			buttons.put("center", new JButton(Param.KEYWORDS.get("settings_center")));

			buttons.get("thrust").addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					select(index,"thrust");
				}
			});
			buttons.get("brake").addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					select(index,"brake");
				}
			});
			buttons.get("turn_left").addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					select(index,"turn_left");
				}
			});
			buttons.get("turn_right").addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					select(index,"turn_right");
				}
			});
			buttons.get("center").addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					select(index,"center");
				}
			});

			// Current codes start at 0, so the labels built below show getKeyText of 0 until
			// update or Default replaces them.
			HashMap<String,Integer> controls = new HashMap<String,Integer>();
			controls.put("thrust", new Integer(0));
			controls.put("brake", new Integer(0));
			controls.put("turn_left", new Integer(0));
			controls.put("turn_right", new Integer(0));
			controls.put("center", new Integer(0));

			HashMap<String,Integer> defaultControls = new HashMap<String,Integer>();
			// Player 1 defaults to Z, S, Q, D and space, and player 2 defaults to the arrow keys
			// and Enter.
			if (i==0) {
				defaultControls.put("thrust", new Integer(KeyEvent.VK_Z));
				defaultControls.put("brake", new Integer(KeyEvent.VK_S));
				defaultControls.put("turn_left", new Integer(KeyEvent.VK_Q));
				defaultControls.put("turn_right", new Integer(KeyEvent.VK_D));
				defaultControls.put("center", new Integer(KeyEvent.VK_SPACE));
			}
			else if (i==1) {
				defaultControls.put("thrust", new Integer(KeyEvent.VK_UP));
				defaultControls.put("brake", new Integer(KeyEvent.VK_DOWN));
				defaultControls.put("turn_left", new Integer(KeyEvent.VK_LEFT));
				defaultControls.put("turn_right", new Integer(KeyEvent.VK_RIGHT));
				defaultControls.put("center", new Integer(KeyEvent.VK_ENTER));
			}

			HashMap<String,JLabel> keyLabels = new HashMap<String,JLabel>();
			keyLabels.put("thrust", new JLabel(KeyEvent.getKeyText(controls.get("thrust").intValue())));
			keyLabels.put("brake", new JLabel(KeyEvent.getKeyText(controls.get("brake").intValue())));
			keyLabels.put("turn_left", new JLabel(KeyEvent.getKeyText(controls.get("turn_left").intValue())));
			keyLabels.put("turn_right", new JLabel(KeyEvent.getKeyText(controls.get("turn_right").intValue())));
			keyLabels.put("center", new JLabel(KeyEvent.getKeyText(controls.get("center").intValue())));

			// GridLayout(6,2) fills row by row, so the adds alternate button then key label: one
			// header row, then one row per action.
			commandsPanel.add(commandLabel);
			commandsPanel.add(keyLabel);
			commandsPanel.add(buttons.get("thrust"));
			commandsPanel.add(keyLabels.get("thrust"));
			commandsPanel.add(buttons.get("brake"));
			commandsPanel.add(keyLabels.get("brake"));
			commandsPanel.add(buttons.get("turn_left"));
			commandsPanel.add(keyLabels.get("turn_left"));
			commandsPanel.add(buttons.get("turn_right"));
			commandsPanel.add(keyLabels.get("turn_right"));
			commandsPanel.add(buttons.get("center"));
			commandsPanel.add(keyLabels.get("center"));

			playerPanel.add(playerLabel);
			playerPanel.add(commandsPanel);
			
			HashMap<String,JLabel> labels = new HashMap<String,JLabel>();
			labels.put("player", playerLabel);
			labels.put("command", commandLabel);
			labels.put("key", keyLabel);

			playersPanels.add(playerPanel);
			playersLabels.add(labels);
			playersButtons.add(buttons);
			playersLabelsControls.add(keyLabels);
			playersControls.add(controls);
			playersDefaultControls.add(defaultControls);
		}

		// Copies each default code into the current map, then paramToTable rewrites all ten
		// labels; nothing reaches the data controller until Save is pressed.
		buttonDefault.addActionListener(new ActionListener() {
			@SuppressWarnings({ "unchecked", "rawtypes" })
			public void actionPerformed(ActionEvent e) {
				for (int i=0; i<2; i++){
					HashMap defaultControls = (HashMap) playersDefaultControls.get(i);
					HashMap controls = (HashMap) playersControls.get(i);
					controls.put("thrust", defaultControls.get("thrust"));
					controls.put("brake", defaultControls.get("brake"));
					controls.put("turn_left", defaultControls.get("turn_left"));
					controls.put("turn_right", defaultControls.get("turn_right"));
					controls.put("center", defaultControls.get("center"));
				}
				paramToTable();
			}
		});

		buttonSave.addActionListener(new ActionListener() {
			@SuppressWarnings("unchecked")
			public void actionPerformed(ActionEvent e) {
				// Player numbers are zero-based here: player 1's thrust goes under
				// racer_player0_key_thrust, the same names update reads.
				HashMap<String,Object> data = new HashMap<String,Object>();
				for (int i=0; i<2; i++){
					data.put("racer_player"+i+"_key_thrust", (Integer)playersControls.get(i).get("thrust"));
					data.put("racer_player"+i+"_key_brake", (Integer)playersControls.get(i).get("brake"));
					data.put("racer_player"+i+"_key_turn_left", (Integer)playersControls.get(i).get("turn_left"));
					data.put("racer_player"+i+"_key_turn_right", (Integer)playersControls.get(i).get("turn_right"));
					data.put("racer_player"+i+"_key_center", (Integer)playersControls.get(i).get("center"));
				}
				dataController.save(data);
			}
		});
		
		buttonBack.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// After this, selectedPlayer is -1, so a later key press on this panel changes no
				// binding.
				unselectAll();
				dataController.displayView(2);
			}
		});

		// Key events reach this listener only while the panel has focus, which select requests.
		this.addKeyListener(new KeyListener(){
			@SuppressWarnings("rawtypes")
			public void keyPressed(KeyEvent e) {
				if (selectedPlayer>=0&&selectedAction!=""){
					boolean keyUsed = false;
					// Scans all ten bindings, including the slot being edited, so pressing the key
					// that slot already holds is refused as well.
					for (int i=0; i<2; i++){
						HashMap controls = (HashMap) playersControls.get(i);
						if ((Integer)controls.get("thrust")==e.getKeyCode()||(Integer)controls.get("brake")==e.getKeyCode()
								||(Integer)controls.get("turn_left")==e.getKeyCode()||(Integer)controls.get("turn_right")==e.getKeyCode()
								||(Integer)controls.get("center")==e.getKeyCode()){
							keyUsed = true;
						}
					}
					// On a conflict the slot stays selected, so the user can press another key
					// straight away.
					if (keyUsed){
						JOptionPane.showMessageDialog(null,Param.KEYWORDS.get("settings_used_key"),Param.KEYWORDS.get("settings_error"),JOptionPane.ERROR_MESSAGE);
					}
					else {
						JLabel keyLabel = (JLabel) playersLabelsControls.get(selectedPlayer).get(selectedAction);
						// Stores the raw key code and shows its name; pressing the up arrow, for
						// example, stores KeyEvent.VK_UP and shows getKeyText of that code.
						playersControls.get(selectedPlayer).put(selectedAction, new Integer(e.getKeyCode()));
						keyLabel.setText(KeyEvent.getKeyText(e.getKeyCode()));
						unselectAll();
					}
				}
			}
			public void keyReleased(KeyEvent e) {}
			public void keyTyped(KeyEvent e) {}
		});

		this.setLayout(new BorderLayout());

		JPanel northPanel = new JPanel();
		JPanel southPanel = new JPanel();
		JPanel westPanel = new JPanel();
		JPanel eastPanel = new JPanel();

		northPanel.setPreferredSize(new Dimension(Param.SCREEN_WIDTH,Param.SCREEN_HEIGHT*15/100));
		southPanel.setPreferredSize(new Dimension(Param.SCREEN_WIDTH,Param.SCREEN_HEIGHT*15/100));
		westPanel.setPreferredSize(new Dimension(Param.SCREEN_WIDTH*15/100,Param.SCREEN_HEIGHT));
		eastPanel.setPreferredSize(new Dimension(Param.SCREEN_WIDTH*15/100,Param.SCREEN_HEIGHT));

		this.add(northPanel, BorderLayout.NORTH);
		this.add(southPanel, BorderLayout.SOUTH);
		this.add(westPanel, BorderLayout.WEST);
		this.add(eastPanel, BorderLayout.EAST);
		this.add(centralPanel, BorderLayout.CENTER);

		centralPanel.setLayout(new BorderLayout());

		playersPanel.setPreferredSize(new Dimension(Param.SCREEN_WIDTH*70/100,Param.SCREEN_HEIGHT*70/100*65/100));
		savePanel.setPreferredSize(new Dimension(Param.SCREEN_WIDTH*70/100,Param.SCREEN_HEIGHT*70/100*25/100));

		centralPanel.add(playersPanel,BorderLayout.NORTH);
		centralPanel.add(savePanel,BorderLayout.SOUTH);

		playersPanel.setLayout(new GridLayout(1,2));
		for (int i=0; i<playersPanels.size(); i++){
			playersPanel.add(playersPanels.get(i));
		}

		savePanel.setLayout(new GridLayout(1,3));
		savePanel.add(buttonDefault);
		savePanel.add(buttonSave);
		savePanel.add(buttonBack);

	}

	protected void select(int player, String action){
		// Focus moves from the clicked button to the panel so the next key press reaches its key
		// listener; unselectAll then clears the previous highlight before the new one is set.
		this.requestFocus();
		unselectAll();
		selectedPlayer = player;
		selectedAction = action;
		JLabel label = (JLabel) playersLabelsControls.get(player).get(action);
		// Grey background with white text; setOpaque(true) is what makes a JLabel paint its
		// background.
		label.setBackground(new Color(128,128,128));
		label.setForeground(new Color(255,255,255));
		label.setOpaque(true);
	}

	protected void unselect(int player, String action){
		JLabel label = (JLabel) playersLabelsControls.get(player).get(action);
		// Restores black text and makes the label transparent, which hides the grey background
		// without resetting it.
		label.setForeground(new Color(0,0,0));
		label.setOpaque(false);
	}

	protected void unselectAll(){
		// These are the no-selection values the key listener tests before rebinding.
		selectedPlayer = -1;
		selectedAction = "";
		for (int i=0; i<2; i++){
			unselect(i,"thrust");
			unselect(i,"brake");
			unselect(i,"turn_left");
			unselect(i,"turn_right");
			unselect(i,"center");
		}
	}

	@SuppressWarnings("rawtypes")
	protected void paramToTable(){	
		for (int i=0; i<2; i++){
			HashMap labels = (HashMap) playersLabelsControls.get(i);	
			HashMap controls = (HashMap) playersControls.get(i);	
			((JLabel)labels.get("thrust")).setText(KeyEvent.getKeyText((Integer)controls.get("thrust")));
			((JLabel)labels.get("brake")).setText(KeyEvent.getKeyText((Integer)controls.get("brake")));
			((JLabel)labels.get("turn_left")).setText(KeyEvent.getKeyText((Integer)controls.get("turn_left")));
			((JLabel)labels.get("turn_right")).setText(KeyEvent.getKeyText((Integer)controls.get("turn_right")));
			((JLabel)labels.get("center")).setText(KeyEvent.getKeyText((Integer)controls.get("center")));
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	public void update(@SuppressWarnings("rawtypes") HashMap map) {
		// Only maps carrying a view entry are handled; a key code missing from the map leaves the
		// current one in place.
		if (map.get("view")!=null){
			for (int i=0; i<this.playersControls.size(); i++){	
				@SuppressWarnings("rawtypes")
				HashMap controls = (HashMap) playersControls.get(i);
				if (map.get("racer_player"+i+"_key_thrust")!=null){
					controls.put("thrust", (Integer)map.get("racer_player"+i+"_key_thrust"));
				}
				if (map.get("racer_player"+i+"_key_brake")!=null){
					controls.put("brake", (Integer)map.get("racer_player"+i+"_key_brake"));
				}
				if (map.get("racer_player"+i+"_key_turn_left")!=null){
					controls.put("turn_left", (Integer)map.get("racer_player"+i+"_key_turn_left"));
				}
				if (map.get("racer_player"+i+"_key_turn_right")!=null){
					controls.put("turn_right", (Integer)map.get("racer_player"+i+"_key_turn_right"));
				}
				if (map.get("racer_player"+i+"_key_center")!=null){
					controls.put("center", (Integer)map.get("racer_player"+i+"_key_center"));
				}
				// Texts are reread from Param.KEYWORDS, so a change of those keywords shows on
				// this panel once update runs.
				playersLabels.get(i).get("player").setText(Param.KEYWORDS.get("settings_player")+(i+1));
				playersLabels.get(i).get("command").setText(Param.KEYWORDS.get("settings_command"));
				playersLabels.get(i).get("key").setText(Param.KEYWORDS.get("settings_key"));
				playersButtons.get(i).get("thrust").setText(Param.KEYWORDS.get("settings_thrust"));
				playersButtons.get(i).get("brake").setText(Param.KEYWORDS.get("settings_brake"));
				playersButtons.get(i).get("turn_left").setText(Param.KEYWORDS.get("settings_turn_left"));
				playersButtons.get(i).get("turn_right").setText(Param.KEYWORDS.get("settings_turn_right"));
				playersButtons.get(i).get("center").setText(Param.KEYWORDS.get("settings_center"));
			}
			// Runs after the loop so the labels reflect every code just loaded.
			paramToTable();
			buttonDefault.setText(Param.KEYWORDS.get("settings_default"));
			buttonSave.setText(Param.KEYWORDS.get("settings_save"));
			buttonBack.setText(Param.KEYWORDS.get("settings_back"));
		}
	}

}

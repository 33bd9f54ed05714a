/*
 * Builds a settings screen where each player binds keyboard keys to five racing actions: thrust,
 * brake, turn_left, turn_right and center. Clicking an action button selects it and gives this
 * panel focus. The next key pressed is stored in that player's control map and shown in the
 * matching label, unless any player already uses that key. Six per-player lists, all filled in the
 * same order, link each player index to its panels, labels, buttons, current key codes and default
 * key codes. Key codes reach the view through update and leave it through the controller's save
 * call.
 */
package com.evvinia.projects.lunchRacer.gui.settings;

import static com.evvinia.projects.lunchRacer.gameEngine.LunchRacerParam.KEYWORDS;
import static com.evvinia.projects.lunchRacer.gameEngine.LunchRacerParam.NB_PLAYERS;
import static com.evvinia.projects.lunchRacer.gameEngine.LunchRacerParam.SCREEN_HEIGHT;
import static com.evvinia.projects.lunchRacer.gameEngine.LunchRacerParam.SCREEN_WIDTH;

import com.evvinia.lib.utils.Popup;
import com.evvinia.projects.LunchRacer3D;
import com.evvinia.projects.lunchRacer.controllers.LunchRacerController;
import com.evvinia.projects.lunchRacer.gui.LunchRacerPanel;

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
import javax.swing.JPanel;

public class LunchRacerKeyboardSettingsPanel extends LunchRacerPanel {

	/**
	 * Serial version ID
	 */
	private static final long serialVersionUID = 8L;
	
	protected JPanel centralPanel;
	protected JPanel playersPanel;
	/**
	 * Each per-player list below holds one entry per player, added in index order by initView. The
	 * maps inside them use the five action names as keys.
	 */
	protected ArrayList<JPanel> playersPanels;
	protected JPanel savePanel;
	
	/**
	 * Per player, the header labels are kept under "player", "command" and "key" so that update
	 * can re-translate them.
	 */
	protected ArrayList<HashMap<String, JLabel>> playersLabels;
	/**
	 * Per player, the label beside each action button, which shows the bound key's text.
	 */
	protected ArrayList<HashMap<String, JLabel>> playersLabelsControls;
	protected ArrayList<HashMap<String, JButton>> playersButtons;
	protected JButton buttonDefault;
	protected JButton buttonSave;
	protected JButton buttonBack;
	
	/**
	 * unselectAll sets this to -1 and selectedAction to "", meaning no action is waiting for a
	 * key.
	 */
	protected int selectedPlayer;
	protected String selectedAction;
	
	/**
	 * Current key codes per player and action, built from KeyEvent VK_ constants. The Save button
	 * sends these values.
	 */
	protected ArrayList<HashMap<String, Integer>> playersControls;
	/**
	 * Only players 0 and 1 get default entries. Maps for any other player stay empty.
	 */
	protected ArrayList<HashMap<String, Integer>> playersDefaultControls;

	public LunchRacerKeyboardSettingsPanel(LunchRacerController controller) {
		super(controller);
		
		initView();
	}

    /**
     * Inits the GUI elements
     */
	@Override protected void initView() {
		// Init panels and buttons
		centralPanel = new JPanel();
		// Takes half the screen width and 70% of its height.
		centralPanel.setPreferredSize(new Dimension(SCREEN_WIDTH / 2, SCREEN_HEIGHT * 7 / 10));
		
		playersPanel = new JPanel();
		savePanel = new JPanel();
		
		buttonDefault = new JButton(KEYWORDS.get("settings_default"));
		buttonSave = new JButton(KEYWORDS.get("settings_save"));
		buttonBack = new JButton(KEYWORDS.get("settings_back"));
		
		playersPanels = new ArrayList<>();
		playersLabels = new ArrayList<>();
		playersButtons = new ArrayList<>();
		playersLabelsControls = new ArrayList<>();
		playersControls = new ArrayList<>();
		playersDefaultControls = new ArrayList<>();
		
		for (int i=0 ; i < NB_PLAYERS ; i++) {
			JPanel playerPanel = new JPanel();
			// Two rows: the player title above the grid of controls.
			playerPanel.setLayout(new GridLayout(2, 1));
			
			JLabel playerLabel = new JLabel(KEYWORDS.get("settings_player") + (i + 1));
			
			JPanel controlsPanel = new JPanel();
			// One header row plus one row per action (6 rows). The two columns are the action
			// button and its key label. The add calls below fill the grid row by row.
			controlsPanel.setLayout(new GridLayout(6, 2));
			
			JLabel commandLabel = new JLabel(KEYWORDS.get("settings_command"));
			JLabel keyLabel = new JLabel(KEYWORDS.get("settings_key"));
			
			// The listeners capture this final copy, because the loop variable i keeps changing.
			final int index = i;
			
			HashMap<String, JButton> buttons = new HashMap<String, JButton>();
			buttons.put("thrust", new JButton(KEYWORDS.get("settings_thrust")));
			buttons.put("brake", new JButton(KEYWORDS.get("settings_brake")));
			buttons.put("turn_left", new JButton(KEYWORDS.get("settings_turn_left")));
			buttons.put("turn_right", new JButton(KEYWORDS.get("settings_turn_right")));
			buttons.put("center", new JButton(KEYWORDS.get("settings_center")));
			
			buttons.get("thrust").addActionListener(new ActionListener() {
				@Override public void actionPerformed(ActionEvent e) {
					select(index, "thrust");
				}
			});
			
			buttons.get("brake").addActionListener(new ActionListener() {
				@Override public void actionPerformed(ActionEvent e) {
					select(index, "brake");
				}
			});
			
			buttons.get("turn_left").addActionListener(new ActionListener() {
				@Override public void actionPerformed(ActionEvent e) {
					select(index, "turn_left");
				}
			});
			
			buttons.get("turn_right").addActionListener(new ActionListener() {
				@Override public void actionPerformed(ActionEvent e) {
					select(index, "turn_right");
				}
			});
			
			buttons.get("center").addActionListener(new ActionListener() {
				@Override public void actionPerformed(ActionEvent e) {
					select(index, "center");
				}
			});
			
			HashMap<String, Integer> controls = new HashMap<String, Integer>();
			// Every control starts at code 0. It keeps that value until update loads saved keys or
			// the Default button copies the defaults in.
			controls.put("thrust", new Integer(0));
			controls.put("brake", new Integer(0));
			controls.put("turn_left", new Integer(0));
			controls.put("turn_right", new Integer(0));
			controls.put("center", new Integer(0));
			
			HashMap<String, Integer> defaults = new HashMap<String, Integer>();
			
			if (i == 0) {
				defaults.put("thrust", new Integer(KeyEvent.VK_Z));
				defaults.put("brake", new Integer(KeyEvent.VK_S));
				defaults.put("turn_left", new Integer(KeyEvent.VK_Q));
				defaults.put("turn_right", new Integer(KeyEvent.VK_D));
				defaults.put("center", new Integer(KeyEvent.VK_SPACE));
			} else if (i == 1) {
				defaults.put("thrust", new Integer(KeyEvent.VK_UP));
				defaults.put("brake", new Integer(KeyEvent.VK_DOWN));
				defaults.put("turn_left", new Integer(KeyEvent.VK_LEFT));
				defaults.put("turn_right", new Integer(KeyEvent.VK_RIGHT));
				defaults.put("center", new Integer(KeyEvent.VK_ENTER));
			}

			HashMap<String, JLabel> keyLabels = new HashMap<String, JLabel>();
			// The labels show the initial zero codes until paramToTable rewrites them.
			keyLabels.put("thrust", new JLabel(KeyEvent.getKeyText(controls.get("thrust"))));
			keyLabels.put("brake", new JLabel(KeyEvent.getKeyText(controls.get("brake"))));
			keyLabels.put("turn_left", new JLabel(KeyEvent.getKeyText(controls.get("turn_left"))));
			keyLabels.put("turn_right", new JLabel(KeyEvent.getKeyText(controls.get("turn_right"))));
			keyLabels.put("center", new JLabel(KeyEvent.getKeyText(controls.get("center"))));
			
			controlsPanel.add(commandLabel);
			controlsPanel.add(keyLabel);
			controlsPanel.add(buttons.get("thrust"));
			controlsPanel.add(keyLabels.get("thrust"));
			controlsPanel.add(buttons.get("brake"));
			controlsPanel.add(keyLabels.get("brake"));
			controlsPanel.add(buttons.get("turn_left"));
			controlsPanel.add(keyLabels.get("turn_left"));
			controlsPanel.add(buttons.get("turn_right"));
			controlsPanel.add(keyLabels.get("turn_right"));
			controlsPanel.add(buttons.get("center"));
			controlsPanel.add(keyLabels.get("center"));
			
			playerPanel.add(playerLabel);
			playerPanel.add(controlsPanel);
			
			HashMap<String, JLabel> labelsMap = new HashMap<String, JLabel>();
			labelsMap.put("player", playerLabel);
			labelsMap.put("command", commandLabel);
			labelsMap.put("key", keyLabel);
			
			playersPanels.add(playerPanel);
			playersLabels.add(labelsMap);
			playersButtons.add(buttons);
			playersLabelsControls.add(keyLabels);
			playersControls.add(controls);
			playersDefaultControls.add(defaults);
		}

		// Restores the default keys in memory and refreshes the labels. Nothing is persisted until
		// Save is pressed.
		buttonDefault.addActionListener(new ActionListener() {
			@Override public void actionPerformed(ActionEvent e) {
				for (int i=0 ; i < NB_PLAYERS ; i++) {
					HashMap<String, Integer> defaults = playersDefaultControls.get(i);
					HashMap<String, Integer> controls = playersControls.get(i);
					
					controls.put("thrust", defaults.get("thrust"));
					controls.put("brake", defaults.get("brake"));
					controls.put("turn_left", defaults.get("turn_left"));
					controls.put("turn_right", defaults.get("turn_right"));
					controls.put("center", defaults.get("center"));
				}
				paramToTable();
			}
		});
		
		buttonSave.addActionListener(new ActionListener() {
			@Override public void actionPerformed(ActionEvent e) {
				// Keys use a zero-based player index, e.g. "racer_player0_key_thrust". These are
				// the same names that update reads back.
				HashMap<String, Object> data = new HashMap<>();
				
				for (int i=0 ; i < NB_PLAYERS ; i++) {
					data.put("racer_player" + i + "_key_thrust", playersControls.get(i).get("thrust"));
					data.put("racer_player" + i + "_key_brake", playersControls.get(i).get("brake"));
					data.put("racer_player" + i + "_key_turn_left", playersControls.get(i).get("turn_left"));
					data.put("racer_player" + i + "_key_turn_right", playersControls.get(i).get("turn_right"));
					data.put("racer_player" + i + "_key_center", playersControls.get(i).get("center"));
				}
				
				controller.save(data);
			}
		});

		buttonBack.addActionListener(new ActionListener() {
			@Override public void actionPerformed(ActionEvent e) {
				// Clears any pending selection before leaving, so no highlight or half-done
				// binding remains when the screen is shown again.
				unselectAll();
				controller.displayView(2);
			}
		});

		// Assigns the pressed key to the selected action, unless some player already uses it
		this.addKeyListener(new KeyListener() {
			@Override public void keyPressed(KeyEvent e) {
				// Acts only while a player and action are selected, that is, between select and
				// the next unselectAll.
				if (selectedPlayer >= 0 && selectedAction != "") {
					boolean notAccess = false;
					
					// Checks every player, including the selected one. A key already bound to
					// another action of the same player is refused, and so is a key already bound
					// to this same action. Integer values are unboxed, so the comparison is
					// numeric.
					for (int i=0 ; i < NB_PLAYERS ; i++) {
						HashMap<String, Integer> controls = playersControls.get(i);
						
						if (controls.get("thrust") == e.getKeyCode()
								|| controls.get("brake") == e.getKeyCode()
								|| controls.get("turn_left") == e.getKeyCode()
								|| controls.get("turn_right") == e.getKeyCode()
								|| controls.get("center") == e.getKeyCode())
							notAccess = true;
					}
					
					if (notAccess) {
						// The error popup is shown between two fullscreen calls on the main frame
						// that differ only in their second argument.
						LunchRacer3D.mainFrame.fullscreen(true, true);
						Popup.error(KEYWORDS.get("settings_error"), KEYWORDS.get("settings_used_key"));
						LunchRacer3D.mainFrame.fullscreen(true, false);
						// The popup took the focus: the action still selected waits for its key here.
						requestFocus();
					} else {
						// Stores the new code, then shows its text. unselectAll then removes the
						// highlight and ends the selection.
						JLabel keyLabel = playersLabelsControls.get(selectedPlayer).get(selectedAction);
						playersControls.get(selectedPlayer).put(selectedAction, e.getKeyCode());
						keyLabel.setText(KeyEvent.getKeyText(e.getKeyCode()));
						unselectAll();
					}
				}
			}
			@Override public void keyReleased(KeyEvent e) {}
			@Override public void keyTyped(KeyEvent e) {}
		});

		this.setLayout(new BorderLayout());
		
		JPanel northPanel = new JPanel();
		JPanel southPanel = new JPanel();
		JPanel westPanel = new JPanel();
		JPanel eastPanel = new JPanel();
		
		// North and south strips each take 15% of the height, and west and east take 15% of the
		// width. This leaves about 70% in each direction for the center.
		northPanel.setPreferredSize(new Dimension(SCREEN_WIDTH, SCREEN_HEIGHT * 15 / 100));
		southPanel.setPreferredSize(new Dimension(SCREEN_WIDTH, SCREEN_HEIGHT * 15 / 100));
		
		westPanel.setPreferredSize(new Dimension(SCREEN_WIDTH * 15 / 100, SCREEN_HEIGHT));
		eastPanel.setPreferredSize(new Dimension(SCREEN_WIDTH * 15 / 100, SCREEN_HEIGHT));

		this.add(northPanel, BorderLayout.NORTH);
		this.add(southPanel, BorderLayout.SOUTH);
		this.add(westPanel, BorderLayout.WEST);
		this.add(eastPanel, BorderLayout.EAST);

		this.add(centralPanel, BorderLayout.CENTER);
		centralPanel.setLayout(new BorderLayout());
		// Integer math runs left to right. For example, with SCREEN_HEIGHT 1000 the player area is
		// 1000*70/100 = 700, then 700*65/100 = 455 high, and the save row below is 700*25/100 =
		// 175.
		playersPanel.setPreferredSize(new Dimension(SCREEN_WIDTH * 70 / 100, SCREEN_HEIGHT * 70 / 100 * 65 / 100));
		savePanel.setPreferredSize(new Dimension(SCREEN_WIDTH * 70 / 100, SCREEN_HEIGHT * 70 / 100 * 25 / 100));
		
		centralPanel.add(playersPanel, BorderLayout.NORTH);
		centralPanel.add(savePanel, BorderLayout.SOUTH);
		
		// Two player blocks per row, rounding the row count up. For example, 3 players give 3/2 +
		// 3%2 = 2 rows, and 2 players give 1 row.
		playersPanel.setLayout(new GridLayout(NB_PLAYERS / 2 + (NB_PLAYERS % 2), 2));
		
		for (int i=0 ; i < playersPanels.size() ; i++) {
			playersPanel.add(playersPanels.get(i));
		}
		
		savePanel.setLayout(new GridLayout(1, 3));
		savePanel.add(buttonDefault);
		savePanel.add(buttonSave);
		savePanel.add(buttonBack);
	}
	
	/**
	 * Select an action key label with coloring
	 * @param player (int)
	 * @param action (String)
	 */
	protected void select(int player, String action) {
		// Focus must move to this panel, away from the clicked button, so that its key listener
		// receives the next key press.
		this.requestFocus();
		// Clears the previous highlight first. It must run before the assignments below, because
		// it resets selectedPlayer and selectedAction.
		this.unselectAll();
		
		this.selectedPlayer = player;
		this.selectedAction = action;
		
		JLabel keyLabel = playersLabelsControls.get(player).get(action);
		// Gray background with white text. setOpaque(true) is what makes the label paint its
		// background.
		keyLabel.setBackground(new Color(128, 128, 128));
		keyLabel.setForeground(new Color(255, 255, 255));
		keyLabel.setOpaque(true);
	}
	
	/**
	 * Unselect an action key label
	 * @param player (int)
	 * @param action (String)
	 */
	protected void unselect(int player, String action) {
		JLabel keyLabel = playersLabelsControls.get(player).get(action);
		// Turning opacity off stops the label painting the gray background that select set, and
		// the text goes back to black.
		keyLabel.setForeground(new Color(0, 0, 0));
		keyLabel.setOpaque(false);
	}
	
	/**
	 * Clear the selection and unselect all action key labels of all players
	 */
	protected void unselectAll() {
		this.selectedPlayer = -1;
		this.selectedAction = "";
		
		for (int i=0 ; i < NB_PLAYERS ; i++) {
			unselect(i, "thrust");
			unselect(i, "brake");
			unselect(i, "turn_left");
			unselect(i, "turn_right");
			unselect(i, "center");
		}
	}
	
	/**
	 * Update labels with keyboard settings params
	 */
	protected void paramToTable() {
		// Rewrites each key label from the stored code through KeyEvent.getKeyText. Call it after
		// any change to playersControls that bypasses the key listener.
		for (int i=0 ; i < NB_PLAYERS ; i++) {
			HashMap<String, JLabel> keyLabels = playersLabelsControls.get(i);
			HashMap<String, Integer> controls = playersControls.get(i);

			keyLabels.get("thrust").setText(KeyEvent.getKeyText(controls.get("thrust")));
			keyLabels.get("brake").setText(KeyEvent.getKeyText(controls.get("brake")));
			keyLabels.get("turn_left").setText(KeyEvent.getKeyText(controls.get("turn_left")));
			keyLabels.get("turn_right").setText(KeyEvent.getKeyText(controls.get("turn_right")));
			keyLabels.get("center").setText(KeyEvent.getKeyText(controls.get("center")));
		}
	}
	
	/**
	 * Update keyword labels and other display params
	 * @param data (HashMap)
	 * @see LunchRacerPanel
	 */
	@Override public void update(HashMap<String, Object> data) {
		// Runs only when the data contains a non-null "view" entry. Other updates leave the panel
		// untouched.
		if (data.get("view") != null) {
			for (int i=0 ; i < playersControls.size() ; i++) {
				HashMap<String, Integer> controls = playersControls.get(i);
			
				// Only keys present in the data replace the current code, so absent entries keep
				// their old binding. Present values must be Integers, since the cast throws
				// otherwise.
				if (data.get("racer_player" + i + "_key_thrust") != null)
					controls.put("thrust", (Integer) data.get("racer_player" + i + "_key_thrust"));
				if (data.get("racer_player" + i + "_key_brake") != null)
					controls.put("brake", (Integer) data.get("racer_player" + i + "_key_brake"));
				if (data.get("racer_player" + i + "_key_turn_left") != null)
					controls.put("turn_left", (Integer) data.get("racer_player" + i + "_key_turn_left"));
				if (data.get("racer_player" + i + "_key_turn_right") != null)
					controls.put("turn_right", (Integer) data.get("racer_player" + i + "_key_turn_right"));
				if (data.get("racer_player" + i + "_key_center") != null)
					controls.put("center", (Integer) data.get("racer_player" + i + "_key_center"));
				
				// Resets the titles from KEYWORDS, so a change of keywords shows up when the view
				// is refreshed. Player numbers shown are one-based, while the data keys are
				// zero-based.
				playersLabels.get(i).get("player").setText(KEYWORDS.get("settings_player") + (i + 1));
				playersLabels.get(i).get("command").setText(KEYWORDS.get("settings_command"));
				playersLabels.get(i).get("key").setText(KEYWORDS.get("settings_key"));
				
				playersButtons.get(i).get("thrust").setText(KEYWORDS.get("settings_thrust"));
				playersButtons.get(i).get("brake").setText(KEYWORDS.get("settings_brake"));
				playersButtons.get(i).get("turn_left").setText(KEYWORDS.get("settings_turn_left"));
				playersButtons.get(i).get("turn_right").setText(KEYWORDS.get("settings_turn_right"));
				playersButtons.get(i).get("center").setText(KEYWORDS.get("settings_center"));
			}
			
			// Runs once after all players' codes are loaded, so that the labels match the new
			// values.
			paramToTable();
			
			buttonDefault.setText(KEYWORDS.get("settings_default"));
			buttonSave.setText(KEYWORDS.get("settings_save"));
			buttonBack.setText(KEYWORDS.get("settings_back"));
		}
	}
	
}

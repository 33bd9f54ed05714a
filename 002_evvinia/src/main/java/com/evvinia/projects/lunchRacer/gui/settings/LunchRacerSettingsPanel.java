/*
 * Shows the settings hub, a column of buttons that each ask the controller to display another view
 * by number (7, 8, 9, 10, or 1 for the back button). initView builds the buttons with captions
 * from LunchRacerParam.KEYWORDS and places them inside a frame of empty margin panels. update
 * ignores its argument and reloads every caption from KEYWORDS, so the text follows the current
 * keyword table.
 */
package com.evvinia.projects.lunchRacer.gui.settings;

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
 * This Panel displays the menu settings main menu
 * 
 * 
 */
public class LunchRacerSettingsPanel extends LunchRacerPanel {

	private static final long serialVersionUID = 2L;

	protected JPanel centralPanel;
	protected JButton buttonLanguage;
	protected JButton buttonKeyboard;
	protected JButton buttonVideo;
	protected JButton buttonAudio;
	protected JButton buttonBackMainMenu;

	/**
	 * Creates a new LunchRacerSettingsPanel
	 * 
	 * @param controller
	 */
	public LunchRacerSettingsPanel(LunchRacerController controller) {
		super(controller);

		// initializes the view
		initView();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.evvinia.projects.lunchRacer.gui.LunchRacerPanel#initView()
	 */
	@Override
	protected void initView() {
		// creates the buttons
		centralPanel = new JPanel();
		// The central column is a quarter of the width and half the height; with the 3/8-width
		// side margins and quarter-height top and bottom margins, the pieces add up to the full
		// screen.
		centralPanel.setPreferredSize(new Dimension(
				LunchRacerParam.SCREEN_WIDTH / 4,
				LunchRacerParam.SCREEN_HEIGHT / 2));

		buttonLanguage = new JButton(
				LunchRacerParam.KEYWORDS.get("settings_menu_language"));
		buttonKeyboard = new JButton(
				LunchRacerParam.KEYWORDS.get("settings_menu_keyboard"));
		buttonVideo = new JButton(
				LunchRacerParam.KEYWORDS.get("settings_menu_video"));
		buttonAudio = new JButton(
				LunchRacerParam.KEYWORDS.get("settings_menu_audio"));
		buttonBackMainMenu = new JButton(
				LunchRacerParam.KEYWORDS.get("settings_menu_back"));

		// Add actionListeners to the buttons; each one opens the matching view
		buttonLanguage.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent event) {
				// View numbers go straight to controller.displayView, and this panel does not
				// check them.
				controller
						.displayView(7);
			}
		});

		buttonKeyboard.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent event) {
				controller
						.displayView(8);
			}
		});
		buttonVideo.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent event) {
				controller
						.displayView(9);
			}
		});
		buttonAudio.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent event) {
				controller
						.displayView(10);
			}
		});
		buttonBackMainMenu.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent event) {
				controller
						.displayView(1);
			}
		});

		// make the layout of the panel
		setLayout(new BorderLayout());

		// creates the white space components
		JPanel topPanel = new JPanel();
		JPanel bottomPanel = new JPanel();
		JPanel leftPanel = new JPanel();
		JPanel rightPanel = new JPanel();

		// sets their size
		topPanel.setPreferredSize(new Dimension(LunchRacerParam.SCREEN_WIDTH,
				LunchRacerParam.SCREEN_HEIGHT / 4));
		bottomPanel.setPreferredSize(new Dimension(
				LunchRacerParam.SCREEN_WIDTH,
				LunchRacerParam.SCREEN_HEIGHT / 4));
		// Multiplying before dividing rounds down only once: for a width of 100, 100 * 3 / 8 gives
		// 37, while 100 / 8 * 3 would give 36.
		leftPanel.setPreferredSize(new Dimension(LunchRacerParam.SCREEN_WIDTH * 3
				/ 8, LunchRacerParam.SCREEN_HEIGHT));
		rightPanel.setPreferredSize(new Dimension(
				LunchRacerParam.SCREEN_WIDTH * 3 / 8,
				LunchRacerParam.SCREEN_HEIGHT));

		// Adds the panels
		add(topPanel, BorderLayout.NORTH);
		add(bottomPanel, BorderLayout.SOUTH);
		add(leftPanel, BorderLayout.WEST);
		add(rightPanel, BorderLayout.EAST);
		add(centralPanel, BorderLayout.CENTER);
		// GridLayout splits the height evenly, so each of the four buttons added below gets a
		// quarter of the central panel's height.
		centralPanel.setLayout(new GridLayout(4, 1));//vertical grid with only one column 
		centralPanel.add(buttonLanguage);
		centralPanel.add(buttonKeyboard);
		centralPanel.add(buttonVideo);
		centralPanel.add(buttonBackMainMenu);

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.evvinia.projects.lunchRacer.gui.LunchRacerPanel#update(java.util.HashMap
	 * )
	 */
	@Override
	public void update(HashMap<String, Object> parameters) {
		// The parameters map is not read; captions are refreshed on every call regardless of its
		// contents.
		buttonLanguage.setText(LunchRacerParam.KEYWORDS
				.get("settings_menu_language"));
		buttonKeyboard.setText(LunchRacerParam.KEYWORDS
				.get("settings_menu_keyboard"));
		buttonVideo.setText(LunchRacerParam.KEYWORDS.get("settings_menu_video"));
		buttonAudio.setText(LunchRacerParam.KEYWORDS.get("settings_menu_audio"));
		buttonBackMainMenu.setText(LunchRacerParam.KEYWORDS
				.get("settings_menu_back"));
	}

}

/*
 * Shows a language chooser where the user picks English (code 2) or French (code 1), resets to the
 * default, saves through the controller, or goes back. The pending choice lives in the language
 * field. The English, French and Default buttons change it and rewrite the label, but only Save
 * hands it to the controller as a "language" entry. update takes a map from the caller, adopts its
 * "language" value and re-reads every caption from LunchRacerParam.KEYWORDS. The constructor
 * builds the view before it sets defaultLanguage, which the listeners read only when a button is
 * clicked.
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
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * This Panel displays the language settings menu
 * 
 * 
 */
public class LunchRacerLanguageSettingsPanel extends LunchRacerPanel {

	private static final long serialVersionUID = 7L;
	// language codes: 2 = English, 1 = French
	protected int language;
	/**
	 * Value that Default restores and that Save uses when nothing was picked; the constructor sets
	 * it to 2 (English).
	 */
	protected int defaultLanguage;
	protected JPanel centralPanel;
	protected JPanel chooseLanguagePanel;
	protected JPanel savePanel;
	protected JButton buttonEnglish;
	protected JButton buttonFrench;
	protected JLabel labelSelectedLanguage;
	protected JButton buttonDefault;
	protected JButton buttonSave;
	protected JButton buttonBack;

	/**
	 * Creates a new LunchRacerLanguageSettingsPanel
	 * 
	 * @param controller
	 */
	public LunchRacerLanguageSettingsPanel(LunchRacerController controller) {
		super(controller);

		// initializes the view
		initView();
		// This is assigned after initView, which works because the listeners read it only at click
		// time; while initView runs it is still 0.
		defaultLanguage=2;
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
		// The central area takes half of each screen dimension and each margin panel below takes a
		// quarter, so for an 800-wide screen the row is 200 + 400 + 200.
		centralPanel.setPreferredSize(new Dimension(
				LunchRacerParam.SCREEN_WIDTH / 2,
				LunchRacerParam.SCREEN_HEIGHT / 2));

		chooseLanguagePanel = new JPanel();
		savePanel = new JPanel();

		buttonEnglish = new JButton(
				LunchRacerParam.KEYWORDS.get("settings_english"));
		buttonFrench = new JButton(
				LunchRacerParam.KEYWORDS.get("settings_french"));
		// language is still 0 when the constructor runs this, so the else branch runs and the
		// label starts on English.
		if (language == 1)
			labelSelectedLanguage = new JLabel(
					LunchRacerParam.KEYWORDS.get("settings_language")
							+ LunchRacerParam.KEYWORDS.get("settings_french"));
		else
			labelSelectedLanguage = new JLabel(
					LunchRacerParam.KEYWORDS.get("settings_language")
							+ LunchRacerParam.KEYWORDS.get("settings_english"));
		buttonDefault = new JButton(
				LunchRacerParam.KEYWORDS.get("settings_default"));
		buttonSave = new JButton(LunchRacerParam.KEYWORDS.get("settings_save"));
		buttonBack = new JButton(LunchRacerParam.KEYWORDS.get("settings_back"));

		// Add actionListeners to the buttons
		buttonEnglish.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent event) {
				language = 2;
				labelSelectedLanguage.setText(LunchRacerParam.KEYWORDS
						.get("settings_language")
						+ LunchRacerParam.KEYWORDS.get("settings_english"));
			}
		});

		buttonFrench.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent event) {
				language = 1;
				labelSelectedLanguage.setText(LunchRacerParam.KEYWORDS
						.get("settings_language")
						+ LunchRacerParam.KEYWORDS.get("settings_french"));
			}
		});
		
		buttonDefault.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent event) {
				// Neither branch matches a value other than 1 or 2, so in that case the label
				// keeps its previous text.
				language=defaultLanguage;
				if(language==2)
					labelSelectedLanguage.setText(LunchRacerParam.KEYWORDS
						.get("settings_language")
						+ LunchRacerParam.KEYWORDS.get("settings_english"));
				else if(language==1)
						labelSelectedLanguage.setText(LunchRacerParam.KEYWORDS
								.get("settings_language")
								+ LunchRacerParam.KEYWORDS.get("settings_french"));
			}
		});
		buttonSave.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent event) {
				// Only this button reports the choice; English, French and Default change local
				// state alone.
				HashMap<String,Object> parameters=new HashMap<String,Object>();
				// A language of 0 means nothing was chosen since construction, so the default is
				// saved instead: opening the panel and pressing Save at once stores 2.
				parameters.put("language",new Integer(language==0?defaultLanguage:language));
				controller.save(parameters);
			}
		});
		buttonBack.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent event) {
				// back to the settings menu
				controller.displayView(2);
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
		leftPanel.setPreferredSize(new Dimension(LunchRacerParam.SCREEN_WIDTH
				/ 4, LunchRacerParam.SCREEN_HEIGHT));
		rightPanel.setPreferredSize(new Dimension(
				LunchRacerParam.SCREEN_WIDTH / 4,
				LunchRacerParam.SCREEN_HEIGHT));

		// Adds the panels
		add(topPanel, BorderLayout.NORTH);
		add(bottomPanel, BorderLayout.SOUTH);
		add(leftPanel, BorderLayout.WEST);
		add(rightPanel, BorderLayout.EAST);
		add(centralPanel, BorderLayout.CENTER);
		// Rows from top to bottom are the current-language label, the two language buttons, then
		// Default, Save and Back.
		centralPanel.setLayout(new GridLayout(3, 1));//vertical grid with only one column 
		
		centralPanel.add(labelSelectedLanguage);
		centralPanel.add(chooseLanguagePanel);
		centralPanel.add(savePanel);
		chooseLanguagePanel.setLayout(new GridLayout(1, 2));
		chooseLanguagePanel.add(buttonEnglish);
		chooseLanguagePanel.add(buttonFrench);

		savePanel.setLayout(new GridLayout(1, 3));
		savePanel.add(buttonDefault);
		savePanel.add(buttonSave);
		savePanel.add(buttonBack);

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
		//updates the language 
		if(parameters.get("language")!=null){
			// The value must be an Integer or the cast throws ClassCastException; a map without
			// the key leaves everything unchanged, captions included.
			language=((Integer)parameters.get("language")).intValue();
			if(language==2)
				labelSelectedLanguage.setText(LunchRacerParam.KEYWORDS
						.get("settings_language")
						+ LunchRacerParam.KEYWORDS.get("settings_english"));
			else if(language==1)
				labelSelectedLanguage.setText(LunchRacerParam.KEYWORDS
						.get("settings_language")
						+ LunchRacerParam.KEYWORDS.get("settings_french"));
			// Captions are re-read on every update, so they show whatever KEYWORDS holds at the
			// time of the call.
			buttonEnglish.setText(LunchRacerParam.KEYWORDS.get("settings_english"));
			buttonFrench.setText(LunchRacerParam.KEYWORDS.get("settings_french"));
			
			
			buttonDefault.setText(LunchRacerParam.KEYWORDS.get("settings_default"));	
			buttonSave.setText(LunchRacerParam.KEYWORDS.get("settings_save"));
			buttonBack.setText(LunchRacerParam.KEYWORDS.get("settings_back"));
		}
	}

}

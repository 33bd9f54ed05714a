/*
 * Builds the language settings screen, where the player picks English (1) or French (2), sees the
 * choice in a label and hands it to the controller on Save. initView creates every component and
 * wires its listener, so it must run before update, which reloads the language from saved data and
 * re-reads every text from LunchRacerParam.KEYWORDS. The language field is the state that the
 * listeners and update share. It changes only in memory until Save passes it to controller.save.
 * Back asks the controller for view 2.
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
 * View displaying options in language settings.
 * 
 * Simply display buttons to choose between the two languages (english and french) and a "back" button.
 */
public class LunchRacerLanguageSettingsPanel extends LunchRacerPanel
{
	private static final long serialVersionUID = 7L;

	/** Selected language (1 = english, 2 = french). */
	protected int language;
	/** Default language for the application. */
	protected int defaultLanguage;

	/** Main container. */
	protected JPanel centralPanel;

	/** Language buttons container. */
	protected JPanel chooseLanguagePanel;
	/** Save button container. */
	protected JPanel savePanel;

	/** Button to select english. */
	protected JButton buttonEnglish;
	/** Button to select french. */
	protected JButton buttonFrench;
	/** Label displaying the selected language. */
	protected JLabel labelSelectedLanguage;

	/** Button to return to the default language. */
	protected JButton buttonDefault;
	/** Button to save the chosen parameters. */
	protected JButton buttonSave;
	/** Button to go back. */
	protected JButton buttonBack;

	/**
	 * Constructor
	 * 
	 * @param controller The controller that will manage this panel
	 */
	public LunchRacerLanguageSettingsPanel(LunchRacerController controller)
	{
		super(controller);
		// initView runs before defaultLanguage is assigned, so during it both language and
		// defaultLanguage are still 0.
		initView();
		// Set default language parameters (english).
		defaultLanguage = 1;
	}

	/**
	 * Create and display buttons and main containers
	 */
	@Override
	protected void initView()
	{
		this.centralPanel = new JPanel();
		// Half the screen in each direction: for a 1000 x 800 screen, 500 x 400.
		this.centralPanel.setPreferredSize(new Dimension(LunchRacerParam.SCREEN_WIDTH / 2, LunchRacerParam.SCREEN_HEIGHT / 2));
		this.chooseLanguagePanel = new JPanel();
		this.savePanel = new JPanel();

		// Initiate buttons and fill keywords
		this.buttonEnglish = new JButton(LunchRacerParam.KEYWORDS.get("settings_english"));
		this.buttonFrench = new JButton(LunchRacerParam.KEYWORDS.get("settings_french"));		
		
		// Any value other than 2, including the initial 0, takes the English branch, so the screen
		// first reads as English.
		if(this.language == 2)
			this.labelSelectedLanguage = new JLabel(LunchRacerParam.KEYWORDS.get("settings_language") + LunchRacerParam.KEYWORDS.get("settings_french"));
		else
			this.labelSelectedLanguage = new JLabel(LunchRacerParam.KEYWORDS.get("settings_language") + LunchRacerParam.KEYWORDS.get("settings_english"));

		this.buttonDefault = new JButton(LunchRacerParam.KEYWORDS.get("settings_default"));
		this.buttonSave = new JButton(LunchRacerParam.KEYWORDS.get("settings_save"));
		this.buttonBack = new JButton(LunchRacerParam.KEYWORDS.get("settings_back"));

		// Set listeners to the buttons.
		this.buttonEnglish.addActionListener(new ActionListener() 
		{
			@Override
			public void actionPerformed(ActionEvent e) 
			{
				// Only records the choice and refreshes the label; nothing reaches the controller
				// until Save.
				LunchRacerLanguageSettingsPanel.this.language = 1;
				LunchRacerLanguageSettingsPanel.this.labelSelectedLanguage.setText(LunchRacerParam.KEYWORDS.get("settings_language") + LunchRacerParam.KEYWORDS.get("settings_english"));
			}
		});
		this.buttonFrench.addActionListener(new ActionListener() 
		{
			@Override
			public void actionPerformed(ActionEvent e) 
			{
				LunchRacerLanguageSettingsPanel.this.language = 2;
				LunchRacerLanguageSettingsPanel.this.labelSelectedLanguage.setText(LunchRacerParam.KEYWORDS.get("settings_language") + LunchRacerParam.KEYWORDS.get("settings_french"));
			}
		});

		this.buttonDefault.addActionListener(new ActionListener() 
		{
			@Override
			public void actionPerformed(ActionEvent e) 
			{
				// Resets the choice in memory only, like the language buttons. A default other
				// than 1 or 2 would change the field but leave the label as it was.
				LunchRacerLanguageSettingsPanel.this.language = LunchRacerLanguageSettingsPanel.this.defaultLanguage;
				if(LunchRacerLanguageSettingsPanel.this.language == 1)
					LunchRacerLanguageSettingsPanel.this.labelSelectedLanguage.setText(LunchRacerParam.KEYWORDS.get("settings_language") + LunchRacerParam.KEYWORDS.get("settings_english"));
				else if(LunchRacerLanguageSettingsPanel.this.language == 2)
					LunchRacerLanguageSettingsPanel.this.labelSelectedLanguage.setText(LunchRacerParam.KEYWORDS.get("settings_language") + LunchRacerParam.KEYWORDS.get("settings_french"));
			}
		});
		this.buttonSave.addActionListener(new ActionListener() 
		{
			@Override
			public void actionPerformed(ActionEvent e) 
			{
				// One entry under the key "language", boxed as an Integer; update reads the same
				// key and casts it back to Integer.
				HashMap<String, Object> saveData = new HashMap<String, Object>();
				saveData.put("language", new Integer(LunchRacerLanguageSettingsPanel.this.language));

				LunchRacerLanguageSettingsPanel.this.controller.save(saveData);
			}
		});
		this.buttonBack.addActionListener(new ActionListener() 
		{
			@Override
			public void actionPerformed(ActionEvent e) 
			{
				// Leaves without saving, so an unsaved pick stays only in this panel's field.
				LunchRacerLanguageSettingsPanel.this.controller.displayView(2);
			}
		});

		// Add panels to the application panel and set a border layout.
		this.setLayout(new BorderLayout());

		// Initialize intermediate panels to center the content.
		JPanel top = new JPanel();
		// The filler panels take a quarter of the height above and below and a quarter of the
		// width on each side, leaving the center for centralPanel; with 800 px height, top and
		// bottom are 200 px each.
		JPanel bottom = new JPanel();
		JPanel left = new JPanel();
		JPanel right = new JPanel();
		top.setPreferredSize(new Dimension(LunchRacerParam.SCREEN_WIDTH, LunchRacerParam.SCREEN_HEIGHT / 4));
		bottom.setPreferredSize(new Dimension(LunchRacerParam.SCREEN_WIDTH, LunchRacerParam.SCREEN_HEIGHT / 4));
		left.setPreferredSize(new Dimension(LunchRacerParam.SCREEN_WIDTH / 4, LunchRacerParam.SCREEN_HEIGHT));
		right.setPreferredSize(new Dimension(LunchRacerParam.SCREEN_WIDTH / 4, LunchRacerParam.SCREEN_HEIGHT));

		this.add(top, BorderLayout.NORTH);
		this.add(bottom, BorderLayout.SOUTH);
		this.add(left, BorderLayout.WEST);
		this.add(right, BorderLayout.EAST);

		this.add(this.centralPanel, BorderLayout.CENTER);

		// Fill the central panel :
		// - Choose language
		// - Save
		this.centralPanel.setLayout(new GridLayout(3,1));

		// Three equal rows, filled top to bottom in add order: the label, the two language
		// buttons, then Default, Save and Back.
		this.centralPanel.add(this.labelSelectedLanguage);
		this.centralPanel.add(this.chooseLanguagePanel);
		this.centralPanel.add(this.savePanel);

		this.chooseLanguagePanel.setLayout(new GridLayout(1,2));
		this.chooseLanguagePanel.add(this.buttonEnglish);
		this.chooseLanguagePanel.add(this.buttonFrench);

		this.savePanel.setLayout(new GridLayout(1,3));
		this.savePanel.add(this.buttonDefault);
		this.savePanel.add(this.buttonSave);
		this.savePanel.add(this.buttonBack);
	}

	/**
	 * Reloads the chosen language from saved data and relabels every component. A map without
	 * "language" changes nothing, texts included, and a non-Integer value there throws
	 * ClassCastException at the cast.
	 */
	@Override
	public void update(HashMap<String, Object> saveData) 
	{
		if(saveData.get("language") != null)
		{
			language = ((Integer)saveData.get("language")).intValue();

			// A stored value other than 1 or 2 still updates the field but leaves the label text
			// unchanged.
			if(language == 1)
				this.labelSelectedLanguage.setText(LunchRacerParam.KEYWORDS.get("settings_language") + LunchRacerParam.KEYWORDS.get("settings_english"));
			else if(language == 2)
				this.labelSelectedLanguage.setText(LunchRacerParam.KEYWORDS.get("settings_language") + LunchRacerParam.KEYWORDS.get("settings_french"));

			// Texts are read again from KEYWORDS, so the buttons follow whatever word table is
			// current when update runs.
			this.buttonEnglish.setText(LunchRacerParam.KEYWORDS.get("settings_english"));
			this.buttonFrench.setText(LunchRacerParam.KEYWORDS.get("settings_french"));
			this.buttonDefault.setText(LunchRacerParam.KEYWORDS.get("settings_default"));
			this.buttonSave.setText(LunchRacerParam.KEYWORDS.get("settings_save"));
			this.buttonBack.setText(LunchRacerParam.KEYWORDS.get("settings_back"));
		}
	}
}

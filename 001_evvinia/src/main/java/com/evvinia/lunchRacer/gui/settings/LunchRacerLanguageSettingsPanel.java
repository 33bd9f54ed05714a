/*
 * Lets the user pick English or French, show the choice in a label, reset it to the default and
 * save it. The field language holds the choice, 2 for English and 1 for French. The buttons change
 * it and the label, Save sends it to the data controller under the key language, and update reads
 * it back from a map and refreshes every text from Param.KEYWORDS.
 */
package com.evvinia.lunchRacer.gui.settings;

import com.evvinia.lunchRacer.controllers.LunchRacerDataAppController;
import com.evvinia.lunchRacer.controllers.LunchRacerDataRacerController;
import com.evvinia.lunchRacer.gameEngine.Param;
import com.evvinia.lunchRacer.gui.LunchRacerPanel;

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
 * Panel used to modify the parameters as the language.
 */
public class LunchRacerLanguageSettingsPanel extends LunchRacerPanel {

	// 2 = English, 1 = French
	protected int language;
	/**
	 * Set to 2 (English) by the constructor after initView; it is read only when Default is
	 * clicked.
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
	 * Create the panel.
	 * @param dataAppController
	 * @param dataRacerController
	 */
	public LunchRacerLanguageSettingsPanel (LunchRacerDataAppController dataAppController, LunchRacerDataRacerController dataRacerController) {
		super(dataAppController, dataRacerController);
		// initView runs before defaultLanguage is set, which works because the Default listener
		// reads that field only at click time.
		this.initView();
		defaultLanguage = 2;
	}

	@Override
	protected void initView(){

		centralPanel = new JPanel();
		centralPanel.setPreferredSize(new Dimension(Param.SCREEN_WIDTH/2,Param.SCREEN_HEIGHT/2));
		chooseLanguagePanel = new JPanel();
		savePanel = new JPanel();

		buttonEnglish = new JButton(Param.KEYWORDS.get("settings_english"));
		buttonFrench = new JButton(Param.KEYWORDS.get("settings_french"));
		// language is still 0 while the constructor runs initView, so the label starts on the
		// English branch.
		if (language==1){
			labelSelectedLanguage = new JLabel(Param.KEYWORDS.get("settings_language")+Param.KEYWORDS.get("settings_french"));
		}
		else {
			labelSelectedLanguage = new JLabel(Param.KEYWORDS.get("settings_language")+Param.KEYWORDS.get("settings_english"));
		}
		buttonDefault = new JButton(Param.KEYWORDS.get("settings_default"));
		buttonSave = new JButton(Param.KEYWORDS.get("settings_save"));
		buttonBack = new JButton(Param.KEYWORDS.get("settings_back"));

		buttonEnglish.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Only the local choice and the label change here; nothing reaches the data
				// controller until Save.
				language = 2;
				labelSelectedLanguage.setText(Param.KEYWORDS.get("settings_language")+Param.KEYWORDS.get("settings_english"));
			}
		});
		buttonFrench.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				language = 1;
				labelSelectedLanguage.setText(Param.KEYWORDS.get("settings_language")+Param.KEYWORDS.get("settings_french"));
			}
		});

		buttonDefault.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				language = defaultLanguage;
				// Values other than 1 and 2 leave the label unchanged.
				if (language==2){
					labelSelectedLanguage.setText(Param.KEYWORDS.get("settings_language")+Param.KEYWORDS.get("settings_english"));
				}
				else if (language==1){
					labelSelectedLanguage.setText(Param.KEYWORDS.get("settings_language")+Param.KEYWORDS.get("settings_french"));
				}
			}
		});

		buttonSave.addActionListener(new ActionListener() {
			@SuppressWarnings({ "unchecked", "rawtypes" })
			public void actionPerformed(ActionEvent e) {
				HashMap map = new HashMap();
				// The map holds only the language entry, as a boxed Integer.
				map.put("language", new Integer(language));
				dataController.save(map);
			}
		});

		buttonBack.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				dataController.displayView(2);
			}
		});

		this.setLayout(new BorderLayout());

		JPanel northPanel = new JPanel();
		JPanel southPanel = new JPanel();
		JPanel westPanel = new JPanel();
		JPanel eastPanel = new JPanel();

		northPanel.setPreferredSize(new Dimension(Param.SCREEN_WIDTH,Param.SCREEN_HEIGHT/4));
		southPanel.setPreferredSize(new Dimension(Param.SCREEN_WIDTH,Param.SCREEN_HEIGHT/4));
		westPanel.setPreferredSize(new Dimension(Param.SCREEN_WIDTH/4,Param.SCREEN_HEIGHT));
		eastPanel.setPreferredSize(new Dimension(Param.SCREEN_WIDTH/4,Param.SCREEN_HEIGHT));

		this.add(northPanel, BorderLayout.NORTH);
		this.add(southPanel, BorderLayout.SOUTH);
		this.add(westPanel, BorderLayout.WEST);
		this.add(eastPanel, BorderLayout.EAST);
		this.add(centralPanel, BorderLayout.CENTER);

		// Three rows: the current choice, the two language buttons, then Default, Save and Back.
		centralPanel.setLayout(new GridLayout(3,1));
		centralPanel.add(labelSelectedLanguage);
		centralPanel.add(chooseLanguagePanel);
		centralPanel.add(savePanel);

		chooseLanguagePanel.setLayout(new GridLayout(1,2));
		chooseLanguagePanel.add(buttonEnglish);
		chooseLanguagePanel.add(buttonFrench);

		savePanel.setLayout(new GridLayout(1,3));
		savePanel.add(buttonDefault);
		savePanel.add(buttonSave);
		savePanel.add(buttonBack);

		
	}

	@Override
	public void update(@SuppressWarnings("rawtypes") HashMap map) {
		// Runs only when the map has a language entry; that value must be an Integer, or the cast
		// throws ClassCastException.
		if (map.get("language")!=null){
			language = (Integer) map.get("language");
			if (language==2){
				labelSelectedLanguage.setText(Param.KEYWORDS.get("settings_language")+Param.KEYWORDS.get("settings_english"));
			}
			else if (language==1){
				labelSelectedLanguage.setText(Param.KEYWORDS.get("settings_language")+Param.KEYWORDS.get("settings_french"));
			}
			// Button captions are reread so that new keyword texts show on them.
			buttonEnglish.setText(Param.KEYWORDS.get("settings_english"));
			buttonFrench.setText(Param.KEYWORDS.get("settings_french"));
			buttonDefault.setText(Param.KEYWORDS.get("settings_default"));
			buttonSave.setText(Param.KEYWORDS.get("settings_save"));
			buttonBack.setText(Param.KEYWORDS.get("settings_back"));
		}
	}

}

/*
 * Builds the settings menu, a column of buttons that each ask the app controller to show another
 * view by its number. The panel is centred by four empty border panels. initView runs once from
 * the constructor: it creates the buttons with captions looked up in Param.KEYWORDS, wires their
 * listeners and lays them out. update later reads the same keys again, so the captions follow a
 * change of language without rebuilding the panel.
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
import javax.swing.JPanel;

public class LunchRacerSettingsPanel extends LunchRacerPanel 
{
	protected JPanel centralPanel;
	protected JButton buttonLanguage;
	protected JButton buttonKeyboard;
	protected JButton buttonVideo;
	protected JButton buttonAudio;
	protected JButton buttonBackMainMenu;
	
	public LunchRacerSettingsPanel(LunchRacerDataAppController dataController, LunchRacerDataRacerController dataRacerController)
	{
		super(dataController, dataRacerController);
		// update dereferences the buttons created here, so initView has to have run before any
		// update call reaches this panel.
		initView();
	}
	
	@Override
	protected void initView()
	{
		centralPanel = new JPanel();
		centralPanel.setPreferredSize(new Dimension(Param.SCREEN_WIDTH/4, Param.SCREEN_HEIGHT/2));
		
		buttonLanguage = new JButton(Param.KEYWORDS.get("settings_menu_language"));
		buttonKeyboard = new JButton(Param.KEYWORDS.get("settings_menu_keyboard"));
		buttonVideo = new JButton(Param.KEYWORDS.get("settings_menu_video"));
		buttonAudio = new JButton(Param.KEYWORDS.get("settings_menu_audio"));
		buttonBackMainMenu = new JButton(Param.KEYWORDS.get("settings_menu_back"));
		
		buttonLanguage.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) 
			{
				// Each listener hands a fixed view number to the controller, 7 for the language
				// button, so these numbers must stay in step with the controller's own numbering
				// of views.
				dataController.displayView(7);
			}
		});
		
		buttonKeyboard.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) 
			{
				dataController.displayView(8);
			}
		});
		
		buttonVideo.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) 
			{
				dataController.displayView(9);
			}
		});
		
		buttonAudio.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) 
			{
				dataController.displayView(10);
			}
		});
		
		buttonBackMainMenu.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) 
			{
				dataController.displayView(1);
			}
		});
		
		setLayout(new BorderLayout());
		// The four edge panels only take up space so that the centre panel sits in the middle.
		// With an 800x600 screen the sides take 300 each and the top and bottom 150 each, leaving
		// 200 by 300, which matches centralPanel's own preferred size.
		JPanel panelN = new JPanel();
		JPanel panelS = new JPanel();
		JPanel panelW = new JPanel();
		JPanel panelE = new JPanel();
		// These panels are empty for borderlayout thing
		panelN.setPreferredSize(new Dimension(Param.SCREEN_WIDTH,Param.SCREEN_HEIGHT/4));
		panelS.setPreferredSize(new Dimension(Param.SCREEN_WIDTH,Param.SCREEN_HEIGHT/4));
		panelW.setPreferredSize(new Dimension(Param.SCREEN_WIDTH*3/8,Param.SCREEN_HEIGHT));
		panelE.setPreferredSize(new Dimension(Param.SCREEN_WIDTH*3/8,Param.SCREEN_HEIGHT));
		add(panelN, BorderLayout.NORTH);
		add(panelS, BorderLayout.SOUTH);
		add(panelW, BorderLayout.WEST);
		add(panelE, BorderLayout.EAST);
		add(centralPanel, BorderLayout.CENTER);
		
		// Four rows and one column, so each added button fills one equal-height cell in the order
		// it is added.
		centralPanel.setLayout(new GridLayout(4, 1));
        
		centralPanel.add(buttonLanguage);
		centralPanel.add(buttonKeyboard);
		centralPanel.add(buttonVideo);
		centralPanel.add(buttonBackMainMenu);
	}

	/**
	 * The params are ignored; only the button captions are refreshed from Param.KEYWORDS.
	 */
	@Override
	public void update(HashMap<String, Object> params) 
	{
		buttonLanguage.setText(Param.KEYWORDS.get("settings_menu_language"));
		buttonKeyboard.setText(Param.KEYWORDS.get("settings_menu_keyboard"));
		buttonVideo.setText(Param.KEYWORDS.get("settings_menu_video"));
		buttonAudio.setText(Param.KEYWORDS.get("settings_menu_audio"));
		buttonBackMainMenu.setText(Param.KEYWORDS.get("settings_menu_back"));
	}
}

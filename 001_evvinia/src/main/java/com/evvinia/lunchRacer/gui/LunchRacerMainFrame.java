/*
 * Full-screen window that shows one game screen at a time as its content pane. initFrame sizes the
 * window to the screen and stores that size in Param before it builds the screens, because the
 * screens read it while laying themselves out. update reads the "language" and "view" entries of a
 * data map, switches Param.KEYWORDS, and installs the matching screen through checkView, which
 * then passes the same map to the screen being shown.
 */
package com.evvinia.lunchRacer.gui;

import com.evvinia.lunchRacer.controllers.LunchRacerDataAppController;
import com.evvinia.lunchRacer.controllers.LunchRacerDataRacerController;
import com.evvinia.lunchRacer.gameEngine.LunchRacerKeywords;
import com.evvinia.lunchRacer.gameEngine.Param;
import com.evvinia.lunchRacer.gui.game.LunchRacerGamePanel;
import com.evvinia.lunchRacer.gui.game.LunchRacerLoadCircuitPanel;
import com.evvinia.lunchRacer.gui.select.LunchRacerSelectCircuitPanel;
import com.evvinia.lunchRacer.gui.select.LunchRacerSelectRacingCarPanel;
import com.evvinia.lunchRacer.gui.settings.LunchRacerAudioSettingsPanel;
import com.evvinia.lunchRacer.gui.settings.LunchRacerKeyboardSettingsPanel;
import com.evvinia.lunchRacer.gui.settings.LunchRacerLanguageSettingsPanel;
import com.evvinia.lunchRacer.gui.settings.LunchRacerSettingsPanel;
import com.evvinia.lunchRacer.gui.settings.LunchRacerVideoSettingsPanel;

import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.util.HashMap;

import javax.swing.JFrame;

public class LunchRacerMainFrame extends JFrame implements LunchRacerGUI
{
	protected LunchRacerDataAppController dataController;
	protected LunchRacerDataRacerController racerController;
	
	LunchRacerMainMenuPanel mainMenuPanel;
	LunchRacerSettingsPanel settingsPanel;
	LunchRacerSelectRacingCarPanel selectRacingCarPanel;
	LunchRacerSelectCircuitPanel selectCircuitPanel;
	LunchRacerLoadCircuitPanel loadCircuitPanel;
	LunchRacerGamePanel gamePanel;
	LunchRacerLanguageSettingsPanel languageSettingsPanel;
	LunchRacerKeyboardSettingsPanel controllersSettingsPanel;
	LunchRacerVideoSettingsPanel videoSettingsPanel;
	LunchRacerAudioSettingsPanel audioSettingsPanel;
	
	
	protected String title;
	protected int width;
	protected int height;
	
	protected GraphicsDevice device;
	
	public LunchRacerMainFrame(LunchRacerDataAppController dataController,LunchRacerDataRacerController racerController)
	{
		super();
		this.dataController = dataController;
		this.racerController = racerController;
		this.title = "LunchRacer";
		this.width = 800;
		this.height = 600;
		this.initFrame();
	}
	
	/**
	 * This constructor leaves both controllers null, so every screen is built with null
	 * controllers and display skips the refresh.
	 */
	public LunchRacerMainFrame(String title,int width,int height)
	{
		super();
		this.title = title;
		this.width = width;
		this.height = height;
		this.initFrame();
	}
	
	protected void initFrame()
	{
		this.setTitle(this.title);
		this.setLocation(0, 0);
		this.setResizable(false);
		this.setDefaultCloseOperation(EXIT_ON_CLOSE);
		
		device  = GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice();
		
		this.setUndecorated(true);
		
		// The requested width and height are replaced here, so on a 1920x1080 screen the frame is
		// 1920x1080 whichever constructor ran.
		this.width = (int)this.getToolkit().getScreenSize().getWidth();
		this.height = (int)this.getToolkit().getScreenSize().getHeight();

		// Exclusive full-screen mode is used only when the device supports it and the OS name does
		// not contain "Win". Otherwise the undecorated frame simply covers the screen from 0,0.
		if(device.isFullScreenSupported() && Param.OS_NAME.indexOf("Win") < 0)
  		{
			device.setFullScreenWindow(this);
  		}
  		
  		this.setSize(width, height);
		// These values must be set before the screens below are built, because their initView
		// methods size their panels from Param.SCREEN_WIDTH and Param.SCREEN_HEIGHT.
		Param.SCREEN_WIDTH = width;
		Param.SCREEN_HEIGHT= height;

		this.mainMenuPanel = new LunchRacerMainMenuPanel(dataController,racerController);
		this.settingsPanel = new LunchRacerSettingsPanel(dataController,racerController);
		this.selectRacingCarPanel = new LunchRacerSelectRacingCarPanel(dataController,racerController);
		this.selectCircuitPanel = new LunchRacerSelectCircuitPanel(dataController,racerController);
		this.loadCircuitPanel = new LunchRacerLoadCircuitPanel(dataController,racerController);
		this.gamePanel = new LunchRacerGamePanel(dataController,racerController);	
		this.languageSettingsPanel = new LunchRacerLanguageSettingsPanel(dataController,racerController);
		this.controllersSettingsPanel = new LunchRacerKeyboardSettingsPanel(dataController,racerController);
		this.videoSettingsPanel = new LunchRacerVideoSettingsPanel(dataController,racerController);
		this.audioSettingsPanel = new LunchRacerAudioSettingsPanel(dataController,racerController);
		
	}
	
	public void display()
	{
		// The refresh runs only when a data controller was supplied.
		if(this.dataController != null)
		{
			this.dataController.refresh();
		}
		this.setVisible(true);
		
	}
	
	protected void checkView(LunchRacerPanel panel,HashMap data)
	{
		// The content pane is swapped only when a different screen is requested, so repeated
		// updates for the same view reuse it. With a null panel, the screen already shown just
		// receives the map.
		if(panel != null && !this.getContentPane().equals(panel))
		{
			this.setContentPane(panel);
			this.setVisible(true);
		}
		
		((LunchRacerPanel)this.getContentPane()).update(data);
	}
	
	@Override
	public void update(HashMap data)
	{
		// Language 0, a missing entry, or any value other than 1 or 2 leaves Param.KEYWORDS
		// unchanged. A present value must be an Integer for the cast.
		int language = 0;
		
		if(data.get("language") != null)
		{
			language = (Integer)data.get("language");
			
		}
		
		// Keywords are switched before the view is dispatched, so the screen updated below already
		// reads the new language.
		switch(language)
		{
			case 1: // French
				Param.KEYWORDS = LunchRacerKeywords.FRANCAIS;
				break;
			case 2: // English
				Param.KEYWORDS = LunchRacerKeywords.ENGLISH;
				break;
		}

		
		// A missing or unknown view falls to the default branch, which keeps the current screen
		// and only forwards the map to it.
		int view = 0;
		
		if(data.get("view") != null)
		{
			view = (Integer)data.get("view");
		}
		
 		switch(view)
		{
			case 1: // main menu
				this.checkView(mainMenuPanel,data);
				break;
				
			case 2: // settings
				this.checkView(settingsPanel,data);
				break;
				
			case 3: // racing car selection
				this.checkView(selectRacingCarPanel,data);
				break;
				
			case 4: // circuit selection
				this.checkView(selectCircuitPanel,data);
				break;
			
			case 5: // circuit loading
				this.checkView(loadCircuitPanel,data);
				// quit runs only for this view, after the loading screen has been installed and
				// has received the map.
				this.racerController.quit();
				break;
				
			case 6: // game
				this.checkView(gamePanel,data);
				break;
				
				
			case 7: // language settings
				this.checkView(languageSettingsPanel,data);
				break;
				
			case 8: // controllers settings
				this.checkView(controllersSettingsPanel,data);
				break;
			
			case 9: // video settings
				this.checkView(videoSettingsPanel,data);
				break;
				
			case 10: // audio settings
				this.checkView(audioSettingsPanel,data);
				break;
				
			default:
				this.checkView(null,data);
				break;	
		}
			
						
	}
}

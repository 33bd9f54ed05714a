/*
 * The single game window, which also acts as a simulation monitor. Each update map names a view
 * number, and update uses it to swap in the matching panel, set the fullscreen and cursor state,
 * and start or stop racer engines. Most panels are built once in initFrame and reused. The game,
 * create-server, join-server and wait-players panels are rebuilt each time their view is shown.
 * Engines are registered with the controller as simulators, and this frame (or the LAN server, for
 * the server engine) is their monitor, so their data flows back through update.
 */
package com.evvinia.projects.lunchRacer.gui;

import com.evvinia.lib.physic.simulator.SimulationMonitor;
import com.evvinia.projects.lunchRacer.controllers.LunchRacerController;
import com.evvinia.projects.lunchRacer.gameEngine.LunchRacerKeywords;
import com.evvinia.projects.lunchRacer.gameEngine.LunchRacerParam;
import com.evvinia.projects.lunchRacer.gameEngine.racer.data.LunchRacerDataRacerShort;
import com.evvinia.projects.lunchRacer.gameEngine.racer.engine.LunchRacerRacerEngine;
import com.evvinia.projects.lunchRacer.gameEngine.racer.engine.LunchRacerRacerEngineClient;
import com.evvinia.projects.lunchRacer.gameEngine.racer.engine.LunchRacerRacerEngineDefault;
import com.evvinia.projects.lunchRacer.gameEngine.racer.engine.LunchRacerRacerEngineServer;
import com.evvinia.projects.lunchRacer.gui.game.LunchRacerGamePanel;
import com.evvinia.projects.lunchRacer.gui.game.LunchRacerLoadCircuitPanel;
import com.evvinia.projects.lunchRacer.gui.lan.LunchRacerCreateServerPanel;
import com.evvinia.projects.lunchRacer.gui.lan.LunchRacerJoinServerPanel;
import com.evvinia.projects.lunchRacer.gui.lan.LunchRacerLANMenuPanel;
import com.evvinia.projects.lunchRacer.gui.lan.LunchRacerWaitPlayersPanel;
import com.evvinia.projects.lunchRacer.gui.select.LunchRacerSelectCircuitPanel;
import com.evvinia.projects.lunchRacer.gui.select.LunchRacerSelectRacingCarPanel;
import com.evvinia.projects.lunchRacer.gui.settings.LunchRacerAudioSettingsPanel;
import com.evvinia.projects.lunchRacer.gui.settings.LunchRacerKeyboardSettingsPanel;
import com.evvinia.projects.lunchRacer.gui.settings.LunchRacerLanguageSettingsPanel;
import com.evvinia.projects.lunchRacer.gui.settings.LunchRacerSettingsPanel;
import com.evvinia.projects.lunchRacer.gui.settings.LunchRacerVideoSettingsPanel;
import com.evvinia.projects.lunchRacer.network.LunchRacerLANServer;

import java.awt.Container;
import java.awt.Cursor;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.HashMap;

import javax.swing.JComponent;
import javax.swing.JFrame;

/**
 * Present the user interface.
 * Choose the JPanel to display depending on the view given in the update map.
 *
 */
public class LunchRacerMainFrame  extends JFrame implements SimulationMonitor {
	private static final long serialVersionUID = 1L;
	
	/**
	 * At most one engine of each kind is referenced at a time; a field is null when that engine
	 * has not been created or after reInitEngines has cleared it.
	 */
	LunchRacerRacerEngine defaultRacerEngine;
	LunchRacerRacerEngine serverRacerEngine;
	LunchRacerRacerEngine clientRacerEngine;
	
	protected LunchRacerController controller;
	
	/**
	 * The panels are reused across view switches. Views 6, 12 and 13 replace gamePanel,
	 * createServerPanel and joinServerPanel with new instances. waitPlayersPanel stays null until
	 * view 14 first creates it.
	 */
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
	LunchRacerLANMenuPanel lanMenuPanel;
	LunchRacerCreateServerPanel createServerPanel;
	LunchRacerJoinServerPanel joinServerPanel;
	LunchRacerWaitPlayersPanel waitPlayersPanel;

	protected String title;
	/**
	 * Holds the current client area size, which fullscreen rewrites and copies into
	 * LunchRacerParam.SCREEN_WIDTH and SCREEN_HEIGHT.
	 */
	protected int width;
	protected int height;
	/**
	 * Starts false so that the first fullscreen(true,false) call in initFrame sees a change and
	 * actually applies the mode.
	 */
	protected boolean fullscreen = false;
	protected boolean fakeFullscreen = false;
	protected boolean hideCursor = false;
	protected GraphicsDevice device;
	
	/**
	 * The 800x600 size is only a starting value; fullscreen overwrites width and height whenever
	 * the mode changes.
	 */
	public LunchRacerMainFrame(LunchRacerController controller) {
		this.controller = controller;
		title = "Lunch Racer";
		width = 800;
		height = 600;
		this.initFrame();
	}
	
	public LunchRacerMainFrame(String title, int width, int height) {
		this.title = title;
		this.width = width;
		this.height = height;
		this.initFrame();
	}
	
	/**
	 * Initialize the main frame.
	 */
	protected void initFrame() {
		this.setTitle(this.title);
		this.setResizable(false);
		// With DO_NOTHING_ON_CLOSE the window listener alone decides shutdown, so manageClient and
		// manageServer run before dispose and System.exit.
		this.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
		
		this.addWindowListener(new WindowAdapter() {
		      public void windowClosing(WindowEvent event) {
		    	//Close the connection (if there is one) to avoid dead threads
		  		controller.manageClient(4, null);
		  		controller.manageServer(4, null);
		  	    dispose();
		  	    System.exit(0);
		      }
		      
		    });
		
		// The hook repeats those calls for exits that bypass the listener, such as System.exit
		// from the Quit button. After a window close both paths run, so each manage call can
		// happen twice.
		Runtime.getRuntime().addShutdownHook(new Thread() {
		    public void run() {
		    	//Close the connection (if there is one) to avoid dead threads
		  		controller.manageClient(4, null);
		  		controller.manageServer(4, null);
			}
		});	
		
		// The device must be set before the fullscreen call on the next line, which uses it to
		// enter or leave exclusive fullscreen.
		this.device = GraphicsEnvironment.
				getLocalGraphicsEnvironment().getDefaultScreenDevice();
		// This runs before any panel is built because it writes SCREEN_WIDTH and SCREEN_HEIGHT,
		// which panel constructors such as the main menu read to size their layout.
		this.fullscreen(true,false);

		this.mainMenuPanel = new LunchRacerMainMenuPanel(controller);
		this.settingsPanel = new LunchRacerSettingsPanel(controller);
		this.selectRacingCarPanel = new LunchRacerSelectRacingCarPanel(controller);
		this.selectCircuitPanel = new LunchRacerSelectCircuitPanel(controller);
		this.loadCircuitPanel = new LunchRacerLoadCircuitPanel(controller);
		this.gamePanel = new LunchRacerGamePanel(controller);
		this.languageSettingsPanel = new LunchRacerLanguageSettingsPanel(controller);
		this.controllersSettingsPanel = new LunchRacerKeyboardSettingsPanel(controller);
		this.videoSettingsPanel = new LunchRacerVideoSettingsPanel(controller);
		this.audioSettingsPanel = new LunchRacerAudioSettingsPanel(controller);
		this.lanMenuPanel = new LunchRacerLANMenuPanel(controller);
		this.createServerPanel = new LunchRacerCreateServerPanel(controller);
		this.joinServerPanel = new LunchRacerJoinServerPanel(controller);
	}
	
	/**
	 * Refresh and display this window
	 */
	public void display() {
		this.controller.refresh();
		this.setVisible(true);
    }
	
	/**
	 * Compare display with the map passed in parameter to update the GUI.
	 * 
	 * @param comparedPanel The new JPanel to set as main panel. If null, 
	 * the current panel is kept.
	 * @param hash the new data to display.
	 */
	protected void checkView(JComponent comparedPanel, HashMap<String,Object> hash) {
		if(comparedPanel != null) {
			// Compares references: repeated updates for the view already shown skip the focus
			// handoff and only refresh the panel's data.
			if(this.getContentPane() != comparedPanel) {
				this.setContentPane(comparedPanel);
				//We need to refresh the frame each time we set a content-pane
				this.setVisible(true);
			}
		}
		else if(this.getContentPane() instanceof LunchRacerGamePanel) {
			//Check if the cursor must be hidden
			LunchRacerDataRacerShort lrdrs = null;
			// If racer_data is missing, the cursor is left as it is. If present, the cursor is
			// hidden while the race runs and shown when it is paused or finished.
			if (hash.get("racer_data") != null) {
				lrdrs = (LunchRacerDataRacerShort)hash.get("racer_data");
			}
			
			if(lrdrs != null) {
				if(!lrdrs.isPaused() && !lrdrs.isFinished()) {
					this.hideCursor(true);
				}
				else {
					this.hideCursor(false);
				}
			}
		}
		
		// The current pane receives the full map after any switch, so a newly set panel also gets
		// the data that triggered the switch. The game-panel branch is reached only when
		// LunchRacerGamePanel is not a LunchRacerPanel subtype.
		if(this.getContentPane() instanceof LunchRacerPanel) {
			((LunchRacerPanel)this.getContentPane()).update(hash);
		}
		else if (this.getContentPane() instanceof LunchRacerGamePanel) {
			((LunchRacerGamePanel)this.getContentPane()).update(hash);
		}
	}
	
	/**
	 * Move the input focus from the current panel to the new one.
	 */
	@Override
	public void setContentPane(Container contentPane) {
    	// The old pane releases input focus before the new one requests it, so only one input
    	// manager holds focus at a time. The Swing swap comes last.
    	if(this.getContentPane() instanceof LunchRacerPanel) {
			((LunchRacerPanel)this.getContentPane()).removeFocus();
		}
    	
    	//Request focus on the input manager
		if(contentPane instanceof LunchRacerPanel) {
			((LunchRacerPanel)contentPane).requestFocus();
		}
		super.setContentPane(contentPane);
    }
	
	/**
	 * Set the language and switch to the view given in the map.
	 * 
	 * @param hash the new data to display.
	 */
	@Override
	public void update(HashMap<String,Object> hash) {
		//Set the language
		if(hash != null && hash.get("language") != null) {
			// Code 2 selects French; any other value, such as 1, selects English. The keywords are
			// static, so every panel reads the new language in its own update.
			switch((Integer)hash.get("language")) {
				case 2 :
					LunchRacerParam.KEYWORDS = LunchRacerKeywords.FRANCAIS;
					break;
				default :
					LunchRacerParam.KEYWORDS = LunchRacerKeywords.ENGLISH;
					break;				
			}
		}
		
		// A missing view key gives 0, which falls to the default case: no panel switch, and the
		// map goes to the current panel.
		int view = 0;
		if(hash.get("view") != null) {
			view = (Integer)hash.get("view");
		}
		
		// Views 1 to 11 request fullscreen, while the LAN setup views 12 to 14 force windowed
		// mode. Only views 5 and 6 hide the cursor.
		switch(view) {
			case 1 :
				//Refresh the view
				this.fullscreen(true,false);
				this.hideCursor(false);
				this.checkView(mainMenuPanel, hash);
				// Returning to the main menu stops and unregisters every engine and stops the game
				// panel's thread.
				this.reInitEngines();
				break;
			case 2 :
				this.fullscreen(true,false);
				this.hideCursor(false);
				this.checkView(settingsPanel, hash);
				break;
			case 3 :
				this.fullscreen(true,false);
				this.hideCursor(false);
				this.checkView(selectRacingCarPanel, hash);
				break;
			case 4 :
				this.fullscreen(true,false);
				this.hideCursor(false);
				this.checkView(selectCircuitPanel, hash);
				break;
			case 5 :
				this.fullscreen(true,false);
				this.hideCursor(true);
				this.checkView(loadCircuitPanel, hash);
				this.startDefault();
				break;
			case 6 :
				this.fullscreen(true,false);
				this.hideCursor(true);
				// A fresh game panel for each race. startDefault then replaces any default engine,
				// unless a client engine exists.
				this.gamePanel = new LunchRacerGamePanel(controller);
				this.checkView(gamePanel, hash);
				this.startDefault();
				break;
			case 7 :
				this.fullscreen(true,false);
				this.hideCursor(false);
				this.checkView(languageSettingsPanel, hash);
				break;
			case 8 :
				this.fullscreen(true,false);
				this.hideCursor(false);
				this.checkView(controllersSettingsPanel, hash);
				break;
			case 9 :
				this.fullscreen(true,false);
				this.hideCursor(false);
				this.checkView(videoSettingsPanel, hash);
				break;
			case 10 :
				this.fullscreen(true,false);
				this.hideCursor(false);
				this.checkView(audioSettingsPanel, hash);
				break;
			case 11 :
				this.fullscreen(true,false);
				this.hideCursor(false);
				this.checkView(lanMenuPanel, hash);
				break;
			case 12 :
				this.fullscreen(false,false);
				this.hideCursor(false);
				this.createServerPanel = new LunchRacerCreateServerPanel(controller);
				this.checkView(createServerPanel, hash);
				// Creates the LAN server and a registered server engine without starting it.
				this.startServer();
				break;
			case 13 :
				this.fullscreen(false,false);
				this.hideCursor(false);
				this.joinServerPanel = new LunchRacerJoinServerPanel(controller);
				this.checkView(joinServerPanel, hash);
				// Joining stops all engines, including any server engine left over from view 12.
				this.reInitEngines();
				break;
			case 14 :
				this.fullscreen(false,false);
				this.hideCursor(false);
				this.waitPlayersPanel = new LunchRacerWaitPlayersPanel(controller);
				this.checkView(waitPlayersPanel, hash);
				// Once a client engine exists, later loading and game views skip startDefault.
				this.startClient();
				break;
			default :
				this.checkView(null, hash);
				break;
		}
	}

	/**
	 * Stop all the engines and reset the reference.
	 */
	protected void reInitEngines() {
		// Each engine is stopped and stripped of its monitors before being unregistered, so a
		// stopped engine no longer pushes updates to this frame.
		if(defaultRacerEngine != null) {
			defaultRacerEngine.stopLoop();
			defaultRacerEngine.removeAllMonitor();
		}
		if(clientRacerEngine != null) {
			clientRacerEngine.stopLoop();
			clientRacerEngine.removeAllMonitor();
		}
		if(serverRacerEngine != null) {
			serverRacerEngine.stopLoop();
			serverRacerEngine.removeAllMonitor();
		}
		controller.removeSimulator(defaultRacerEngine);
		controller.removeSimulator(clientRacerEngine);
		controller.removeSimulator(serverRacerEngine);
		defaultRacerEngine = null;
		clientRacerEngine = null;
		serverRacerEngine = null;
		
		// Stops the game panel's thread before the reference is dropped.
		if(gamePanel != null) {
			gamePanel.stopThread();
		}
		
		gamePanel = null;
	}

	/**
	 * Start the default gameEngine.
	 */
	protected void startDefault() {
		// Skipped entirely while a client engine exists, so in a LAN client the client engine
		// alone drives the race. Otherwise any previous default engine is torn down first, so only
		// one runs.
		if(clientRacerEngine == null) {
			if(defaultRacerEngine != null) {
				defaultRacerEngine.stopLoop();
				defaultRacerEngine.removeAllMonitor();
				controller.removeSimulator(defaultRacerEngine);
			}
			defaultRacerEngine = new LunchRacerRacerEngineDefault();
			defaultRacerEngine.addMonitor(this);
			controller.addSimulator(defaultRacerEngine);
			defaultRacerEngine.start();
		}
	}

	/**
	 * Create a LAN server and a server engine (the engine is not started).
	 */
	protected void startServer() {
		// Server
		LunchRacerLANServer server = new LunchRacerLANServer(this.controller);
		// The server is stored in the controller first because the engine's monitor is read back
		// through controller.getServer(). Server engine updates therefore go to the LAN server,
		// not to this frame.
		this.controller.setServer(server);
		this.serverRacerEngine = new LunchRacerRacerEngineServer();
		this.serverRacerEngine.addMonitor(this.controller.getServer());
		this.controller.addSimulator(this.serverRacerEngine);
	}

	/**
	 * Create a client engine (the engine is not started).
	 */
	protected void startClient() {
		// Client
		this.clientRacerEngine = new LunchRacerRacerEngineClient();
		// This frame monitors the client engine so that its updates arrive through update; the
		// engine is not started here.
		this.clientRacerEngine.addMonitor(this);
		this.controller.addSimulator(this.clientRacerEngine);
	}
	
	/**
	 * Switch the main Frame between fullscreen and windowed mode.
	 */
	public void fullscreen(boolean fullscreen, boolean fakeFullscreen) {
		// Does nothing unless either flag changes. The fullscreen layout applies only when
		// LunchRacerParam.IS_FULLSCREEN is set; otherwise even fullscreen(true,false) produces the
		// 800x600 windowed layout.
		if(this.fullscreen != fullscreen || this.fakeFullscreen != fakeFullscreen) {
			this.fullscreen = fullscreen;
			this.fakeFullscreen = fakeFullscreen;
			if(this.fullscreen && LunchRacerParam.IS_FULLSCREEN) {
				// dispose comes before setUndecorated because decoration can only change while the
				// frame is not displayable; setVisible then shows it again.
				this.dispose();
			    this.setUndecorated(true);
			    this.setVisible(true);
			    this.setLocation(0, 0);
			    this.width = (int)this.getToolkit().getScreenSize().getWidth();
			    this.height = (int)this.getToolkit().getScreenSize().getHeight();
			    // Exclusive fullscreen is used only if the device supports it, the OS name lacks
			    // "Win" and fakeFullscreen is false. Otherwise the window is an undecorated frame
			    // sized to the screen.
			    if(device.isFullScreenSupported() && 
			    		LunchRacerParam.OS_NAME.indexOf("Win") < 0 && 
			    						!fakeFullscreen) {
	                device.setFullScreenWindow(this);
			    }
			    this.setSize(this.width, this.height);
			}
			else {
				this.dispose();
				this.setUndecorated(false);
				this.setVisible(true);
				this.width = 800;
				this.height = 600;
			    if(device.isFullScreenSupported() && LunchRacerParam.OS_NAME.indexOf("Win") < 0) {
			    	device.setFullScreenWindow(null);
			    }
			    
			    // Centres the 800x600 area. On a 1920x1080 screen the location is (960-400,
			    // 540-300) = (560, 240).
			    this.setLocation(
			    			Toolkit.getDefaultToolkit().getScreenSize().width / 2 - this.width / 2,
							Toolkit.getDefaultToolkit().getScreenSize().height / 2 - this.height / 2
			    				);
			    // Insets are added so the client area, not the outer frame, is 800x600. They are
			    // read after setVisible, once the frame is displayable and decorated.
			    this.setSize(
			    		this.width + this.getInsets().left + this.getInsets().right, 
			    		this.height + this.getInsets().top + this.getInsets().bottom
			    		);
			}
			// These are published so that panels size their layouts from the current client area.
			LunchRacerParam.SCREEN_WIDTH = this.width;
			LunchRacerParam.SCREEN_HEIGHT = this.height;
		}
	}
	
	/**
	 * Hide the cursor.
	 */
	public void hideCursor(boolean hideCursor) {
		//Cursor cannot be hidden if using window
		if(!LunchRacerParam.IS_FULLSCREEN) { return; }
		// Acts only on a change, so checkView calling this on every game update does not rebuild
		// the cursor each time.
		if(this.hideCursor != hideCursor) {
			this.hideCursor = hideCursor;
			if(this.hideCursor) {
			    Toolkit toolkit = Toolkit.getDefaultToolkit();
			    // The cursor image path is relative and resolved from the working directory; the
			    // hotspot is (15,15).
			    this.setCursor(
			    toolkit.createCustomCursor(toolkit.getImage(
			    		"Ressources/LunchRacer3D/images/hiddenCursor.png"), 
			    		new Point(15,15), "hiddenCursor\u008e"));
			}
			else {
				this.setCursor(Cursor.getDefaultCursor());
			}
		}
	}
	
}

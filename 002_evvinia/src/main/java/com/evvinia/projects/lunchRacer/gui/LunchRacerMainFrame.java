/*
 * The application window: it watches the simulation through update, sets the language, and picks
 * the panel to show from the "view" code in each data map. It also sets fullscreen or windowed
 * mode and shows or hides the cursor. While changing view it tears down and creates the racer
 * engines: a local engine it watches itself, a server engine watched by the LAN server, and a
 * client engine it watches. Each new engine is registered with the controller. Closing the window
 * or stopping the JVM sends code 4 to the controller's client and server handling.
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

import java.awt.Cursor;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.HashMap;

import javax.swing.JFrame;

public class LunchRacerMainFrame
extends JFrame
implements SimulationMonitor
{
	private static final long serialVersionUID = 1L;

	LunchRacerRacerEngine defaultRacerEngine;
	LunchRacerRacerEngine serverRacerEngine;
	LunchRacerRacerEngine clientRacerEngine;

	protected LunchRacerController controller;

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

	protected int width;
	protected int height;
	protected boolean fullscreen = false;
	protected boolean fakeFullscreen = false;
	protected boolean hideCursor = false;

	protected GraphicsDevice device;

	public LunchRacerMainFrame(LunchRacerController controller)
	{
		this.controller = controller;

		title = "Lunch Racer";
		width = 800;
		height = 600;

		initFrame();
	}

	public LunchRacerMainFrame(String title, int width, int height)
	{
		this.title = title;
		this.width = width;
		this.height = height;

		initFrame();
	}

	protected void initFrame()
	{
		this.setTitle(this.title);
		this.setResizable(false);
		// Closing is left to the listener below, so the controller is told before the frame is
		// disposed and the process exits.
		this.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);

		addWindowListener(new WindowAdapter()
		{
			@Override
			public void windowClosing(WindowEvent e)
			{
				controller.manageClient(4, null);
				controller.manageServer(4, null);

				LunchRacerMainFrame.this.dispose();
				System.exit(0);
			}
		});

		// System.exit also runs shutdown hooks, so a window close sends code 4 again through this
		// hook; the hook also covers exits that skip the listener.
		Runtime.getRuntime().addShutdownHook(new Thread()
		{
			@Override
			public void run()
			{
				controller.manageClient(4, null);
				controller.manageServer(4, null);
			}
		});

		device = GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice();
		// The fullscreen field starts false, so this first call always applies the mode, before
		// any panel exists.
		this.fullscreen(true, false);

		mainMenuPanel = new LunchRacerMainMenuPanel(controller);
		settingsPanel = new LunchRacerSettingsPanel(controller);
		selectRacingCarPanel = new LunchRacerSelectRacingCarPanel(controller);
		selectCircuitPanel = new LunchRacerSelectCircuitPanel(controller);
		loadCircuitPanel = new LunchRacerLoadCircuitPanel(controller);
		gamePanel = new LunchRacerGamePanel(controller);
		languageSettingsPanel = new LunchRacerLanguageSettingsPanel(controller);
		controllersSettingsPanel = new LunchRacerKeyboardSettingsPanel(controller);
		videoSettingsPanel = new LunchRacerVideoSettingsPanel(controller);
		audioSettingsPanel = new LunchRacerAudioSettingsPanel(controller);
		lanMenuPanel = new LunchRacerLANMenuPanel(controller);
		createServerPanel = new LunchRacerCreateServerPanel(controller);
		joinServerPanel = new LunchRacerJoinServerPanel(controller);
		waitPlayersPanel = new LunchRacerWaitPlayersPanel(controller);
	}

	public void display()
	{
		controller.refresh();

		this.setVisible(true);
	}

	/**
	 * A panel is set only when it differs from the current content pane, so repeated updates for
	 * the same view keep it. With no panel, only the cursor is adjusted: over the game panel it
	 * hides while the race runs and shows while it is paused. The data map then goes to whichever
	 * panel is current, which must be a LunchRacerPanel.
	 */
	protected void checkView(LunchRacerPanel newPanel, HashMap<String, Object> datas)
	{
		if (newPanel != null)
		{
			if (getContentPane() != newPanel)
			{
				setContentPane(newPanel);
				setVisible(true);
			}
		}
		else
		{
			if (getContentPane() instanceof LunchRacerGamePanel)
			{
				LunchRacerDataRacerShort lrdrs = null;

				if (datas.get("racer_data") != null)
					lrdrs = (LunchRacerDataRacerShort) datas.get("racer_data");

				if (lrdrs != null)
				{
					if (!lrdrs.isPaused())
						hideCursor(true);
					else
						hideCursor(false);
				}
			}
		}

		((LunchRacerPanel) this.getContentPane()).update(datas);
	}

	@Override
	public void update(HashMap<String, Object> datas)
	{
		int currentView = 0;

		int language = 0;
		// 1 selects French and 2 English; a missing or other value keeps the current keywords.
		if (datas.get("language") != null)
			language = (Integer) datas.get("language");

		switch (language)
		{
			case 1 :
				LunchRacerParam.KEYWORDS = LunchRacerKeywords.FRANCAIS;
				break;
			case 2 :
				LunchRacerParam.KEYWORDS = LunchRacerKeywords.ENGLISH;
				break;
		}

		// A map without "view" counts as 0 and falls to the default branch, which updates the
		// current panel without changing it.
		if (datas.get("view") != null)
			currentView = (Integer) datas.get("view");

		switch (currentView)
		{
			case 1 :
				fullscreen(true, false);
				hideCursor(false);
				checkView(mainMenuPanel, datas);
				// Going back to the main menu stops and drops every engine and the game panel's
				// threads.
				reInitEngines();
			break;
			case 2 :
				fullscreen(true, false);
				hideCursor(false);
				checkView(settingsPanel, datas);
			break;
			case 3 :
				fullscreen(true, false);
				hideCursor(false);
				checkView(selectRacingCarPanel, datas);
			break;
			case 4 :
				fullscreen(true, false);
				hideCursor(false);
				checkView(selectCircuitPanel, datas);
			break;
			case 5 :
				fullscreen(true, false);
				hideCursor(true);
				// Each entry builds a new loading panel, so its loaded flags start false.
				loadCircuitPanel = new LunchRacerLoadCircuitPanel(controller);
				checkView(loadCircuitPanel, datas);
				// The local engine starts right away unless a client engine is registered.
				startDefault();
			break;
			case 6 :
				fullscreen(true, false);
				hideCursor(true);
				// A new game panel on each entry, since reInitEngines stops the old one's threads
				// and drops it.
				gamePanel = new LunchRacerGamePanel(controller);
				checkView(gamePanel, datas);
			break;
			case 7 :
				fullscreen(true, false);
				hideCursor(false);
				checkView(languageSettingsPanel, datas);
			break;
			case 8 :
				fullscreen(true, false);
				hideCursor(false);
				checkView(controllersSettingsPanel, datas);
			break;
			case 9 :
				fullscreen(true, false);
				hideCursor(false);
				checkView(videoSettingsPanel, datas);
			break;
			case 10 :
				fullscreen(true, false);
				hideCursor(false);
				checkView(audioSettingsPanel, datas);
			break;
			case 11 :
				fullscreen(true, false);
				hideCursor(false);
				checkView(lanMenuPanel, datas);
			break;
			case 12 :
				fullscreen(false, false);
				hideCursor(false);
				createServerPanel = new LunchRacerCreateServerPanel(controller);
				checkView(createServerPanel, datas);
				// The server engine is created and registered here but not started, in place of
				// any engine left from a previous game.
				reInitEngines();
				startServer();
			break;
			case 13 :
				fullscreen(false, false);
				hideCursor(false);
				joinServerPanel = new LunchRacerJoinServerPanel(controller);
				checkView(joinServerPanel, datas);
				reInitEngines();
			break;
			case 14 :
				fullscreen(false, false);
				hideCursor(false);
				waitPlayersPanel = new LunchRacerWaitPlayersPanel(controller);
				checkView(waitPlayersPanel, datas);
				// The client engine is registered and watched here, but it is not started.
				startClient();
			break;
			default :
				checkView(null, datas);
			break;
		}
	}

	/**
	 * Each engine is stopped and loses its monitors before it is removed from the controller, so
	 * it pushes no more data maps. All three fields are then cleared, so a later start method
	 * always creates a new engine.
	 */
	protected void reInitEngines()
	{
		if (defaultRacerEngine != null)
		{
			defaultRacerEngine.stopLoop();
			defaultRacerEngine.removeAllMonitor();
		}

		if (clientRacerEngine != null)
		{
			clientRacerEngine.stopLoop();
			clientRacerEngine.removeAllMonitor();
		}

		if (serverRacerEngine != null)
		{
			serverRacerEngine.stopLoop();
			serverRacerEngine.removeAllMonitor();
		}

		controller.removeSimulator(defaultRacerEngine);
		controller.removeSimulator(clientRacerEngine);
		controller.removeSimulator(serverRacerEngine);

		defaultRacerEngine = null;
		clientRacerEngine = null;
		serverRacerEngine = null;

		if (gamePanel != null)
			gamePanel.stopThreads();
		gamePanel = null;
	}

	protected void startDefault()
	{
		// Checked because a client engine from view 14 is only dropped by views 1, 12 and 13.
		if (clientRacerEngine == null)
		{
			defaultRacerEngine = new LunchRacerRacerEngineDefault();
			defaultRacerEngine.addMonitor(this);
			controller.addSimulator(defaultRacerEngine);
			defaultRacerEngine.start();
		}
	}

	protected void startServer()
	{
		// The LAN server goes to the controller first, because the engine's monitor is read back
		// through controller.getServer().
		LunchRacerLANServer lanServer = new LunchRacerLANServer(controller);
		controller.setServer(lanServer);

		// Not started here; LunchRacerRacerEngineServer.start(playersList) starts it once the
		// player list is known.
		serverRacerEngine = new LunchRacerRacerEngineServer();
		serverRacerEngine.addMonitor(controller.getServer());
		controller.addSimulator(serverRacerEngine);
	}

	protected void startClient()
	{
		clientRacerEngine = new LunchRacerRacerEngineClient();
		clientRacerEngine.addMonitor(this);
		controller.addSimulator(clientRacerEngine);
	}

	public void fullscreen(boolean b, boolean fake)
	{
		// Does nothing unless the requested mode differs from the current one, so the per-view
		// calls in update are cheap.
		if (this.fullscreen != b || this.fakeFullscreen != fake)
		{
			this.fullscreen = b;
			this.fakeFullscreen = fake;

			// Real fullscreen also needs LunchRacerParam.IS_FULLSCREEN; without it a fullscreen
			// request takes the windowed branch.
			if (this.fullscreen && LunchRacerParam.IS_FULLSCREEN)
			{
				// Swing only allows the decoration to change while the frame is not displayable,
				// so the frame is disposed first and shown again afterwards.
				dispose();
				this.setUndecorated(true);
				this.setVisible(true);
				this.setLocation(0, 0);

				width = (int) this.getToolkit().getScreenSize().getWidth();
				height = (int) this.getToolkit().getScreenSize().getHeight();

				// Exclusive full-screen mode is used only where the device supports it, the OS
				// name has no "Win", and fake is false; otherwise the undecorated frame is just
				// sized to the screen.
				if (device.isFullScreenSupported() && LunchRacerParam.OS_NAME.indexOf("Win") < 0 && !fake)
				{
					device.setFullScreenWindow(this);
				}

				this.setSize(width, height);
			}
			else
			{
				dispose();
				this.setUndecorated(false);
				this.setVisible(true);

				width = 800;
				height = 600;

				if (device.isFullScreenSupported() && LunchRacerParam.OS_NAME.indexOf("Win") < 0)
				{
					device.setFullScreenWindow(null);
				}

				// Centers an 800x600 area: on a 1920x1080 screen the frame goes to (560, 240). The
				// insets are added to the size so that the content area itself is 800x600.
				this.setLocation((Toolkit.getDefaultToolkit().getScreenSize().width / 2) - (width / 2), (Toolkit.getDefaultToolkit().getScreenSize().height / 2) - (height / 2));
				this.setSize(width + getInsets().left + getInsets().right, height + getInsets().top + getInsets().bottom);
			}

			// The chosen size is published for code that reads LunchRacerParam.
			LunchRacerParam.SCREEN_WIDTH = width;
			LunchRacerParam.SCREEN_HEIGHT = height;
		}
	}

	public void hideCursor(boolean b)
	{
		// Acts only in fullscreen builds and only when the state changes. Hiding uses a custom
		// cursor built from an image file with its hotspot at (15, 15); showing restores the
		// default cursor.
		if (LunchRacerParam.IS_FULLSCREEN && this.hideCursor != b)
		{
			this.hideCursor = b;

			if (this.hideCursor)
			{
				Toolkit tk = Toolkit.getDefaultToolkit();
				this.setCursor(tk.createCustomCursor(tk.getImage("Ressources/LunchRacer3D/images/hiddenCursor.png"), new Point(15, 15), "hiddenCursor\u008e"));
			}
			else
			{
				this.setCursor(Cursor.getDefaultCursor());
			}
		}
	}

}

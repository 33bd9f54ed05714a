package com.evvinia.projects.lunchRacer.gui.game;

import com.evvinia.lib.gamePad.GamePadAxisEvent;
import com.evvinia.lib.gamePad.GamePadButtonEvent;
import com.evvinia.lib.gamePad.GamePadEvent;
import com.evvinia.lib.gamePad.GamePadListener;
import com.evvinia.lib.gamePad.GamePadPovEvent;
import com.evvinia.lib.utils.KeyboardListener;
import com.evvinia.projects.lunchRacer.controllers.LunchRacerController;
import com.evvinia.projects.lunchRacer.gameEngine.LunchRacerParam;
import com.evvinia.projects.lunchRacer.gameEngine.racer.data.LunchRacerDataRacerShort;
import com.evvinia.projects.lunchRacer.gui.LunchRacerPanel;

import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.HashMap;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.OverlayLayout;
import javax.swing.SwingUtilities;

/**
 * LunchRacer main game panel
 * 
 */
public class LunchRacerGamePanel extends LunchRacerPanel {
	private static final long serialVersionUID = 6L;

	protected LunchRacerDataRacerShort racer;

	protected int gameMode;
	protected int mapCircuit[][][] = new int[0][][];

	protected ArrayList<LunchRacerPlayerPanel> playerPanels;
	protected JPanel playersPanel;
	protected LunchRacerPausePanel pausePanel;

	/**
	 * Constructor
	 * 
	 * @param controller
	 *            : game master
	 */
	public LunchRacerGamePanel(LunchRacerController controller) {
		super(controller);
		// The mode is captured once at construction, and update can replace it through the
		// "game_mode" entry.
		gameMode = LunchRacerParam.GAME_MODE;
		initView();
	}

	/**
	 * Initialize GUI
	 */
	@Override
	protected void initView() {

		// The pause panel and the players panel are stacked on top of each other. With its higher
		// layer, the players panel starts in front.
		setLayout(new OverlayLayout(this));
		playerPanels = new ArrayList<LunchRacerPlayerPanel>();
		playersPanel = new JPanel();
		// The layout is null so that the setBounds calls below decide where each player view goes.
		playersPanel.setLayout(null);
		pausePanel = new LunchRacerPausePanel(controller);

		// Mode 2 splits the screen horizontally. Player 0 gets the top half and player 1 the
		// bottom half, so on a 600-high screen that is rows 0-300 and 300-600. Indexes above 1 get
		// no bounds.
		if (gameMode == 2) {
			for (int i = 0; i < LunchRacerParam.NB_PLAYERS; i++) {
				LunchRacerPlayerPanel panel = new LunchRacerPlayerPanel();
				if (i == 0)
					panel.setBounds(0, 0, LunchRacerParam.SCREEN_WIDTH,
							LunchRacerParam.SCREEN_HEIGHT / 2);
				else if (i == 1)
					panel.setBounds(0, LunchRacerParam.SCREEN_HEIGHT / 2,
							LunchRacerParam.SCREEN_WIDTH,
							LunchRacerParam.SCREEN_HEIGHT / 2);
				playersPanel.add(panel);
				playerPanels.add(panel);
			}
		} else {
			LunchRacerPlayerPanel panel = new LunchRacerPlayerPanel();
			panel.setBounds(0, 0, LunchRacerParam.SCREEN_WIDTH,
					LunchRacerParam.SCREEN_HEIGHT);
			playersPanel.add(panel);
			playerPanels.add(panel);
		}

		// Add panels to main JPanel
		add(pausePanel, new Integer(0));
		add(playersPanel, new Integer(1));

		addKeyListener(new KeyboardListener() {
			@Override
			public void onKeyPressed(KeyEvent event) {
				// Key presses are sent as event type 0 and releases as type 1, with only the key
				// code attached.
				sendEvent(0, event);
			}

			@Override
			public void onKeyReleased(KeyEvent event) {
				// Escape is handled on release and is never forwarded. It requests a pause through
				// the client controller in LAN mode (3), and through the default controller
				// otherwise.
				if (event.getKeyCode() == KeyEvent.VK_ESCAPE) {
					HashMap<String, Object> params = new HashMap<String, Object>();
					params.put("paused", true);
					if (LunchRacerParam.GAME_MODE == 3)
						controller.manageClient(2, params);
					else
						controller.manageDefault(0, params);
				} else
					sendEvent(1, event);
			}

			@Override
			public void onKeyTyped(KeyEvent event) {
			}

			@SuppressWarnings("rawtypes")
			protected void sendEvent(int type, KeyEvent event) {
				HashMap params = new HashMap<String, Object>();
				params.put("key_code", event.getKeyCode());
				controller.manageEvents(type, params);
			}
		});

		addGamePadListener(new GamePadListener() {

			@Override
			public void buttonPressed(GamePadButtonEvent event) {
				// Pad buttons map to event types 2 and 3, POV to types 4 and 5, and axis movement
				// is ignored.
				sendEvent(2, event);
			}

			@Override
			public void buttonReleased(GamePadButtonEvent event) {
				sendEvent(3, event);
			}

			@Override
			public void axisMoved(GamePadAxisEvent event) {
			}

			@Override
			public void povPressed(GamePadPovEvent event) {
				sendEvent(4, event);
			}

			@Override
			public void povReleased(GamePadPovEvent event) {
				sendEvent(5, event);
			}

			@SuppressWarnings("rawtypes")
			protected void sendEvent(int type, GamePadEvent event) {
				// The pad index is used as the player number only in duel mode. Otherwise every
				// pad drives player 0.
				int num = 0;
				if (gameMode == 2)
					num = event.getGamePad();
				HashMap params = new HashMap<String, Object>();
				if (event instanceof GamePadButtonEvent)
					params.put("button", ((GamePadButtonEvent) event)
							.getButton());
				if (event instanceof GamePadPovEvent)
					params.put("direction", ((GamePadPovEvent) event)
							.getDirection());
				params.put("num", num);
				controller.manageEvents(type, params);
			}
		});

		// The key listener only receives events while this pane has focus, which is why update
		// asks for focus again.
		requestFocus();
	}

	@Override
	public void update(HashMap<String, Object> params) {
		requestFocus();

		if (params.get("game_mode") != null)
			gameMode = (Integer) params.get("game_mode");
		if (params.get("racer_data") != null)
			racer = (LunchRacerDataRacerShort) params.get("racer_data");

		// Until racer data arrives, or while the racer is paused, only the pause panel is kept.
		final JComponent shown = (racer == null || racer.isPaused()) ? pausePanel : playersPanel;

		for (int i = 0; i < playerPanels.size(); i++) {
			if (gameMode == 2)
				playerPanels.get(i).setNum(i);

			playerPanels.get(i).update(params, null);
		}

		// The pause panel receives the same params on every update, paused or not.
		pausePanel.update(params);

		// The panels are swapped on the event thread, which draws the GL canvases: removed from
		// another thread, a canvas waits for its animator, whose frame waits for the event thread,
		// and the animator then stays paused, its view blank. The swap comes after the pause
		// panel has set its buttons. getComponentZOrder returns -1 for a component that is not a
		// child, so repeated updates do not rebuild the pane. While the pause panel is kept, the
		// players' textures are reset here too: they belong to the GL context of the canvas they
		// were drawn in, which goes with the canvas, and the canvases are drawn on this thread.
		SwingUtilities.invokeLater(() -> {
			if (shown == pausePanel)
				for (LunchRacerPlayerPanel playerPanel : playerPanels)
					playerPanel.initTexture();
			if (getComponentZOrder(shown) != 0) {
				removeAll();
				add(shown);
			}
		});
	}

	public void stopThreads() {
		for (int i = 0; i < playerPanels.size(); i++)
			playerPanels.get(i).stopThreads();
	}
}

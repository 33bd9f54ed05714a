/*
 * Draws a translucent dark overlay with Continue, Restart and Quit buttons, which the game panel
 * shows while its racer is missing or paused. Continue and Restart go to the controller's client
 * side when GAME_MODE is 3 and to its default side otherwise. update compares each incoming racer
 * snapshot with the one kept from the previous call, rebuilds the button column only when the
 * racer has just become paused or just finished, and on a disconnect flag shows a popup and
 * returns to view 1.
 */
package com.evvinia.projects.lunchRacer.gui.game;

import com.evvinia.lib.utils.Popup;
import com.evvinia.projects.LunchRacer3D;
import com.evvinia.projects.lunchRacer.controllers.LunchRacerController;
import com.evvinia.projects.lunchRacer.gameEngine.LunchRacerParam;
import com.evvinia.projects.lunchRacer.gameEngine.racer.data.LunchRacerDataRacerShort;
import com.evvinia.projects.lunchRacer.gui.LunchRacerPanel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.HashMap;

import javax.swing.JButton;
import javax.swing.JPanel;

/**
 * LunchRacer pause panel
 * 
 */
public class LunchRacerPausePanel extends LunchRacerPanel {
	private static final long serialVersionUID = 1L;

	protected LunchRacerDataRacerShort racer;

	protected JPanel centralPanel;
	protected JButton buttonContinue;
	protected JButton buttonRestart;
	protected JButton buttonQuit;

	/**
	 * Constructor
	 * 
	 * @param controller
	 *            : game master
	 */
	public LunchRacerPausePanel(LunchRacerController controller) {
		super(controller);
		initView();
	}

	/**
	 * Initialize GUI
	 */
	@Override
	protected void initView() {
		// Full-screen bounds let the translucent fill in paintComponent darken the whole game view
		// beneath the buttons.
		setBounds(0, 0, LunchRacerParam.SCREEN_WIDTH,
				LunchRacerParam.SCREEN_HEIGHT);

		centralPanel = new JPanel();
		centralPanel.setPreferredSize(new Dimension(
				LunchRacerParam.SCREEN_WIDTH / 4,
				LunchRacerParam.SCREEN_HEIGHT / 2));
		// Alpha 0 gives these panels no colour of their own over the overlay.
		centralPanel.setBackground(new Color(0, 0, 0, 0));

		buttonContinue = new JButton(
				LunchRacerParam.KEYWORDS.get("game_continue"));
		buttonRestart = new JButton(
				LunchRacerParam.KEYWORDS.get("game_restart"));
		buttonQuit = new JButton(LunchRacerParam.KEYWORDS.get("game_quit"));

		buttonContinue.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				@SuppressWarnings("rawtypes")
				HashMap params = new HashMap<String, Object>();
				// paused=false is the resume counterpart of the paused=true that Escape sends from
				// the game panel along the same client or default path.
				params.put("paused", false);
				if (LunchRacerParam.GAME_MODE == 3)
					controller.manageClient(2, params);
				else
					controller.manageDefault(0, params);
			}
		});

		buttonRestart.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				// Restart carries no parameters: action 3 on the client side in mode 3, action 1
				// on the default side otherwise.
				if (LunchRacerParam.GAME_MODE == 3)
					controller.manageClient(3, null);
				else
					controller.manageDefault(1, null);
			}
		});

		buttonQuit.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				// Quit sends action 4 to both the client and the server controller, whatever the
				// mode, and then returns to view 1, which drops the engines.
				controller.manageClient(4, null);
				controller.manageServer(4, null);
				controller.displayView(1);
			}
		});

		// Set layout
		setLayout(new BorderLayout());

		// Create panels
		JPanel top = new JPanel();
		JPanel bot = new JPanel();
		JPanel west = new JPanel();
		JPanel east = new JPanel();

		// Set panels dimensions
		top.setPreferredSize(new Dimension(LunchRacerParam.SCREEN_WIDTH,
				LunchRacerParam.SCREEN_HEIGHT / 4));
		bot.setPreferredSize(new Dimension(LunchRacerParam.SCREEN_WIDTH,
				LunchRacerParam.SCREEN_HEIGHT / 4));
		west.setPreferredSize(new Dimension(LunchRacerParam.SCREEN_WIDTH * 3
				/ 8, LunchRacerParam.SCREEN_HEIGHT));
		east.setPreferredSize(new Dimension(LunchRacerParam.SCREEN_WIDTH * 3
				/ 8, LunchRacerParam.SCREEN_HEIGHT));

		top.setBackground(new Color(0, 0, 0, 0));
		bot.setBackground(new Color(0, 0, 0, 0));
		west.setBackground(new Color(0, 0, 0, 0));
		east.setBackground(new Color(0, 0, 0, 0));

		// Add panels to main JPanel
		add(top, BorderLayout.NORTH);
		add(bot, BorderLayout.SOUTH);
		add(west, BorderLayout.WEST);
		add(east, BorderLayout.EAST);
		add(centralPanel, BorderLayout.CENTER);

		// Central panel layout
		centralPanel.setLayout(new GridLayout(3, 1));
		centralPanel.add(buttonContinue);
		centralPanel.add(buttonRestart);
		centralPanel.add(buttonQuit);
	}

	@Override
	public void update(HashMap<String, Object> params) {
		// Labels are reset only when a language key is present, not on every racer update.
		if (params.get("language") != null) {
			buttonContinue.setText(LunchRacerParam.KEYWORDS.get("game_continue"));
			buttonRestart.setText(LunchRacerParam.KEYWORDS.get("game_restart"));
			buttonQuit.setText(LunchRacerParam.KEYWORDS.get("game_quit"));
		}

		LunchRacerDataRacerShort r = null;
		int num = 0;

		if (params.get("racer_data") != null)
			r = (LunchRacerDataRacerShort) params.get("racer_data");
		if (params.get("player_num") != null)
			num = (Integer) params.get("player_num");

		// The column is rebuilt only on a change: a previous racer not paused followed by a paused
		// one triggers it, while two paused snapshots in a row do not. Both snapshots must be
		// non-null, so the first update after construction only primes racer.
		if (r != null
				&& racer != null
				&& ((r.isPaused() && racer.isPaused() != r.isPaused()) || (r
						.isFinished() && racer.isFinished() != r.isFinished()))) {
			repaint();

			if (r.isFinished()) {
				centralPanel.remove(buttonContinue);
				// player_num defaults to 0, so in LAN mode Restart is kept only when that update's
				// player_num is 1.
				if (num == 1 || LunchRacerParam.GAME_MODE != 3)
					centralPanel.add(buttonRestart);
				else
					centralPanel.remove(buttonRestart);
				// Adding a component already in the panel moves it to the end, so Quit always
				// lands below Restart.
				centralPanel.add(buttonQuit);
			} else {
				centralPanel.add(buttonContinue);
				if (num == 1 || LunchRacerParam.GAME_MODE != 3)
					centralPanel.add(buttonRestart);
				else
					centralPanel.remove(buttonRestart);
				centralPanel.add(buttonQuit);
			}
		}

		// The popup kind comes from the previous snapshot: info if that racer was paused, error
		// otherwise. Either way the frame's fullscreen state is switched around the popup, and
		// view 1 follows.
		if (params.get("disconnect") != null
				&& (Boolean) params.get("disconnect")) {
			if (racer != null && racer.isPaused()) {
				LunchRacer3D.mainFrame.fullscreen(true, true);
				Popup.info(LunchRacerParam.KEYWORDS.get("info"),
						LunchRacerParam.KEYWORDS.get("lan_shutdown_server"));
				LunchRacer3D.mainFrame.fullscreen(true, false);
			} else {
				LunchRacer3D.mainFrame.fullscreen(true, true);
				Popup.error(LunchRacerParam.KEYWORDS.get("error"),
						LunchRacerParam.KEYWORDS.get("lan_shutdown_server"));
				LunchRacer3D.mainFrame.fullscreen(true, false);
			}
			controller.displayView(1);
		}

		// racer is replaced even by null when racer_data is absent, which makes the next call skip
		// the change check.
		racer = r;
	}

	@Override
	public void paintComponent(Graphics g) {
		try {
			// Short delay before painting the translucent overlay
			Thread.currentThread().sleep(10);
		} catch (InterruptedException e) {
			// The sleep blocks the painting thread for 10 ms on each repaint; an interrupt only
			// prints the trace.
			e.printStackTrace();
		}
		// Only this fill is painted: black at alpha 80 of 255 darkens what lies beneath by about a
		// third.
		g.setColor(new Color(0, 0, 0, 80));
		g.fillRect(0, 0, getWidth(), getHeight());
	}
}

/*
 * Hosts the game's OpenGL panel and turns keyboard and gamepad input into numbered event calls on
 * the controller. Key presses and releases become types 0 and 1, gamepad buttons 2 and 3, and pad
 * directions 4 and 5, each sent with a small map; axis moves are ignored. Releasing Escape before
 * the race ends sends a pause request instead of a key release. update stores the game mode and
 * race state these handlers read and passes the data map to the GL panel without a drawable.
 */
package com.evvinia.projects.lunchRacer.gui.game;

import com.evvinia.lib.input.GamePadAxisEvent;
import com.evvinia.lib.input.GamePadButtonEvent;
import com.evvinia.lib.input.GamePadPovEvent;
import com.evvinia.lib.input.InputEvent;
import com.evvinia.lib.input.InputListener;
import com.evvinia.lib.input.KeyBoardEvent;
import com.evvinia.projects.lunchRacer.controllers.LunchRacerController;
import com.evvinia.projects.lunchRacer.gameEngine.LunchRacerParam;
import com.evvinia.projects.lunchRacer.gameEngine.racer.data.LunchRacerDataRacerShort;
import com.evvinia.projects.lunchRacer.gui.LunchRacerPanel;

import java.awt.event.KeyEvent;
import java.util.HashMap;

import javax.swing.OverlayLayout;

/**
 * This class manages the updates of data of the game panel. It also manages the input listeners.
 * It is only composed of the 3D panel used to the game {@link LunchRacerGameGLPanel}.
 */
public class LunchRacerGamePanel extends LunchRacerPanel {

	/** Default unique ID.**/
	private static final long serialVersionUID = 6L;

	/** Game data, used to verify the state of the game. **/
	protected LunchRacerDataRacerShort racer;

	/** Number of the game mode. **/
	protected int gameMode = LunchRacerParam.GAME_MODE;

	/** The circuit to draw. **/
	protected int[][][] mapCircuit = new int[0][][];

	/** The OpenGL panel. **/
	protected LunchRacerGameGLPanel glPanel;

	/** Constructor. **/
	public LunchRacerGamePanel(LunchRacerController controller) {
		super(controller);

		initView();
	}


	/** {@inheritDoc} **/
	@Override
	protected void initView() {
		// OverlayLayout stacks children over one another; the GL panel is the only child added
		// here.
		setLayout(new OverlayLayout(this));

		glPanel = new LunchRacerGameGLPanel();
		// The GL panel needs the controller to report loading progress and to wire up its pause
		// and finish views.
		glPanel.setController(controller);
		add(glPanel);

		addInputListener(new InputListener(){

			@Override
			public void buttonPressed(GamePadButtonEvent event) {
				sendEvent(2, event);
			}

			@Override
			public void buttonReleased(GamePadButtonEvent event) {
				sendEvent(3, event);
			}

			@Override
			public void povPressed(GamePadPovEvent event) {
				sendEvent(4, event);
			}

			@Override
			public void povReleased(GamePadPovEvent event) {
				sendEvent(5, event);
			}

			@Override
			public void axisMoved(GamePadAxisEvent event) {}

			protected void sendEvent(int type, InputEvent event){
				int num = 0;
				// In mode 2 the pad index tells which player acted; other modes always send player
				// 0.
				if(gameMode == 2) num = event.getInput();

				HashMap<String, Object> data = new HashMap<String, Object>();
				// Buttons carry a button id and pad directions a direction, and num is always
				// present.
				if(event instanceof GamePadButtonEvent) data.put("button", ((GamePadButtonEvent)event).getButton());
				if(event instanceof GamePadPovEvent) data.put("direction", ((GamePadPovEvent)event).getDirection());
				data.put("num", num);

				controller.manageEvents(type, data);
			}

			@Override
			public void keyPressed(KeyBoardEvent event) {
				// The KeyBoardEvent overload of sendEvent is the more specific one and is chosen
				// here, so key events send only key_code and no player number.
				sendEvent(0, event);
			}

			@Override
			public void keyReleased(KeyBoardEvent event) {
				// Escape pauses the game unless the race is finished.
				if(event.getCode() == KeyEvent.VK_ESCAPE
						&& (racer == null || !racer.isFinished())){
					HashMap<String, Object> data = new HashMap<String, Object>();
					data.put("paused", true);

					// Mode 3 routes the pause through the client path and other modes through the
					// default path; this test reads LunchRacerParam, not the gameMode field.
					if(LunchRacerParam.GAME_MODE == 3) controller.manageClient(2, data);
					else controller.manageDefault(0, data);
				} else {
					// Escape's release is not forwarded when it pauses, although its press was
					// still sent as type 0.
					sendEvent(1, event);
				}

			}

			protected void sendEvent(int type, KeyBoardEvent event){
				HashMap<String, Object> data = new HashMap<String, Object>();
				data.put("key_code", event.getCode());

				controller.manageEvents(type, data);
			}
		});

		this.setFocusable(true);
		this.requestFocus();
	}

	/** {@inheritDoc} **/
	@Override
	public void update(HashMap<String, Object> data){
		// Both values persist until a later map supplies new ones; racer feeds the Escape check in
		// the key handler.
		if(data.get("game_mode") != null) gameMode = (Integer)data.get("game_mode");
		if(data.get("racer_data") != null) racer = (LunchRacerDataRacerShort)data.get("racer_data");

		// With a null drawable the GL panel runs only its init steps and view rebuild, with no
		// graphics setup or repaint.
		glPanel.update(data, null);

		// Focus is requested again on each update so the panel keeps keyboard focus while the game
		// runs.
		this.setFocusable(true);
		this.requestFocus();
	}


	/*************************************************************
	 ***************Other methods to implement*******************
	 *************************************************************
	 ************************************************************/

	/** {@inheritDoc} **/
	@Override
	public void stopThread(){
		super.stopThread();

		// The GL panel's thread and references are released along with this panel's.
		glPanel.stopThread();
	}
}

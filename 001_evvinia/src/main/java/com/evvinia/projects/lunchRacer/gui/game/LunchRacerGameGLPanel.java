/*
 * Renders the race as OpenGL views that it rebuilds on every update from a shared data map. One
 * camera, 3D scene and dashboard are created per player slot. initConfig takes the video settings,
 * initData sizes those views and wires them to the circuit, and updateData picks the views to show
 * from the loading flags, the pause state and the finish state. The two-argument update drives
 * this in order: config once, data init until it sticks, the view rebuild, then graphics setup and
 * repaint when a drawable is given. In game mode 2 every player gets a horizontal strip of the
 * panel, and otherwise only player num fills it.
 */
package com.evvinia.projects.lunchRacer.gui.game;

import com.evvinia.lib.graphics.gl.components.GLPanel;
import com.evvinia.lib.graphics.gl.items.GLCamera;
import com.evvinia.lib.math.geometry.items3d.Item3DTextured;
import com.evvinia.projects.lunchRacer.controllers.LunchRacerController;
import com.evvinia.projects.lunchRacer.gameEngine.LunchRacerParam;
import com.evvinia.projects.lunchRacer.gameEngine.app.LunchRacerDataVideo;
import com.evvinia.projects.lunchRacer.gameEngine.physic.data.LunchRacerDataCircuit;
import com.evvinia.projects.lunchRacer.gameEngine.physic.data.LunchRacerDataPlayerShort;
import com.evvinia.projects.lunchRacer.gameEngine.racer.data.LunchRacerDataRacerShort;
import com.evvinia.projects.lunchRacer.gui.game.layout.layout2d.LunchRacerView2DDashboard;
import com.evvinia.projects.lunchRacer.gui.game.layout.layout2d.LunchRacerView2DFinish;
import com.evvinia.projects.lunchRacer.gui.game.layout.layout2d.LunchRacerView2DLoading;
import com.evvinia.projects.lunchRacer.gui.game.layout.layout2d.LunchRacerView2DPause;
import com.evvinia.projects.lunchRacer.gui.game.layout.layout3d.LunchRacerView3DScene;

import java.awt.Color;
import java.util.ArrayList;
import java.util.HashMap;

import javax.media.opengl.GLAutoDrawable;

/**
 * This class is the GL panel dedicated to the game. It manages the booleans and the data.
 * It also manages the initialization of all the 3D and 2D components.
 */
public class LunchRacerGameGLPanel extends GLPanel {

	/** Default unique ID **/
	private static final long serialVersionUID = 1L;

	/** The controller. **/
	protected LunchRacerController controller;
	
	/** If all the model has been loaded. **/
	protected boolean loaded = false;

	/** If all the textures have been created. **/
	protected boolean created = false;

	/** If the loading is finished. **/
	protected boolean allLoaded = true;

	/** If the game is paused. **/
	protected boolean paused = false;

	/** The number of the player (for single player game). **/
	protected int num = 1;

	/** Video data. **/
	protected LunchRacerDataVideo dataVideo;
	
	/** Short racer data. **/
	protected LunchRacerDataRacerShort dataRacer;

	/** Circuit data. **/
	protected LunchRacerDataCircuit dataCircuit;

	/** The player data. **/
	protected ArrayList<LunchRacerDataPlayerShort> dataPlayers;

	/** The loading view. **/
	protected LunchRacerView2DLoading loading;

	/** The views 3D. **/
	protected ArrayList<LunchRacerView3DScene> scenes;

	/** The views 2D. The dashboards. **/
	protected ArrayList<LunchRacerView2DDashboard> dashboards;

	/** The pause view. **/
	protected LunchRacerView2DPause pause;

	/** The finish view. **/
	protected LunchRacerView2DFinish finish;

	/** Constructor. **/
	public LunchRacerGameGLPanel() {
		super(true);

		// Builds the views and cameras at once, so every list has its per-player entries before
		// the first update indexes into them.
		initView();
	}


	/** {@inheritDoc} **/
	@Override
	protected void initView() {
		super.initView();

		backgroundColor = new Color(193, 219, 239);

		dataPlayers = new ArrayList<LunchRacerDataPlayerShort>();

		loading = new LunchRacerView2DLoading();

		scenes = new ArrayList<LunchRacerView3DScene>();
		dashboards = new ArrayList<LunchRacerView2DDashboard>();

		// One camera, scene and dashboard per player slot, read back by index i in initData and
		// updateData.
		for(int i = 0; i < LunchRacerParam.NB_PLAYERS; i++){
			cameras.add(new GLCamera());
			scenes.add(new LunchRacerView3DScene());
			dashboards.add(new LunchRacerView2DDashboard());
		}

		pause = new LunchRacerView2DPause();
		finish = new LunchRacerView2DFinish();
	}

	/** {@inheritDoc} **/
	@Override
	public void initConfig(HashMap<String, Object> data) {
		// Only sets the flag; the two-argument update calls this once, when the map holds the
		// video settings.
		dataVideo = (LunchRacerDataVideo)data.get("settings_video");
		this.initConfig = true;
	}

	/** {@inheritDoc} **/
	@Override
	public void initData(HashMap<String, Object> data) {
		// Cast twice because clone returns Object; the scenes and dashboards of every slot all
		// receive this one circuit instance.
		dataCircuit = (LunchRacerDataCircuit)((LunchRacerDataCircuit)data.get("racer_circuit")).clone();

		for(int i = 0; i < LunchRacerParam.NB_PLAYERS; i++){
			cameras.get(i).setWidth(getWidth());
			// Each camera gets an equal strip of the height, e.g. 600 px with two players gives
			// 300; integer division drops any remainder.
			cameras.get(i).setHeight(getHeight() / LunchRacerParam.NB_PLAYERS);
			cameras.get(i).setZ(-5.5);
			cameras.get(i).setPhi(11.14);

			scenes.get(i).setWidth(getWidth());
			scenes.get(i).setCircuit(dataCircuit);
			// The isInit guard keeps repeated initData calls, after initTexture or while paused,
			// from initialising a view twice.
			if(!scenes.get(i).isInit()) scenes.get(i).init();
			scenes.get(i).setVideo(dataVideo);
			scenes.get(i).setCamera(cameras.get(i));
			scenes.get(i).setLights(dataCircuit.getLights());

			dashboards.get(i).setWidth(getWidth());
			dashboards.get(i).setCircuit(dataCircuit);
			if(!dashboards.get(i).isInit()) dashboards.get(i).init();
			dashboards.get(i).setVideo(dataVideo);
			dashboards.get(i).setCamera(cameras.get(i));

			// Mode 2 shares the screen in horizontal strips; other modes give the views the full
			// height, while the camera above still uses the strip height.
			if(LunchRacerParam.GAME_MODE == 2) {
				scenes.get(i).setHeight(getHeight() / LunchRacerParam.NB_PLAYERS);
				dashboards.get(i).setHeight(getHeight() / LunchRacerParam.NB_PLAYERS);
			} else {
				scenes.get(i).setHeight(getHeight());
				dashboards.get(i).setHeight(getHeight());
			}
		} 

		// While paused the flag stays false, so each update whose map holds a circuit calls
		// initData again.
		if(!paused) this.initData = true;
	}

	/** {@inheritDoc} **/
	@Override
	public void updateData(HashMap<String, Object> data) {
		// The view list is rebuilt from scratch on each call, so a view is shown only while its
		// condition below holds.
		views.clear();

		dataRacer = (LunchRacerDataRacerShort)data.get("racer_data");

		// Loading state comes from static flags shared by the textured items, not from the data
		// map.
		loaded = Item3DTextured.allFilesLoaded;
		created = Item3DTextured.allTexturesCreated;
		// all_loaded is read only when racer data is also present; otherwise the last value is
		// kept, true at first.
		if(data.get("racer_data") != null && data.get("all_loaded") != null) allLoaded = (Boolean)data.get("all_loaded");

		// Once files and textures are ready but the race data says not all loaded, the controller
		// is told on every update until all_loaded turns true.
		if(loaded && created && !allLoaded) controller.manageClient(1, null);

		if(LunchRacerParam.GAME_MODE != 1) {
			// Outside mode 1 the map sets the player number; num is 1-based, as the slot test
			// below uses num - 1.
			if(data.get("player_num") != null) num = (Integer)data.get("player_num"); 
		} 

		if(dataRacer != null) paused = dataRacer.isPaused();

		// Missing racer_playerN keys are skipped, so a list index can differ from the N in its key
		// when a player is absent.
		dataPlayers.clear();
		for(int i = 0; i < LunchRacerParam.NB_PLAYERS; i++){
			if(data.get("racer_player" + i) != null)
				dataPlayers.add((LunchRacerDataPlayerShort)data.get("racer_player" + i));
		}

		for(int i = 0; i < LunchRacerParam.NB_PLAYERS; i++){
			// Mode 2 fills every slot; other modes fill only the slot of this player.
			if(LunchRacerParam.GAME_MODE == 2 || i == num - 1) {
				scenes.get(i).setRacer(dataRacer);
				scenes.get(i).setPlayers(dataPlayers);

				dashboards.get(i).setPlayers(dataPlayers);
				dashboards.get(i).setRacer(dataRacer);

				if(dataPlayers != null  && i < dataPlayers.size() && dataPlayers.get(i) != null) {
					scenes.get(i).setPlayer(dataPlayers.get(i));
					dashboards.get(i).setPlayer(dataPlayers.get(i));
					// Pause and finish end up with the player of the last slot handled in this
					// loop.
					pause.setPlayer(dataPlayers.get(i));
					finish.setPlayer(dataPlayers.get(i));

					if(LunchRacerParam.GAME_MODE == 2) {
						// Places each strip by player number: height 600 with two players gives y
						// 300 for player 0 and y 0 for player 1.
						scenes.get(i).setY(getHeight() - (dataPlayers.get(i).getNum() + 1) * getHeight() / LunchRacerParam.NB_PLAYERS);
						dashboards.get(i).setY(getHeight() - (dataPlayers.get(i).getNum() + 1) * getHeight() / LunchRacerParam.NB_PLAYERS);
					} else {
						scenes.get(i).setY(0);
						dashboards.get(i).setY(0);
					}
				}

				// Scenes and dashboards join the view list only once all three loading flags are
				// true; until then the loading view stands in for them.
				if(loaded && created && allLoaded){
					views.add(scenes.get(i));
					views.add(dashboards.get(i));
				} 
			}
		}

		pause.setWidth(getWidth());
		pause.setHeight(getHeight());
		pause.setController(controller);
		// The pause view needs racer data and is left out once the race is finished, when the
		// finish view is added instead.
		if(loaded && created && allLoaded && dataRacer != null && paused && !dataRacer.isFinished()) views.add(pause);

		finish.setWidth(getWidth());
		finish.setHeight(getHeight());
		finish.setController(controller);
		finish.setPlayers(dataPlayers);
		if(loaded && created && allLoaded && dataRacer != null && dataRacer.isFinished()) views.add(finish);

		// Added whenever any of the three flags is false, sized to the whole panel.
		if(!loaded || !created || !allLoaded){
			loading.setWidth(getWidth());
			loading.setHeight(getHeight());
			views.add(loading);
		}

		// The parent update runs after this call's view list is final.
		super.updateData(data);
	}

	/** {@inheritDoc} **/
	@Override
	public void initTexture(){
		// Clearing both flags makes the next update rerun initData when the map has a circuit, and
		// initGraphics once files are loaded.
		initData = false;
		initGraphics = false;
	}

	/** {@inheritDoc} **/
	@Override
	public void update(HashMap<String, Object> data){}
	
	/** {@inheritDoc} **/
	@Override
	public synchronized void update(HashMap<String, Object> data, GLAutoDrawable glAutoDrawable) {
		// Synchronized, so two callers can't run the init and update steps on this panel at the
		// same time.
		if(data != null) {
			if(!initConfig && data.get("settings_video") != null) initConfig(data);

			if(!initData && data.get("racer_circuit") != null) initData(data);

			startThread();

			updateData(data);
		}
		// A call with only a drawable skips the data path; LunchRacerGamePanel passes a null
		// drawable, so its calls take the data path only.
		if(glAutoDrawable != null) {
			if(!initGraphics && loaded) initGraphics(glAutoDrawable);

			repaint(glAutoDrawable);
		}
	}


	/*************************************************************
	 ***************Other methods to implement*******************
	 *************************************************************
	 ************************************************************/

	/** {@inheritDoc} **/
	@Override
	public void stopThread(){
		super.stopThread();

		// Releases the controller, data and views held by this panel.
		controller = null;

		dataVideo = null;
		dataRacer = null;
		dataCircuit = null;
		
		dataPlayers = null;
		
		scenes = null;
		dashboards = null;
		
		pause = null;
		finish = null;
		
		// All three flags end false here, whereas allLoaded starts out true.
		loaded = false;
		created = false;
		allLoaded = false;
	}
	
	
	/*************************************************************
	 *************************Setters*****************************
	 ************************************************************/

	/** Sets the controller.
	 * 
	 * @param controller The controller.
	 */
	public void setController(LunchRacerController controller){
		this.controller = controller;
	}

	/** Sets the number of the player.
	 * 
	 * @param num The num of the player.
	 */
	public void setNum(int num){
		// 1-based; outside mode 1 updateData replaces it with player_num when that key is sent.
		this.num = num;
	}
}

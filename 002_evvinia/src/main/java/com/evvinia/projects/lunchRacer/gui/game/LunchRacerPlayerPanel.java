/*
 * Displays one player's race view as a Swing panel that holds a 3D scene and a 2D dashboard, which
 * share one camera. All input arrives through update() as string-keyed event maps. The first map
 * with video settings runs initConfig once, and the first map with a circuit runs initData once,
 * unless the game is paused. Every map with racer data runs updateData, which picks the local
 * player and the opponents and moves the camera behind the local player. When a drawable is passed
 * and the game is not paused, textures are created once and a frame is rendered. initTexture
 * clears the data and graphics flags so both steps run again, and stopThreads ends the panel's
 * life.
 */
package com.evvinia.projects.lunchRacer.gui.game;

import com.evvinia.lib.graphics.gl.items.GLCamera;
import com.evvinia.lib.graphics.gl.renderer.GLRenderVBO;
import com.evvinia.lib.graphics.gl.thread.GLThread;
import com.evvinia.projects.lunchRacer.gameEngine.LunchRacerParam;
import com.evvinia.projects.lunchRacer.gameEngine.app.LunchRacerDataVideo;
import com.evvinia.projects.lunchRacer.gameEngine.physic.data.LunchRacerDataCircuit;
import com.evvinia.projects.lunchRacer.gameEngine.physic.data.LunchRacerDataPlayerShort;
import com.evvinia.projects.lunchRacer.gameEngine.racer.data.LunchRacerDataRacerShort;
import com.evvinia.projects.lunchRacer.gui.game.item.item3d.LunchRacerItem3DPlayer;
import com.evvinia.projects.lunchRacer.gui.game.layout.layout2d.LunchRacerLayout2DDashboard;
import com.evvinia.projects.lunchRacer.gui.game.layout.layout3d.LunchRacerLayout3DScene;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.util.ArrayList;
import java.util.HashMap;

import javax.media.opengl.GL;
import javax.media.opengl.GL2;
import javax.media.opengl.GLAutoDrawable;
import javax.swing.JPanel;

/**
 * Class LunchRacerPlayerPanel extends JPanel
 **/
public class LunchRacerPlayerPanel extends JPanel
{
	private static final long serialVersionUID = 1L;
	
	/** INIT **/
	protected boolean initConfig = false;
	/**
	 * Set only by an initData call made while not paused, and cleared by initTexture so the
	 * circuit is loaded again from the next event.
	 */
	protected boolean initData = false;
	/**
	 * Set once circuit textures exist; initTexture clears it so textures are created again on the
	 * next render.
	 */
	protected boolean initGraphics = false;

	/** PAUSE **/
	protected boolean paused = false;
	
	/** VARS **/
	protected int	num = 0;
	
	/** DATA **/
	protected LunchRacerDataVideo		video;
	/**
	 * Replaced on every updateData call from the "racer_data" event.
	 */
	protected LunchRacerDataRacerShort 	racer;
	protected LunchRacerDataCircuit		circuit;
	/**
	 * Set to the event entry whose number equals num; it keeps its last value when no entry
	 * matches.
	 */
	protected LunchRacerDataPlayerShort	player;
	protected ArrayList<LunchRacerDataPlayerShort>	opponents;

	/** CAMERA **/
	protected GLCamera camera;
	
	/** GRAPHICS **/
	protected LunchRacerItem3DPlayer	playerGUI;
	/**
	 * The scene and the dashboard both receive the same camera object, so camera changes in
	 * updateData affect both.
	 */
	protected LunchRacerLayout3DScene	scene;		
	protected LunchRacerLayout2DDashboard	dashboard;	
	
	/** THREAD **/
	protected GLThread thread;
	
	/**
	 * thread started
	 */
	protected boolean started = false;
	
	/**
	 * CONSTRUCTOR
	 */
	public LunchRacerPlayerPanel()
	{
		// Requests a double-buffered JPanel.
		super(true);
		
		initView();
	}
	
	/**
	 * INIT VIEW
	 */
	protected void initView()
	{
		// Asks for half the configured screen width and the full screen height.
		setPreferredSize(new Dimension(LunchRacerParam.SCREEN_WIDTH / 2, LunchRacerParam.SCREEN_HEIGHT));
		setLayout(new BorderLayout());

		// Created once here, then cleared and refilled on each updateData.
		opponents = new ArrayList<LunchRacerDataPlayerShort>();
		
		/** CAMERA **/
		camera = new GLCamera();
		
		/** GUI **/
		playerGUI = new LunchRacerItem3DPlayer();
		
		/** LAYOUTS **/
		scene = new LunchRacerLayout3DScene();
		dashboard = new LunchRacerLayout2DDashboard();
		
		/** THREADS **/
		thread = new GLThread(this);
	}
	
	
	/**
	 * initConfig
	 */
	public void initConfig (HashMap<String, Object> events)
	{
		// Throws ClassCastException if the value is of another type; update calls this only when
		// the key is present.
		video = (LunchRacerDataVideo) events.get("settings_video");
	
		// Keeps update from reading the video settings again.
		initConfig = true;
	}
	
	/**
	 * initData
	 */
	public void initData (HashMap<String, Object> events)
	{	
		/** DATA **/
		circuit = (LunchRacerDataCircuit) ((LunchRacerDataCircuit) events.get("racer_circuit")).clone();

		/** CAMERA **/
		camera.setWidth(getWidth());
		// Uses the panel's current size, which Swing reports as 0 before layout.
		camera.setHeight(getHeight());
		camera.setZ(-5.5);
		camera.setPhi(11.14);

		/** SCENE **/
		scene.setWidth(getWidth());
		scene.setHeight(getHeight());
		scene.setCircuit(circuit);
		
		// Runs scene.init only on the first load; a reload after initTexture only resets the
		// scene's setters.
		if (!scene.isInit())
		{
			scene.init();
		}
		
		scene.setVideo(video);
		scene.setCamera(camera);
		// Textures and lights come from the cloned circuit, so they follow this panel's copy.
		scene.setTextures(circuit.getTextures());
		scene.setLights(circuit.getLights());

		/** DASHBOARD **/
		dashboard.setWidth(getWidth());
		dashboard.setHeight(getHeight());
		dashboard.setCircuit(circuit);
		dashboard.setVideo(video);
		dashboard.setCamera(camera);

		// While paused the flag stays false, so the next event carrying "racer_circuit" runs
		// initData again.
		if (!paused)
		{
			initData = true;
		}
	}
	
	/**
	 * initGraphics
	 */
	public void initGraphics ()
	{
		/** TEXTURES **/
		circuit.createTextures();
		
		// Textures are created on the cloned circuit, and this flag keeps that from repeating.
		initGraphics = true;
	}
	
	/**
	 * updateData
	 */
	public void updateData (HashMap<String, Object> events)
	{
		/** DATA **/
		racer			= (LunchRacerDataRacerShort)			events.get("racer_data");
		
		// "player_num" is optional; without it the earlier value stays, either 0 or the one from
		// setNum.
		if (events.get("player_num") != null)
		{
			num				= (Integer) events.get("player_num");
		}

		// racer is non-null here because update calls this only when "racer_data" is present;
		// paused stops rendering in update.
		paused = racer.isPaused();
		
		opponents.clear();
		
		// Reads keys "racer_player0" up to NB_PLAYERS-1 and skips missing ones; an entry numbered
		// like num becomes player, and every other entry is an opponent.
		for (int i = 0 ; i < LunchRacerParam.NB_PLAYERS ; i ++)
		{
			if (events.get("racer_player" + i) != null)
			{
				LunchRacerDataPlayerShort lrdps = (LunchRacerDataPlayerShort) events.get("racer_player" + i);
				
				if (lrdps.getNum() != num)
				{
					opponents.add(lrdps);
				}
				else
				{
					player			= lrdps;
				}
			}
		}

		/** CAMERA **/
		if (player != null)
		{
			/** MODIFY CAMERA **/
			playerGUI.setPlayer(player);

			// The vertical angle grows 10 per step: with stepLong 1, mode 2 gives 60 and other
			// modes give 90.
			if (LunchRacerParam.GAME_MODE == 2)
				camera.setAngleY(50.0 + 10.0 * player.getStepLong());
			else
				camera.setAngleY(80.0 + 10.0 * player.getStepLong());
				
			
			// Places the camera 7 units behind the player along its heading (radians): a player at
			// (10, 4) with theta 0 puts the camera at (3, 4).
			camera.setX(player.getCurrentX() - 7 * Math.cos(player.getCurrentTheta()));
			camera.setY(player.getCurrentY() - 7 * Math.sin(player.getCurrentTheta()));
			
			camera.setTheta(Math.toDegrees(player.getCurrentTheta()));
		}
		
		/** SCENE **/
		scene.setRacer(racer);

		if (player != null)
			scene.setPlayer(player);
		
		scene.setOpponents(opponents);
			
		// Both layouts receive the same sequence of calls: update, then select, then sort.
		scene.updateData();
		scene.selectDisplayed();
		scene.sortDisplayed();

		/** DASHBOARD **/
		dashboard.setRacer(racer);
		
		if (player != null)
			dashboard.setPlayer(player);

		dashboard.setOpponents(opponents);
		
		dashboard.updateData();
		dashboard.selectDisplayed();
		dashboard.sortDisplayed();
	}
	
	/**
	 * initTexture
	 */
	public void initTexture ()
	{
		// update will then run initData on the next "racer_circuit" event and initGraphics on the
		// next render.
		initData = false;
		initGraphics = false;
	}
	
	/**
	 * update
	 */
	public synchronized void update (HashMap<String, Object> events, GLAutoDrawable drawable)
	{	
		// A null map skips every state change, but the thread-start and render steps below still
		// run.
		if (events != null)
		{
			if (!initConfig && (events.get("settings_video") != null))
			{
				initConfig(events);
			}
			
			if (!initData && (events.get("racer_circuit") != null))
			{
				initData(events);
			}
			
			// Runs on every event with racer data, unlike the two init steps above.
			if (events.get("racer_data") != null)
			{
				updateData(events);
			}
		}
		
		// The thread starts as soon as config and data are ready: the canvas may have been painted
		// before, when nothing could be drawn, and AWT may not paint it again. The started flag
		// keeps it from being started twice.
		if (initConfig && initData && !started)
		{
			/** START THREAD **/
			thread.start();
			started = true;
		}
		
		// A null drawable or a paused game only updates state and draws nothing.
		if (initConfig && initData && (drawable != null)
		&& (!paused))
		{
			// Textures are created lazily, only on a call that also passes a drawable.
			if (!initGraphics)
			{
				initGraphics();
			}
			
			// In a LAN race the circuit is loaded before the server sends the first players.
			if (player != null)
				repaint(drawable);
		}
	}
	
	/**
	 * repaint
	 */
	public void repaint (GLAutoDrawable drawable)
	{
		/** GRAPHIC OPTIONS **/
		GL2 gl2 = drawable.getGL().getGL2();
		// Clears colour and depth each frame, then enables depth testing and blending for the
		// scene.
		gl2.glClear(GL.GL_COLOR_BUFFER_BIT | GL.GL_DEPTH_BUFFER_BIT);
		gl2.glEnable(GL.GL_DEPTH_TEST);
		gl2.glEnable(GL.GL_BLEND);
		
		/** RENDER VBO **/
		GLRenderVBO.enable(drawable);

		/** SCENE **/
		scene.display(drawable);
		
		// VBO rendering is active only around the scene; the dashboard is drawn afterwards, last
		// in the frame.
		GLRenderVBO.disable(drawable);
		
		/** DASHBOARD **/
		dashboard.display(drawable);
	}
	
	/**
	 * stop
	 * -> stop threaded methods
	 */
	public void stopThreads ()
	{
		// Stops the thread before dropping every reference; after this, calling update or the
		// getters meets null fields.
		thread.stopThread();
		
		/** DATA **/
		video = null;
		racer = null;
		circuit = null;
		player = null;
		opponents = null;

		/** CAMERA **/
		camera = null;
		
		/** GRAPHICS **/
		playerGUI = null;
		scene = null;		
		dashboard = null;	
		
		/** THREADS **/
		thread = null;
	}

	
	/**
	 * GETTERS
	 */
	public GLThread getThread ()
	{
		// Returns null after stopThreads.
		return thread;
	}

	public void setNum (int nump)
	{
		// Changes which event entry updateData treats as the local player; a "player_num" event
		// overrides it.
		num = nump;
	}

}

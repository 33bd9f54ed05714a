package com.evvinia.lunchRacer.gui.game;

import com.evvinia.lunchRacer.gameEngine.Param;
import com.evvinia.lunchRacer.gameEngine.app.LunchRacerDataVideo;
import com.evvinia.lunchRacer.gameEngine.physic.data.LunchRacerDataCircuit;
import com.evvinia.lunchRacer.gameEngine.physic.data.LunchRacerDataPlayer;
import com.evvinia.lunchRacer.gameEngine.racer.data.LunchRacerDataRacer;
import com.evvinia.lunchRacer.gui.GLThread;
import com.evvinia.lunchRacer.gui.game.item.LunchRacerCamera;
import com.evvinia.lunchRacer.gui.game.item.item3d.composite.LunchRacerItem3DPlayer;
import com.evvinia.lunchRacer.gui.game.layout.layout2d.LunchRacerLayout2DDashboard;
import com.evvinia.lunchRacer.gui.game.layout.layout3d.LunchRacerLayout3DScene;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.util.ArrayList;
import java.util.HashMap;

import javax.media.opengl.GL2;
import javax.media.opengl.GLAutoDrawable;
import javax.swing.JPanel;

/** Ecran de jeu d'un joueur
 * 
 *  affiche la scene */

public class LunchRacerPlayerPanel extends JPanel {
	
	/** indicateurs de presence d'elements */
	
	protected boolean initConfig = false;
	/**
	 * Drawing in update requires initConfig and initData to be set and paused to be false.
	 */
	protected boolean initData = false;
	protected boolean initGraphics = false;
	protected boolean paused = false;
	
	/** le joueur */
	
	protected int num = 0;
	protected LunchRacerDataVideo video;
	protected LunchRacerDataRacer racer;
	protected LunchRacerDataCircuit circuit;
	protected LunchRacerDataPlayer player;
	protected ArrayList<LunchRacerDataPlayer> opponents;
	protected LunchRacerCamera camera;
	protected LunchRacerItem3DPlayer playerGUI;
	
	/** les donnees */
	
	protected LunchRacerLayout3DScene scene;
	protected LunchRacerLayout2DDashboard dashboard;
	
	/** le thread d'affichage */
	
	protected GLThread thread;
	protected boolean started = false;
	
	/** l'ecran de pause */
	
	protected LunchRacerPausePanel pausePanel;
	
	/** constructeur */
	
	public LunchRacerPlayerPanel() {
		// true asks JPanel for double buffering.
		super(true);
		initView();
	}
	
	/** initialiser la vue */
	
	protected void initView() {
		setPreferredSize(new Dimension(
				Param.SCREEN_WIDTH / 2,
				Param.SCREEN_HEIGHT));
		
		setLayout(new BorderLayout());
		
		/* les donnes */
		
		opponents = new ArrayList<LunchRacerDataPlayer>();
		
		/* les sites de rendus */
		
		camera = new LunchRacerCamera();
		playerGUI = new LunchRacerItem3DPlayer();
		scene = new LunchRacerLayout3DScene();
		dashboard = new LunchRacerLayout2DDashboard();

		/* le thread d'affichage */
		
		thread = new GLThread(this);
	}
	
	/** initialiser les caracteristiques du joueur */
	
	public void initConfig(HashMap updates) {
		video = (LunchRacerDataVideo)updates.get("settings_video");
		
		playerGUI.setKeyThrust((Integer)updates.get("racer_player" + num + "_key_thrust"));
		playerGUI.setKeyBrake((Integer)updates.get("racer_player" + num + "_key_brake"));
		playerGUI.setKeyTurnLeft((Integer)updates.get("racer_player" + num + "_key_turn_left"));
		playerGUI.setKeyTurnRight((Integer)updates.get("racer_player" + num + "_key_turn_right"));
		playerGUI.setKeyCenter((Integer)updates.get("racer_player" + num + "_key_center"));
		
		initConfig = true;
	}
	
	/** initialiser les donnees a rendre */
	
	public void initData(HashMap updates) {
		/* recuperer les donnees */
		
		circuit = (LunchRacerDataCircuit)((LunchRacerDataCircuit)updates.get("racer_circuit")).clone();
		
		/* initialiser les rendus */
		
		// la camera
		
		camera.setWidth(getWidth());
		camera.setHeight(getHeight());
		camera.setZ(-5.5);
		camera.setPhi(11.14);
		
		// la scene

		scene.setWidth(getWidth());
		scene.setHeight(getHeight());

		scene.setCircuit(circuit);

		// The scene is initialised only once even though initData can run several times.
		if (! scene.isInit()) {
			scene.init();
		}
		
		scene.setVideo(video);
		scene.setCamera(camera);
		scene.setTextures(circuit.getTextures());
		scene.setLights(circuit.getLights());

		// le tableau de bord

		dashboard.setWidth(getWidth());
		dashboard.setHeight(getHeight());

		dashboard.setCircuit(circuit);

		dashboard.setVideo(video);
		dashboard.setCamera(camera);
		
		/* mettre a jour l'indicateur de donnees */
		
		if (! paused) {
			// While paused the flag stays false, so a later update carrying racer_circuit runs
			// initData again.
			initData = true;
		}
	}
	
	/** initialiser  les donnees du rendu */
	
	public void initGraphics() {
		// started guards the thread so it is started only once, even when initGraphics runs again
		// after initTexture.
		if (! started) {
			thread.start();
			
			started = true;
		}
		
		circuit.createTextures();
		
		initGraphics = true;
	}
	
	/** mettre a jour les donnes du rendu */
	
	public void updateData(HashMap updates) {
		/* recuperer les donnees */
		
		// la course
		
		racer = (LunchRacerDataRacer)updates.get("racer_data");

		// Callers must supply racer_data; update calls this only when it is present.
		paused = racer.isPaused();

		// le joueur

		player = (LunchRacerDataPlayer)updates.get("racer_player" + num);

		// The same list is reused and refilled on every update.
		opponents.clear();

		// Only players 0 and 1 are looked at. Players missing from the updates are skipped.
		for (int i = 0; i < 2; i++) {
			if (i != num) {
				if (updates.get("racer_player" + i) != null) {
					opponents.add((LunchRacerDataPlayer)updates.get("racer_player" + i));
				}
			}
		}

		/* mettre a jour les donnees des rendus */
		
		// la camera
		
		camera.setAngleY(50.0 + 10.0 * player.getStep());
		// The camera sits 7 units behind the player along its heading, in degrees. With heading 90
		// and the player at (x, y), the camera is at (x, y - 7). Angle Y is 50 plus 10 per step,
		// so step 2 gives 70.
		camera.setX(player.getX() - 7.0 * Math.cos(Math.toRadians(player.getPosition())));
		camera.setY(player.getY() - 7.0 * Math.sin(Math.toRadians(player.getPosition())));
		camera.setTheta(player.getPosition());
		
		// la scene
		
		scene.setRacer(racer);
		scene.setPlayer(player);

		scene.setOpponents(opponents);

		scene.updateData();

		// Selection must come before sorting, since sorting works on the selected items.
		scene.selectDisplayed();
		scene.sortDisplayed();
		
		// le tableau de bord
		
		dashboard.setRacer(racer);
		dashboard.setPlayer(player);
		
		dashboard.setOpponents(opponents);
		
		dashboard.updateData();

		dashboard.selectDisplayed();
		dashboard.sortDisplayed();
	}
	
	/** changer les textures */
	
	public void initTexture() {
		// Clearing both flags makes the next updates rerun initData and initGraphics, which
		// recreates the circuit textures.
		initData = false;
		initGraphics = false;
	}
	
	/** rafraichir les donnees du jeu */
	
	public synchronized void update(HashMap updates,GLAutoDrawable g) {
		// A null map still allows a redraw with the data already held.
		if (updates != null) {
			/* recuperer les donnees */

			// les caracteristiques du joueur
			
			if ((! initConfig) && (updates.get("settings_video") != null)) {
				initConfig(updates);
			}
			
			// les donnees a rendre

			if ((! initData) && (updates.get("racer_circuit") != null)) {
				initData(updates);
			}

			if (updates.get("racer_data") != null) {
				updateData(updates);
			}
		}

		/* redessiner a rendre */
		
		if (initConfig && initData && (g != null) && ! paused) {
			/* initialiser les rendus */

			if (! initGraphics) {
				initGraphics();
			}

			/* repeindre */
			
			repaint(g);
		}
	}
	
	/** redessiner la zone graphique */
	
	public void repaint(GLAutoDrawable g) {
		GL2 gl2 = g.getGL().getGL2();
		
		// initialiser la frame
		
		gl2.glClear(GL2.GL_COLOR_BUFFER_BIT | GL2.GL_DEPTH_BUFFER_BIT);
		
		gl2.glEnable(GL2.GL_DEPTH_TEST);
		gl2.glEnable(GL2.GL_BLEND);
		
		// afficher la scene

		scene.display(g);

		// afficher le tableau de bord

		dashboard.display(g);
	}
	
	/** changer le joueur */
	
	public void setPlayer(LunchRacerItem3DPlayer playerGUI,int num,LunchRacerPausePanel pausePanel) {
		// num picks the key entries read by initConfig, so this must be called before
		// settings_video first arrives. The playerGUI built in initView is replaced.
		this.playerGUI = playerGUI;
		this.num = num;
		this.pausePanel = pausePanel;
	}
}

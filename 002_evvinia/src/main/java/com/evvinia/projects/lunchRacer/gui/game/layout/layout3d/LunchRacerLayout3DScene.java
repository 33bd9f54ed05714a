package com.evvinia.projects.lunchRacer.gui.game.layout.layout3d;

import com.evvinia.lib.graphics.gl.layouts.GLLayout3D;
import com.evvinia.lib.graphics.gl.renderer.GLRenderFog;
import com.evvinia.lib.math.algebra.Matrix3DPerspective;
import com.evvinia.projects.lunchRacer.gameEngine.LunchRacerParam;
import com.evvinia.projects.lunchRacer.gameEngine.physic.data.LunchRacerDataCircuit;
import com.evvinia.projects.lunchRacer.gameEngine.physic.data.LunchRacerDataPlayerShort;
import com.evvinia.projects.lunchRacer.gameEngine.racer.data.LunchRacerDataRacerShort;
import com.evvinia.projects.lunchRacer.gui.game.item.item3d.LunchRacerItem3DPlayer;
import com.evvinia.projects.lunchRacer.gui.game.layout.layout3d.circuit001.LunchRacerLayout3DCircuit001;

import java.awt.Color;
import java.util.ArrayList;

import javax.media.opengl.GL2;
import javax.media.opengl.GLAutoDrawable;

/**
 * Root 3D scene: builds the circuit view from the circuit number, draws the player and opponents,
 * and sets projection, lights and fog each frame.
 */
public class LunchRacerLayout3DScene extends GLLayout3D {

	protected int width;
	protected int height;

	protected LunchRacerDataPlayerShort player;
	protected ArrayList<LunchRacerDataPlayerShort> opponents;
	protected LunchRacerDataCircuit circuit;

	protected LunchRacerDataRacerShort racer;

	protected LunchRacerLayout3DCircuit viewCircuit;
	protected LunchRacerItem3DPlayer viewPlayer = new LunchRacerItem3DPlayer();
	protected ArrayList<LunchRacerItem3DPlayer> viewOpponents;

	public LunchRacerLayout3DScene() {
		items.add(viewPlayer);
		viewOpponents = new ArrayList<LunchRacerItem3DPlayer>();
	}

	public void init() {
		// circuit must be set before the first call. Work is skipped once init is set.
		if (!init) {
			// Création de la 3D en fonction du circuit
			switch (circuit.getNumCircuit()) {
			case 2:
				viewCircuit = new LunchRacerLayout3DCircuit001();
				break;
			default:
				// Every other circuit number uses the circuit001 layout too.
				viewCircuit = new LunchRacerLayout3DCircuit001();
				break;
			}

			// The circuit is handed on before the view joins layouts and super.init() runs,
			// because its road reads the map during init.
			viewCircuit.setCircuit(circuit);
			layouts.add(viewCircuit);

			super.init();
		}
	}

	public void updateData() {
		super.updateData();

		if (player != null) {
			viewPlayer.setPlayer(player);
		}

		// Opponent views are created only once, on the first update with a non-null list; later
		// additions to the list get no view.
		if (opponents != null && viewOpponents.size() <= 0) {
			for (int i = 0; i < opponents.size(); i++) {
				LunchRacerItem3DPlayer opponent = new LunchRacerItem3DPlayer();
				opponent.setPlayer(opponents.get(i));

				// Views built here get the scene's textures and lights directly.
				opponent.setTextures(textures);
				opponent.setLights(lights);

				viewOpponents.add(opponent);
				items.add(opponent);
			}
		}

		// Data is rebound by index only while both lists have the same size; otherwise the views
		// keep their previous players.
		if (opponents != null && opponents.size() == viewOpponents.size()) {
			for (int i = 0; i < viewOpponents.size(); i++) {
				viewOpponents.get(i).setPlayer(opponents.get(i));
			}
		}
	}

	/**
	 * Affichage du contenu de la classe
	 * 
	 * @param drawable
	 *            Moteur de rendu
	 */
	public void display(GLAutoDrawable drawable) {
		GL2 gl = drawable.getGL().getGL2();
		gl.glClearColor(0.68f, 0.84f, 0.96f, 1.0f);

		// determine field of view
		gl.glMatrixMode(GL2.GL_PROJECTION);
		gl.glLoadIdentity();

		// Base field of view is 50 in game mode 2 and 80 in every other mode.
		Double fov = 50.0;
		if(LunchRacerParam.GAME_MODE != 2)
			fov = 80.0;
		
		if (player != null) {
			// Widens with speed: stepNorm 1 in mode 2 gives 60. A height of 0 makes the aspect
			// Infinity or NaN. Near plane 0.5, far 20000.
			gl.glLoadMatrixd(new Matrix3DPerspective(fov+10.0 * player.getStepNorm(), (double) getWidth() / (double) getHeight(), 0.5,
					20000).getBuffer());
		} else {
			gl.glLoadMatrixd(new Matrix3DPerspective(fov, (double) getWidth() / (double) getHeight(), 0.5, 20000)
					.getBuffer());
		}
		// Modelview is reset so the camera's transform starts from identity each frame.
		gl.glMatrixMode(GL2.GL_MODELVIEW);
		gl.glLoadIdentity();

		// set the camera 2D position
		if (camera != null) {
			camera.display(drawable);
		}

		initLights(drawable);
		enableLights(drawable);

		// A new fog is built every frame, linear between FOG_START and FOG_END.
		GLRenderFog fog = new GLRenderFog(new Color(82, 97, 146, 0), GL2.GL_LINEAR, .1f,
				LunchRacerParam.FOG_START, LunchRacerParam.FOG_END);
		fog.enable(drawable);

		// White current colour so a colour left by earlier drawing does not tint the children.
		gl.glColor3d(1, 1, 1);
		super.display(drawable);

		// Dsactivation du brouillard
		fog.disable(drawable);

		// Dsactivation de lumire
		disableLights(drawable);

	}

	/**
	 * @return the width
	 */
	public int getWidth() {
		return width;
	}

	/**
	 * @return the height
	 */
	public int getHeight() {
		return height;
	}

	/**
	 * @return the player
	 */
	public LunchRacerDataPlayerShort getPlayer() {
		return player;
	}

	/**
	 * @return the opponents
	 */
	public ArrayList<LunchRacerDataPlayerShort> getOpponents() {
		return opponents;
	}

	/**
	 * @return the circuit
	 */
	public LunchRacerDataCircuit getCircuit() {
		return circuit;
	}

	/**
	 * @return the racer
	 */
	public LunchRacerDataRacerShort getRacer() {
		return racer;
	}

	/**
	 * @param width
	 *            the width to set
	 */
	public void setWidth(int width) {
		this.width = width;
	}

	/**
	 * @param height
	 *            the height to set
	 */
	public void setHeight(int height) {
		this.height = height;
	}

	/**
	 * @param player
	 *            the player to set
	 */
	public void setPlayer(LunchRacerDataPlayerShort player) {
		this.player = player;
	}

	/**
	 * @param opponents
	 *            the opponents to set
	 */
	public void setOpponents(ArrayList<LunchRacerDataPlayerShort> opponents) {
		this.opponents = opponents;
	}

	/**
	 * @param circuit
	 *            the circuit to set
	 */
	public void setCircuit(LunchRacerDataCircuit circuit) {
		this.circuit = circuit;
	}

	/**
	 * @param racer
	 *            the racer to set
	 */
	public void setRacer(LunchRacerDataRacerShort racer) {
		this.racer = racer;
	}

}

package com.evvinia.lunchRacer.gui.game.item.composite;

import com.jogamp.opengl.util.gl2.GLUT;
import com.evvinia.lib.graphics.gl.items.GLCamera;
import com.evvinia.lunchRacer.gameEngine.Param;
import com.evvinia.projects.lunchRacer.gameEngine.physic.data.LunchRacerDataCircuit;
import com.evvinia.projects.lunchRacer.gameEngine.physic.data.LunchRacerDataPlayer;
import com.evvinia.lunchRacer.gui.game.item.util.LunchRacerGuiItem;

import java.util.ArrayList;

import javax.media.opengl.GL2;
import javax.media.opengl.GLAutoDrawable;
import javax.media.opengl.glu.GLU;

/**
 * LunchRacerGuiCircuit
 * 
 * This Class is the container of all the Circuit
 */
public abstract class LunchRacerGuiCircuit extends LunchRacerGuiItem {

	/** The camera **/
	protected GLCamera camera;

	/** The circuit that we want to display */
	protected LunchRacerDataCircuit circuit;

	/** The player **/
	protected LunchRacerDataPlayer player;

	/**
	 * The list of the road tile of the Circuit
	 */
	protected ArrayList<LunchRacerGuiRoad> listCircuit = new ArrayList<LunchRacerGuiRoad>();

	/**
	 * Default constructor
	 */
	public LunchRacerGuiCircuit() {
		super();
	}

	/**
	 * Appends one tile per map cell in row-major order without clearing the list first, so the
	 * list must start empty for index row × columns + column to find the right tile. Cell value
	 * [0] picks the tile type: 1 gives LunchRacerGuiRoad0, 2 gives LunchRacerGuiRoad90, and any
	 * other value gives an empty tile. Value [1] is passed to the tile's constructor.
	 */
	public void build() {
		if (circuit != null) {
			for (int i = 0; i < circuit.getMapCircuit().length; i++) {
				for (int j = 0; j < circuit.getMapCircuit()[i].length; j++) {
					LunchRacerGuiRoad road = null;

					// We create the good roadTile with a default
					// direction
					switch (circuit.getMapCircuit()[i][j][0]) {
					case 1:
						road = new LunchRacerGuiRoad0(
								circuit.getMapCircuit()[i][j][1]);
						break;
					case 2:
						road = new LunchRacerGuiRoad90(
								circuit.getMapCircuit()[i][j][1]);
						break;
					default:
						road = new LunchRacerGuiRoadEmpty();
						break;
					}
					listCircuit.add(road);
				}
			}
		}
	}

	/**
	 * Method that display the Road and Decor
	 * 
	 * @param gLDr
	 */
	@Override
	public void display(final GLAutoDrawable gLDr) {
		// get the OpenGl graphics context
		final GL2 gl = gLDr.getGL().getGL2();
		// The glu class is needed to create the complex shapes
		final GLU glu = new GLU();
		// And to enable text in OpenGL
		final GLUT glut = new GLUT();

		// If the circuit isn't created, we can't display the Item
		if (circuit != null) {

			// We display all the road tile
			for (int i = 0; i < circuit.getMapCircuit().length; i++) {
				for (int j = 0; j < circuit.getMapCircuit()[i].length; j++) {
					LunchRacerGuiRoad road = null;

					// Tiles are created lazily while the list holds fewer than rows × columns
					// entries, using the current row's length. The index in the else branch is
					// only right if every row has the same length.
					if (listCircuit.size() < circuit.getMapCircuit().length
							* circuit.getMapCircuit()[i].length) {
						// We create the good roadTile with a default
						// direction
						switch (circuit.getMapCircuit()[i][j][0]) {
						case 1:
							road = new LunchRacerGuiRoad0(
									circuit.getMapCircuit()[i][j][1]);
							break;
						case 2:
							road = new LunchRacerGuiRoad90(
									circuit.getMapCircuit()[i][j][1]);
							break;
						default:
							road = new LunchRacerGuiRoadEmpty();
							break;
						}
						listCircuit.add(road);
					} else {
						// Row-major lookup: with 5 columns, cell (2, 3) is at index 2 × 5 + 3 =
						// 13.
						road = listCircuit.get(i
								* circuit.getMapCircuit()[i].length + j);
					}
					// We set the road textures, the direction, the startTail
					// (boolean that indicates if we have to display the start
					// line on the tile), and we finally call the display
					// method
					road.setTextures(textures);
					// The column sets X and the row sets Y, each one tile size apart in world
					// units.
					road.setX(Param.ROAD_TAIL_SIZE * j);
					road.setY(Param.ROAD_TAIL_SIZE * i);
					road.setStartTail(circuit.getMapCircuit()[i][j][2]);
					road.setDirection(circuit.getMapCircuit()[i][j][3]);
					// The camera sits 30 units behind the player along its heading, given in
					// radians. At pi/2 it is at (x, y − 30). The result is the same for every tile.
					camera.setX(player.getCurrentX()
							- 30
							* Math.cos(player.getCurrentTheta()));
					camera.setY(player.getCurrentY()
							- 30
							* Math.sin(player.getCurrentTheta()));
					road.setCamera(camera);
					road.setVideo(video);

					road.display(gLDr);

					// If the tile is a StartTail, we display the start line
					if (circuit.getMapCircuit()[i][j][2] == 1) {
						road.displayStartLine(gLDr);
					}
				}
			}
		}
		// To finish, we display the different keys
		LunchRacerGuiSetting gui = new LunchRacerGuiSetting();

		gui.setTextures(textures);
		gui.setVideo(video);

		gui.display(gLDr);

	}// display()

	/**
	 * Method that display the mini circuit
	 * 
	 * @param gLDr
	 */
	public void displayMini(final GLAutoDrawable gLDr) {
		// get the OpenGl graphics context
		final GL2 gl = gLDr.getGL().getGL2();
		// The glu class is needed to create the complex shapes
		final GLU glu = new GLU();
		// And to enable text in OpenGL
		final GLUT glut = new GLUT();

		// If the circuit isn't created, we can't display the Item
		if (circuit != null) {

			// We display all the road tile
			for (int i = 0; i < circuit.getMapCircuit().length; i++) {
				for (int j = 0; j < circuit.getMapCircuit()[i].length; j++) {
					LunchRacerGuiRoad road = null;

					if (listCircuit.size() < circuit.getMapCircuit().length
							* circuit.getMapCircuit()[i].length) {
						// We create the good roadTile with a default
						// direction
						switch (circuit.getMapCircuit()[i][j][0]) {
						case 1:
							road = new LunchRacerGuiRoad0(
									circuit.getMapCircuit()[i][j][1]);
							break;
						case 2:
							road = new LunchRacerGuiRoad90(
									circuit.getMapCircuit()[i][j][1]);
							break;
						default:
							road = new LunchRacerGuiRoadEmpty();
							break;
						}
						listCircuit.add(road);
					} else {
						road = listCircuit.get(i
								* circuit.getMapCircuit()[i].length + j);
					}
					// PREVIEW_Y is a shared static: the full height of the preview, tile size ×
					// row count.
					Param.PREVIEW_Y = Param.PREVIEW_TILE_SIZE
							* circuit.getMapCircuit().length;

					// We set the road position, the direction, the startTail
					// (boolean that indicates if we have to display the start
					// line on the tile), and we finally call the displayMini
					// method
					road.setX(Param.PREVIEW_TILE_SIZE * j);
					// Y is flipped so row 0 is at the top of the preview. With 10 rows of size 20,
					// PREVIEW_Y is 200, row 0 is at 200 and row 9 is at 20.
					road.setY(Param.PREVIEW_Y - Param.PREVIEW_TILE_SIZE * i);
					road.setStartTail(circuit.getMapCircuit()[i][j][2]);
					road.setDirection(circuit.getMapCircuit()[i][j][3]);
					road.displayMini(gLDr);

					// If the tile is a StartTail, we display the start line
					if (circuit.getMapCircuit()[i][j][2] == 1) {
						road.displayMiniStartLine(gLDr);
					}
				}
			}
		}
	}

	/**
	 * @return the camera
	 */
	@Override
	public GLCamera getCamera() {
		return camera;
	}

	/**
	 * @return the circuit
	 */
	public LunchRacerDataCircuit getCircuit() {
		return circuit;
	}

	/**
	 * @return the player
	 */
	public LunchRacerDataPlayer getPlayer() {
		return player;
	}

	/**
	 * @return the listCircuit
	 */
	public ArrayList<LunchRacerGuiRoad> getListCircuit() {
		return listCircuit;
	}

	/**
	 * @param camera
	 *            the camera to set
	 */
	@Override
	public void setCamera(GLCamera camera) {
		this.camera = camera;
	}

	/**
	 * Setter of the Circuit
	 * 
	 * @param circuit
	 */
	public void setCircuit(LunchRacerDataCircuit circuit) {
		this.circuit = circuit;
		// The circuit must be non-null here, unlike in display. The preview fills a quarter of the
		// screen height: a height of 800 with 10 rows gives tiles of 20 and a road width of 10.
		// Zero rows gives an infinite size, not an exception, because the division is done in
		// double.
		Param.PREVIEW_TILE_SIZE = (Param.SCREEN_HEIGHT / 4.0)
				/ this.circuit.getMapCircuit().length;
		Param.PREVIEW_ROAD_WIDTH = Param.PREVIEW_TILE_SIZE / 2.0;
	}

	/**
	 * @param player
	 *            the player to set
	 */
	public void setPlayer(LunchRacerDataPlayer player) {
		this.player = player;
	}

	/**
	 * @param listCircuit
	 *            the listCircuit to set
	 */
	public void setListCircuit(ArrayList<LunchRacerGuiRoad> listCircuit) {
		this.listCircuit = listCircuit;
	}

}

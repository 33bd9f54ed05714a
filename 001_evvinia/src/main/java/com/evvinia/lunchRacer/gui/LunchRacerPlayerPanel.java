/*
 * Renders one player's view of a racing game with OpenGL inside a Swing panel. update copies
 * string-keyed game data into fields and into the player's car, then redraws with repaint. repaint
 * first draws a chase-camera 3D scene, with the car and the road tiles that paintRoad keeps. It
 * then switches to pixel coordinates for the overlay: clocks, lap count, lap times, wrong-way
 * warning, start lights and border. Road tiles and textures are created lazily on the first paint
 * and reused afterward; reInitTex clears the textures so the next paint reloads them.
 */
package com.evvinia.lunchRacer.gui;

import com.jogamp.opengl.util.gl2.GLUT;
import com.evvinia.lunchRacer.data.Param;
import com.evvinia.lunchRacer.gui.item.LoadTexture;
import com.evvinia.lunchRacer.gui.item.LunchRacerGuiCar;
import com.evvinia.lunchRacer.gui.item.LunchRacerGuiRoad;
import com.evvinia.lunchRacer.gui.item.LunchRacerGuiRoad0;
import com.evvinia.lunchRacer.gui.item.LunchRacerGuiRoad90;
import com.evvinia.lunchRacer.gui.item.LunchRacerGuiRoadEmpty;
import com.evvinia.lunchRacer.gui.item.LunchRacerGuiRoadTest;
import com.evvinia.lunchRacer.util.LunchRacerMap;
import com.evvinia.math.Angle;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.HashMap;

import javax.media.opengl.GL2;
import javax.media.opengl.GLAutoDrawable;
import javax.media.opengl.glu.GLU;
import javax.swing.JPanel;

public class LunchRacerPlayerPanel extends JPanel {
	/**
	 * Grid indexed [row j][column i][slot]: slot 0 is the tile type, 1 goes to the tile
	 * constructor, 2 is the start-tile flag (1 draws the start line) and 3 is the direction; it
	 * starts empty so update can detect the first map.
	 */
	protected int[][][] mapCircuit = new int[0][][];
	protected LunchRacerGuiCar player;
	protected long timeRacer = 0;
	/**
	 * Countdown value: while above zero it sets the red start lights and hides the race clock.
	 */
	protected int beforeStart = 0;
	protected boolean displayLED = true;
	/**
	 * Player index used to build the "racer_playerN_..." keys read by update; it stays 0 until
	 * setPlayer changes it.
	 */
	protected int num = 0;
	/**
	 * Road tile objects in row-major order, filled on the first paintRoad calls and reused by
	 * index afterward.
	 */
	protected ArrayList<LunchRacerGuiRoad> listCircuit;
	protected GLThread thread;
	protected boolean started = false;
	protected boolean finished = false;
	protected boolean paused = false;
	protected LunchRacerPausePanel pausePanel;
	/**
	 * Textures are loaded lazily in paintRoad; null means "load on next paint".
	 */
	protected LoadTexture texRoad;
	protected LoadTexture texHerbe;

	public LunchRacerPlayerPanel() {
		// true requests a double-buffered JPanel.
		super(true);
		this.initView();
	}

	protected void initView() {
		// Each panel asks for half the screen width; the border drawn at the end of repaint marks
		// off each player's view.
		this.setPreferredSize(new Dimension(Param.SCREEN_WIDTH / 2, Param.SCREEN_HEIGHT));
		this.setLayout(new BorderLayout());
		this.player = new LunchRacerGuiCar();
		this.listCircuit = new ArrayList<LunchRacerGuiRoad>();
		thread = new GLThread(this);
	}
	
	/**
	 * Nulling both textures makes paintRoad build new LoadTexture objects with the GL it is
	 * drawing with on its next call.
	 */
	public void reInitTex() {
		this.texHerbe = null;
		this.texRoad = null;
	}

	/**
	 * Each key is applied only when present, so a map holding only a few entries leaves all other
	 * state unchanged; a value of the wrong type throws ClassCastException. Passing a null
	 * drawable only stores the data without drawing.
	 */
	public synchronized void update(HashMap allDatas, GLAutoDrawable drawable) {
		if (allDatas != null) {
			if (allDatas.get("racer_map_circuit") != null) {
				// The rendering thread starts only when the first map arrives while no map is held
				// yet; the started flag keeps it from being started twice, which Thread.start
				// would reject with IllegalThreadStateException.
				if (this.mapCircuit.length <= 0 && !this.started) {
					thread.start();
					started = true;
				}
				this.mapCircuit = ((LunchRacerMap) allDatas.get("racer_map_circuit")).getMap();
			}
			if (allDatas.get("racer_time") != null) {
				this.timeRacer = (Long) allDatas.get("racer_time");
			}
			if (allDatas.get("racer_before_start") != null) {
				this.beforeStart = (Integer) allDatas.get("racer_before_start");
			}
			if (allDatas.get("racer_display_led") != null) {
				this.displayLED = (Boolean) allDatas.get("racer_display_led");
			}
			if (allDatas.get("racer_paused") != null) {
				this.paused = (Boolean) allDatas.get("racer_paused");
			}
			if (allDatas.get("racer_finished") != null) {
				this.finished = (Boolean) allDatas.get("racer_finished");
			}
			// Per-player keys include num, e.g. num = 1 reads "racer_player1_color".
			if (allDatas.get("racer_player" + this.num + "_color") != null) {
				this.player.setColor((Color) allDatas.get("racer_player" + this.num + "_color"));
			}
			if (allDatas.get("racer_player" + this.num + "_width") != null) {
				this.player.setWidth((Double) allDatas.get("racer_player" + this.num + "_width"));
			}
			if (allDatas.get("racer_player" + this.num + "_length") != null) {
				this.player.setLength((Double) allDatas.get("racer_player" + this.num + "_length"));
			}
			if (allDatas.get("racer_player" + this.num + "_x") != null) {
				this.player.setX((Double) allDatas.get("racer_player" + this.num + "_x"));
			}
			if (allDatas.get("racer_player" + this.num + "_y") != null) {
				this.player.setY((Double) allDatas.get("racer_player" + this.num + "_y"));
			}
			if (allDatas.get("racer_player" + this.num + "_position") != null) {
				this.player.setPosition((Double) allDatas.get("racer_player" + this.num + "_position"));
			}
			if (allDatas.get("racer_player" + this.num + "_key_thrust") != null) {
				this.player.setKeyThrust((Integer) allDatas.get("racer_player" + this.num + "_key_thrust"));
			}
			if (allDatas.get("racer_player" + this.num + "_key_brake") != null) {
				this.player.setKeyBrake((Integer) allDatas.get("racer_player" + this.num + "_key_brake"));
			}
			if (allDatas.get("racer_player" + this.num + "_key_turn_left") != null) {
				this.player.setKeyTurnLeft((Integer) allDatas.get("racer_player" + this.num + "_key_turn_left"));
			}
			if (allDatas.get("racer_player" + this.num + "_key_turn_right") != null) {
				this.player.setKeyTurnRight((Integer) allDatas.get("racer_player" + this.num + "_key_turn_right"));
			}
			if (allDatas.get("racer_player" + this.num + "_key_center") != null) {
				this.player.setKeyCenter((Integer) allDatas.get("racer_player" + this.num + "_key_center"));
			}
			if (allDatas.get("racer_player" + this.num + "_true_way") != null) {
				this.player.setTrueWay((Boolean) allDatas.get("racer_player" + this.num + "_true_way"));
			}
			if (allDatas.get("racer_player" + this.num + "_lap") != null) {
				this.player.setNbLap((Integer) allDatas.get("racer_player" + this.num + "_lap"));
			}
			if (allDatas.get("racer_player" + this.num + "_lap_times") != null) {
				this.player.setLapTimes((ArrayList<Long>) allDatas.get("racer_player" + this.num + "_lap_times"));
			}
			if (allDatas.get("racer_player" + this.num + "_finished") != null) {
				this.player.setFinished((Boolean) allDatas.get("racer_player" + this.num + "_finished"));
			}
			if (allDatas.get("racer_player" + this.num + "_rank") != null) {
				this.player.setRank((Integer) allDatas.get("racer_player" + this.num + "_rank"));
			}
			if (allDatas.get("racer_player" + this.num + "_total_time") != null) {
				this.player.setTotalTime((Long) allDatas.get("racer_player" + this.num + "_total_time"));
			}
		}
		// While paused no redraw happens, so the last drawn frame stays on screen.
		if (drawable != null && this.player != null && !paused) {
			this.repaint(drawable);
		}
	}

	public void repaint(GLAutoDrawable drawable) {
		GL2 gl = drawable.getGL().getGL2();
		GLU glu = new GLU();
		GLUT glut = new GLUT();
		
		if (this.player != null) {
			gl.glMatrixMode(GL2.GL_PROJECTION);
			gl.glLoadIdentity();
			// 50-degree vertical field of view, aspect ratio from the panel size, near plane .5
			// and far plane 1000.
			glu.gluPerspective(50, (double) this.getWidth()
					/ (double) this.getHeight(), .5, 1000);

			gl.glMatrixMode(GL2.GL_MODELVIEW);
			gl.glLoadIdentity();
			// Chase camera: eye 7 units behind the car along its heading at z -5.5, looking at a
			// point 15 units ahead at z 0, with the heading as up vector. Car at (100, 50) with
			// position 0 gives eye (93, 50, -5.5) and target (115, 50, 0).
			glu.gluLookAt(this.player.getX() - 7
					* Math.cos(Math.toRadians(this.player.getPosition())),
					this.player.getY() - 7
							* Math.sin(Math.toRadians(this.player.getPosition())),
					-5.5, this.player.getX() + 15
							* Math.cos(Math.toRadians(this.player.getPosition())),
					this.player.getY() + 15
							* Math.sin(Math.toRadians(this.player.getPosition())),
					0, Math.cos(Math.toRadians(this.player.getPosition())),
					Math.sin(Math.toRadians(this.player.getPosition())), 0);
			
			gl.glEnable(GL2.GL_DEPTH_TEST);
			gl.glClearColor(.75f, 1, 1, 1);
			gl.glClear(GL2.GL_COLOR_BUFFER_BIT | GL2.GL_DEPTH_BUFFER_BIT);
			
			// The car is drawn before GL_TEXTURE_2D is enabled here, so only the road drawing runs
			// with texturing switched on by this method.
			this.player.display(drawable);
			
			gl.glEnable(GL2.GL_TEXTURE_2D);
			LoadTexture.paramTex(gl);
			paintRoad(drawable);
			gl.glDisable(GL2.GL_TEXTURE_2D);
			
			// Switch to a 2D projection with the origin at the bottom-left and one unit per pixel
			// for all overlay drawing below.
			gl.glMatrixMode(GL2.GL_PROJECTION);
			gl.glLoadIdentity();
			glu.gluOrtho2D(0, this.getWidth(), 0, this.getHeight());
			gl.glMatrixMode(GL2.GL_MODELVIEW);
			gl.glLoadIdentity();
			gl.glViewport(0, 0, this.getWidth(), this.getHeight());
			
			String timeSeconds;
			String timeMillis;
			String curTime;
			if (this.player.hasFinished()) {
				// Milliseconds are split into minutes, seconds and milliseconds: 83045 ms gives
				// seconds 83, minutes 1, millis 45, then seconds 23, shown as "01:23:045". Minutes
				// are not capped, so 100 minutes or more prints three digits.
				long seconds = (long)Math.floor(this.player.getTotalTime() / 1000.0);
				long minutes = (long)Math.floor(seconds / 60.0);
				long millis = this.player.getTotalTime() - seconds * 1000;
				seconds -= minutes * 60;
				String min = "";
				String sec = "";
				String mil = "";
				if (millis < 10) {
					mil = "00" + millis;
				} else if (millis < 100) {
					mil = "0" + millis;
				} else {
					mil = "" + millis;
				}
				if (seconds < 10) {
					sec = "0" + seconds;
				} else {
					sec = "" + seconds;
				}
				if (minutes < 10) {
					min = "0" + minutes;
				} else {
					min = "" + minutes;
				}
				curTime = min + ":" + sec + ":" + mil;
				// Each overlay text is drawn twice, the second copy in black one pixel right and
				// one down, so it stays readable on any background.
				gl.glPushMatrix();
					//affichage du temps total de course
					gl.glColor3d(1, 1, 1);
					gl.glWindowPos2i(this.getWidth() / 2 - 25, this.getHeight() / 2);
					glut.glutBitmapString(GLUT.BITMAP_HELVETICA_18, curTime);
					
					gl.glColor3d(0, 0, 0);
					gl.glWindowPos2i(this.getWidth() / 2 - 25 + 1, this.getHeight() / 2 - 1);
					glut.glutBitmapString(GLUT.BITMAP_HELVETICA_18, curTime);
				gl.glPopMatrix();
				
				//affichage du fond transparent noir
				gl.glBegin(GL2.GL_QUADS);
					gl.glColor4d(0, 0, 0, .5);
					gl.glVertex2d(0.0, 0.0);
					gl.glVertex2d(this.getWidth(), 0.0);
					gl.glVertex2d(this.getWidth(), this.getHeight());
					gl.glVertex2d(0.0, this.getHeight());
				gl.glEnd();
			}
			// Warning text drawn in three colours at small offsets around one anchor point, 50
			// pixels left of centre.
			if (!this.player.isTrueWay()) {
				gl.glPushMatrix();
					//affichage du wrong way
					gl.glColor3d(1, 0, 0);
					gl.glWindowPos2i(this.getWidth() / 2 - 50, this.getHeight() / 2);
					glut.glutBitmapString(GLUT.BITMAP_HELVETICA_18, Param.KEYWORDS.get("game_wrong_way"));
					
					gl.glColor3d(1, .75, 0);
					gl.glWindowPos2i(this.getWidth() / 2 - 50 - 1, this.getHeight() / 2 + 1);
					glut.glutBitmapString(GLUT.BITMAP_HELVETICA_18, Param.KEYWORDS.get("game_wrong_way"));
					
					gl.glColor3d(0, 0, 0);
					gl.glWindowPos2i(this.getWidth() / 2 - 50 + 1, this.getHeight() / 2 - 1);
					glut.glutBitmapString(GLUT.BITMAP_HELVETICA_18, Param.KEYWORDS.get("game_wrong_way"));
				gl.glPopMatrix();
			}	
			gl.glPushMatrix();
				//affichage du numero de tour
				gl.glColor3d(1, 1, 1);
				gl.glWindowPos2i(10, this.getHeight() - 20);
				// The lap label from Param.KEYWORDS is followed directly by the current lap
				// number.
				glut.glutBitmapString(GLUT.BITMAP_HELVETICA_18, Param.KEYWORDS.get("game_lap") + this.player.getNbLap());
				
				gl.glColor3d(0, 0, 0);
				gl.glWindowPos2i(10 + 1, this.getHeight() - 20 - 1);
				glut.glutBitmapString(GLUT.BITMAP_HELVETICA_18, Param.KEYWORDS.get("game_lap") + this.player.getNbLap());
			gl.glPopMatrix();
			
			
			// Same minute:second:millisecond formatting as above, applied to the shared race clock
			// timeRacer.
			long seconds = (long) Math.floor(this.timeRacer / 1000.0);
			long minutes = (long) Math.floor(seconds / 60.0);
			long millis = this.timeRacer - seconds * 1000;
			seconds -= minutes * 60;
			String min = "";
			String sec = "";
			String mil = "";
			if (millis < 10) {
				mil = "00" + millis;
			} else if (millis < 100) {
				mil = "0" + millis;
			} else {
				mil = "" + millis;
			}
			if (seconds < 10) {
				sec = "0" + seconds;
			} else {
				sec = "" + seconds;
			}
			if (minutes < 10) {
				min = "0" + minutes;
			} else {
				min = "" + minutes;
			}
			curTime = min + ":" + sec + ":" + mil;
			// The running clock shows only after the countdown and until this player finishes;
			// after that the total time is shown at the centre instead.
			if (this.beforeStart <= 0 && !this.player.hasFinished()) {
				gl.glPushMatrix();
					
					//affichage du temps de course
					gl.glColor3d(1, 1, 1);
					gl.glWindowPos2i((this.getWidth() / 2) - 50, this.getHeight() - 20);
					glut.glutBitmapString(GLUT.BITMAP_HELVETICA_18, curTime);
					
					gl.glColor3d(0, 0, 0);
					gl.glWindowPos2i(this.getWidth() / 2 - 50 + 1, this.getHeight() - 21);
					glut.glutBitmapString(GLUT.BITMAP_HELVETICA_18, curTime);
				gl.glPopMatrix();
			}

			// The loop stops at size() - 1, so the last entry is not listed: three stored times
			// show rows for laps 1 and 2. Row i sits 20 pixels lower than the row before it, 150
			// pixels from the right edge. A null list shows nothing.
			ArrayList<Long> l = this.player.getLapTimes();
			if (l != null) {
				int i = 0;
				while (i < l.size() - 1) {
					long temp_time = l.get(i);
					seconds = (long) Math.floor(temp_time / 1000.0);
					minutes = (long) Math.floor(seconds / 60.0);
					millis = temp_time - seconds * 1000;
					seconds -= minutes * 60;
					min = "";
					sec = "";
					mil = "";
					if (millis < 10) {
						mil = "00" + millis;
					} else if (millis < 100) {
						mil = "0" + millis;
					} else {
						mil = "" + millis;
					}
					if (seconds < 10) {
						sec = "0" + seconds;
					} else {
						sec = "" + seconds;
					}
					if (minutes < 10) {
						min = "0" + minutes;
					} else {
						min = "" + minutes;
					}
					String temps_lap = Param.KEYWORDS.get("game_lap") + (i + 1) + " : "
							+ min + ":" + sec + ":" + mil;
					gl.glPushMatrix();
						//affichage des differents temps de tour
						gl.glColor3d(1, 1, 1);
						gl.glWindowPos2i(this.getWidth() - 150, this.getHeight()
								- 20 * (i + 1));
						glut.glutBitmapString(GLUT.BITMAP_HELVETICA_18, temps_lap);
						
						gl.glColor3d(0, 0, 0);
						gl.glWindowPos2i(this.getWidth() - 150 + 1, this
								.getHeight()
								- 20
								* (i + 1) - 1);
						glut.glutBitmapString(GLUT.BITMAP_HELVETICA_18, temps_lap);
					gl.glPopMatrix();
					i++;
				}
			}
			
			// During the countdown beforeStart - 1 red lights show (3 gives 2, 1 gives none); at
			// zero or below three green lights show. The colour set before the loop applies to
			// every light quad.
			if (this.displayLED) {
				int nbRouge = 3;
				if (this.beforeStart > 0) {
					nbRouge = this.beforeStart - 1;
					gl.glColor3d(1, 0, 0);
				} else {
					nbRouge = 3;
					gl.glColor3d(0, 1, 0);
				}
				for (int i = 0; i < nbRouge; i++) {
					//affichage des LED de depart (rouges puis vertes)
					gl.glBegin(GL2.GL_QUADS);
						// Each light is 30 by 30 pixels and they step 40 pixels leftward: i = 0
						// spans centre +25 to +55, i = 2 spans centre -55 to -25, inside the 120
						// by 40 black backing drawn after them.
						gl.glVertex2d(this.getWidth() / 2 + 25 - i * 40, this.getHeight() / 2 - 15);
						gl.glVertex2d(this.getWidth() / 2 + 55 - i * 40, this.getHeight() / 2 - 15);
						gl.glVertex2d(this.getWidth() / 2 + 55 - i * 40, this.getHeight() / 2 + 15);
						gl.glVertex2d(this.getWidth() / 2 + 25 - i * 40, this.getHeight() / 2 + 15);
					gl.glEnd();
				}
				//affichage du fond des LED de depart
				gl.glBegin(GL2.GL_QUADS);
					gl.glColor3d(0, 0, 0);
					gl.glVertex2d(this.getWidth() / 2 - 60, this.getHeight() / 2 - 20);
					gl.glVertex2d(this.getWidth() / 2 + 60, this.getHeight() / 2 - 20);
					gl.glVertex2d(this.getWidth() / 2 + 60, this.getHeight() / 2 + 20);
					gl.glVertex2d(this.getWidth() / 2 - 60, this.getHeight() / 2 + 20);
				gl.glEnd();
			}
			// White outline around the panel's full area.
			gl.glBegin(GL2.GL_LINE_LOOP);
				//affichage du cadre pour differencier les 2 joueurs
				gl.glColor3d(1, 1, 1);
				gl.glVertex2d(0, 0);
				gl.glVertex2d(this.getWidth(), 0);
				gl.glVertex2d(this.getWidth(), this.getHeight());
				gl.glVertex2d(0, this.getHeight());
			gl.glEnd();
		}
	}

	/**
	 * Loads the textures if needed, builds or reuses the tile objects, then positions each tile
	 * every frame and draws only those near the car within an angular window.
	 */
	public void paintRoad(GLAutoDrawable drawable) {
		GL2 gl = drawable.getGL().getGL2();
		GLU glu = new GLU();
		GLUT glut = new GLUT();
		
		if (this.texRoad == null) {
			this.texRoad = new LoadTexture("images/damier.jpg", gl);
		}
		if (this.texHerbe == null) {
			this.texHerbe = new LoadTexture("images/herbe.jpg", gl);
		}
		
		for (int j = 0; j < mapCircuit.length; j++) {
			for (int i = 0; i < mapCircuit[j].length; i++) {
				LunchRacerGuiRoad road0 = null;
				// While the list holds fewer tiles than rows times the current row length, a new
				// tile is created and appended in row-major order; afterwards the tile at j * row
				// length + i is reused.
				if (listCircuit.size() < mapCircuit.length * mapCircuit[j].length) {
					// Type codes 1, 2 and 3 select the tile classes; any other code, 0 included,
					// gives an empty tile.
					switch (mapCircuit[j][i][0]) {
						case 1:
							road0 = new LunchRacerGuiRoad0(mapCircuit[j][i][1]);
							break;
						case 2:
							road0 = new LunchRacerGuiRoad90(mapCircuit[j][i][1]);
							break;
						case 3:
							road0 = new LunchRacerGuiRoadTest(mapCircuit[j][i][1]);
							break;
						default:
							road0 = new LunchRacerGuiRoadEmpty();
							break;
					}
					listCircuit.add(road0);
				} else {
					road0 = listCircuit.get(j * mapCircuit[j].length + i);
				}
				// Textures and placement are reapplied every frame, so textures reloaded after
				// reInitTex reach tiles built earlier.
				road0.setTextures(this.texRoad, this.texHerbe);

				road0.setX(Param.ROAD_TAIL_SIZE * i);
				road0.setY(Param.ROAD_TAIL_SIZE * j);
				road0.setStartTail((int) mapCircuit[j][i][2]);
				road0.setDirection((int) mapCircuit[j][i][3]);
				// point de reference place derriere la voiture
				double xA = this.player.getX() - 30
						* Math.cos(Math.toRadians(this.player.getPosition()));
				double yA = this.player.getY() - 30
						* Math.sin(Math.toRadians(this.player.getPosition()));
				// Tile point used for culling: the tile origin offset by ROAD_WIDTH on both axes.
				double xB = Param.ROAD_TAIL_SIZE * i + Param.ROAD_WIDTH;
				double yB = Param.ROAD_TAIL_SIZE * j + Param.ROAD_WIDTH;
				// Squared distance, compared below with 200 * 200 so no square root is needed.
				double dist = (xB - xA) * (xB - xA) + (yB - yA) * (yB - yA);
				double angle = Math.toDegrees(com.evvinia.math.Angle.atan(xB - xA, yB - yA)) + 180 - this.player.getPosition();
				// Only one 360-degree correction is applied, so the result lands in 0 to 360 only
				// while the raw value is within one turn of that range.
				if (angle < 0){
					angle += 360;
				}else if (angle > 360){
					angle -= 360;
				}
				// n'affiche que les tuiles proches et dans le champ de vision
				if (dist < 200 * 200 && angle > 100 && angle < 260) {
					road0.display(drawable);
					// Slot 2 equal to 1 marks a start tile, which gets the start line drawn over
					// it.
					if (mapCircuit[j][i][2] == 1) {
						road0.displayStartLine(drawable);
					}
				}
			}
		}
	}
	
	/**
	 * Sets the front material's specular and shininess and LIGHT0's ambient, diffuse, specular and
	 * position, plus the global ambient light. A position w of 0 makes LIGHT0 directional, shining
	 * along the vector (-50, -50, 100).
	 */
	protected void light(GLAutoDrawable drawable) {
		GL2 gl = drawable.getGL().getGL2();
		GLU glu = new GLU();
		GLUT glut = new GLUT();
			
		float mat_amb_specular[] = { 1.0f, 1.0f, 1.0f, 1.0f };
	    float mat_dif_shininess[] = { 1.0f };
	    float light_position[] = { -50.0f, -50.0f, 100.0f, 0.0f };
	    float light_ambient[] = { 1.0f, 1.0f, 1.0f, 1.0f };
	    float light_diffuse[] = { 1.0f, 1.0f, 1.0f, 1.0f };
	    float light_model_mat[] = { 1.0f, 1.0f, 1.0f, 1.0f };
	    
	    FloatBuffer mat_specular = FloatBuffer.allocate(4);
	    FloatBuffer mat_shininess = FloatBuffer.allocate(1);
	    FloatBuffer light_ambient1 = FloatBuffer.allocate(4);
	    FloatBuffer light_position1 = FloatBuffer.allocate(4);
	    FloatBuffer light_diffuse1 = FloatBuffer.allocate(4);
	    FloatBuffer light_model_mat1 = FloatBuffer.allocate(4);
	    
	    mat_specular = FloatBuffer.wrap(mat_amb_specular);
	    mat_shininess = FloatBuffer.wrap(mat_dif_shininess);
	    light_ambient1 = FloatBuffer.wrap(light_ambient);
	    light_position1 = FloatBuffer.wrap(light_position);
	    light_diffuse1 = FloatBuffer.wrap(light_diffuse);
	    light_model_mat1 = FloatBuffer.wrap(light_model_mat);
	    
	    gl.glMaterialfv(GL2.GL_FRONT, GL2.GL_SPECULAR, mat_specular);
	    gl.glMaterialfv(GL2.GL_FRONT, GL2.GL_SHININESS ,mat_shininess);
		gl.glLightfv(GL2.GL_LIGHT0, GL2.GL_AMBIENT, light_ambient1);
		gl.glLightfv(GL2.GL_LIGHT0, GL2.GL_POSITION, light_position1);
		gl.glLightfv(GL2.GL_LIGHT0, GL2.GL_DIFFUSE, light_diffuse1);
		gl.glLightfv(GL2.GL_LIGHT0, GL2.GL_SPECULAR, light_diffuse1);
		gl.glLightModelfv(GL2.GL_LIGHT_MODEL_AMBIENT, light_model_mat1);
	}
	
	/**
	 * Replaces the car drawn and updated by this panel; num chooses which "racer_playerN_" keys
	 * update reads from then on.
	 */
	public void setPlayer(LunchRacerGuiCar l, int num, LunchRacerPausePanel pausePanel) {
		this.player = l;
		this.num = num;
		this.pausePanel = pausePanel;
	}

}

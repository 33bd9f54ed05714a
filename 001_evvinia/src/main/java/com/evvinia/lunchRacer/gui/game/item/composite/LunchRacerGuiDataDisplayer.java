package com.evvinia.lunchRacer.gui.game.item.composite;

import com.jogamp.opengl.util.gl2.GLUT;
import com.evvinia.lunchRacer.gameEngine.Param;
import com.evvinia.projects.lunchRacer.gameEngine.physic.data.LunchRacerDataPlayer;
import com.evvinia.lunchRacer.gameEngine.racer.data.LunchRacerDataRacer;
import com.evvinia.lunchRacer.gui.game.item.primitive.LunchRacerGuiRegularPolygon;

import javax.media.opengl.GL2;
import javax.media.opengl.GLAutoDrawable;
import javax.media.opengl.glu.GLU;

/**
 * LunchRacerGuiDataDisplayer
 * 
 * This Class displays informations during the race
 * 
 * 2D element on the window
 */
public class LunchRacerGuiDataDisplayer {

	/** The player */
	protected LunchRacerDataPlayer player;

	/** The Racer */
	protected LunchRacerDataRacer racer;

	/** The window width */
	protected int width = 0;
	/** The window height */
	protected int height = 0;

	/**
	 * Default constructor
	 */
	public LunchRacerGuiDataDisplayer() {
		super();
	}

	/**
	 * Method that display all the informations
	 * 
	 * @param gLDr
	 */
	public void display(GLAutoDrawable gLDr) {

		// get the OpenGl graphics context
		final GL2 gl = gLDr.getGL().getGL2();
		// The glu class is needed to create the complex shapes
		final GLU glu = new GLU();
		// And to enable text in OpenGL
		final GLUT glut = new GLUT();

		// If the player has finish the race, we display his rank and his time
		// in the middle of the window
		if (player.hasFinished()) {
			// Once the player has finished, the rank and total time are shown near the centre of
			// the window.
			String time = timeToString(player.getTotalTime());

			gl.glPushMatrix();

			// Printing of the rank of the player on the window
			gl.glColor3d(1.0, 1.0, 1.0);
			// glWindowPos uses window pixels with the origin at the bottom left, so +20 places the
			// rank above the time. The black copy drawn one pixel right and one pixel down gives
			// the text a shadow.
			gl.glWindowPos2i(width / 2, height / 2 + 20);
			glut.glutBitmapString(GLUT.BITMAP_HELVETICA_18,
					player.getRank() + "");
			gl.glColor3d(0.0, 0.0, 0.0);
			gl.glWindowPos2i(width / 2 + 1, height / 2 + 20 - 1);
			glut.glutBitmapString(GLUT.BITMAP_HELVETICA_18,
					player.getRank() + "");

			gl.glPopMatrix();

			gl.glPushMatrix();

			// Printing of the total time of the player on the window
			gl.glColor3d(1.0, 1.0, 1.0);
			gl.glWindowPos2i(width / 2 - 30, height / 2);
			glut.glutBitmapString(GLUT.BITMAP_HELVETICA_18, time);
			gl.glColor3d(0.0, 0.0, 0.0);
			gl.glWindowPos2i(width / 2 - 30 + 1, height / 2 - 1);
			glut.glutBitmapString(GLUT.BITMAP_HELVETICA_18, time);

			gl.glPopMatrix();

			// The dark quad spans 0..width by 0..height, the same units as the text positions, and
			// is drawn after the text.
			gl.glBegin(GL2.GL_QUADS);
			// And we draw a semi-transparent black square over the window
			gl.glColor4d(0d, 0d, 0d, 0.5d);

			gl.glVertex2d(0d, 0d);
			gl.glVertex2d(width, 0d);
			gl.glVertex2d(width, height);
			gl.glVertex2d(0d, height);

			gl.glEnd();
		}

		// The player isn't on the right way
		if (!player.isTrueWay()) {

			gl.glPushMatrix();

			// We print a "WRONG WAY" sign on the window
			gl.glColor3d(1.0, 0.0, 0.0);
			// The same text is drawn three times: red, then orange one pixel left and up, then
			// black one pixel right and down, which outlines it.
			gl.glWindowPos2i(getWidth() / 2 - 50, getHeight() / 2);

			glut.glutBitmapString(GLUT.BITMAP_HELVETICA_18,
					Param.KEYWORDS.get("game_wrong_way"));
			// Orange outline
			gl.glColor3d(1.0, 0.75, 0.0);
			gl.glWindowPos2i(getWidth() / 2 - 50 - 1, getHeight() / 2 + 1);

			glut.glutBitmapString(GLUT.BITMAP_HELVETICA_18,
					Param.KEYWORDS.get("game_wrong_way"));
			gl.glColor3d(0.0, 0.0, 0.0);
			gl.glWindowPos2i(getWidth() / 2 - 50 + 1, getHeight() / 2 - 1);

			glut.glutBitmapString(GLUT.BITMAP_HELVETICA_18,
					Param.KEYWORDS.get("game_wrong_way"));

			gl.glPopMatrix();
		}

		gl.glPushMatrix();

		// We print the current lap number
		gl.glColor3d(1.0, 1.0, 1.0);
		// The lap counter sits in the top-left corner, 20 pixels below the top edge.
		gl.glWindowPos2i(10, getHeight() - 20);

		glut.glutBitmapString(GLUT.BITMAP_HELVETICA_18,
				Param.KEYWORDS.get("game_lap") + player.getNbLap());
		// Black shadow
		gl.glColor3d(0.0, 0.0, 0.0);
		gl.glWindowPos2i(11, getHeight() - 20 - 1);

		glut.glutBitmapString(GLUT.BITMAP_HELVETICA_18,
				Param.KEYWORDS.get("game_lap") + player.getNbLap());

		gl.glPopMatrix();

		// Transformation in string of the current race time
		String time = timeToString(racer.getTimeRacer());

		/* --------DISPLAY THE CHRONOMTER-------- */
		if (racer.getBeforeStart() <= 0 && !player.hasFinished()) {
			gl.glPushMatrix();
			gl.glColor3d(1.0, 1.0, 1.0);
			// The chronometer is displayed at the top of the window
			gl.glWindowPos2i(getWidth() / 2 - 50, getHeight() - 20);
			glut.glutBitmapString(GLUT.BITMAP_HELVETICA_18, time);
			gl.glColor3d(0.0, 0.0, 0.0);
			gl.glWindowPos2i(getWidth() / 2 - 50 + 1, getHeight() - 21);
			glut.glutBitmapString(GLUT.BITMAP_HELVETICA_18, time);
			gl.glPopMatrix();
		}

		/* --------DISPLAY THE TIME OF EACH LAP-------- */
		if (player.getLapTimes() != null) {
			// We print the time of each lap
			for (int j = 0; j < player.getLapTimes().size() - 1; j++) {
				long lapTime = (Long) player.getLapTimes().get(j);
				String time1 = Param.KEYWORDS.get("game_lap") + (j + 1) + " : "
						+ timeToString(lapTime);
				gl.glPushMatrix();
				gl.glColor3d(1.0, 1.0, 1.0);
				gl.glWindowPos2i(getWidth() - 150, getHeight() - j * 20 - 20);
				glut.glutBitmapString(GLUT.BITMAP_HELVETICA_18, time1);
				gl.glColor3d(0.0, 0.0, 0.0);
				gl.glWindowPos2i(getWidth() - 150 + 1, getHeight() - j * 20
						- 20 - 1);
				glut.glutBitmapString(GLUT.BITMAP_HELVETICA_18, time1);
				gl.glPopMatrix();
			}
		}

		/* --------DISPLAY THE LIGHTS BEFORE THE START-------- */
		if (racer.isDisplayLED()) {
			int j = 0;
			// If there is some time before the start of the race
			if (racer.getBeforeStart() > 0) {
				// The number of red lights is the remaining countdown minus one, truncated to an
				// integer. For example, 3 gives 2 red lights. At zero or below, 3 green lights are
				// shown.
				j = (int) (racer.getBeforeStart() - 1);
				gl.glColor3d(1.0, 0.0, 0.0);
			}
			// The race begin
			else {
				j = 3;
				gl.glColor3d(0.0, 1.0, 0.0);
			}

			for (int i = 0; i < j; i++) {
				LunchRacerGuiRegularPolygon red = new LunchRacerGuiRegularPolygon(
						15.0, 20);

				gl.glPushMatrix();
				// Lights are spaced 40 apart, going leftward from centre + 40 (i = 0) to centre −
				// 40 (i = 2), at z 0.1. The backing panel comes afterwards at the default depth.
				gl.glTranslated(getWidth() / 2 + 40 - i * 40, getHeight() / 2,
						0.1);
				red.display(gLDr);
				gl.glPopMatrix();
			}

			// The black backing panel is 120 × 40, centred in the window.
			gl.glBegin(GL2.GL_QUADS);

			gl.glColor3d(0.0, 0.0, 0.0);

			gl.glVertex2d(getWidth() / 2 - 60, getHeight() / 2 - 20);
			gl.glVertex2d(getWidth() / 2 + 60, getHeight() / 2 - 20);
			gl.glVertex2d(getWidth() / 2 + 60, getHeight() / 2 + 20);
			gl.glVertex2d(getWidth() / 2 - 60, getHeight() / 2 + 20);

			gl.glEnd();
		}

		// White border around the window
		gl.glBegin(GL2.GL_LINE_LOOP);
		gl.glColor3d(1.0, 1.0, 1.0);

		gl.glVertex2d(0d, 0d);
		gl.glVertex2d(getWidth(), 0d);
		gl.glVertex2d(getWidth(), getHeight());
		gl.glVertex2d(0d, getHeight());

		gl.glEnd();

	}

	/**
	 * Transforms a time into a string with the format whished
	 * 
	 * @param time
	 *            Time to transform
	 * @return Time in string
	 */
	protected String timeToString(long time) {

		// Initialization of the time variables : seconds
		long seconds = (long) Math.floor((time / 1000.0));
		// Minutes
		long minutes = (long) Math.floor((seconds / 60.0));
		// Miliseconds
		long miliseconds = time - seconds * 1000;
		// Seconds
		seconds -= minutes * 60;
		// We create some time string
		String miliToString = "", secToString = "", minToString = "", timeStr = "";
		// Formatting of the miliseconds's string
		if (miliseconds < 10)
			miliToString = "00" + miliseconds;
		else if (miliseconds < 100)
			miliToString = "0" + miliseconds;
		else
			miliToString = miliseconds + "";

		// Formatting of the seconds's string
		if (seconds < 10)
			secToString = "0" + seconds;
		else
			secToString = seconds + "";

		// Formatting of the minutes's string
		if (minutes < 10)
			minToString = "0" + minutes;
		else
			minToString = minutes + "";

		// Minutes don't wrap into hours, and floor keeps the millisecond part in 0..999. For
		// example, 125042 ms gives 125 s, then 2 min and 5 s, which is "02:05:042".
		timeStr = minToString + ":" + secToString + ":" + miliToString;

		return timeStr;
	}

	/**
	 * @return the player
	 */
	public LunchRacerDataPlayer getPlayer() {
		return player;
	}

	/**
	 * @param player
	 *            the player to set
	 */
	public void setPlayer(LunchRacerDataPlayer player) {
		this.player = player;
	}

	/**
	 * @return the racer
	 */
	public LunchRacerDataRacer getRacer() {
		return racer;
	}

	/**
	 * @param racer
	 *            the racer to set
	 */
	public void setRacer(LunchRacerDataRacer racer) {
		this.racer = racer;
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
}

/*
 * Draws the in-game overlay for one player: rank, total time, a wrong-way warning, lap count,
 * running time, past lap times, start lights and a minimap with the player and opponent markers.
 * The setters supply the player, opponents, circuit, racer and pixel size. updateData then pushes
 * those values into the text and shape items, and selectDisplayed picks which items appear from
 * the race state. display sets a pixel-unit 2D projection before delegating drawing to the parent
 * layout.
 */
package com.evvinia.lunchRacer.gui.game.layout.layout2d;

import com.evvinia.lunchRacer.gameEngine.Param;
import com.evvinia.lunchRacer.gameEngine.physic.data.LunchRacerDataCircuit;
import com.evvinia.lunchRacer.gameEngine.physic.data.LunchRacerDataPlayer;
import com.evvinia.lunchRacer.gameEngine.racer.data.LunchRacerDataRacer;
import com.evvinia.lunchRacer.gui.game.item.LunchRacerItem;
import com.evvinia.lunchRacer.gui.game.item.item2d.composite.LunchRacerItem2DPlayer;
import com.evvinia.lunchRacer.gui.game.item.item2d.composite.LunchRacerItem2DStartLights;
import com.evvinia.lunchRacer.gui.game.item.item2d.composite.LunchRacerItem2DText;
import com.evvinia.lunchRacer.gui.game.item.item2d.primitive.LunchRacerPrimitive2DRectangle;
import com.evvinia.lunchRacer.gui.game.layout.LunchRacerLayout2D;

import java.awt.Color;
import java.util.ArrayList;

import javax.media.opengl.GL2;
import javax.media.opengl.GLAutoDrawable;
import javax.media.opengl.glu.GLU;

/**
 * View used over the screen in game, to display lap times, rank, total time,...
 */
public class LunchRacerLayout2DDashboard extends LunchRacerLayout2D {
	/** Size of the dashboard, used to position its elements */
	protected int width, height;

	/** Parameters */
	protected LunchRacerDataPlayer player;
	protected ArrayList<LunchRacerDataPlayer> opponents;
	protected LunchRacerDataCircuit circuit;
	protected LunchRacerDataRacer racer;

	/** Elements of the dashboard */
	protected LunchRacerItem2DText rank = new LunchRacerItem2DText();
	protected LunchRacerItem2DText totalTime;
	protected LunchRacerItem2DText wrongWay;
	protected LunchRacerItem2DText nbLap;
	protected LunchRacerItem2DText time;
	protected ArrayList<LunchRacerItem2DText> lapTimes;
	protected LunchRacerPrimitive2DRectangle blackScreen;
	protected LunchRacerPrimitive2DRectangle border;
	protected LunchRacerItem2DStartLights startLights;

	/** Minimap and players */
	protected LunchRacerItem2DPlayer previewPlayer;
	/**
	 * Kept in the same order as the opponents list, so marker i always shows opponent i.
	 */
	protected ArrayList<LunchRacerItem2DPlayer> previewOpponents;
	protected LunchRacerLayout2DCircuit previewCircuit;

	/**
	 * Constructor
	 */
	public LunchRacerLayout2DDashboard() {
		rank.setPolice(8);
		rank.setColor(new Color(255, 255, 255));
		rank.setShadowColor(new Color(0, 0, 0));
		totalTime = new LunchRacerItem2DText();
		totalTime.setPolice(8);
		totalTime.setColor(new Color(255, 255, 255));
		totalTime.setShadowColor(new Color(0, 0, 0));
		wrongWay = new LunchRacerItem2DText();
		wrongWay.setPolice(8);
		wrongWay.setColor(new Color(255, 0, 0));
		wrongWay.setGlintColor(new Color(255, 192, 0));
		wrongWay.setShadowColor(new Color(0, 0, 0));
		nbLap = new LunchRacerItem2DText();
		nbLap.setPolice(8);
		nbLap.setColor(new Color(255, 255, 255));
		nbLap.setShadowColor(new Color(0, 0, 0));
		time = new LunchRacerItem2DText();
		time.setPolice(8);
		time.setColor(new Color(255, 255, 255));
		time.setShadowColor(new Color(0, 0, 0));
		lapTimes = new ArrayList<LunchRacerItem2DText>();
		blackScreen = new LunchRacerPrimitive2DRectangle();
		blackScreen.setColor(new Color(0, 0, 0, 128));
		border = new LunchRacerPrimitive2DRectangle();
		border.setColor(new Color(255, 255, 255));
		border.setFill(false);
		startLights = new LunchRacerItem2DStartLights();
		// Start lights and the player marker go into the permanent item list. Lap texts are kept
		// only in lapTimes and reach the screen through displayedItems.
		items.add(startLights);
		previewPlayer = new LunchRacerItem2DPlayer();
		items.add(previewPlayer);
		previewOpponents = new ArrayList<LunchRacerItem2DPlayer>();
		previewCircuit = new LunchRacerLayout2DCircuit();
		// Adding the circuit minimap as a child layout lets the parent layout handle its tiles.
		layouts.add(previewCircuit);
	}

	/**
	 * This function update all elements of the layout after each modification of its data (player's info...)
	 */
	@Override
	public void updateData() {
		// Player and racer are dereferenced without checks, so both must be set before the first
		// update.
		super.updateData();
		rank.setX(width / 2);
		rank.setY(height / 2 + 20);
		rank.setText(player.getRank() + "");
		totalTime.setX(width / 2 - 30);
		totalTime.setY(height / 2);
		totalTime.setText(timeToString(player.getTotalTime()));
		wrongWay.setX(width / 2d - 50);
		wrongWay.setY(height / 2);
		wrongWay.setText(Param.KEYWORDS.get("game_wrong_way"));
		nbLap.setX(10);
		nbLap.setY(height - 20);
		nbLap.setText(Param.KEYWORDS.get("game_lap") + player.getNbLap());
		time.setX(width / 2 - 50);
		time.setY(height - 20);
		time.setText(timeToString(racer.getTimeRacer()));
		// Lap texts are rebuilt from scratch on each update. One is made for every recorded lap
		// time except the last entry.
		lapTimes.clear();
		if (player.getLapTimes() != null)
			for (int i = 0; i < player.getLapTimes().size() - 1; i++) {
				LunchRacerItem2DText lapTime = new LunchRacerItem2DText();
				lapTime.setPolice(8);
				lapTime.setColor(new Color(255, 255, 255));
				lapTime.setShadowColor(new Color(0, 0, 0));
				lapTime.setX(width - 160);
				// Laps stack downward from the top edge: lap 1 at height - 20, lap 2 at height -
				// 40.
				lapTime.setY(height - 20 * (i + 1));
				lapTime.setText(Param.KEYWORDS.get("game_lap") + (i + 1) + " : "
						+ timeToString(player.getLapTimes().get(i)));
				lapTimes.add(lapTime);
			}
		blackScreen.setWidth(width);
		blackScreen.setHeight(height);
		blackScreen.setX(width / 2d);
		blackScreen.setY(height / 2d);
		border.setWidth(width - 1);
		border.setHeight(height - 1);
		border.setX(width / 2d);
		border.setY(height / 2d);
		startLights.setX(width / 2d);
		startLights.setY(height / 2d);
		startLights.setRacer(racer);

		previewPlayer.setPlayer(player);

		// Opponent markers are created only on the first update that has opponents, and each is
		// also added to the permanent items.
		if (opponents != null && previewOpponents.size() <= 0)
			for (int i = 0; i < opponents.size(); i++) {
				LunchRacerItem2DPlayer item = new LunchRacerItem2DPlayer();
				item.setPlayer(opponents.get(i));
				previewOpponents.add(item);
				items.add(item);
			}
		// When the counts still match, each marker is re-bound to its opponent. If the opponents
		// list has grown or shrunk, the markers are left as they were.
		if (opponents != null && opponents.size() == previewOpponents.size())
			for (int i = 0; i < previewOpponents.size(); i++)
				previewOpponents.get(i).setPlayer(opponents.get(i));

		// This runs on each update, so the minimap tile size and the shared Param values are
		// recomputed every time.
		previewCircuit.setCircuit(circuit);
	}

	/**
	 * Select the items that will be shown
	 */
	@Override
	public ArrayList<LunchRacerItem> selectDisplayed() {
		// The selection is rebuilt on each call. Once the player has finished, the rank and total
		// time are shown over a half-transparent black screen.
		displayedItems.clear();
		if (player.hasFinished()) {
			displayedItems.add(rank);
			displayedItems.add(totalTime);
			displayedItems.add(blackScreen);
		}
		if (!player.isTrueWay())
			displayedItems.add(wrongWay);
		displayedItems.add(nbLap);
		// The running time shows only after the countdown reaches zero and until the player
		// finishes.
		if (racer.getBeforeStart() <= 0 && !player.hasFinished())
			displayedItems.add(time);
		if (player.getLapTimes() != null)
			for (int i = 0; i < lapTimes.size(); i++)
				displayedItems.add(lapTimes.get(i));
		if (racer.isDisplayLED())
			displayedItems.add(startLights);
		displayedItems.add(border);
		displayedItems.add(previewPlayer);
		for (int i = 0; i < previewOpponents.size(); i++)
			displayedItems.add(previewOpponents.get(i));
		return super.selectDisplayed();
	}

	/**
	 * Set position for 2D
	 */
	@Override
	public void display(GLAutoDrawable gLDrawable) {
		final GL2 gl2 = gLDrawable.getGL().getGL2();
		GLU glu = new GLU();
		// The orthographic projection maps one unit to one pixel with the origin at the
		// bottom-left. This is why the top-aligned elements use height minus an offset.
		gl2.glMatrixMode(GL2.GL_PROJECTION);
		gl2.glLoadIdentity();
		glu.gluOrtho2D(0, getWidth(), 0, getHeight());
		gl2.glMatrixMode(GL2.GL_MODELVIEW);
		gl2.glLoadIdentity();
		gl2.glViewport(0, 0, getWidth(), getHeight());
		super.display(gLDrawable);
	}

	/**
	 * Give the time as a 00:00:000 string
	 * 
	 * @param time
	 *            Time in milliseconds
	 * @return String 00:00:000
	 */
	protected String timeToString(long time) {
		// Worked example: 125042 ms gives 125 seconds and 2 minutes. That leaves 42 ms and 5
		// seconds, formatted as "02:05:042".
		long secs = (long) Math.floor(time / 1000d);
		long mins = (long) Math.floor(secs / 60d);
		long milisecs = time - secs * 1000;
		secs = secs - mins * 60;
		String milisecsAff = "";
		String secsAff = "";
		String minsAff = "";
		String complete = "";
		// Each field is left-padded with zeros, three digits for milliseconds and two for seconds
		// and minutes. Minutes past 99 simply print more digits.
		if (milisecs < 10)
			milisecsAff = "00" + milisecs;
		else if (milisecs < 100)
			milisecsAff = "0" + milisecs;
		else
			milisecsAff = milisecs + "";
		if (secs < 10)
			secsAff = "0" + secs;
		else
			secsAff = secs + "";
		if (mins < 10)
			minsAff = "0" + mins;
		else
			minsAff = mins + "";
		complete = minsAff + ":" + secsAff + ":" + milisecsAff;
		return complete;
	}

	/**
	 * GETTER
	 */
	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	public LunchRacerDataPlayer getPlayer() {
		return player;
	}

	public ArrayList<LunchRacerDataPlayer> getOpponents() {
		return opponents;
	}

	public LunchRacerDataCircuit getCircuit() {
		return circuit;
	}

	public LunchRacerDataRacer getRacer() {
		return racer;
	}

	/**
	 * SETTER
	 */
	public void setWidth(int width) {
		this.width = width;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	public void setPlayer(LunchRacerDataPlayer player) {
		this.player = player;
	}

	public void setOpponents(ArrayList<LunchRacerDataPlayer> opponents) {
		this.opponents = opponents;
	}

	public void setCircuit(LunchRacerDataCircuit circuit) {
		this.circuit = circuit;
	}

	public void setRacer(LunchRacerDataRacer racer) {
		this.racer = racer;
	}
}

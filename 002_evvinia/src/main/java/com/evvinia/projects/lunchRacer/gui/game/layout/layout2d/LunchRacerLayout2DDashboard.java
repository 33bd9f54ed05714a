/*
 * Lays out the in-race heads-up display over a 2D orthographic view: rank, lap count, race time,
 * per-lap times, a wrong-way warning, start lights and a miniature circuit with player markers.
 * Setters feed it the player, opponents, circuit, racer state and size; updateData then recomputes
 * text and positions, and selectDisplayed picks what is visible from the race state. racer is
 * dereferenced unconditionally in both, so it must be set before either runs. previewCircuit is a
 * child layout that receives the circuit on each update.
 */
package com.evvinia.projects.lunchRacer.gui.game.layout.layout2d;

import com.evvinia.lib.graphics.gl.items.GLItem;
import com.evvinia.lib.graphics.gl.items.items2d.composites.GLItem2DText;
import com.evvinia.lib.graphics.gl.items.items2d.primitives.GLPrimitive2DRectangle;
import com.evvinia.lib.graphics.gl.layouts.GLLayout2D;
import com.evvinia.projects.lunchRacer.gameEngine.LunchRacerParam;
import com.evvinia.projects.lunchRacer.gameEngine.physic.data.LunchRacerDataCircuit;
import com.evvinia.projects.lunchRacer.gameEngine.physic.data.LunchRacerDataPlayerShort;
import com.evvinia.projects.lunchRacer.gameEngine.racer.data.LunchRacerDataRacerShort;
import com.evvinia.projects.lunchRacer.gui.game.item.item2d.LunchRacerItem2DPlayer;
import com.evvinia.projects.lunchRacer.gui.game.item.item2d.LunchRacerItem2DStartLights;

import java.awt.Color;
import java.util.ArrayList;

import javax.media.opengl.GL2;
import javax.media.opengl.GLAutoDrawable;
import javax.media.opengl.glu.GLU;

public class LunchRacerLayout2DDashboard extends GLLayout2D {
	protected int width, height;
	protected LunchRacerDataPlayerShort player;
	protected ArrayList<LunchRacerDataPlayerShort> opponents;
	protected LunchRacerDataCircuit circuit;
	protected LunchRacerDataRacerShort racer;
	
	/**
	 * All text items use font size 8 with a black shadow; wrongWay alone is red with an orange
	 * glint.
	 */
	protected GLItem2DText rank = new GLItem2DText(), totalTime, wrongWay, nbLap, time;
	protected ArrayList<GLItem2DText> lapTimes;
	protected GLPrimitive2DRectangle blackScreen, border;
	protected LunchRacerItem2DStartLights startLights;
	protected LunchRacerItem2DPlayer previewPlayer;
	protected ArrayList<LunchRacerItem2DPlayer> previewOpponents;
	protected LunchRacerLayout2DCircuit previewCircuit;
	
	public LunchRacerLayout2DDashboard(){
		rank.setPolice(8);
		rank.setColor(new Color(255, 255, 255));
		rank.setShadowColor(new Color(0, 0, 0));
		
		totalTime = new GLItem2DText();
		totalTime.setPolice(8);
		totalTime.setColor(new Color(255, 255, 255));
		totalTime.setShadowColor(new Color(0, 0, 0));
		
		wrongWay = new GLItem2DText();
		wrongWay.setPolice(8);
		wrongWay.setColor(new Color(255, 0, 0));
		wrongWay.setGlintColor(new Color(255, 192, 0));
		wrongWay.setShadowColor(new Color(0, 0, 0));
		
		nbLap = new GLItem2DText();
		nbLap.setPolice(8);
		nbLap.setColor(new Color(255, 255, 255));
		nbLap.setShadowColor(new Color(0, 0, 0));
		
		time = new GLItem2DText();
		time.setPolice(8);
		time.setColor(new Color(255, 255, 255));
		time.setShadowColor(new Color(0, 0, 0));
		
		lapTimes = new ArrayList<GLItem2DText>();
		
		blackScreen = new GLPrimitive2DRectangle();
		// Alpha 128 makes this a half-transparent black overlay over the whole dashboard.
		blackScreen.setColor(new Color(0, 0, 0, 128));
		
		border = new GLPrimitive2DRectangle();
		border.setColor(new Color(255, 255, 255));
		border.setFill(false);
		
		startLights = new LunchRacerItem2DStartLights();
		items.add(startLights);
		
		previewPlayer = new LunchRacerItem2DPlayer();
		items.add(previewPlayer);
		
		previewOpponents = new ArrayList<LunchRacerItem2DPlayer>();
		
		previewCircuit = new LunchRacerLayout2DCircuit();
		layouts.add(previewCircuit);
	}
	
	@Override
	public void updateData() {
		super.updateData();
		
		rank.setX(10);
		rank.setY(height - 40);
		// Texts are prefixed with labels looked up in the shared keyword map, for example the rank
		// as label + rank + "/" + player count.
		if(player != null) rank.setText(LunchRacerParam.KEYWORDS.get("game_rank") + player.getRank() + "/" + LunchRacerParam.NB_PLAYERS);
		
		totalTime.setX(width / 2 - 30);
		totalTime.setY(height / 2);
		if(player != null) totalTime.setText(timeToString(player.getTotalTime()));
		
		// Positions are fixed offsets from the panel size: bottom-left for lap and rank, centred
		// for time and warnings.
		wrongWay.setX(width / 2.0 - 50);
		wrongWay.setY(height / 2);
		wrongWay.setText(LunchRacerParam.KEYWORDS.get("game_wrong_way"));
		
		nbLap.setX(10);
		nbLap.setY(height - 20);
		if(player != null) nbLap.setText(LunchRacerParam.KEYWORDS.get("game_lap") + player.getNbLap());
		
		time.setX(width / 2 - 50);
		time.setY(height - 20);
		time.setText(timeToString(racer.getTimeRacer()));
		
		// The lap time texts are rebuilt from scratch each update, so stale entries never linger.
		lapTimes.clear();
		if(player != null && player.getLapTimes() != null){
			// All entries except the last one get a line; with 3 recorded times, laps 1 and 2 are
			// shown at y height-20 and height-40, stacked downward from the top right.
			for(int i=0; i < player.getLapTimes().size()-1; i++){
				GLItem2DText t = new GLItem2DText();
				t.setPolice(8);
				t.setColor(new Color(255, 255, 255));
				t.setShadowColor(new Color(0, 0, 0));
				t.setX(width - 170);
				t.setY(height - 20 * (i+1));
				t.setText(LunchRacerParam.KEYWORDS.get("game_lap") + (i+1) + " : " + timeToString(player.getLapTimes().get(i)));
				
				lapTimes.add(t);
			}
		}
		
		blackScreen.setWidth(width);
		blackScreen.setHeight(height);
		// The rectangle is centred on the panel; the border is one pixel smaller so its outline
		// stays inside the viewport.
		blackScreen.setX(width / 2.0);
		blackScreen.setY(height / 2.0);
		
		border.setWidth(width - 1);
		border.setHeight(height - 1);
		border.setX(width / 2.0);
		border.setY(height / 2.0);
		
		startLights.setX(width / 2.0);
		startLights.setY(height / 2.0);
		startLights.setRacer(racer);
		
		if(player != null) previewPlayer.setPlayer(player);
		
		// Opponent markers are created only once, when none exist yet, and are also added to items
		// so the base layout handles them.
		if(opponents != null && previewOpponents.size() <= 0)
			for(int i=0; i<opponents.size(); i++){
				LunchRacerItem2DPlayer p = new LunchRacerItem2DPlayer();
				p.setPlayer(opponents.get(i));
				previewOpponents.add(p);
				items.add(p);
			}
		
		// Later updates just refresh each marker's data, and only when the opponent count still
		// matches the markers built.
		if(opponents != null && opponents.size() == previewOpponents.size())
			for(int i=0; i<previewOpponents.size(); i++){
				previewOpponents.get(i).setPlayer(opponents.get(i));
			}
		
		previewCircuit.setCircuit(circuit);
	}
	
	@Override
	public ArrayList<GLItem> selectDisplayed() {
		// Visibility is rebuilt from scratch each call: the wrong-way warning only while off
		// course and not finished, time only after the countdown and before finishing, rank only
		// after the countdown.
		displayedItems.clear();
		
		if(player != null && !player.isTrueWay() && !player.hasFinished()) displayedItems.add(wrongWay);
		
		displayedItems.add(nbLap);
		
		if(racer.getBeforeStart() <= 0 && player != null && !player.hasFinished()) displayedItems.add(time);
		
		if(racer.getBeforeStart() <= 0 && player != null) displayedItems.add(rank);
		
		if(player != null && player.getLapTimes() != null)
			for(int i=0; i<lapTimes.size(); i++)
				displayedItems.add(lapTimes.get(i));
		
		if(racer.isDisplayLED()) displayedItems.add(startLights);
		
		displayedItems.add(border);
		
		displayedItems.add(previewPlayer);
		
		for(int i=0; i<previewOpponents.size(); i++)
			displayedItems.add(previewOpponents.get(i));
		
		// Once the player has finished, the total time is shown together with the dimming overlay.
		if(player != null && player.hasFinished()){
			displayedItems.add(totalTime);
			displayedItems.add(blackScreen);
		}
		
		return super.selectDisplayed();
	}
	
	@Override
	public void display(GLAutoDrawable drawable) {
		GL2 gl = drawable.getGL().getGL2();
		GLU glu = new GLU();
		
		// Sets a pixel-space projection with the origin at the bottom left, which is why texts
		// near the top use height minus an offset.
		gl.glMatrixMode(GL2.GL_PROJECTION);
		gl.glLoadIdentity();
			glu.gluOrtho2D(0, getWidth(), 0, getHeight());
		gl.glMatrixMode(GL2.GL_MODELVIEW);
		gl.glLoadIdentity();
		gl.glViewport(0, 0, getWidth(), getHeight());
		
		super.display(drawable);
	}
	
	/**
	 * Converts milliseconds to "mm:ss:mmm" by peeling off whole seconds, then whole minutes: 83456
	 * gives s 83, m 1, remainder 456, then s 23, so "01:23:456". Minutes are zero-padded to two
	 * digits but not capped, so 100 minutes prints as "100".
	 */
	protected String timeToString(long time){
		long s = (long) Math.floor(time / 1000.0);
		long m = (long) Math.floor(s / 60.0);
		
		time -= s * 1000;
		s -= m * 60;
		String milli = "", sec = "", minu = "";
		
		if(time < 10) milli = "00" + time;
		else if(time < 100) milli = "0" + time;
		else milli = "" + time;
		
		if(s < 10) sec = "0" + s;
		else sec = "" + s;
		
		if(m < 10) minu = "0" + m;
		else minu = "" + m;
		
		return minu + ":" + sec + ":" + milli;
	}
	
	public int getWidth() { return width; }

	public int getHeight() { return height; }

	public LunchRacerDataPlayerShort getPlayer() { return player; }

	public ArrayList<LunchRacerDataPlayerShort> getOpponents() { return opponents; }

	public LunchRacerDataCircuit getCircuit() { return circuit; }

	public LunchRacerDataRacerShort getRacer() { return racer; }

	public void setWidth(int width) { this.width = width; }

	public void setHeight(int height) { this.height = height; }

	public void setPlayer(LunchRacerDataPlayerShort player) { this.player = player; }

	public void setOpponents(ArrayList<LunchRacerDataPlayerShort> opponents) { this.opponents = opponents; }

	public void setCircuit(LunchRacerDataCircuit circuit) { this.circuit = circuit; }

	public void setRacer(LunchRacerDataRacerShort racer) { this.racer = racer; }
}

/*
 * Serializable snapshot of the race state, filled through its setters by
 * LunchRacerDataRacer.getRacerShort(). It uses the same defaults as the full racer and leaves out
 * the start dates, pause accumulators, displayTime and started flag.
 */
package com.evvinia.projects.lunchRacer.gameEngine.racer.data;

import com.evvinia.projects.lunchRacer.gameEngine.LunchRacerParam;

import java.io.Serializable;

public class LunchRacerDataRacerShort implements Cloneable, Serializable {

	/**
	 * Kept fixed so that serialized instances stay readable while the field layout stays
	 * compatible.
	 */
	private static final long serialVersionUID = 4446327801408222787L;

	protected int nbPLayers = LunchRacerParam.NB_PLAYERS;
	
	protected int loadedRate = 0;
	protected int createdRate = 0;
	protected boolean loaded = false;
	protected boolean created = false;

	/**
	 * With these defaults, an unfilled snapshot reads as a race waiting at the start of its
	 * countdown.
	 */
	protected int beforeStart = 4;
	protected boolean displayLED = true;
	/**
	 * Countdown or race time in ms, copied from the full racer's value.
	 */
	protected long timeRacer = 0;
	protected boolean paused = false;
	protected boolean finished = false;
	/**
	 * Also the rank given to the latest finisher.
	 */
	protected int nbFinished = 0;

	@Override
	public Object clone() {

		LunchRacerDataRacerShort obj = null;

		try {

			// Every field is primitive, so this shallow copy shares nothing with the original.
			obj = (LunchRacerDataRacerShort) super.clone();

		} catch (CloneNotSupportedException ce) {

			ce.printStackTrace(System.err);
		}

		return obj;
	}

	public int getNbPlayers() {
		
		return this.nbPLayers;
	}

	public int getLoadedRate() {
		
		return this.loadedRate;
	}

	public int getCreatedRate() {
		
		return this.createdRate;
	}

	public boolean isLoaded() {
		
		return this.loaded;
	}

	public boolean isCreated() {
		
		return this.created;
	}

	public int getBeforeStart() {
		
		return this.beforeStart;
	}

	public boolean isDisplayLED() {
		
		return this.displayLED;
	}

	public long getTimeRacer() {
		
		return this.timeRacer;
	}

	public boolean isPaused() {
		
		return this.paused;
	}

	public boolean isFinished() {
		
		return this.finished;
	}

	public int getNbFinished() {
		
		return this.nbFinished;
	}

	public void setNbPlayers(int nbPLayers) {
		
		this.nbPLayers = nbPLayers;
	}

	public void setLoadedRate(int loadedRate) {
		
		this.loadedRate = loadedRate;
	}

	public void setCreatedRate(int createdRate) {
	
		this.createdRate = createdRate;
	}

	public void setLoaded(boolean loaded) {
		
		this.loaded = loaded;
	}

	public void setCreated(boolean created) {
		
		this.created = created;
	}

	public void setBeforeStart(int beforeStart) {
		
		this.beforeStart = beforeStart;
	}

	public void setDisplayLED(boolean displayLED) {
		
		this.displayLED = displayLED;
	}

	public void setTimeRacer(long timeRacer) {
		
		this.timeRacer = timeRacer;
	}

	public void setPaused(boolean paused) {
		
		this.paused = paused;
	}

	public void setFinished(boolean finished) {
		
		this.finished = finished;
	}

	public void setNbFinished(int nbFinished) {
		
		this.nbFinished = nbFinished;
	}
}

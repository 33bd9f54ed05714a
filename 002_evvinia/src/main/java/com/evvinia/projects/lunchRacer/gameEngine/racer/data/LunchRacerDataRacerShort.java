/*
 * Carries the race fields needed for display or transfer: player count, loading, countdown, race
 * time, pause and finish state, without the dates and pause totals of LunchRacerDataRacer.
 * Instances are filled by LunchRacerDataRacer.getRacerShort and, being Serializable, can be
 * written to an object stream.
 */
package com.evvinia.projects.lunchRacer.gameEngine.racer.data;

import com.evvinia.projects.lunchRacer.gameEngine.LunchRacerParam;

import java.io.Serializable;

public class LunchRacerDataRacerShort implements Cloneable, Serializable {
	
	/**
	 * Checked on deserialization; changing it makes previously serialized instances unreadable.
	 */
	private static final long serialVersionUID = 4446327801408222787L;

	// données
	protected int nbPLayers = LunchRacerParam.NB_PLAYERS;
	
	protected int loadedRate = 0;
	protected boolean loaded = false;
	
	// compte à rebours
	protected int beforeStart = 4;
	protected boolean displayLED = true;
	
	// temps de course
	protected long timeRacer = 0;
	
	// la pause
	protected boolean paused = false;
	
	// la course est terminée
	protected boolean finished = false;
	
	// joueurs finis
	protected int nbFinished = 0;
	
	/**
	 * Every field is primitive, so the Object.clone copy shares nothing with the original; the
	 * client engine publishes such copies. The class implements Cloneable, so the null result is
	 * not reached in practice.
	 */
	public Object clone() {
		LunchRacerDataRacerShort lrdrs = null;
		
		try {
			lrdrs = (LunchRacerDataRacerShort)super.clone();
		} catch(CloneNotSupportedException cnse) {
			cnse.printStackTrace(System.err);
		}
		
		return lrdrs;
	}
	
	/* accesseurs */
	
	public int getNbPlayers() {
		return nbPLayers;
	}
	
	public int getLoadedRate() {
		return loadedRate;
	}
	
	public boolean isLoaded() {
		return loaded;
	}
	
	public int getBeforeStart() {
		return beforeStart;
	}
	
	public boolean isDisplayLED() {
		return displayLED;
	}
	
	public long getTimeRacer() {
		return timeRacer;
	}
	
	public boolean isPaused() {
		return paused;
	}
	
	public boolean isFinished() {
		return finished;
	}
	
	public int getNbFinished() {
		return nbFinished;
	}
	
	/* mutateurs */
	
	public void setNbPlayers(int nbPLayers) {
		this.nbPLayers = nbPLayers;
	}
	
	public void setLoadedRate(int loadedRate) {
		this.loadedRate = loadedRate;
	}
	
	public void setLoaded(boolean loaded) {
		this.loaded = loaded;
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

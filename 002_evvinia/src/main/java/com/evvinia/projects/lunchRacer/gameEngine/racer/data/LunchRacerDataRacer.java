/*
 * Holds the whole mutable state of one race: loading progress, the start countdown, the begin
 * date, elapsed race time, pause bookkeeping and the count of finished players.
 * LunchRacerDataRacerManager reads and writes these fields to run the countdown, timing and
 * finish. getRacerShort copies the part other code publishes into a LunchRacerDataRacerShort. All
 * times are milliseconds from java.util.Date.
 */
package com.evvinia.projects.lunchRacer.gameEngine.racer.data;

import com.evvinia.projects.lunchRacer.gameEngine.LunchRacerParam;

import java.util.Date;

/**
 * nbPLayers takes LunchRacerParam.NB_PLAYERS when an instance is built, so a later change to that
 * static only reaches new instances.
 */
public class LunchRacerDataRacer implements Cloneable {
	
	// données
	protected int nbPLayers = LunchRacerParam.NB_PLAYERS;
	
	protected int loadedRate = 0;
	protected boolean loaded = false;
	
	// compte à rebours
	protected int beforeStart = 4;
	/**
	 * The manager turns this off once beforeStart drops below zero, one countdown step after the
	 * race starts.
	 */
	protected boolean displayLED = true;
	
	// la course a commencée
	protected boolean started = false;
	/**
	 * Set at construction; until the start the countdown is measured from this date, then the
	 * manager replaces it with the start moment.
	 */
	protected Date dateBeginRacer = new Date();
	
	// temps de course
	protected long timeRacer = 0;
	
	// la pause
	protected boolean paused = false;
	/**
	 * Paused milliseconds, split by whether the race had started when the pause ended; the manager
	 * subtracts the first from countdown time and the second from race time.
	 */
	protected long unstartedPauseTime = 0;
	protected long startedPauseTime = 0;
	/**
	 * Set when a pause begins and read when it ends, to add the paused span to one of the two
	 * totals.
	 */
	protected Date pauseDate;
	
	/**
	 * Pinned to dateBeginRacer while beforeStart is positive; countdown thresholds are measured
	 * from it.
	 */
	protected long displayTime = 0;
	
	// la course est terminée
	protected boolean finished = false;
	
	// joueurs finis
	protected int nbFinished = 0;
	
	/**
	 * Shallow copy through Object.clone: primitives are copied, the Date fields are shared with
	 * the original. The class implements Cloneable, so the catch and its null result are not
	 * reached in practice.
	 */
	public Object clone() {
		LunchRacerDataRacer o = null;
		
		try {
			o = (LunchRacerDataRacer)super.clone();
		} catch(CloneNotSupportedException cnse) {
			cnse.printStackTrace(System.err);
		}
		
		return o;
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
	
	public boolean isStarted() {
		return started;
	}
	
	public Date getDateBeginRacer() {
		return dateBeginRacer;
	}
	
	public long getTimeRacer() {
		return timeRacer;
	}
	
	public boolean isPaused() {
		return paused;
	}
	
	public long getUnstartedPauseTime() {
		return unstartedPauseTime;
	}
	
	public long getStartedPauseTime() {
		return startedPauseTime;
	}
	
	public Date getPauseDate() {
		return pauseDate;
	}
	
	public long getDisplayTime() {
		return displayTime;
	}
	
	public boolean isFinished() {
		return finished;
	}
	
	public int getNbFinished() {
		return nbFinished;
	}
	
	/**
	 * Copies nine fields; started, the dates, the pause totals and displayTime stay behind, so the
	 * snapshot cannot rebuild the timing.
	 */
	public LunchRacerDataRacerShort getRacerShort() {
		LunchRacerDataRacerShort lrdrs = new LunchRacerDataRacerShort();
		
		lrdrs.setNbPlayers(nbPLayers);
		lrdrs.setLoadedRate(loadedRate);
		lrdrs.setLoaded(loaded);
		lrdrs.setBeforeStart(beforeStart);
		lrdrs.setDisplayLED(displayLED);
		lrdrs.setTimeRacer(timeRacer);
		lrdrs.setPaused(paused);
		lrdrs.setFinished(finished);
		lrdrs.setNbFinished(nbFinished);
		
		return lrdrs;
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
	
	public void setStarted(boolean started) {
		this.started = started;
	}
	
	public void setDateBeginRacer(Date dateBeginRacer) {
		this.dateBeginRacer = dateBeginRacer;
	}
	
	public void setTimeRacer(long timeRacer) {
		this.timeRacer = timeRacer;
	}
	
	public void setPaused(boolean paused) {
		this.paused = paused;
	}
	
	public void setUnstartedPauseTime(long unstartedPauseTime) {
		this.unstartedPauseTime = unstartedPauseTime;
	}
	
	public void setStartedPauseTime(long startedPauseTime) {
		this.startedPauseTime = startedPauseTime;
	}
	
	public void setPauseDate(Date pauseDate) {
		this.pauseDate = pauseDate;
	}
	
	public void setDisplayTime(long displayTime) {
		this.displayTime = displayTime;
	}
	
	public void setFinished(boolean finished) {
		this.finished = finished;
	}
	
	public void setNbFinished(int nbFinished) {
		this.nbFinished = nbFinished;
	}
	
}

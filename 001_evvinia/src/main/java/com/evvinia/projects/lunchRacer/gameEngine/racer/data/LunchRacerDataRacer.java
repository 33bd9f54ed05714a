/*
 * Holds the mutable race-wide state that LunchRacerDataRacerManager updates: loading progress, the
 * pre-start countdown, the race clock with its pause bookkeeping, and finish counting. clone()
 * makes shallow copies. getRacerShort() copies the displayable subset into a Serializable
 * LunchRacerDataRacerShort, leaving out the started flag, both dates, the pause accumulators and
 * displayTime.
 */
package com.evvinia.projects.lunchRacer.gameEngine.racer.data;

import com.evvinia.projects.lunchRacer.gameEngine.LunchRacerParam;

import java.util.Date;

public class LunchRacerDataRacer implements Cloneable {

	/**
	 * Player count that the manager compares nbFinished against to end the race; the manager reads
	 * this field directly.
	 */
	protected int nbPLayers = LunchRacerParam.NB_PLAYERS;

	protected int loadedRate = 0;
	protected int createdRate = 0;
	protected boolean loaded = false;
	protected boolean created = false;

	/**
	 * Countdown counter, decremented by the manager's time(). The race starts when it reaches 0,
	 * and it keeps falling below that.
	 */
	protected int beforeStart = 4;
	protected boolean displayLED = true;
	protected boolean started = false;
	/**
	 * Set at construction and used as the countdown reference; replaced by the real start time
	 * when the countdown reaches 0.
	 */
	protected Date dateBeginRacer = new Date();
	protected long timeRacer = 0;
	protected boolean paused = false;
	/**
	 * Milliseconds spent paused before and after the start, kept apart so countdown time and race
	 * time each subtract only their own pauses.
	 */
	protected long unstartedPauseTime = 0;
	protected long startedPauseTime = 0;
	/**
	 * Null until the first pause; the manager reads it when unpausing.
	 */
	protected Date pauseDate;
	/**
	 * Countdown reference in ms; the manager copies dateBeginRacer here while beforeStart is
	 * positive.
	 */
	protected long displayTime = 0;
	
	protected boolean finished = false;
	/**
	 * Number of players that have finished, which also becomes each new finisher's rank.
	 */
	protected int nbFinished = 0;

	@Override
	public Object clone() {

		LunchRacerDataRacer obj = null;

		try {

			// Object.clone copies field by field, so the clone shares the same Date objects. The
			// catch cannot trigger because the class implements Cloneable.
			obj = (LunchRacerDataRacer) super.clone();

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

	public boolean isStarted() {
		
		return this.started;
	}

	public Date getDateBeginRacer() {
		
		return this.dateBeginRacer;
	}

	public long getTimeRacer() {
		
		return this.timeRacer;
	}

	public boolean isPaused() {
		
		return this.paused;
	}

	public long getUnstartedPauseTime() {
		
		return this.unstartedPauseTime;
	}

	public long getStartedPauseTime() {
		
		return this.startedPauseTime;
	}

	public Date getPauseDate() {
		
		return this.pauseDate;
	}

	public long getDisplayTime() {
		
		return this.displayTime;
	}

	public boolean isFinished() {
		
		return this.finished;
	}

	public int getNbFinished() {
		
		return this.nbFinished;
	}

	public LunchRacerDataRacerShort getRacerShort() {
		
		// Every field of the short form is filled here, so the copy is a complete snapshot of its
		// fields.
		LunchRacerDataRacerShort res = new LunchRacerDataRacerShort();

		res.setNbPlayers(this.nbPLayers);
		res.setLoadedRate(this.loadedRate);
		res.setCreatedRate(this.createdRate);
		res.setLoaded(this.loaded);
		res.setCreated(this.created);
		res.setBeforeStart(this.beforeStart);
		res.setDisplayLED(this.displayLED);
		res.setTimeRacer(this.timeRacer);
		res.setPaused(this.paused);
		res.setFinished(this.finished);
		res.setNbFinished(this.nbFinished);

		return res;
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

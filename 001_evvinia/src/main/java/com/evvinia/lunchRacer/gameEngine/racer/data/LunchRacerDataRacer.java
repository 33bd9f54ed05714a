/*
 * Holds the mutable state of one race: player count, countdown value, start time, elapsed time,
 * pause totals and finish counts. LunchRacerDataRacerManager changes it on each tick. The engine
 * hands GUIs a clone of it, so a GUI reads a copy while the engine keeps writing to this instance.
 */
package com.evvinia.lunchRacer.gameEngine.racer.data;

import java.util.Date;

/**
 *	Racer data. 
 */
public class LunchRacerDataRacer implements Cloneable
{

	/**
	 * The manager compares this with nbFinished; once that many players have finished, the whole
	 * race is marked finished.
	 */
	protected int nbPLayers = 2;
	
	protected int loadedRate = 0;
	protected boolean loaded = false;
	
	/**
	 * 4, 3, 2, 1, 0 (go started)*/
	protected int beforeStart = 4;
	protected boolean displayLED = true;
	protected boolean started = false;
	/**
	 * Holds the construction time until the countdown reaches 0, then the real start time;
	 * timeRacer is measured from it.
	 */
	protected Date dateBeginRacer = new Date();
	protected long timeRacer = 0;
	protected boolean paused = false;
	/**
	 * Milliseconds spent paused before the start; the manager subtracts them from the clock so the
	 * countdown does not advance during a pause.
	 */
	protected long unstartedPauseTime = 0;
	/**
	 * Milliseconds spent paused after the start, subtracted from race and lap times.
	 */
	protected long startedPauseTime = 0;
	/**
	 * Null until the first pause; each pause sets it and each resume reads it to measure the
	 * pause.
	 */
	protected Date pauseDate;
	/**
	 * Countdown reference time, pinned to dateBeginRacer while beforeStart is above 0.
	 */
	protected long displayTime = 0;
	/** All players finished*/
	protected boolean finished = false;
	/**
	 * Also gives ranks: the manager increments it and assigns the new value to the player who just
	 * finished.
	 */
	protected int nbFinished = 0;
	
	public LunchRacerDataRacer()
	{	}
	
	@Override
	public Object clone()
	{
		// Object.clone makes a shallow copy, so the copy shares the original's Date objects. The
		// class implements Cloneable, so the catch path does not run and null is not returned.
		LunchRacerDataRacer c = null;
		try
		{
			c = (LunchRacerDataRacer)super.clone();
		}
		catch(CloneNotSupportedException e)
		{
			e.printStackTrace(System.err);
		}
		return c;
	}
	
	public int getNbPlayers()
	{
		return nbPLayers;
	}

	public int getLoadedRate()
	{
		return loadedRate;
	}

	public boolean isLoaded()
	{
		return loaded;
	}

	public int getBeforeStart()
	{
		return beforeStart;
	}

	public boolean isDisplayLED()
	{
		return displayLED;
	}

	public boolean isStarted()
	{
		return started;
	}

	public Date getDateBeginRacer()
	{
		return dateBeginRacer;
	}

	public long getTimeRacer()
	{
		return timeRacer;
	}

	public boolean isPaused()
	{
		return paused;
	}

	public long getUnstartedPauseTime()
	{
		return unstartedPauseTime;
	}

	public long getStartedPauseTime()
	{
		return startedPauseTime;
	}

	public Date getPauseDate()
	{
		return pauseDate;
	}

	public long getDisplayTime()
	{
		return displayTime;
	}

	public boolean isFinished()
	{
		return finished;
	}
	
	public int getNbFinished()
	{
		return nbFinished;
	}

	public void setNbPlayers(int nbPLayers)
	{
		this.nbPLayers = nbPLayers;
	}

	public void setLoadedRate(int loadedRate)
	{
		this.loadedRate = loadedRate;
	}

	public void setLoaded(boolean loaded)
	{
		this.loaded = loaded;
	}

	public void setBeforeStart(int beforeStart)
	{
		this.beforeStart = beforeStart;
	}

	public void setDisplayLED(boolean displayLED)
	{
		this.displayLED = displayLED;
	}

	public void setStarted(boolean started)
	{
		this.started = started;
	}

	public void setDateBeginRacer(Date dateBeginRacer)
	{
		this.dateBeginRacer = dateBeginRacer;
	}

	public void setTimeRacer(long timeRacer)
	{
		this.timeRacer = timeRacer;
	}

	public void setPaused(boolean paused)
	{
		this.paused = paused;
	}

	public void setUnstartedPauseTime(long pauseTime)
	{
		this.unstartedPauseTime = pauseTime;
	}

	public void setStartedPauseTime(long pauseTime)
	{
		this.startedPauseTime = pauseTime;
	}

	public void setPauseDate(Date pauseDate)
	{
		this.pauseDate = pauseDate;
	}

	public void setDisplayTime(long displayTime)
	{
		this.displayTime = displayTime;
	}

	public void setFinished(boolean finished)
	{
		this.finished = finished;
	}

	public void setNbFinished(int nbFinished)
	{
		this.nbFinished = nbFinished;
	}
	
}

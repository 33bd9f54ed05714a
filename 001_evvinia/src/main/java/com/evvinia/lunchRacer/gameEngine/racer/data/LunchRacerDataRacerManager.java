/*
 * Advances one race's state on each tick: the pause clock, the 1500 ms countdown that starts the
 * race, the running race time, and each player's lap times and finishing rank. setRacer must be
 * called before any other method, since every one of them reads the racer field.
 */
package com.evvinia.lunchRacer.gameEngine.racer.data;

import com.evvinia.lunchRacer.gameEngine.physic.data.LunchRacerDataPlayer;

import java.util.Date;

/**
 *	Apply all modification on Racer.
 */
public class LunchRacerDataRacerManager
{
	
	protected LunchRacerDataRacer racer;
	
	/**
	 * Acts only when the state changes. Pausing records pauseDate; resuming adds the paused span
	 * to the before-start or after-start total, e.g. paused at 10,000 ms and resumed at 12,500 ms
	 * adds 2,500. A resume always follows a pause, so pauseDate is set by then.
	 */
	public void pause(boolean paused)
	{
		if(racer.isPaused() != paused)
		{
			racer.setPaused(paused);
			if(racer.isPaused())
			{
				racer.setPauseDate(new Date());
			}
			else
			{
				Date now = new Date();
				if(!racer.isStarted())
				{
					racer.setUnstartedPauseTime(racer.getUnstartedPauseTime()+(now.getTime()-racer.getPauseDate().getTime()));
				}
				else
				{
					racer.setStartedPauseTime(racer.getStartedPauseTime()+(now.getTime()-racer.getPauseDate().getTime()));
				}
			}
		}
	}
	
	public void time()
	{
		Date now = new Date();
		long time = now.getTime()-racer.getUnstartedPauseTime();

		if(racer.getBeforeStart() > 0 )
		{
			racer.setDisplayTime(racer.getDateBeginRacer().getTime());
		}

		// Countdown step every 1500 ms
		if(!racer.isPaused() && time - racer.getDisplayTime() > 1500*(5-racer.getBeforeStart()))
		{
			// Thresholds grow by 1500 per step from displayTime: 4 becomes 3 after 1500 ms, 1
			// becomes 0 after 6000 ms and starts the race, and 0 becomes -1 after 7500 ms, which
			// hides the LED.
			racer.setBeforeStart(racer.getBeforeStart()-1);
			if(racer.getBeforeStart() <= 0 && !racer.isStarted())
			{
				// The start time is reset here, so race time counts from the end of the countdown,
				// not from construction.
				racer.setDateBeginRacer(new Date());
				racer.setStarted(true);
			}
			if(racer.getBeforeStart() < 0)
			{
				racer.setDisplayLED(false);
			}
		}
		
		long changeTime = 0;
		if(!racer.isStarted())
			changeTime = now.getTime()-racer.getUnstartedPauseTime();
		else
			changeTime = now.getTime()-racer.getStartedPauseTime();
		
		// Before the start this gives the time elapsed in the countdown; after it, the race time
		// minus pauses taken after the start.
		racer.setTimeRacer(changeTime-racer.getDateBeginRacer().getTime());	
	}
	
	
	public void incrNbLap(LunchRacerDataPlayer player)
	{
		player.setNbLap(player.getNbLap()+1);
		// True only the first time a lap number is reached, so decrementing and then incrementing
		// again does not record that lap twice.
		if(player.getNbLap() == player.getLapTimes().size()+1)
		{
			Date date = new Date();
			long time = date.getTime() - racer.getStartedPauseTime();
			// The entry for the lap just completed holds that lap's start time; here it becomes
			// the lap's duration, e.g. a start of 1,000 and a time of 61,000 stores 60,000.
			if(player.getNbLap() > 1 && player.getLapTimes().get(player.getNbLap()-2) != null)
			{
				player.getLapTimes().set(player.getNbLap()-2, new Long(time-player.getOffsetLapTime()));
			}
			if(player.getNbLap() > 1)
			{
				player.setOffsetLapTime(time);
			}
			else
			{
				// The first lap starts at the race start time rather than at the current time.
				player.setOffsetLapTime(racer.getDateBeginRacer().getTime());
			}
			player.getLapTimes().add(player.getOffsetLapTime());
		}
		// Passing lap 3 finishes a player, and the isFinished check makes that happen once.
		if(player.getNbLap() > 3 && !player.isFinished())
		{
			player.setFinished(true);
			racer.setNbFinished(racer.getNbFinished()+1);
			player.setRank(racer.getNbFinished());
			if(racer.getNbFinished() >= racer.nbPLayers)
			{
				racer.setFinished(true);
			}
		}
		
	}
	
	public void decrNbLap(LunchRacerDataPlayer player)
	{
		// Only the counter changes; lapTimes keeps its entries.
		player.setNbLap(player.getNbLap()-1);
	}
	
	public LunchRacerDataRacer getRacer()
	{
		return racer;
	}

	public void setRacer(LunchRacerDataRacer racer)
	{
		this.racer = racer;
	}
	
}

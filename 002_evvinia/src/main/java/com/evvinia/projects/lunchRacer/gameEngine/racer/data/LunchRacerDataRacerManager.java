/*
 * Runs a LunchRacerDataRacer through a race: pause records paused spans, time advances the
 * countdown and computes race time, and incrNbLap stores lap durations and finish ranks on
 * players. setRacer must be called first, since every method reads the racer field.
 */
package com.evvinia.projects.lunchRacer.gameEngine.racer.data;

import com.evvinia.projects.lunchRacer.gameEngine.physic.data.LunchRacerDataPlayer;

import java.util.Date;

public class LunchRacerDataRacerManager {
	
	protected LunchRacerDataRacer racer;
	
	/* méthodes public */
	
	public void pause(boolean paused) {
		// Only a real change is handled, so repeating the same value neither resets pauseDate nor
		// adds time twice.
		if(racer.isPaused() != paused) {
			racer.setPaused(paused);
			
			if(racer.isPaused()) {
				racer.setPauseDate(new Date());
			} else {
				Date date = new Date();
				if(!racer.isStarted()) {
					// The span goes to the total for the phase in force when the pause ends, so a
					// pause spanning the start counts as started pause time.
					racer.setUnstartedPauseTime(racer.getUnstartedPauseTime() + date.getTime() - racer.getPauseDate().getTime());
				} else {
					racer.setStartedPauseTime(racer.getStartedPauseTime() + date.getTime() - racer.getPauseDate().getTime());
				}
			}
		}
	}
	
	public void time() {
		Date date = new Date();
		long time = date.getTime() - racer.getUnstartedPauseTime();
		
		if(racer.getBeforeStart() > 0) {
			racer.setDisplayTime(racer.getDateBeginRacer().getTime());
		}
		
		// Steps when, outside a pause, more than 1500 × (5 − beforeStart) ms have passed since
		// displayTime: from 4, steps fall 1.5, 3, 4.5 and 6 s after the begin date, the last
		// starting the race; the 7.5 s step hides the LED, and beforeStart keeps falling
		// afterwards.
		if(!racer.isPaused() && (time - racer.getDisplayTime()) > (1500 * (5 - racer.getBeforeStart()))) {
			racer.setBeforeStart(racer.getBeforeStart() - 1);
			
			if(racer.getBeforeStart() <= 0 && !racer.isStarted()) {
				racer.setDateBeginRacer(new Date());
				racer.setStarted(true);
			}
			
			if(racer.getBeforeStart() < 0) {
				racer.setDisplayLED(false);
			}
		}
		
		long interval = 0;
		
		if(!racer.isStarted()) {
			interval = date.getTime() - racer.getUnstartedPauseTime();
		} else {
			interval = date.getTime() - racer.getStartedPauseTime();
		}
		
		// E.g. started at T with 2000 ms paused since, at T+10000 the race time is 8000.
		racer.setTimeRacer(interval - racer.getDateBeginRacer().getTime());
	}
	
	public void incrNbLap(LunchRacerDataPlayer key) {
		key.setNbLap(key.getNbLap() + 1);
		
		// The list holds one entry per lap reached, so this holds only the first time a lap number
		// is reached; a crossing undone by decrNbLap and redone adds nothing.
		if(key.getNbLap() == (key.getLapTimes().size() + 1)) {
			long time = new Date().getTime() - racer.getStartedPauseTime();
			
			if(key.getNbLap() > 1 && key.getLapTimes().get(key.getNbLap() - 2) != null) {
				// The entry for the lap just ended still holds its start offset; it becomes that
				// lap's duration.
				key.getLapTimes().set(key.getNbLap() - 2, Long.valueOf(time - key.getOffsetLapTime()));
			}
			
			if(key.getNbLap() > 1) {
				key.setOffsetLapTime(time);
			} else {
				key.setOffsetLapTime(racer.getDateBeginRacer().getTime());
			}
			
			// Appends the new lap's start offset as a placeholder. First crossing adds the begin
			// date; the second replaces it with now minus begin and appends now.
			key.getLapTimes().add(Long.valueOf(key.getOffsetLapTime()));
		}
		
		// The fourth crossing finishes the player, once. Rank is the finish order, counted from 1.
		if(key.getNbLap() > 3 && !key.hasFinished()) {
			key.setFinished(true);
			
			racer.setNbFinished(racer.getNbFinished() + 1);
			
			key.setRank(racer.getNbFinished());
			
			// The race ends once as many players have finished as the racer counts.
			if(racer.getNbFinished() >= racer.nbPLayers) {
				racer.setFinished(true);
			}
		}
	}
	
	public void decrNbLap(LunchRacerDataPlayer key) {
		key.setNbLap(key.getNbLap() - 1);
	}
	
	/* accesseurs */
	
	public LunchRacerDataRacer getRacer() {
		return racer;
	}
	
	/* mutateurs */
	
	public void setRacer(LunchRacerDataRacer racer) {
		this.racer = racer;
	}
	
}

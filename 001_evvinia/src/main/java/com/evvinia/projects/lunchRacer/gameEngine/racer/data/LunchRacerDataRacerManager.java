/*
 * Runs the race clock, the countdown and lap counting on a LunchRacerDataRacer, which must be set
 * through setRacer before any other call. pause() records pause spans, and time() is called
 * repeatedly to step the countdown and refresh timeRacer. incrNbLap and decrNbLap update a
 * player's lap count, lap times and finish rank.
 */
package com.evvinia.projects.lunchRacer.gameEngine.racer.data;

import com.evvinia.projects.lunchRacer.gameEngine.physic.data.LunchRacerDataPlayer;

import java.util.Date;

public class LunchRacerDataRacerManager {

	protected LunchRacerDataRacer racer;

	public void pause(boolean pause) {

		// A call matching the current state does nothing, so pauseDate is read only after a pause
		// has set it. The span counts toward the pre-start or post-start total.
		if (this.racer.isPaused() != pause) {

			this.racer.setPaused(pause);

			if (this.racer.isPaused()) {

				this.racer.setPauseDate(new Date());

			} else {

				Date newDate = new Date();

				if (!this.racer.isStarted()) {

					this.racer.setUnstartedPauseTime(this.racer.getUnstartedPauseTime() + newDate.getTime() - this.racer.getPauseDate().getTime());

				} else {

					this.racer.setStartedPauseTime(this.racer.getStartedPauseTime() + newDate.getTime() - this.racer.getPauseDate().getTime());
				}
			}
		}
	}

	public void time() {

		Date now = new Date();
		long unpausedTime = now.getTime() - this.racer.getUnstartedPauseTime();

		// The reference stops updating once beforeStart reaches 0, so later thresholds still
		// measure from the original begin time.
		if (this.racer.getBeforeStart() > 0) {

			this.racer.setDisplayTime(this.racer.getDateBeginRacer().getTime());
		}

		// each countdown step lasts 1500 ms
		if (!this.racer.isPaused() && unpausedTime - this.racer.getDisplayTime() > (6 - this.racer.getBeforeStart()) * 1500) {

			// From 4, decrements come at 3000, 4500, 6000, 7500 and 9000 ms of unpaused time. At 0
			// the race starts; the 9000 ms threshold is already passed, so the next unpaused call
			// makes it -1 and hides the LED.
			this.racer.setBeforeStart(this.racer.getBeforeStart() - 1);

			if (this.racer.getBeforeStart() <= 0 && !this.racer.isStarted()) {

				this.racer.setDateBeginRacer(new Date());
				this.racer.setStarted(true);
			}

			if (this.racer.getBeforeStart() < 0) {

				this.racer.setDisplayLED(false);
			}
		}

		long beginTime = 0;
		
		if (!this.racer.isStarted()) {
			
			beginTime = now.getTime() - this.racer.getUnstartedPauseTime();
			
		} else {
			
			beginTime = now.getTime() - this.racer.getStartedPauseTime();
		}

		// Before the start this gives countdown time; after it, race time since the new begin date
		// minus post-start pauses.
		this.racer.setTimeRacer(beginTime - this.racer.getDateBeginRacer().getTime());
	}

	public void incrNbLap(LunchRacerDataPlayer player) {

		player.setNbLap(player.getNbLap() + 1);
		
		// Timing runs only for a lap with no entry yet; the last entry holds its lap's start until
		// the next lap replaces it with the duration. At nbLap 1 with [begin], reaching 2 gives
		// [now - begin, now].
		if (player.getNbLap() == player.getLapTimes().size() + 1) {

			Date timeNow = new Date();
			long timeNowAux = timeNow.getTime() - this.racer.getStartedPauseTime();

			if (player.getNbLap() > 1) {

				if (player.getLapTimes().get(player.getNbLap() - 2) != null) {

					player.getLapTimes().set(player.getNbLap() - 2, timeNowAux - player.getOffsetLapTime());
				}
			}

			if (player.getNbLap() > 1) {

				player.setOffsetLapTime(timeNowAux);

			} else {

				player.setOffsetLapTime(this.racer.getDateBeginRacer().getTime());
			}

			player.getLapTimes().add(player.getOffsetLapTime());
		}
		
		// This runs once, the first time nbLap goes above 3. The rank is the finish count at that
		// moment.
		if (player.getNbLap() > 3 && !player.isFinished()) {
			
			player.setFinished(true);
			this.racer.setNbFinished(this.racer.getNbFinished() + 1);
			player.setRank(this.racer.getNbFinished());
			
			if (this.racer.getNbFinished() >= this.racer.nbPLayers) {

				this.racer.setFinished(true);
			}
		}
	}

	public void decrNbLap(LunchRacerDataPlayer player) {

		// There is no lower bound and lap times are untouched, so re-entering an already recorded
		// lap skips the timing in incrNbLap.
		player.setNbLap(player.getNbLap() - 1);
	}

	/**
	 * @return the racer
	 */
	public LunchRacerDataRacer getRacer() {
		
		return this.racer;
	}

	/**
	 * @param racer the racer to set
	 */
	public void setRacer(LunchRacerDataRacer racer) {
		
		this.racer = racer;
	}
}

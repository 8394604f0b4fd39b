/*
 * Accumulates frame time and fires once the total exceeds the beat. It then records that total and
 * restarts from zero, so any overshoot is dropped.
 */
package com.ixletro.swipesoccer.app.utils;

public class TimedTicker {
	public TimedTicker(float beatTime) {
		this(beatTime, false);
	}

	public TimedTicker(float beatTime, boolean tickFirstRun) {
		heartBeat = beatTime;
		if (tickFirstRun) {
			// Preloading a full beat makes the first tick with positive time fire.
			timeElapsed = beatTime;
		}
	}

	public boolean tick(float sec) {
		timeElapsed += sec;
		if (timeElapsed > heartBeat) {
			lastTimeElapsed = timeElapsed;
			timeElapsed = 0;
			return true;
		} else {
			return false;
		}
	}

	public void reset() {
		timeElapsed = 0;
	}

	public void reset(float newHeartBeat) {
		heartBeat = newHeartBeat;
		timeElapsed = 0;
	}

	public float lastTimeElapsed;

	float timeElapsed = 0;
	float heartBeat = 0;
}

/*
 * isTrue answers true on the first n calls after a reset, then false; the default n is 1.
 */
package com.ixletro.swipesoccer.app.utils;

public class OnlyNTimes {
	public OnlyNTimes() {
		reset(1);
	}

	public OnlyNTimes(int t) {
		reset(t);
	}

	public void reset(int t) {
		n = t;
		counter = 0;
	}

	public boolean isTrue() {
		if (counter < n) {
			counter++;
			return true;
		}
		return false;
	}

	private int counter = 0;
	private int n = 0;
}

/*
 * Unit checks for three small helpers: formation parsing, a time-based ticker and a counter that
 * answers true a fixed number of times.
 */
package com.ixletro.swipesoccer.app.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

	@Test
	public void formationStringsNeedThreeRows() {
		assertEquals("[2, 2, 1]", GameUtils.stringToFormation("2-2-1").toString());
		// A string with two rows is rejected with null.
		assertNull(GameUtils.stringToFormation("2-3"));
	}

	@Test
	public void aTickerFiresOncePastItsBeatAndDropsTheOvershoot() {
		TimedTicker ticker = new TimedTicker(1f);
		assertFalse(ticker.tick(0.6f));
		assertTrue(ticker.tick(0.6f));
		// 0.6 + 0.6 = 1.2 passes the beat of 1, so the second tick fires and records 1.2; the next
		// tick counts again from 0.6 and does not fire.
		assertEquals(1.2f, ticker.lastTimeElapsed, 0.001);
		assertFalse(ticker.tick(0.6f));
		// Passing true makes a new ticker fire on its very first tick.
		assertTrue(new TimedTicker(1f, true).tick(0.01f));
	}

	@Test
	public void onlyNTimesIsTrueForItsFirstCallsUntilReset() {
		OnlyNTimes twice = new OnlyNTimes(2);
		assertTrue(twice.isTrue());
		assertTrue(twice.isTrue());
		assertFalse(twice.isTrue());
		twice.reset(1);
		assertTrue(twice.isTrue());
		assertFalse(twice.isTrue());
	}
}

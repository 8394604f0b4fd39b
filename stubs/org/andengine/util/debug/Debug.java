// Stand-in for AndEngine's Debug (plain stand-in, see stubs/ in the README): errors go to Android's log.
package org.andengine.util.debug;

import android.util.Log;

public class Debug {
	public enum DebugLevel {
		NONE, ALL
	}

	private static DebugLevel sDebugLevel = DebugLevel.ALL;

	public static void setDebugLevel(final DebugLevel pDebugLevel) {
		sDebugLevel = pDebugLevel;
	}

	public static void e(final String pMessage, final Throwable pThrowable) {
		if (sDebugLevel != DebugLevel.NONE) {
			Log.e("AndEngine", pMessage, pThrowable);
		}
	}
}

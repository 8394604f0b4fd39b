// Stand-in for AndEngine's ScreenOrientation (plain stand-in, see stubs/ in the README).
package org.andengine.engine.options;

public enum ScreenOrientation {
	LANDSCAPE_FIXED
}

// Stand-in for AndEngine's HorizontalAlign (plain stand-in, see stubs/ in the README).
package org.andengine.util;

public enum HorizontalAlign {
	LEFT, CENTER
}

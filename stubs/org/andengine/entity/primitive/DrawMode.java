// Stand-in for AndEngine's DrawMode (plain stand-in, see stubs/ in the README).
package org.andengine.entity.primitive;

public enum DrawMode {
	TRIANGLE_FAN
}

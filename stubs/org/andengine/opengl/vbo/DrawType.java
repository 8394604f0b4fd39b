// Stand-in for AndEngine's DrawType (plain stand-in, see stubs/ in the README).
package org.andengine.opengl.vbo;

public enum DrawType {
	STATIC
}

// Stand-in for AndEngine's IFont (plain stand-in, see stubs/ in the README).
package org.andengine.opengl.font;

public interface IFont {
	float getSize();

	void load();
}

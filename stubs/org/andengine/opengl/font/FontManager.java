// Stand-in for AndEngine's FontManager (plain stand-in, see stubs/ in the README).
package org.andengine.opengl.font;

public class FontManager {
}

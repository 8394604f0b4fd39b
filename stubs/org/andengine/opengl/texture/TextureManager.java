// Stand-in for AndEngine's TextureManager (plain stand-in, see stubs/ in the README).
package org.andengine.opengl.texture;

public class TextureManager {
}

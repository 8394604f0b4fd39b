// Stand-in for AndEngine's Font (plain stand-in, see stubs/ in the README): a font file from the assets
// at a size; nothing is rendered.
package org.andengine.opengl.font;

public class Font implements IFont {
	private final float mSize;

	Font(final float pSize) {
		mSize = pSize;
	}

	public float getSize() { return mSize; }

	/** Its glyphs only matter to a renderer. */
	public void load() {
	}
}

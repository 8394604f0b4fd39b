// Stand-in for AndEngine's Font (plain stand-in, see stubs/ in the README): a font file from the assets
// at a size; nothing is rendered.
package org.andengine.opengl.font;

public class Font implements IFont {
	private final String mAssetPath;
	private final float mSize;
	private boolean mLoaded;

	Font(final String pAssetPath, final float pSize) {
		mAssetPath = pAssetPath;
		mSize = pSize;
	}

	public String getAssetPath() { return mAssetPath; }

	public float getSize() { return mSize; }

	public boolean isLoaded() { return mLoaded; }

	public void load() {
		mLoaded = true;
	}
}

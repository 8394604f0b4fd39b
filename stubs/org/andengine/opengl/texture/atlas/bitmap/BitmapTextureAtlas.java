// Stand-in for AndEngine's BitmapTextureAtlas (plain stand-in, see stubs/ in the README): a texture of a
// size that is loaded or not.
package org.andengine.opengl.texture.atlas.bitmap;

import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;

public class BitmapTextureAtlas {
	private final int mWidth;
	private final int mHeight;
	private boolean mLoaded;

	public BitmapTextureAtlas(final TextureManager pTextureManager, final int pWidth, final int pHeight,
			final TextureOptions pTextureOptions) {
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public int getWidth() { return mWidth; }

	public int getHeight() { return mHeight; }

	public boolean isLoadedToHardware() { return mLoaded; }

	public void load() {
		mLoaded = true;
	}

	public void unload() {
		mLoaded = false;
	}
}

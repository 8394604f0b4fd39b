// Stand-in for AndEngine's TiledTextureRegion (plain stand-in, see stubs/ in the README): an image split
// into its columns and rows of tiles.
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

public class TiledTextureRegion extends TextureRegion {
	private final int mTileColumns;
	private final int mTileRows;

	public TiledTextureRegion(final BitmapTextureAtlas pTexture, final float pWidth, final float pHeight,
			final int pTileColumns, final int pTileRows) {
		super(pTexture, pWidth, pHeight);
		mTileColumns = pTileColumns;
		mTileRows = pTileRows;
	}

	public int getTileCount() { return mTileColumns * mTileRows; }

	public float getTileWidth() { return getWidth() / mTileColumns; }

	public float getTileHeight() { return getHeight() / mTileRows; }
}

// Stand-in for AndEngine's BitmapTextureAtlasTextureRegionFactory (plain stand-in, see stubs/ in the
// README): a region takes its image's size, read from the activity's assets; a missing asset fails
// as on a device.
package org.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;

public class BitmapTextureAtlasTextureRegionFactory {
	private static String sAssetBasePath = "";

	public static void setAssetBasePath(final String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	public static TextureRegion createFromAsset(final BuildableBitmapTextureAtlas pAtlas, final Context pContext,
			final String pAssetPath) {
		final BitmapFactory.Options bounds = decodeBounds(pContext, pAssetPath);
		final TextureRegion region = new TextureRegion(pAtlas, bounds.outWidth, bounds.outHeight);
		pAtlas.mRegions.add(region);
		return region;
	}

	public static TiledTextureRegion createTiledFromAsset(final BuildableBitmapTextureAtlas pAtlas,
			final Context pContext, final String pAssetPath, final int pTileColumns, final int pTileRows) {
		final BitmapFactory.Options bounds = decodeBounds(pContext, pAssetPath);
		final TiledTextureRegion region = new TiledTextureRegion(pAtlas, bounds.outWidth, bounds.outHeight,
				pTileColumns, pTileRows);
		pAtlas.mRegions.add(region);
		return region;
	}

	private static BitmapFactory.Options decodeBounds(final Context pContext, final String pAssetPath) {
		final String path = sAssetBasePath + pAssetPath;
		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		try (InputStream in = pContext.getAssets().open(path)) {
			BitmapFactory.decodeStream(in, null, options);
		} catch (final IOException e) {
			// This stub throws on a missing asset, while AndEngine logs the error and goes on with
			// a region of zero size.
			throw new IllegalArgumentException("Texture asset not found: " + path, e);
		}
		return options;
	}
}

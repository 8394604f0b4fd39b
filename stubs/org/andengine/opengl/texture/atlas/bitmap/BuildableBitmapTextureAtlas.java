// Stand-in for AndEngine's BuildableBitmapTextureAtlas (plain stand-in, see stubs/ in the README): holds
// the regions made from it; building fails when one of them is larger than the atlas.
package org.andengine.opengl.texture.atlas.bitmap;

import java.util.ArrayList;
import java.util.List;

import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.texture.region.TextureRegion;

public class BuildableBitmapTextureAtlas extends BitmapTextureAtlas {
	final List<TextureRegion> mRegions = new ArrayList<TextureRegion>();

	public BuildableBitmapTextureAtlas(final TextureManager pTextureManager, final int pWidth, final int pHeight,
			final TextureOptions pTextureOptions) {
		super(pTextureManager, pWidth, pHeight, pTextureOptions);
	}

	public void build(final ITextureAtlasBuilder<TextureRegion> pTextureAtlasBuilder)
			throws ITextureAtlasBuilder.TextureAtlasBuilderException {
		for (TextureRegion region : mRegions) {
			if (region.getWidth() > getWidth() || region.getHeight() > getHeight()) {
				throw new ITextureAtlasBuilder.TextureAtlasBuilderException("Region does not fit the atlas.");
			}
		}
	}
}

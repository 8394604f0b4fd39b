// Stand-in for AndEngine's BlackPawnTextureAtlasBuilder (plain stand-in, see stubs/ in the README): its
// spacing and padding only matter to a renderer.
package org.andengine.opengl.texture.atlas.buildable.builder;

public class BlackPawnTextureAtlasBuilder<T> implements ITextureAtlasBuilder<T> {
	public BlackPawnTextureAtlasBuilder(final int pTextureAtlasBorderSpacing,
			final int pTextureAtlasSourceSpacing, final int pTextureAtlasSourcePadding) {
	}
}

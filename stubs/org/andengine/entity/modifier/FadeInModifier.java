// Stand-in for AndEngine's FadeInModifier (plain stand-in, see stubs/ in the README): alpha 0 to 1.
package org.andengine.entity.modifier;

public class FadeInModifier extends AlphaModifier {
	public FadeInModifier(final float pDuration) {
		super(pDuration, 0, 1);
	}

	@Override
	public FadeInModifier deepCopy() {
		return (FadeInModifier) super.deepCopy();
	}
}

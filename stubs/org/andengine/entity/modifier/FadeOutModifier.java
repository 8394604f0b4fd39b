// Stand-in for AndEngine's FadeOutModifier (plain stand-in, see stubs/ in the README): alpha 1 to 0.
package org.andengine.entity.modifier;

public class FadeOutModifier extends AlphaModifier {
	public FadeOutModifier(final float pDuration) {
		super(pDuration, 1, 0);
	}

	@Override
	public FadeOutModifier deepCopy() {
		return (FadeOutModifier) super.deepCopy();
	}
}

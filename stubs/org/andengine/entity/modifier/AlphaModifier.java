// Stand-in for AndEngine's AlphaModifier (plain stand-in, see stubs/ in the README).
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class AlphaModifier extends SingleValueEntityModifier {
	public AlphaModifier(final float pDuration, final float pFromAlpha, final float pToAlpha) {
		super(pDuration, pFromAlpha, pToAlpha, null);
	}

	@Override
	protected void onSetValue(final IEntity pItem, final float pRatio, final float pValue) {
		pItem.setAlpha(pValue);
	}
}

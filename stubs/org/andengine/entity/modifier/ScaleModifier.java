// Stand-in for AndEngine's ScaleModifier (plain stand-in, see stubs/ in the README).
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

/**
 * The ramped value becomes one uniform scale for both axes.
 */
public class ScaleModifier extends SingleValueEntityModifier {
	public ScaleModifier(final float pDuration, final float pFromScale, final float pToScale) {
		this(pDuration, pFromScale, pToScale, null);
	}

	public ScaleModifier(final float pDuration, final float pFromScale, final float pToScale,
			final IEntityModifierListener pListener) {
		super(pDuration, pFromScale, pToScale, pListener);
	}

	@Override
	protected void onSetValue(final IEntity pItem, final float pRatio, final float pValue) {
		pItem.setScale(pValue);
	}
}

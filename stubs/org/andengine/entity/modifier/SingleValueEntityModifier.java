// Stand-in for AndEngine's single value modifiers (plain stand-in, see stubs/ in the README): moves a
// value from one number to another over the duration.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public abstract class SingleValueEntityModifier extends EntityModifier {
	private final float mFromValue;
	private final float mToValue;

	protected SingleValueEntityModifier(final float pDuration, final float pFromValue, final float pToValue,
			final IEntityModifierListener pListener) {
		super(pDuration, pListener);
		mFromValue = pFromValue;
		mToValue = pToValue;
	}

	@Override
	protected float onAdvance(final float pSecondsElapsed, final IEntity pItem) {
		final float used = Math.min(pSecondsElapsed, mDuration - mSecondsElapsed);
		mSecondsElapsed += used;
		final float ratio = mDuration <= 0 ? 1 : mSecondsElapsed / mDuration;
		onSetValue(pItem, ratio, mFromValue + (mToValue - mFromValue) * ratio);
		if (mSecondsElapsed >= mDuration) {
			finish();
		}
		return used;
	}

	protected abstract void onSetValue(IEntity pItem, float pRatio, float pValue);
}

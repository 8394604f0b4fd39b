// Stand-in for AndEngine's LoopEntityModifier (plain stand-in, see stubs/ in the README): runs its
// modifier again and again, never finishing.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

/**
 * Each frame the wrapped modifier gets all the elapsed time, and any seconds left once it finishes
 * go into a fresh pass.
 */
public class LoopEntityModifier extends EntityModifier {
	private IEntityModifier mModifier;

	public LoopEntityModifier(final IEntityModifier pModifier) {
		super(Float.POSITIVE_INFINITY, null);
		mModifier = pModifier;
	}

	@Override
	protected float onAdvance(final float pSecondsElapsed, final IEntity pItem) {
		float left = pSecondsElapsed;
		while (left > 0) {
			left -= mModifier.onUpdate(left, pItem);
			if (!mModifier.isFinished()) {
				break;
			}
			mModifier.reset();
			if (mModifier.getDuration() <= 0) {
				break;
			}
		}
		return pSecondsElapsed;
	}

	@Override
	public void reset() {
		super.reset();
		mModifier.reset();
	}

	@Override
	public LoopEntityModifier deepCopy() {
		final LoopEntityModifier copy = (LoopEntityModifier) super.deepCopy();
		copy.mModifier = mModifier.deepCopy();
		return copy;
	}
}

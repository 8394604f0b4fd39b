// Stand-in for AndEngine's SequenceEntityModifier (plain stand-in, see stubs/ in the README): runs its
// modifiers one after another.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

/**
 * The duration is the sum of its parts' durations, and seconds a finished part leaves over go on
 * to the next part within the same frame.
 */
public class SequenceEntityModifier extends EntityModifier {
	private IEntityModifier[] mModifiers;
	private int mCurrent;

	public SequenceEntityModifier(final IEntityModifier... pModifiers) {
		super(sum(pModifiers), null);
		mModifiers = pModifiers;
	}

	private static float sum(final IEntityModifier[] pModifiers) {
		float duration = 0;
		for (IEntityModifier modifier : pModifiers) {
			duration += modifier.getDuration();
		}
		return duration;
	}

	@Override
	protected float onAdvance(final float pSecondsElapsed, final IEntity pItem) {
		float left = pSecondsElapsed;
		while (mCurrent < mModifiers.length) {
			left -= mModifiers[mCurrent].onUpdate(left, pItem);
			if (!mModifiers[mCurrent].isFinished()) {
				break;
			}
			mCurrent++;
		}
		if (mCurrent == mModifiers.length) {
			finish();
		}
		return pSecondsElapsed - left;
	}

	@Override
	public void reset() {
		super.reset();
		mCurrent = 0;
		for (IEntityModifier modifier : mModifiers) {
			modifier.reset();
		}
	}

	@Override
	public SequenceEntityModifier deepCopy() {
		final SequenceEntityModifier copy = (SequenceEntityModifier) super.deepCopy();
		copy.mModifiers = copyAll(mModifiers);
		copy.mCurrent = 0;
		return copy;
	}

	static IEntityModifier[] copyAll(final IEntityModifier[] pModifiers) {
		final IEntityModifier[] copies = new IEntityModifier[pModifiers.length];
		for (int i = 0; i < copies.length; i++) {
			copies[i] = pModifiers[i].deepCopy();
		}
		return copies;
	}
}

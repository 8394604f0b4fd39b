// Stand-in for AndEngine's ParallelEntityModifier (plain stand-in, see stubs/ in the README): runs its
// modifiers together until the longest is done.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class ParallelEntityModifier extends EntityModifier {
	private IEntityModifier[] mModifiers;

	/**
	 * An empty list is accepted here and finishes on its first update, whereas AndEngine's
	 * ParallelEntityModifier throws on an empty list.
	 */
	public ParallelEntityModifier(final IEntityModifier... pModifiers) {
		super(longest(pModifiers), null);
		mModifiers = pModifiers;
	}

	private static float longest(final IEntityModifier[] pModifiers) {
		float duration = 0;
		for (IEntityModifier modifier : pModifiers) {
			duration = Math.max(duration, modifier.getDuration());
		}
		return duration;
	}

	@Override
	protected float onAdvance(final float pSecondsElapsed, final IEntity pItem) {
		float used = 0;
		boolean finished = true;
		for (IEntityModifier modifier : mModifiers) {
			used = Math.max(used, modifier.onUpdate(pSecondsElapsed, pItem));
			finished &= modifier.isFinished();
		}
		if (finished) {
			finish();
		}
		return used;
	}

	@Override
	public void reset() {
		super.reset();
		for (IEntityModifier modifier : mModifiers) {
			modifier.reset();
		}
	}

	@Override
	public ParallelEntityModifier deepCopy() {
		final ParallelEntityModifier copy = (ParallelEntityModifier) super.deepCopy();
		copy.mModifiers = SequenceEntityModifier.copyAll(mModifiers);
		return copy;
	}
}

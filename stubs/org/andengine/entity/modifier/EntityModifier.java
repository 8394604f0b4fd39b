// Stand-in for AndEngine's entity modifier base (plain stand-in, see stubs/ in the README): runs for its
// duration, then calls onModifierFinished, which tells its listener.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public abstract class EntityModifier implements IEntityModifier, Cloneable {
	protected final float mDuration;
	protected float mSecondsElapsed;
	private boolean mStarted;
	private boolean mFinished;
	private final IEntityModifierListener mListener;

	protected EntityModifier(final float pDuration, final IEntityModifierListener pListener) {
		mDuration = pDuration;
		mListener = pListener;
	}

	public float getDuration() { return mDuration; }

	public boolean isFinished() { return mFinished; }

	public void reset() {
		mSecondsElapsed = 0;
		mStarted = false;
		mFinished = false;
	}

	public float onUpdate(final float pSecondsElapsed, final IEntity pItem) {
		if (mFinished) {
			return 0;
		}
		if (!mStarted) {
			mStarted = true;
			if (mListener != null) {
				mListener.onModifierStarted(this, pItem);
			}
		}
		final float used = onAdvance(pSecondsElapsed, pItem);
		if (mFinished) {
			onModifierFinished(pItem);
		}
		return used;
	}

	/** Moves the modifier on and calls finish() once it is done; returns the seconds used. */
	protected abstract float onAdvance(float pSecondsElapsed, IEntity pItem);

	protected void finish() {
		mFinished = true;
	}

	protected void onModifierFinished(final IEntity pItem) {
		if (mListener != null) {
			mListener.onModifierFinished(this, pItem);
		}
	}

	/** A copy of this modifier, a subclass's hooks included, from its start. */
	public EntityModifier deepCopy() {
		try {
			final EntityModifier copy = (EntityModifier) clone();
			copy.mSecondsElapsed = 0;
			copy.mStarted = false;
			copy.mFinished = false;
			return copy;
		} catch (final CloneNotSupportedException e) {
			throw new IllegalStateException(e);
		}
	}
}

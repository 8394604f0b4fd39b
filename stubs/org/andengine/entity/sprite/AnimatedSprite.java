// Stand-in for AndEngine's AnimatedSprite (plain stand-in, see stubs/ in the README): steps through the
// tiles of its tiled region by the given frame durations and tells its listener when a loop ends.
package org.andengine.entity.sprite;

import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class AnimatedSprite extends Sprite {
	public interface IAnimationListener {
		void onAnimationStarted(AnimatedSprite pAnimatedSprite, int pInitialLoopCount);

		void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite, int pOldFrameIndex, int pNewFrameIndex);

		void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite, int pRemainingLoopCount, int pInitialLoopCount);

		void onAnimationFinished(AnimatedSprite pAnimatedSprite);
	}

	private final int mTileCount;
	private int mCurrentTileIndex;
	private boolean mAnimationRunning;
	private long[] mFrameDurations;
	private int mFirstTile;
	private boolean mLoop;
	private int mFrame;
	private long mFrameTime;
	private IAnimationListener mListener;

	public AnimatedSprite(final float pX, final float pY, final TiledTextureRegion pTiledTextureRegion,
			final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTiledTextureRegion.getTileWidth(), pTiledTextureRegion.getTileHeight(), pTiledTextureRegion,
				pVertexBufferObjectManager);
		mTileCount = pTiledTextureRegion.getTileCount();
	}

	public int getCurrentTileIndex() { return mCurrentTileIndex; }

	/**
	 * This stub ignores pLastTileIndex and plays as many tiles as there are durations, counting up
	 * from the first tile; AndEngine plays the tiles from the first index through the last.
	 */
	public void animate(final long[] pFrameDurations, final int pFirstTileIndex, final int pLastTileIndex,
			final boolean pLoop) {
		start(pFrameDurations, pFirstTileIndex, pLoop, null);
	}

	/** Runs once through every tile, each for the given milliseconds. */
	public void animate(final long pFrameDurationEach, final IAnimationListener pAnimationListener) {
		final long[] durations = new long[mTileCount];
		java.util.Arrays.fill(durations, pFrameDurationEach);
		start(durations, 0, false, pAnimationListener);
	}

	private void start(final long[] pFrameDurations, final int pFirstTile, final boolean pLoop,
			final IAnimationListener pListener) {
		mFrameDurations = pFrameDurations;
		mFirstTile = pFirstTile;
		mLoop = pLoop;
		mListener = pListener;
		mFrame = 0;
		mFrameTime = 0;
		mCurrentTileIndex = pFirstTile;
		mAnimationRunning = true;
		if (mListener != null) {
			mListener.onAnimationStarted(this, 0);
		}
	}

	public void stopAnimation() {
		mAnimationRunning = false;
	}

	public void stopAnimation(final int pTileIndex) {
		mAnimationRunning = false;
		mCurrentTileIndex = pTileIndex;
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		if (!mAnimationRunning) {
			return;
		}
		mFrameTime += (long) (pSecondsElapsed * 1000);
		while (mAnimationRunning && mFrameTime >= mFrameDurations[mFrame]) {
			mFrameTime -= mFrameDurations[mFrame];
			// This stub never calls onAnimationFrameChanged, while AndEngine calls it on each
			// frame change.
			if (++mFrame < mFrameDurations.length) {
				mCurrentTileIndex = mFirstTile + mFrame;
			} else if (mLoop) {
				mFrame = 0;
				mCurrentTileIndex = mFirstTile;
			} else {
				mAnimationRunning = false;
				final IAnimationListener listener = mListener;
				if (listener != null) {
					listener.onAnimationLoopFinished(this, 0, 1);
					listener.onAnimationFinished(this);
				}
			}
		}
	}
}

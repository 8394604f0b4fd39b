// Stand-in for AndEngine's Sound (plain stand-in, see stubs/ in the README): nothing is heard; it keeps
// whether it plays, loops or is paused, and how often it was played.
package org.andengine.audio.sound;

public class Sound {
	private boolean mPlaying;
	private boolean mPaused;
	private boolean mLooping;
	private int mPlayCount;

	public boolean isPlaying() { return mPlaying; }

	public boolean isPaused() { return mPaused; }

	public boolean isLooping() { return mLooping; }

	public int getPlayCount() { return mPlayCount; }

	public void setLooping(final boolean pLooping) {
		mLooping = pLooping;
	}

	public void play() {
		mPlayCount++;
		mPlaying = true;
		mPaused = false;
	}

	public void stop() {
		mPlaying = false;
		mPaused = false;
	}

	public void pause() {
		if (mPlaying) {
			mPlaying = false;
			mPaused = true;
		}
	}

	public void resume() {
		if (mPaused) {
			mPaused = false;
			mPlaying = true;
		}
	}
}

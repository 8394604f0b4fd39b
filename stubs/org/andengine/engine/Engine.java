// Stand-in for AndEngine's Engine (plain stand-in, see stubs/ in the README): holds the current scene and
// the camera, runs about 60 frames a second on the main looper while started, and hands the view's
// touches to the HUD and the scene in the camera's coordinates. It draws nothing.
package org.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.andengine.audio.sound.SoundManager;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Engine implements View.OnTouchListener {
	private static final long FRAME_MILLIS = 16;

	private final EngineOptions mEngineOptions;
	private final TextureManager mTextureManager = new TextureManager();
	private final FontManager mFontManager = new FontManager();
	private final VertexBufferObjectManager mVertexBufferObjectManager = new VertexBufferObjectManager();
	private final SoundManager mSoundManager = new SoundManager();
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private Scene mScene;
	private boolean mRunning;
	private long mLastFrameMillis;

	private final Runnable mFrame = new Runnable() {
		@Override
		public void run() {
			final long now = SystemClock.uptimeMillis();
			final float seconds = (now - mLastFrameMillis) / 1000f;
			mLastFrameMillis = now;
			onUpdate(seconds);
			if (mRunning) {
				mHandler.postDelayed(this, FRAME_MILLIS);
			}
		}
	};

	public Engine(final EngineOptions pEngineOptions) {
		mEngineOptions = pEngineOptions;
	}

	public Camera getCamera() { return mEngineOptions.getCamera(); }

	public Scene getScene() { return mScene; }

	public void setScene(final Scene pScene) {
		mScene = pScene;
	}

	public TextureManager getTextureManager() { return mTextureManager; }

	public FontManager getFontManager() { return mFontManager; }

	public VertexBufferObjectManager getVertexBufferObjectManager() { return mVertexBufferObjectManager; }

	public SoundManager getSoundManager() { return mSoundManager; }

	/** Starts the frames; the first runs at once, each later one about 16 ms after the last. */
	public void start() {
		if (!mRunning) {
			mRunning = true;
			mLastFrameMillis = SystemClock.uptimeMillis();
			mHandler.post(mFrame);
		}
	}

	public void stop() {
		mRunning = false;
		mHandler.removeCallbacks(mFrame);
	}

	/** One frame: the scene, then the camera's HUD. */
	public void onUpdate(final float pSecondsElapsed) {
		if (mScene != null) {
			mScene.onUpdate(pSecondsElapsed);
		}
		final HUD hud = getCamera().getHUD();
		if (hud != null) {
			hud.onUpdate(pSecondsElapsed);
		}
	}

	/** A touch on the view, stretched onto the camera, goes to the HUD and then to the scene. */
	@Override
	public boolean onTouch(final View pView, final MotionEvent pEvent) {
		final int action;
		switch (pEvent.getActionMasked()) {
			case MotionEvent.ACTION_DOWN: action = TouchEvent.ACTION_DOWN; break;
			case MotionEvent.ACTION_MOVE: action = TouchEvent.ACTION_MOVE; break;
			case MotionEvent.ACTION_UP: action = TouchEvent.ACTION_UP; break;
			default: return false;
		}
		final TouchEvent touch = new TouchEvent(action, pEvent.getX() * getCamera().getWidth() / pView.getWidth(),
				pEvent.getY() * getCamera().getHeight() / pView.getHeight());
		final HUD hud = getCamera().getHUD();
		if (hud != null && hud.onSceneTouchEvent(touch)) {
			return true;
		}
		return mScene != null && mScene.onSceneTouchEvent(touch);
	}
}

// Stand-in for AndEngine's BaseGameActivity (plain stand-in, see stubs/ in the README): an Activity
// whose content view takes the touches. Created, it asks for the engine options and the engine; once
// resumed (after the subclass's onResume has returned, when a device's surface is ready) it creates
// the game's resources, scene and population, then runs the engine while the activity is resumed.
package org.andengine.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import org.andengine.engine.Engine;
import org.andengine.entity.scene.Scene;
import org.andengine.ui.IGameInterface;

public abstract class BaseGameActivity extends Activity implements IGameInterface {
	private Engine mEngine;
	private boolean mGameCreated;

	public Engine getEngine() { return mEngine; }

	@Override
	public Engine onCreateEngine(final org.andengine.engine.options.EngineOptions pEngineOptions) {
		return new Engine(pEngineOptions);
	}

	@Override
	protected void onCreate(final Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		mEngine = onCreateEngine(onCreateEngineOptions());
		final View view = new View(this);
		view.setOnTouchListener(mEngine);
		setContentView(view);
	}

	@Override
	protected void onPostResume() {
		super.onPostResume();
		if (!mGameCreated) {
			mGameCreated = true;
			try {
				onCreateGame();
			} catch (final Exception e) {
				throw new RuntimeException(e);
			}
		}
		mEngine.start();
	}

	private void onCreateGame() throws Exception {
		onCreateResources(new OnCreateResourcesCallback() {
			@Override
			public void onCreateResourcesFinished() {
			}
		});
		onCreateScene(new OnCreateSceneCallback() {
			@Override
			public void onCreateSceneFinished(final Scene pScene) {
				mEngine.setScene(pScene);
			}
		});
		onPopulateScene(mEngine.getScene(), new OnPopulateSceneCallback() {
			@Override
			public void onPopulateSceneFinished() {
			}
		});
	}

	@Override
	protected void onPause() {
		super.onPause();
		mEngine.stop();
	}
}

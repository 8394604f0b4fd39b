/*
 * Android entry point that starts the game through AndEngine's callbacks, which run in order.
 * Engine options sets up the camera, screen, sound and event bus, and the engine is capped at 60
 * frames per second. Resources loads the splash assets; scene creates the effects manager, game
 * data and scene manager and returns the splash scene; populate loads the splash scene. The shared
 * GameObjects registry is built with the activity and filled along the way. Back presses go to the
 * current scene, and pause or resume pauses or resumes the match ambience.
 */
package com.ixletro.swipesoccer.app;

import com.ixletro.swipesoccer.app.data.GameData;
import com.ixletro.swipesoccer.app.data.GameOptions;
import com.ixletro.swipesoccer.app.resources.ResourceManager;
import com.ixletro.swipesoccer.app.scenes.BaseScene;
import com.ixletro.swipesoccer.app.scenes.SceneManager;
import com.ixletro.swipesoccer.app.utils.LogUtils;

import org.andengine.engine.Engine;
import org.andengine.engine.LimitedFPSEngine;
import org.andengine.engine.camera.BoundCamera;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.ui.IGameInterface;
import org.andengine.ui.activity.BaseGameActivity;
import org.andengine.util.debug.Debug;

public class MainActivity extends BaseGameActivity {
	private GameObjects gameObjects = new GameObjects(this);
	private SceneManager sceneManager;
	private EventBus eventBus;
	private ResourceManager resourceManager;
	private EffectsManager effectsManager;
	private Camera mainCamera;
	private GameData gameData;

	@Override
	public Engine onCreateEngine(EngineOptions pEngineOptions) {
		return new LimitedFPSEngine(pEngineOptions, 60);
	}

	@Override
	public EngineOptions onCreateEngineOptions() {

		Debug.setDebugLevel(Debug.DebugLevel.ALL);

		// Camera
		mainCamera = new BoundCamera(0, 0, GameOptions.SCREEN_WIDTH,
				GameOptions.SCREEN_HEIGHT);

		final FillResolutionPolicy fillResolutionPolicy = new FillResolutionPolicy();
		final EngineOptions engineOptions = new EngineOptions(
				true,
				ScreenOrientation.LANDSCAPE_FIXED, fillResolutionPolicy,
				mainCamera);

		// The engine only creates its sound manager when asked, and the sounds played through
		// EffectsManager need it.
		engineOptions.getAudioOptions().setNeedsSound(true);
		gameObjects.setEngineOptions(engineOptions);
		// Initialize Event Bus
		eventBus = new EventBus(gameObjects);
		LogUtils.level = LogUtils.LogLevel.ERROR;

		return engineOptions;
	}

	@Override
	public void onCreateResources(
			IGameInterface.OnCreateResourcesCallback pOnCreateResourcesCallback)
			throws Exception {
		gameObjects.setGameActivity(this); // this sets the engine as well.

		// Start loading splash resources
		resourceManager = new ResourceManager(gameObjects);
		gameObjects.getResourceManager().loadSplashResources();

		pOnCreateResourcesCallback.onCreateResourcesFinished();
	}

	@Override
	public void onCreateScene(IGameInterface.OnCreateSceneCallback pOnCreateSceneCallback)
			throws Exception {
		effectsManager = new EffectsManager(gameObjects);
		gameData = new GameData(gameObjects);
		sceneManager = new SceneManager(gameObjects);
		pOnCreateSceneCallback.onCreateSceneFinished(gameObjects
				.getSceneManager().getScene(SceneManager.SceneType.SCENE_SPLASH));
	}

	@Override
	public void onPopulateScene(Scene pScene,
			IGameInterface.OnPopulateSceneCallback pOnPopulateSceneCallback) throws Exception {
		gameObjects.getSceneManager().loadScene(
				SceneManager.SceneType.SCENE_SPLASH);
		pOnPopulateSceneCallback.onPopulateSceneFinished();

	}

	@Override
	public void onBackPressed() {
		// Every scene the engine shows must be a BaseScene, or this cast throws
		// ClassCastException.
		BaseScene currentScene = (BaseScene) gameObjects.getGameEngine()
				.getScene();
		currentScene.onBackButtonPressed(); // all scenes have their own back
											// button implementations
	}

	// Activity managed Lifecycle methods

	@Override
	public void onPause() {
		super.onPause();
		// effectsManager is set only in onCreateScene, so a pause or resume that comes earlier
		// finds null and skips the sounds.
		if (null != effectsManager) {
			effectsManager.pauseSounds();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		if (null != effectsManager) {
			effectsManager.resumeSounds();
		}
	}

}

/*
 * Shared registry through which the activity, engine, engine options, managers and game data reach
 * the rest of the game. MainActivity fills it during start-up with setters, and some managers
 * register themselves, as EffectsManager does in its constructor. The scene manager, resource
 * manager and engine getters call LogUtils.fatalError while their field is still null. The camera,
 * texture, vertex buffer and font getters go through the engine getter and share its check.
 */
package com.ixletro.swipesoccer.app;

import com.ixletro.swipesoccer.app.data.GameData;
import com.ixletro.swipesoccer.app.data.LevelData;
import com.ixletro.swipesoccer.app.resources.ResourceManager;
import com.ixletro.swipesoccer.app.scenes.SceneManager;
import com.ixletro.swipesoccer.app.utils.LogUtils;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class GameObjects {
	private SceneManager sceneManager = null;
	private MainActivity gameActivity = null;
	private ResourceManager resourceManager = null;
	private Engine gameEngine = null;
	private EngineOptions engineOptions = null;
	private EffectsManager effectsManager = null;
	private GameData gameData = null;
	
	/**
	 * Created with the object, so it is set before any start-up step runs.
	 */
	public LevelData levelData = new LevelData();

	public void setSceneManager(SceneManager sceneManager) {
		this.sceneManager = sceneManager;
	}

	public SceneManager getSceneManager() {
		if (null == this.sceneManager) {
			LogUtils.fatalError("SceneManager not initialized");
		}
		return sceneManager;
	}

	public MainActivity getGameActivity() {
		return gameActivity;
	}

	/**
	 * Called from MainActivity's field initializer, before AndEngine has built the engine, so the
	 * engine read here may be null; onCreateResources calls setGameActivity again to pick it up.
	 */
	GameObjects(MainActivity _gameActivity) {
		setGameActivity(_gameActivity);
	}

	public void setGameActivity(MainActivity gameActivity) {
		this.gameActivity = gameActivity;
		setGameEngine(gameActivity.getEngine());
	}

	public ResourceManager getResourceManager() {
		if (null == this.resourceManager) {
			LogUtils.fatalError("ResourceManager not initialized");
		}

		return this.resourceManager;
	}

	public void setResourceManager(ResourceManager resourceManager) {
		this.resourceManager = resourceManager;
	}

	public Engine getGameEngine() {
		if (null == this.gameEngine) {
			LogUtils.fatalError("GameEngine not initialized");
		}
		return gameEngine;
	}

	public void setGameEngine(Engine gameEngine) {
		this.gameEngine = gameEngine;
	}

	/**
	 * Unlike the checked getters, this one and the effects manager and game data getters return
	 * null without complaint before their setter runs.
	 */
	public EngineOptions getEngineOptions() {
		return engineOptions;
	}

	public void setEngineOptions(EngineOptions engineOptions) {
		this.engineOptions = engineOptions;
	}

	public Camera getMainCamera() {
		return getGameEngine().getCamera();
	}

	public TextureManager getTextureManager() {
		return getGameEngine().getTextureManager();
	}

	public VertexBufferObjectManager getVBOM() {
		return getGameEngine().getVertexBufferObjectManager();
	}

	public FontManager getFontManager() {
		return getGameEngine().getFontManager();
	}

	public EffectsManager getEffectsManager() {
		return effectsManager;
	}

	public void setEffectsManager(EffectsManager effectsManager) {
		this.effectsManager = effectsManager;
	}

	public GameData getGameData() {
		return gameData;
	}

	public void setGameData(GameData gameData) {
		this.gameData = gameData;
	}
}

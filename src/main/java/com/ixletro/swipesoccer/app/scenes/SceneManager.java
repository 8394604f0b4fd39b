/*
 * Creates each screen on first request, caches it in a map by type and reuses it afterwards, so
 * every screen is one long-lived instance whose state must be reset by its own load method.
 * loadScene puts the requested scene on the engine and records which type is current. The
 * constructor registers the manager in the shared GameObjects so any scene can switch screens
 * through it.
 */
package com.ixletro.swipesoccer.app.scenes;

import com.ixletro.swipesoccer.app.GameObjects;
import com.ixletro.swipesoccer.app.ManagerBase;
import com.ixletro.swipesoccer.app.utils.LogUtils;

import java.util.HashMap;

public class SceneManager extends ManagerBase {

    /**
     * One scene per type, filled lazily by createScene.
     */
    private HashMap<SceneType, BaseScene> scenes;
    /**
     * Null until the first loadScene call.
     */
    private SceneType currentSceneType;

    public enum SceneType {
        SCENE_GAME,
        SCENE_SPLASH,
        SCENE_MAIN_MENU,
        SCENE_OPTIONS,
        SCENE_GAMEOVER,
        SCENE_START_MATCH,
        SCENE_LEVEL_SELECT
    }

    public SceneManager(GameObjects gameObjects) {
        super(gameObjects);
        scenes = new HashMap<SceneType, BaseScene>();
        currentSceneType = null;
        // After this, scenes reach the manager through gameObjects.getSceneManager().
        gameObjects.setSceneManager(this);
    }

    /**
     * A cache miss builds the scene and stores it, so later calls return the same instance.
     */
    public BaseScene getScene(SceneType sceneType) {
        BaseScene scene = scenes.get(sceneType);
        if(scene == null) {
            scene = createScene(sceneType);
        }
        return scene;
    }

    public void loadScene(SceneType sceneType) {
        // The type is recorded only after the engine has been given the scene.
        gameObjects.getGameEngine().setScene(getScene(sceneType));
        currentSceneType = sceneType;
    }

    public SceneType getCurrentSceneType() {
        return currentSceneType;
    }

    /**
     * Builds the scene class for the type and stores the result in the cache before returning it.
     */
    private BaseScene createScene(SceneType sceneType) {
        BaseScene newScene = null;
        switch(sceneType) {
            case SCENE_GAME:
                newScene = new GameScene(gameObjects);
                break;
            case SCENE_SPLASH:
                newScene = new SplashScene(gameObjects);
                break;
            case SCENE_MAIN_MENU:
                newScene = new MenuScene(gameObjects);
                break;
            case SCENE_GAMEOVER:
                newScene = new GameOverScene(gameObjects);
                break;
            case SCENE_START_MATCH:
                newScene = new StartMatchScene(gameObjects);
                break;
            case SCENE_LEVEL_SELECT:
                newScene = new LevelSelectScene(gameObjects);
                break;

            default:
                // A type with no case lands here and is logged as fatal.
                LogUtils.fatalError("Unknown scene type.");
                break;
        }
        scenes.put(sceneType, newScene);
        return newScene;
    }
}

/*
 * Level-select screen that holds a LevelData instance and shows nothing yet; back returns to the
 * main menu.
 */
package com.ixletro.swipesoccer.app.scenes;

import com.ixletro.swipesoccer.app.GameObjects;
import com.ixletro.swipesoccer.app.data.LevelData;

public class LevelSelectScene extends BaseScene{

    private LevelData levelData;

    LevelSelectScene(GameObjects gameObjects) {
        super(gameObjects);
        levelData = new LevelData();
    }


    public void initialize() {

    }

    /**
     * Calls initialize before the scene is shown, so it can prepare the view on each visit.
     */
    public static void load(SceneManager sceneManager) {
        LevelSelectScene levelSelectScene = (LevelSelectScene) sceneManager.getScene(SceneManager.SceneType.SCENE_LEVEL_SELECT);
        levelSelectScene.initialize();
        sceneManager.loadScene(SceneManager.SceneType.SCENE_LEVEL_SELECT);
    }

    @Override
    public void onBackButtonPressed() {
        MenuScene.load(gameObjects.getSceneManager());
    }
}

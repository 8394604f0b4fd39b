/*
 * Main menu with a full-screen sprite background and two buttons: one starts the tutorial in the
 * game scene, the other opens the match setup screen using the saved start options. Back exits the
 * process.
 */
package com.ixletro.swipesoccer.app.scenes;

import com.ixletro.swipesoccer.app.GameObjects;
import com.ixletro.swipesoccer.app.ObjectFactory;
import com.ixletro.swipesoccer.app.data.GameOptions;
import com.ixletro.swipesoccer.app.data.LevelOptions;
import com.ixletro.swipesoccer.app.entities.ui.TextButton;

import org.andengine.entity.scene.background.SpriteBackground;

public class MenuScene extends BaseScene {

    TextButton startTutorialButton;
    TextButton startFriendlyButton;

    MenuScene(GameObjects gameObjects) {
        super(gameObjects);
        setBackground(new SpriteBackground(
                ObjectFactory.createSprite(
                        gameObjects,
                        gameObjects.getResourceManager().menuTexture,
                        GameOptions.SCREEN_WIDTH, GameOptions.SCREEN_HEIGHT)
        ));

        // Each button is 180 by 50 and gets its behaviour from a click handler built below.
        startTutorialButton = new TextButton(gameObjects, "Tutorial", 180, 50, startTutorialClickHandler());
        attachUI(startTutorialButton, startTutorialButton, 440.0f, 210.0f, true);

        startFriendlyButton = new TextButton(gameObjects, "Play Match", 180, 50, startFriendlyClickHandler());
        // Placed 70 below the first button, leaving a 20 gap under its 50 height.
        attachUI(startFriendlyButton, startFriendlyButton, 440.0f, 210.0f + 70.0f, true);
    }



    @Override
    public void onBackButtonPressed() {
        // Ends the whole process, so back from the main menu closes the app.
        System.exit(0);
    }

    private TextButton.OnClickHandler startTutorialClickHandler() {
        return new TextButton.OnClickHandler() {
            @Override
            public void onClick(TextButton button) {
                // Level -1 is the tutorial
                LevelOptions levelOptions = new LevelOptions(-1, null);

                // GameScene.loadLevel sends level number -1 down its tutorial branch, which uses
                // no team options, hence the null.
                GameScene.load(gameObjects.getSceneManager(), levelOptions);
            }

        };
    }

    /**
     * Switches to the cached or newly created menu scene; no state is reset.
     */
    public static void load(SceneManager sceneManager) {
        sceneManager.loadScene(SceneManager.SceneType.SCENE_MAIN_MENU);
    }

    private TextButton.OnClickHandler startFriendlyClickHandler() {
        return new TextButton.OnClickHandler() {
            @Override
            public void onClick(TextButton button) {
                // The saved start options are passed on so the setup screen opens with them.
                StartMatchScene.load(gameObjects.getSceneManager(), gameObjects.getGameData().getStartMatchOptions());
            }
        };
    }

}

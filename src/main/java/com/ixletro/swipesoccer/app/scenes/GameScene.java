/*
 * Builds and runs one match or the tutorial inside a single reusable scene, and handles pausing
 * and leaving it. loadLevel wipes the previous level's handlers, touch areas and children, then
 * builds new ground, ball, players, HUD, in-game menu and touch handler. In a match it also builds
 * two teams, an AI controller and a match manager as update handlers; in the tutorial it builds
 * one AI-driven player and a tutorial manager. Everything built shares one GameEntities holder and
 * one MatchStatus. Pausing feeds zero elapsed time to the scene update, so time-driven children
 * stand still while the menu is shown.
 */
package com.ixletro.swipesoccer.app.scenes;

import com.ixletro.swipesoccer.app.GameObjectFactory;
import com.ixletro.swipesoccer.app.GameObjects;
import com.ixletro.swipesoccer.app.GameStateManager;
import com.ixletro.swipesoccer.app.GameTouchHandler;
import com.ixletro.swipesoccer.app.MatchManager;
import com.ixletro.swipesoccer.app.TutorialMatchManager;
import com.ixletro.swipesoccer.app.data.GameOptions;
import com.ixletro.swipesoccer.app.data.LevelOptions;
import com.ixletro.swipesoccer.app.data.MatchResults;
import com.ixletro.swipesoccer.app.data.MatchStatus;
import com.ixletro.swipesoccer.app.data.TeamOptions;
import com.ixletro.swipesoccer.app.entities.GameEntities;
import com.ixletro.swipesoccer.app.entities.InGameMenu;
import com.ixletro.swipesoccer.app.entities.SoccerBall;
import com.ixletro.swipesoccer.app.entities.SoccerGround;
import com.ixletro.swipesoccer.app.entities.SoccerPlayer;
import com.ixletro.swipesoccer.app.entities.ai.AITeam;
import com.ixletro.swipesoccer.app.entities.ai.Team;
import com.ixletro.swipesoccer.app.entities.ui.InGameHUD;
import com.ixletro.swipesoccer.app.utils.GameUtils;
import com.ixletro.swipesoccer.app.utils.LogUtils;

import java.util.ArrayList;

import org.andengine.entity.scene.background.Background;
import org.andengine.util.color.Color;

public class GameScene extends BaseScene {

    /**
     * Shared holder passed to every entity and manager built in a load; each load overwrites its
     * level options, ground, ball and player list.
     */
    private GameEntities gameEntities;

    public enum GameState
    {
        RUNNING,
        PAUSED,
        OVER
    }

    private GameObjectFactory gameObjectFactory;
    private GameTouchHandler gameTouchHandler;
    private Team teams[] = new Team[2];
    private AITeam aiTeam;
    private MatchStatus matchStatus;
    private MatchManager matchManager;
    private InGameHUD inGameHUD;

    private InGameMenu inGameMenu;
    private LevelOptions currentLevelOptions;
    private TutorialMatchManager tutorialMatchManager;

    /**
     * Read by onManagedUpdate every frame; set only through pauseGame and unPauseGame, which also
     * show or hide the menu.
     */
    private boolean isPaused = false;

    private GameStateManager gameStateManager;

    /**
     * Registers itself in the shared holder so entities built later can reach the scene and the
     * effects manager through it.
     */
    GameScene(GameObjects gameObjects) {
        super(gameObjects);
        gameEntities = new GameEntities();
        gameEntities.gameScene = this;
        gameEntities.effectsManager = gameObjects.getEffectsManager();
        setBackground(new Background(Color.WHITE));
        gameStateManager = new GameStateManager(gameObjects);
        LogUtils.info("GameScene Created.");
    }



    /**
     * Back toggles pause: it opens the in-game menu while running and closes it while paused.
     */
    @Override
    public void onBackButtonPressed() {
        if(isPaused()) {
            unPauseGame();
        } else {
            pauseGame();
        }
    }

    /**
     * The level is built before the scene is shown, so the first displayed frame already holds the
     * new entities.
     */
    public static void load(SceneManager sceneManager, LevelOptions levelOptions) {
        GameScene scene = (GameScene) sceneManager.getScene(SceneManager.SceneType.SCENE_GAME);
        scene.loadLevel(levelOptions);
        sceneManager.loadScene(SceneManager.SceneType.SCENE_GAME);
    }

    public void loadLevel(LevelOptions levelOptions) {
        LogUtils.info("Level loaded.");
        currentLevelOptions = levelOptions;
        gameEntities.levelOptions = currentLevelOptions;
        // The scene object is reused across levels, so handlers, touch areas and entities from the
        // last level must be removed here, or they would keep updating next to the new ones.
        clearUpdateHandlers();
        clearTouchAreas();
        // Detach old entities
        detachChildren();

        switch(levelOptions.levelNum) {
            // Tutorial level
            case -1:
                loadTutorialLevel(levelOptions);
                break;
            default:
                loadMatchLevel(levelOptions);
                break;
        }
        // Runs after the loaders because it hides the in-game menu that they create; a new level
        // therefore always starts unpaused.
        unPauseGame();
    }

    @Override
    public void onManagedUpdate(float pSecondsElapsed) {
        // Passing zero still gives every child and handler an update call, but any time-based
        // motion advances by nothing.
        if(isPaused) {
            super.onManagedUpdate(0);
        } else {
            super.onManagedUpdate(pSecondsElapsed);
        }
        // Re-sorts children by z index each frame, so players (10) draw above the ball (5), which
        // draws above the ground at the default index.
        sortChildren();
    }

    /**
     * Hides the match HUD before switching, since the HUD is set on the main camera rather than
     * attached to this scene.
     */
    public void matchOver(MatchResults results) {
       inGameHUD.setVisible(false);
       GameOverScene.load(gameObjects.getSceneManager(), results);
    }

    public void quitMatch() {
        inGameHUD.setVisible(false);
        gameObjects.getSceneManager().loadScene(SceneManager.SceneType.SCENE_MAIN_MENU);
        // The match background sound is stopped here; this method does not stop it on the
        // match-over path.
        gameEntities.effectsManager.stopMatchBackgroundSound();
    }

    /**
     * The menu is attached only when pausing; the level load creates it but does not attach it.
     */
    public void pauseGame() {
        isPaused = true;
        GameUtils.safelyAttachEntity(this, inGameMenu);
        inGameMenu.show();
    }

    public void unPauseGame() {
        isPaused = false;
        inGameMenu.hide();
    }

    public boolean isPaused() {
        return isPaused;
    }

    /**
     * Builds a full match: the ground, a centred ball, the factory's players, the HUD and menu,
     * then two teams, the AI that drives the second team, touch input and the match manager, all
     * sharing one fresh MatchStatus.
     */
    private void loadMatchLevel(LevelOptions levelOptions) {
        gameEntities.soccerGround = new SoccerGround(gameObjects, gameEntities, levelOptions);
        attachChild(gameEntities.soccerGround);

        matchStatus = new MatchStatus();

        LogUtils.info("score len" + matchStatus.score.size());

        gameObjectFactory = new GameObjectFactory(gameObjects, gameEntities, levelOptions, matchStatus);
        gameEntities.ball = new SoccerBall(gameObjects, gameEntities);
        gameEntities.ball.setZIndex(5);
        attachChild(gameEntities.ball);

        // The ball starts at the centre of the ground; with groundX 40 and groundWidth 560 its x
        // is 40 + 280 = 320.
        gameEntities.ball.setPosition(levelOptions.groundX + (levelOptions.groundWidth / 2), levelOptions.groundY + (levelOptions.groundHeight / 2));

        gameEntities.playerList = gameObjectFactory.createPlayers(levelOptions.levelNum);
        for(SoccerPlayer player : gameEntities.playerList) {
            attachChild(player);
            player.setZIndex(10);
        }

        inGameHUD = new InGameHUD(gameObjects);
        // Centres the HUD horizontally about x 320; a HUD 200 wide is placed at 320 - 100 = 220.
        inGameHUD.setPosition(320 - inGameHUD.getWidth() / 2, 0);
        gameObjects.getMainCamera().setHUD(inGameHUD);

        inGameMenu = new InGameMenu(gameObjects, gameEntities);

        // The first team takes the player's team options and the second the AI team options; the
        // split loop below fills them in that order.
        teams[0] = new Team(levelOptions.playerTeamOptions, levelOptions, gameEntities, matchStatus);
        teams[1] = new Team(levelOptions.aiTeamOptions, levelOptions, gameEntities, matchStatus);

        // Needs at least ten players. Teams of 5 send indices 0–4 to teams[0] (the player's side)
        // and 5–9 to teams[1] (the AI side).
        for(int i = 0; i < 10; i++) {
            teams[i/GameOptions.PLAYERS_PER_TEAM].addPlayerToTeam(gameEntities.playerList.get(i));
        }

        registerUpdateHandler(teams[0]);
        registerUpdateHandler(teams[1]);

        // The AI receives the AI team first and the player's team second.
        aiTeam = new AITeam(levelOptions, gameEntities, matchStatus, teams[1], teams[0]);
        registerUpdateHandler(aiTeam);

        gameTouchHandler = new GameTouchHandler(gameObjects, gameEntities, matchStatus);
        setOnSceneTouchListener(gameTouchHandler);

        matchManager = new MatchManager(gameObjects, gameEntities, levelOptions, matchStatus, teams[0], teams[1], inGameHUD);
        LogUtils.info("score len" + matchStatus.score.size());
        registerUpdateHandler(matchManager);
    }

    /**
     * Builds the tutorial: same ground and centred ball as a match, but only one player, no teams
     * or AI controller, a hidden HUD and a tutorial manager in place of the match manager.
     */
    private void loadTutorialLevel(LevelOptions levelOptions) {
        gameEntities.soccerGround = new SoccerGround(gameObjects, gameEntities, levelOptions);
        attachChild(gameEntities.soccerGround);

        matchStatus = new MatchStatus();

        LogUtils.info("score len" + matchStatus.score.size());

        gameObjectFactory = new GameObjectFactory(gameObjects, gameEntities, levelOptions, matchStatus);
        gameEntities.ball = new SoccerBall(gameObjects, gameEntities);
        gameEntities.ball.setZIndex(5);
        attachChild(gameEntities.ball);

        gameEntities.ball.setPosition(levelOptions.groundX + (levelOptions.groundWidth / 2), levelOptions.groundY + (levelOptions.groundHeight / 2));

        gameEntities.playerList = new ArrayList<SoccerPlayer>();

        gameEntities.playerList.add(gameObjectFactory.createPlayer(0, 70 , 90, 0));
        // Even the single tutorial player is set to AI control.
        gameEntities.playerList.get(0).controlMode = TeamOptions.ControlMode.AI;

        for(SoccerPlayer player : gameEntities.playerList) {
            attachChild(player);
            player.setZIndex(10);
        }

        inGameHUD = new InGameHUD(gameObjects);

        gameObjects.getMainCamera().setHUD(inGameHUD);

        // The HUD is still set on the camera so that matchOver and quitMatch have one to hide, but
        // it is never shown during the tutorial.
        inGameHUD.setVisible(false);

        inGameMenu = new InGameMenu(gameObjects, gameEntities);

        gameTouchHandler = new GameTouchHandler(gameObjects, gameEntities, matchStatus);
        setOnSceneTouchListener(gameTouchHandler);

        tutorialMatchManager = new TutorialMatchManager(gameObjects, gameEntities, levelOptions, matchStatus);
        registerUpdateHandler(tutorialMatchManager);
    }
}

/*
 * Shows the end-of-match screen. load takes the scene instance held by SceneManager, fills it from
 * MatchResults through initialize, and then shows it. initialize picks a win, loss or draw from
 * the two scores, may record a cleared level, hides the texts and starts a chained animation that
 * reveals them one after another. Continue and Retry both open StartMatchScene with the stored
 * options, and back returns to the menu.
 */
package com.ixletro.swipesoccer.app.scenes;

import com.ixletro.swipesoccer.app.GameObjects;
import com.ixletro.swipesoccer.app.ObjectFactory;
import com.ixletro.swipesoccer.app.data.GameOptions;
import com.ixletro.swipesoccer.app.data.MatchResults;
import com.ixletro.swipesoccer.app.entities.ui.BorderedRectangle;
import com.ixletro.swipesoccer.app.entities.ui.TextButton;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.util.HorizontalAlign;
import org.andengine.util.color.Color;
import org.andengine.util.modifier.IModifier;

public class GameOverScene extends BaseScene {
	Text resultText, scoreText, levelClearedText;
	TextButton continueButton;
	BorderedRectangle backRect;
	
	private MatchResults results;
	
	GameOverScene(GameObjects gameObjects) {
		super(gameObjects);
		
		// startGameTexture lives on the menu atlas, so the menu resources must be loaded while
		// this scene is shown.
		setBackground(new SpriteBackground(ObjectFactory.createSprite(gameObjects, gameObjects.getResourceManager().startGameTexture, GameOptions.SCREEN_WIDTH, GameOptions.SCREEN_HEIGHT)));
		
		//Attach UI
		backRect = new BorderedRectangle(410, 205,  Color.BLACK,  Color.WHITE, 4, gameObjects.getVBOM());
		backRect.setAlpha(0.8f);
		attachUI(backRect, null, 110, 70, false);
		
		//message
		resultText = new Text(100, 5, gameObjects.getResourceManager().toastFont, "Placeholder", new TextOptions(HorizontalAlign.LEFT), gameObjects.getVBOM());
		resultText.setColor(Color.BLACK);
		attachChild(resultText);
		
		//score text
		scoreText = new Text(250, 100, gameObjects.getResourceManager().toastFont, "123456", new TextOptions(HorizontalAlign.LEFT), gameObjects.getVBOM());
		scoreText.setColor(Color.WHITE);
		attachChild(scoreText);
		
		
		levelClearedText = new Text(250, 150, gameObjects.getResourceManager().chalkFont, "New level unlocked", new TextOptions(HorizontalAlign.LEFT), gameObjects.getVBOM());
		levelClearedText.setColor(Color.WHITE);
		attachChild(levelClearedText);
		
		continueButton = new TextButton(gameObjects, "Continue", 180, 50, continueButtonClickHandler());
		attachUI(continueButton, continueButton, 430, 250, true);
	}
	
	public static void load(SceneManager sceneManager, MatchResults results) {
		// Reuses the single instance from the scene manager, so initialize must reset every text
		// before the scene is shown again.
		GameOverScene gameOverScene =  (GameOverScene) sceneManager.getScene(SceneManager.SceneType.SCENE_GAMEOVER);
		gameOverScene.initialize(results);
		sceneManager.loadScene(SceneManager.SceneType.SCENE_GAMEOVER);
	}
	
	public void initialize(MatchResults results) {
		
		boolean levelCleared = false;
		
		this.results = results;
		// Index 0 is compared with index 1: for 3-1 the button reads Continue and the result is
		// GAME_WON_STRING, while 1-1 gives the draw string and Retry.
		if(results.score.get(0) > results.score.get(1)) {
			continueButton.setText("Continue");
			// A win on a level number at or above getLevelsCleared counts as a new clear and
			// passes the current count to updateLevelCleared.
			if(results.levelNum >= gameObjects.getGameData().getLevelsCleared()) {
				levelCleared = true;
				gameObjects.getGameData().updateLevelCleared(gameObjects.getGameData().getLevelsCleared()) ;
			}
		} else {
			continueButton.setText("Retry");
		}
		
		resultText.setText(results.score.get(0) > results.score.get(1) ? GameOptions.GAME_WON_STRING : results.score.get(0) < results.score.get(1) ? GameOptions.GAME_LOST_STRING : GameOptions.GAME_DRAW_STRING);
		// Texts are hidden here and shown one by one by startAnimation.
		resultText.setVisible(false);
		
		scoreText.setText(String.format("%d-%d", results.score.get(0), results.score.get(1)));
		scoreText.setVisible(false);
		
		levelClearedText.setVisible(false);
		
		startAnimation(levelCleared);
	}
	
	/*
	 * On click handlers
	 */
	private TextButton.OnClickHandler continueButtonClickHandler() {
		return new TextButton.OnClickHandler() {
			@Override
			public void onClick(TextButton button) {
				// Runs for both Continue and Retry; only the label differs.
				StartMatchScene.load(gameObjects.getSceneManager(), gameObjects.getGameData().getStartMatchOptions());
			}
		};
	}
	
	@Override
	public void onBackButtonPressed() {
		MenuScene.load(gameObjects.getSceneManager());
	}

	private void startAnimation(final boolean levelCleared) {

		resultText.setVisible(true);
		// Step one shrinks the result text from scale 10 to 0.75 over 0.5 s; its end starts step
		// two.
		resultText.registerEntityModifier(new ScaleModifier(0.5f, 10f, 0.75f, new IEntityModifier.IEntityModifierListener() {
			@Override
			public void onModifierStarted(IModifier<IEntity> pModifier,IEntity pItem) {
			}
			
			@Override
			public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
				scoreText.setVisible(true);
				// Step two slides the score from x 600 to 250 at y 100 over 0.5 s.
				scoreText.registerEntityModifier(new MoveModifier(0.5f, 600f, 250, 100, 100, new IEntityModifier.IEntityModifierListener() {
					@Override
					public void onModifierStarted(IModifier<IEntity> pModifier,IEntity pItem) {
					}
					
					@Override
					public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
						if(levelCleared) {
							
							// Clears old modifiers so the text from an earlier showing does not
							// run two moves at once.
							levelClearedText.clearEntityModifiers();
							levelClearedText.setVisible(true);
							// Moves in from x 600 to 210 at y 180, then grows from scale 1 to 1.2,
							// each over 0.5 s.
							levelClearedText.registerEntityModifier(
									new SequenceEntityModifier(new MoveModifier(0.5f, 600f, 210, 180, 180), new ScaleModifier(0.5f, 1f, 1.2f)));
							gameObjects.getEffectsManager().playGoalSound();
						}
					}
				}));
			}
		} ));
	}	
}

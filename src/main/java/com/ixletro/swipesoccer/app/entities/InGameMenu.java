/*
 * Pause overlay made of a translucent white panel, a paused message, and resume and exit buttons
 * that call back into the game scene. The menu is hidden by moving it above the screen rather than
 * by detaching it. show hands it to safelyAttachEntity, lifts it to z-index 150 and moves it to y
 * 0, while hide moves it back up. Both buttons are registered as touch areas during construction,
 * so gameEntities.gameScene must already be set.
 */
package com.ixletro.swipesoccer.app.entities;

import com.ixletro.swipesoccer.app.GameObjects;
import com.ixletro.swipesoccer.app.ObjectFactory;
import com.ixletro.swipesoccer.app.data.GameOptions;
import com.ixletro.swipesoccer.app.entities.ui.TextButton;
import com.ixletro.swipesoccer.app.utils.GameUtils;
import com.ixletro.swipesoccer.app.utils.UIUtils;

import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.text.Text;
import org.andengine.util.color.Color;

public class InGameMenu extends EntityBase {
	private Rectangle background;
	private Text pausedMessage;
	private TextButton resumeButton;
	private TextButton exitButton;

	public InGameMenu(GameObjects gameObjects, final GameEntities gameEntities) {
		super(gameObjects, gameEntities, 350, 175);
		background = ObjectFactory.createRectangle(gameObjects, 350, 175,
				Color.WHITE);
		background.setAlpha(0.8f);
		// Centers the 350-wide panel on x 320 (320 - 175 = 145), 20 below the menu's origin.
		background
				.setPosition(320 - background.getWidth()
						/ 2, 20);
		attachChild(background);

		pausedMessage = ObjectFactory.createText(gameObjects, GameOptions.GAME_PAUSED_STRING,
				GameOptions.MENU_COLOR_GREEN);
		pausedMessage.setPosition(background.getX(), background.getY() + 50);
		UIUtils.horizontalAlignText(pausedMessage, background.getWidth());
		attachChild(pausedMessage);

		resumeButton = new TextButton(gameObjects, "RESUME", 130, 50,
				new TextButton.OnClickHandler() {
					@Override
					public void onClick(TextButton button) {
						gameEntities.gameScene.unPauseGame();
					}
				});
		attachChild(resumeButton);
		// Exit sits on the left and resume on the right, both 100 below the panel's top.
		resumeButton.setPosition(background.getX() + 200,
				background.getY() + 100);
		gameEntities.gameScene.registerTouchArea(resumeButton);

		exitButton = new TextButton(gameObjects, "EXIT", 130, 50,
				new TextButton.OnClickHandler() {
					@Override
					public void onClick(TextButton button) {
						gameEntities.gameScene.quitMatch();
					}
				});
		attachChild(exitButton);
		exitButton.setPosition(background.getX() + 30, background.getY() + 100);
		gameEntities.gameScene.registerTouchArea(exitButton);

		hide();
	}

	public void show() {
		GameUtils.safelyAttachEntity(gameEntities.gameScene, this);
		this.setZIndex(150);
		this.setY(0);
	}

	public void hide() {
		// With the 175-high panel the menu moves to y -195, so the panel, 20 below the origin,
		// spans -175 to 0 and sits just above the top edge.
		this.setY(-1f * background.getHeight() - 20);
	}
}

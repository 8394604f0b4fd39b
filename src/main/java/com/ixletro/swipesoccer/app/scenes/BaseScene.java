/*
 * Base for the game's scenes: it keeps the shared GameObjects for subclasses, makes each scene
 * handle the back button, and offers one call to place, attach and optionally make touchable a UI
 * element.
 */
package com.ixletro.swipesoccer.app.scenes;

import com.ixletro.swipesoccer.app.GameObjects;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.entity.scene.Scene;

abstract public class BaseScene extends Scene {
	protected GameObjects gameObjects;
	
	BaseScene(GameObjects gameObjects) {
		super();
		this.gameObjects = gameObjects;
	}
	
	
	abstract public void onBackButtonPressed();
	
	//UI elements will be attached on the scene
	public void attachUI(Entity uiEntity, ITouchArea touchArea, float xPerc, float yPerc, boolean touchable) {
		// xPerc and yPerc go straight to setPosition as scene coordinates, as in GameOverScene's
		// 430, 250 for its button.
		uiEntity.setPosition(xPerc, yPerc);
		
		if(touchable) {
			// touchArea is used only here, so it may be null when touchable is false.
			registerTouchArea(touchArea);
		}
		
		attachChild(uiEntity);
	}
}

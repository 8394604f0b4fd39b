/*
 * A UI entity whose constructor only hands the shared game objects to UIEntityBase.
 */
package com.ixletro.swipesoccer.app.entities.ui;

import com.ixletro.swipesoccer.app.GameObjects;

import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.text.Text;

public class GroundButton extends UIEntityBase {
	private Rectangle dummyRect;
	private Text groundNameText;
	
	public GroundButton(GameObjects gameObjects) {
		super(gameObjects);
	}


	
}

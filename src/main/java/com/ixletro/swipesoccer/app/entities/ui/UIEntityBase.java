/*
 * Base entity for the UI widgets, keeping the shared GameObjects so subclasses can reach resources
 * and effects.
 */
package com.ixletro.swipesoccer.app.entities.ui;

import com.ixletro.swipesoccer.app.GameObjects;

import org.andengine.entity.Entity;

public class UIEntityBase extends Entity {
	protected GameObjects gameObjects;
	
	public UIEntityBase(GameObjects gameObjects) {
		super();
	    this.gameObjects = gameObjects;
	}
}

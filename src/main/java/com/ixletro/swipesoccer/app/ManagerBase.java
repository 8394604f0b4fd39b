/*
 * Base for managers, holding the shared GameObjects registry for subclasses.
 */
package com.ixletro.swipesoccer.app;

public class ManagerBase {
	protected GameObjects gameObjects;

	public ManagerBase(GameObjects gameObjects) {
		this.gameObjects = gameObjects;
	}

}

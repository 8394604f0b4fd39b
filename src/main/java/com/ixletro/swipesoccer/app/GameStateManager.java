package com.ixletro.swipesoccer.app;

/**
 * Manager of the game's state, created once by GameScene; it holds the shared GameObjects registry.
 */
public class GameStateManager extends ManagerBase {

	public GameStateManager(GameObjects gameObjects) {
		super(gameObjects);
	}
}

package com.ixletro.swipesoccer.app.scenes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ixletro.swipesoccer.app.resources.ResourceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartAndMenuTest {

	@Test
	public void launchShowsSplashAndLoadsResourcesOnItsFirstFrame() {
		GameDriver game = new GameDriver().launch();
		assertTrue(game.scene() instanceof SplashScene);
		ResourceManager resources = game.gameObjects().getResourceManager();
		assertTrue(resources.menuTexture.getTexture().isLoadedToHardware());
		assertTrue(resources.whiteDotTexture.getTexture().isLoadedToHardware());
		assertTrue(resources.groundTexture.getTexture().isLoadedToHardware());
		assertEquals("[Touch To continue]", game.wordStrings().toString());
	}
}

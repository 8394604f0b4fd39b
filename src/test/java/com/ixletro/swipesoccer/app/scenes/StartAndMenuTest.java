/*
 * Covers the app from launch through the menus, plus the event bus. The splash loads resources on
 * its first frame and fades its logos in turn. A released touch opens the menu and unloads the
 * splash logo's texture. Play Match leads to setup, and back steps out one level at a time until
 * back on the menu ends the process. Pausing and resuming the app pauses and resumes the crowd
 * sound.
 */
package com.ixletro.swipesoccer.app.scenes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ixletro.swipesoccer.app.EventBus;
import com.ixletro.swipesoccer.app.data.Event;
import com.ixletro.swipesoccer.app.resources.ResourceManager;

import java.util.ArrayList;
import java.util.List;

import org.andengine.audio.sound.Sound;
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

	@Test
	public void splashFadesTheLogosInTurnThenKeepsTheFirst() {
		GameDriver game = new GameDriver().launch();
		SplashScene splash = (SplashScene) game.scene();
		game.waitSeconds(2);
		assertTrue(splash.ixletroLogo.getAlpha() > 0 && splash.ixletroLogo.getAlpha() < 1);
		game.waitSeconds(6.5);
		assertEquals(0, splash.ixletroLogo.getAlpha(), 0.001);
		assertTrue(splash.andengineLogo.getAlpha() > 0);
		game.waitSeconds(7);
		assertEquals(0, splash.andengineLogo.getAlpha(), 0.001);
		game.waitSeconds(4);
		assertEquals(1, splash.ixletroLogo.getAlpha(), 0.001);
		game.waitSeconds(5);
		assertEquals(1, splash.ixletroLogo.getAlpha(), 0.001);
	}

	@Test
	public void releasedTouchOnSplashOpensMenuAndBackThereEndsTheProcess() {
		GameDriver game = new GameDriver().launch();
		ResourceManager resources = game.gameObjects().getResourceManager();
		// Back on the splash does nothing.
		game.back();
		assertTrue(game.scene() instanceof SplashScene);
		game.tap(320, 170);
		assertTrue(game.scene() instanceof MenuScene);
		// Leaving the splash unloads the texture of its first logo.
		assertFalse(resources.ixletroLogoTexture.getTexture().isLoadedToHardware());
		assertEquals("[Tutorial, Play Match]", game.wordStrings().toString());

		int clicks = resources.buttonClick.getPlayCount();
		game.tap(530, 305);
		assertTrue(game.scene() instanceof StartMatchScene);
		assertEquals(clicks + 1, resources.buttonClick.getPlayCount());
		game.back();
		assertTrue(game.scene() instanceof MenuScene);
		// Back on the menu calls System.exit, which exitStatusOf catches and reports as status 0.
		assertEquals(0, GameDriver.exitStatusOf(game::back));
	}

	@Test
	public void levelSelectShowsAndBackReturnsToMenu() {
		GameDriver game = new GameDriver().launch().tap(320, 170);
		// The level select is opened through its static load, with no tap.
		LevelSelectScene.load(game.gameObjects().getSceneManager());
		assertTrue(game.scene() instanceof LevelSelectScene);
		game.back();
		assertTrue(game.scene() instanceof MenuScene);
	}

	@Test
	public void pausingTheAppPausesTheCrowdAndResumingResumesIt() {
		// Pausing and resuming on the splash and the menu must not break the later match. In the
		// match, pausing leaves the crowd sound paused rather than stopped, and resuming restarts
		// it.
		GameDriver game = new GameDriver().launch().pause().resume();
		assertTrue(game.scene() instanceof SplashScene);
		game.tap(320, 170).pause().resume();
		Sound ambience = game.gameObjects().getResourceManager().matchAmbience;
		game.tap(530, 305).tap(530, 305).waitSeconds(0.5);
		assertTrue(ambience.isPlaying() && ambience.isLooping());
		game.pause();
		assertTrue(ambience.isPaused());
		game.resume();
		assertTrue(ambience.isPlaying());
	}

	@Test
	public void eventBusHandsEachEventToEveryReceiverInOrder() {
		// Receivers get each event in the order they were added, and every receiver has one event
		// before the next event is fired.
		EventBus bus = new EventBus(null);
		List<String> got = new ArrayList<String>();
		bus.addEventReceiver((type, sender) -> got.add("first " + type));
		bus.addEventReceiver((type, sender) -> got.add("second " + type));
		bus.fireEvent(Event.Type.BALL_KICKED, null);
		bus.fireEvent(Event.Type.MATCH_OVER, null);
		assertEquals("[first BALL_KICKED, second BALL_KICKED, first MATCH_OVER, second MATCH_OVER]", got.toString());
	}
}

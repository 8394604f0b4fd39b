/*
 * Checks the in-match pause menu. Back shows TIMEOUT..., RESUME and EXIT and freezes play. Back
 * again, or RESUME, carries on. EXIT returns to the main menu with the HUD hidden and the crowd
 * sound stopped, and a later match or tutorial starts unpaused.
 */
package com.ixletro.swipesoccer.app.scenes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ixletro.swipesoccer.app.entities.SoccerPlayer;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PauseMenuTest {

	@Test
	public void backPausesTheMatchAndBackOrResumeGoesOnWhileExitQuitsToTheMenu() {
		GameDriver game = new GameDriver().startMatch().waitSeconds(1.5);
		SoccerPlayer keeper = game.players().get(0);
		game.drag(62, 167, 100, 190, 100, 220, 100, 225).waitSeconds(0.2);
		game.back();
		assertTrue(game.wordStrings().containsAll(List.of("TIMEOUT...", "RESUME", "EXIT")));
		// Equal describe() snapshots before and after 2 s and a drag show that nothing moved and
		// that the drag was ignored.
		String before = game.describe();
		game.waitSeconds(1);
		game.drag(165, 86, 200, 120, 200, 60);
		game.waitSeconds(1);
		assertEquals(before, game.describe());

		game.back();
		assertFalse(game.wordStrings().contains("TIMEOUT..."));
		// The keeper is still on the path drawn before the pause, so his x grows once play
		// resumes.
		float x = keeper.getX();
		game.waitSeconds(0.3);
		assertTrue(keeper.getX() > x);

		// (400, 145) is RESUME and (230, 145) is EXIT.
		game.back().tap(400, 145);
		assertFalse(game.wordStrings().contains("RESUME"));
		x = keeper.getX();
		game.waitSeconds(0.3);
		assertTrue(keeper.getX() > x);

		game.back().tap(230, 145);
		assertTrue(game.scene() instanceof MenuScene);
		assertFalse(game.activity().getEngine().getCamera().getHUD().isVisible());
		assertFalse(game.gameObjects().getResourceManager().matchAmbience.isPlaying());
		assertEquals("[Tutorial, Play Match]", game.wordStrings().toString());
	}

	@Test
	public void aMatchOrTutorialAfterQuittingWhilePausedStartsUnpaused() {
		GameDriver game = new GameDriver().startMatch().waitSeconds(1.2);
		// The tap at (530, 235) opens the menu's other button, whose scene is also a GameScene.
		game.back().tap(230, 145).tap(530, 235);
		assertFalse(((GameScene) game.scene()).isPaused());
		game.back().tap(230, 145).tap(530, 305).tap(530, 305);
		assertFalse(((GameScene) game.scene()).isPaused());
		assertFalse(game.wordStrings().contains("TIMEOUT..."));
	}
}

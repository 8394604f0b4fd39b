/*
 * Checks the end of a match. Each test reaches a running match through GameDriver and ends it at
 * once by passing GameScene.matchOver a chosen level and score. It then watches the
 * GameOverScene's animated texts, the words shown, the saved "levelCleared" preference and where
 * Continue or Retry leads. Whether a win unlocks a level depends on the level played and on the
 * level already cleared.
 */
package com.ixletro.swipesoccer.app.scenes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.ixletro.swipesoccer.app.data.MatchResults;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameOverTest {

	/**
	 * The scores go in as (mine, theirs) in a mutable copy of List.of. The cast expects matchOver
	 * to have already made GameOverScene the engine's scene.
	 */
	private static GameOverScene endMatch(GameDriver game, int level, int mine, int theirs) {
		((GameScene) game.scene()).matchOver(new MatchResults(level, new ArrayList<Integer>(List.of(mine, theirs))));
		return (GameOverScene) game.scene();
	}

	/**
	 * Reads the app's private preferences file directly, so the check covers what was stored and
	 * not only the in-memory GameData. It returns -1 when nothing was saved.
	 */
	private static int savedLevelCleared(GameDriver game) {
		return game.activity().getSharedPreferences("com.ixletro.swipesoccer", Context.MODE_PRIVATE)
				.getInt("levelCleared", -1);
	}

	@Test
	public void aWinAtTheNewestLevelUnlocksTheNextSavesItAndContinueOpensSetupOnIt() {
		GameDriver game = new GameDriver().startMatch().waitSeconds(1.2);
		int cheers = game.gameObjects().getResourceManager().goalSound.getPlayCount();
		GameOverScene over = endMatch(game, 0, 2, 1);
		// At 0.05 s the result text is still scaled far above its final size and the score is
		// hidden. By 0.6 s the result has settled at 0.75 and the score is sliding in from the
		// right. By 2.1 s the score reaches x 250.
		game.waitSeconds(0.05);
		assertTrue(over.resultText.getScaleX() > 8);
		assertFalse(over.scoreText.isVisible());
		game.waitSeconds(0.55);
		assertEquals(0.75, over.resultText.getScaleX(), 0.01);
		assertTrue(over.scoreText.getX() > 250);
		game.waitSeconds(1.5);
		assertEquals(250, over.scoreText.getX(), 0.01);
		assertEquals(1.2, over.levelClearedText.getScaleX(), 0.01);
		assertEquals(210, over.levelClearedText.getX(), 0.01);
		assertEquals("[YOU WON!!!, 2-1, New level unlocked, Continue]", game.wordStrings().toString());
		assertEquals(cheers + 1, game.gameObjects().getResourceManager().goalSound.getPlayCount());
		// A first win at level 0 stores 1.
		assertEquals(1, savedLevelCleared(game));

		game.tap(520, 275);
		StartMatchScene setup = (StartMatchScene) game.scene();
		assertEquals("Second Timers", setup.opponentSelect.getSelectedValue());
		assertFalse(setup.opponentSelect.isLocked());

		// The relaunch builds a new activity, so finding the opponent still selected and unlocked
		// shows that the unlock was read back from storage.
		game.relaunch().tap(320, 170).tap(530, 305);
		setup = (StartMatchScene) game.scene();
		assertEquals("Second Timers", setup.opponentSelect.getSelectedValue());
		assertFalse(setup.opponentSelect.isLocked());
	}

	@Test
	public void aDrawALossOrAWinAtAnOlderLevelUnlockNothing() {
		GameDriver game = new GameDriver().startMatch().waitSeconds(1.2);
		endMatch(game, 0, 1, 1);
		game.waitSeconds(2);
		assertEquals("[ITS A DRAW!, 1-1, Retry]", game.wordStrings().toString());
		game.tap(520, 275).tap(530, 305).waitSeconds(1.2);
		endMatch(game, 0, 0, 3);
		game.waitSeconds(2);
		assertEquals("[YOU LOST!!, 0-3, Retry]", game.wordStrings().toString());
		assertEquals(-1, savedLevelCleared(game));

		// The stored value after this win at level 0 is 2, not the 1 a first win stores, and the
		// screen shows no unlock line.
		game.gameObjects().getGameData().updateLevelCleared(1);
		game.tap(520, 275).tap(530, 305).waitSeconds(1.2);
		endMatch(game, 0, 3, 0);
		game.waitSeconds(2);
		assertEquals("[YOU WON!!!, 3-0, Continue]", game.wordStrings().toString());
		assertEquals(2, savedLevelCleared(game));
		// Back on the game-over screen leads straight to the main menu.
		game.back();
		assertTrue(game.scene() instanceof MenuScene);
	}
}

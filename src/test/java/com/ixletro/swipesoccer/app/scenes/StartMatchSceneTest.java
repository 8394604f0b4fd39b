/*
 * Drives the running game through taps with GameDriver and checks the match-setup scene. Each
 * selector steps through its values with next and previous taps. Speed and power are held under a
 * shared cap, and the opponent choice follows which levels are cleared. Each test launches a fresh
 * game and taps its way into the setup scene, then reads the scene's selector fields directly, so
 * those fields must stay visible to this package. The first test also starts a match and checks
 * that the choices reach the GameScene.
 */
package com.ixletro.swipesoccer.app.scenes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ixletro.swipesoccer.app.entities.SoccerPlayer;

import java.util.List;

import org.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartMatchSceneTest {

	/**
	 * Tap x coordinates: NEXT and PREV step a selector forward and back, and WIDE_PREV is a
	 * further-left x that the tests also tap to step the ground and opponent rows back.
	 */
	private static final float NEXT = 390, PREV = 230, WIDE_PREV = 77;
	/**
	 * Tap y coordinates of the five selector rows, in the same top-to-bottom order the scene lists
	 * its words.
	 */
	private static final float FORMATION = 57, SPEED = 107, POWER = 157, OPPONENT = 227, GROUND = 297;

	@Test
	public void theChoicesStepAndStartOpensTheMatchWithThem() {
		// The two taps lead from the launch screen into the setup scene; the cast on the next line
		// fails if they land anywhere else.
		GameDriver game = new GameDriver().launch().tap(320, 170).tap(530, 305);
		StartMatchScene setup = (StartMatchScene) game.scene();
		// Defaults: formation 1-2-2, speed 2, power 2, the first opponent and grass.
		assertEquals("[formation, 1-2-2, speed, 2, power, 2, opponent, Noobville, ground type, grass, Start]",
				game.wordStrings().toString());
		// Baseline of the shared click sound's play count, so that only the four formation taps
		// below are counted.
		int clicks = game.gameObjects().getResourceManager().buttonClick.getPlayCount();
		// Three forward steps from 1-2-2 land on 3-1-1, and one step back gives 2-2-1, so 2-2-1
		// sits directly before 3-1-1.
		game.tap(NEXT, FORMATION).tap(NEXT, FORMATION).tap(NEXT, FORMATION);
		assertEquals("3-1-1", setup.formationButton.getSelectedValue());
		game.tap(PREV, FORMATION);
		assertEquals("2-2-1", setup.formationButton.getSelectedValue());
		// Each of the four taps plays the click once.
		assertEquals(clicks + 4, game.gameObjects().getResourceManager().buttonClick.getPlayCount());
		game.tap(WIDE_PREV, GROUND).tap(NEXT, GROUND).tap(NEXT, GROUND);
		assertEquals("mud", setup.groundSelect.getSelectedValue());
		// With speed lowered from 2 to 1, two forward power taps end on 3, so the second tap
		// leaves power where it is.
		game.tap(PREV, SPEED).tap(NEXT, POWER).tap(NEXT, POWER);
		assertEquals("[1, 3]", List.of(setup.speedSelect.getSelectedValue(), setup.powerSelect.getSelectedValue()).toString());

		game.tap(530, 305);
		assertTrue(game.scene() instanceof GameScene);
		// A short wait lets the game scene run its first frames before its players are read.
		game.waitSeconds(0.1);
		SoccerPlayer first = game.players().get(0);
		// The speed choice of 1 shows up as a player speed of 50.
		assertEquals(50, first.getSpeed(), 0.01);
		// 2-2-1: two players in the first row
		assertEquals(61.7, first.getCenterX(), 0.5);
		assertEquals(85.75, first.getCenterY(), 0.5);
		// The ground choice is checked by looking for any sprite drawn with the mud texture.
		boolean mud = false;
		for (Sprite sprite : game.all(Sprite.class)) {
			mud |= sprite.getTextureRegion() == game.gameObjects().getResourceManager().mudGroundTexture;
		}
		assertTrue(mud);
	}

	@Test
	public void speedPlusPowerStaysWithinTheCapAndTheHintShowsWhileBelowIt() {
		GameDriver game = new GameDriver().launch().tap(320, 170).tap(530, 305);
		StartMatchScene setup = (StartMatchScene) game.scene();
		// At the defaults of 2 and 2 the sum is 4, the cap, so the hint is hidden.
		assertFalse(setup.selectMore.isVisible());
		// Speed 2 to 3 pushes power down from 2 to 1, which keeps the sum at 4.
		game.tap(NEXT, SPEED);
		assertEquals("[3, 1]", List.of(setup.speedSelect.getSelectedValue(), setup.powerSelect.getSelectedValue()).toString());
		// Speed cannot pass 3 here, so this tap changes nothing.
		game.tap(NEXT, SPEED);
		assertEquals("[3, 1]", List.of(setup.speedSelect.getSelectedValue(), setup.powerSelect.getSelectedValue()).toString());
		// Raising power to 2 lowers speed to 2.
		game.tap(NEXT, POWER);
		assertEquals("[2, 2]", List.of(setup.speedSelect.getSelectedValue(), setup.powerSelect.getSelectedValue()).toString());
		// Power back to 1 leaves the sum at 3, below the cap, so the hint shows.
		game.tap(PREV, POWER);
		assertTrue(setup.selectMore.isVisible());
		// Speed up to 3 brings the sum back to 4 and hides the hint.
		game.tap(NEXT, SPEED);
		assertFalse(setup.selectMore.isVisible());

		// setup still refers to the scene read earlier, so the last assert relies on the same
		// scene object coming back with speed still 3. After level 3 is cleared, power 2 is
		// allowed next to speed 3, a sum of 5.
		game.back();
		game.gameObjects().getGameData().updateLevelCleared(3);
		game.tap(530, 305);
		game.tap(NEXT, POWER);
		assertEquals("[3, 2]", List.of(setup.speedSelect.getSelectedValue(), setup.powerSelect.getSelectedValue()).toString());
	}

	@Test
	public void theOpponentStartsOnTheNewestUnlockedLevelAndALockedOneDisablesStart() {
		GameDriver game = new GameDriver().launch().tap(320, 170);
		// With level 1 cleared, the setup scene opens on Wannabees, the newest unlocked opponent.
		game.gameObjects().getGameData().updateLevelCleared(1);
		game.tap(530, 305);
		StartMatchScene setup = (StartMatchScene) game.scene();
		assertEquals("Wannabees", setup.opponentSelect.getSelectedValue());
		assertFalse(setup.opponentSelect.isLocked());
		// The next opponent is locked, which disables Start, so the start tap leaves this scene in
		// place.
		game.tap(NEXT, OPPONENT);
		assertEquals("Stong kickers", setup.opponentSelect.getSelectedValue());
		assertTrue(setup.opponentSelect.isLocked());
		assertFalse(setup.startMatchButton.isEnabled());
		game.tap(530, 305);
		assertTrue(game.scene() instanceof StartMatchScene);
		for (int i = 0; i < 9; i++) {
			game.tap(NEXT, OPPONENT);
		}
		assertEquals("The Ninjas", setup.opponentSelect.getSelectedValue());
		for (int i = 0; i < 7; i++) {
			game.tap(WIDE_PREV, OPPONENT);
		}
		assertEquals("Wannabees", setup.opponentSelect.getSelectedValue());
		// Back on the unlocked Wannabees, Start is enabled again.
		assertTrue(setup.startMatchButton.isEnabled());
		game.back();
		assertTrue(game.scene() instanceof MenuScene);
	}
}

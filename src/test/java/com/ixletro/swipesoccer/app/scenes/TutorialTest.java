/*
 * Plays the tutorial through GameDriver from its first message to the timeout pause. It checks
 * that each step's message appears only after the player has done what the previous one asked.
 * Steps are driven by drags, taps and waits in game time, so each wait must be long enough for the
 * player or ball to get where the next check needs it.
 */
package com.ixletro.swipesoccer.app.scenes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ixletro.swipesoccer.app.entities.SoccerBall;
import com.ixletro.swipesoccer.app.entities.SoccerPlayer;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TutorialTest {

	@Test
	public void theTutorialWalksThroughMovingGettingTheBallAndKickingThenPauses() {
		// The second tap here opens the tutorial match rather than the setup scene.
		GameDriver game = new GameDriver().launch().tap(320, 170).tap(530, 235).waitSeconds(0.1);
		assertTrue(game.scene() instanceof GameScene);
		assertEquals("[Lets Get started..]", game.wordStrings().toString());
		List<SoccerPlayer> players = game.players();
		SoccerPlayer player = players.get(0);
		SoccerBall ball = game.ball();
		assertEquals(1, players.size());
		assertEquals(0, ball.getCenterX(), 0.01);
		assertTrue(player.getCenterY() < 30);
		// A drag while the opening message shows leaves the player's movement queue empty.
		game.drag(player.getCenterX(), player.getCenterY(), 400, 200);
		assertFalse(player.getMovementQueueSize() > 0);

		// After three seconds the player stands at about (335, 115) and is under touch control.
		game.waitSeconds(3);
		assertEquals("[Drag the player to move..]", game.wordStrings().toString());
		assertEquals(335, player.getCenterX(), 0.5);
		assertEquals(115, player.getCenterY(), 3);
		assertEquals("TOUCH", player.controlMode.name());

		game.drag(335, 115, 370, 130).waitSeconds(0.3);
		assertEquals("[You can move in curved path too..]", game.wordStrings().toString());
		// The message is hidden directly instead of waiting for it to go.
		game.gameObjects().getEffectsManager().hideFullscreenMessage();
		game.waitSeconds(0.5);

		// Nine points in a line from (360, 130) to (480, 250) complete the curved-path step, and
		// the ball is then already rolling below y 250.
		game.drag(360, 130, 375, 145, 390, 160, 405, 175, 420, 190, 435, 205, 450, 220, 465, 235, 480, 250)
				.waitSeconds(0.3);
		assertEquals("[Lets get the ball now...]", game.wordStrings().toString());
		assertEquals(SoccerBall.MovementMode.ROLLING, ball.getMovementMode());
		assertTrue(ball.getCenterY() > 250);

		game.waitSeconds(5);
		assertEquals("[Lets get the ball now...]", game.wordStrings().toString());
		float fromX = player.getCenterX(), fromY = player.getCenterY();
		float toX = ball.getCenterX(), toY = ball.getCenterY();
		// A straight six-point drag from player to ball, each point a fifth further: i = 0 is the
		// player, i = 5 the ball.
		float[] path = new float[12];
		for (int i = 0; i < 6; i++) {
			path[2 * i] = fromX + (toX - fromX) * i / 5;
			path[2 * i + 1] = fromY + (toY - fromY) * i / 5;
		}
		// Four seconds lets the player walk the path and take the ball.
		game.drag(path).waitSeconds(4);
		assertTrue(player.hasBall());
		assertEquals("[You can tap a place to kick the ball towards it.]", game.wordStrings().toString());

		// A tap away from the player kicks the ball and brings up the final message.
		game.tap(600, 100).waitSeconds(0.2);
		assertFalse(player.hasBall());
		assertEquals("[Great..Now the rest is soccer..]", game.wordStrings().toString());
		// The pause comes between 2.5 and 3.1 seconds after the kick, with the timeout menu.
		game.waitSeconds(2.5);
		assertFalse(((GameScene) game.scene()).isPaused());
		game.waitSeconds(0.6);
		assertTrue(((GameScene) game.scene()).isPaused());
		assertTrue(game.wordStrings().containsAll(List.of("TIMEOUT...", "RESUME", "EXIT")));
	}
}

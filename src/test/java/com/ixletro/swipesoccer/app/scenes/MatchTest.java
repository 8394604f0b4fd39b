/*
 * Plays whole matches through GameDriver with the engine running. It covers the opening,
 * touch-drawn paths and kicks, the limits on drags, goals and the reset after them, and the
 * sixty-second clock that ends in GameOverScene. The static helpers read a player's child entities
 * and the scene's path markers: the tile of his animated sprite, whether his selection ring shows,
 * and which markers are active for him. Tests use them to see what the screen shows for a player.
 */
package com.ixletro.swipesoccer.app.scenes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ixletro.swipesoccer.app.effect.PathPointMarkerEffect;
import com.ixletro.swipesoccer.app.entities.SoccerBall;
import com.ixletro.swipesoccer.app.entities.SoccerGround;
import com.ixletro.swipesoccer.app.entities.SoccerPlayer;
import com.ixletro.swipesoccer.app.entities.Wall;
import com.ixletro.swipesoccer.app.resources.ResourceManager;

import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.Entity;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MatchTest {

	@Test
	public void startOpensTheFieldWithBothTeamsAndStartsTheClockASecondLater() {
		GameDriver game = new GameDriver().startMatch();
		ResourceManager resources = game.gameObjects().getResourceManager();
		assertTrue(game.scene() instanceof GameScene);
		SoccerGround ground = game.all(SoccerGround.class).get(0);
		// The ground keeps 8 walls and 2 goals, and the scene tree holds 10 Wall entities in all.
		assertEquals(8, ground.walls.size());
		assertEquals(2, ground.goals.size());
		assertEquals(10, game.all(Wall.class).size());
		// Before any time passes, the HUD already shows the score and a clock of "1 : 0".
		assertTrue(game.wordStrings().containsAll(List.of("score  0 : 0", "time  1 : 0")));

		game.waitSeconds(0.1);
		assertTrue(game.wordStrings().contains("START"));
		assertEquals(1, resources.whistleSound.getPlayCount());
		assertTrue(resources.matchAmbience.isPlaying() && resources.matchAmbience.isLooping());
		assertEquals(320, game.ball().getCenterX(), 1);
		assertEquals(166, game.ball().getCenterY(), 1);
		List<SoccerPlayer> players = game.players();
		// Dividing the tile index by 7 groups tiles in sevens. Every touch player is in group 0,
		// and all AI players share one group between 1 and 3.
		int aiRow = tile(players.get(5)) / 7;
		for (int i = 0; i < 10; i++) {
			SoccerPlayer player = players.get(i);
			assertEquals(i / 5, player.getTeam());
			assertEquals(i < 5 ? "TOUCH" : "AI", player.controlMode.name());
			assertEquals(i < 5 ? 0 : aiRow, tile(player) / 7);
			assertTrue(i < 5 ? player.getCenterX() < 320 : player.getCenterX() > 320);
		}
		assertTrue(aiRow >= 1 && aiRow <= 3);
		// 1-2-2: the keeper stands alone in the first row, half way to his base place at reset
		assertEquals(62, players.get(0).getCenterX(), 1);
		assertEquals(167, players.get(0).getCenterY(), 1);

		// The clock still reads 1 : 0 at 0.9 s and reads 0 : 59 at 1.7 s, so the countdown begins
		// about a second after the start.
		game.waitSeconds(0.8);
		assertTrue(game.wordStrings().contains("time  1 : 0"));
		game.waitSeconds(0.8);
		assertTrue(game.wordStrings().contains("time  0 : 59"));
	}

	@Test
	public void draggingAPlayerQueuesAMarkedPathThatHeRunsAndATapKicksTheBallHeHolds() {
		GameDriver game = new GameDriver().startMatch().waitSeconds(1.2);
		ResourceManager resources = game.gameObjects().getResourceManager();
		SoccerPlayer keeper = game.players().get(0);
		SoccerBall ball = game.ball();
		// A ball placed 20 px in front of the keeper is his within 0.1 s. A tap at x 300 on his
		// row then kicks it toward larger x and plays the hit sound once.
		ball.setCenterPosition(keeper.getCenterX() + 20, keeper.getCenterY());
		game.waitSeconds(0.1);
		assertTrue(keeper.hasBall());
		int kicks = resources.ballHitSound.getPlayCount();
		game.tap(300, keeper.getCenterY());
		assertFalse(keeper.hasBall());
		assertEquals(SoccerBall.MovementMode.ROLLING, ball.getMovementMode());
		assertEquals(kicks + 1, resources.ballHitSound.getPlayCount());
		float before = ball.getCenterX();
		game.waitSeconds(0.2);
		assertTrue(ball.getCenterX() > before);

		// The last leg, the 5 px to (100, 225), is too short and is dropped, so the keeper ends at
		// (100, 220). The last marker is the 8-wide end marker, and his ring stays hidden while he
		// runs.
		game.drag(62, 167, 100, 190, 100, 220, 100, 225);
		assertEquals(3, activeMarkers(game, keeper).size());
		assertEquals(8, endMarkerWidth(activeMarkers(game, keeper)), 0.01);
		assertFalse(ringShown(game, keeper));
		assertTrue(keeper.isMoving());
		game.waitSeconds(1.5);
		assertEquals(100, keeper.getCenterX(), 3);
		assertEquals(220, keeper.getCenterY(), 3);
		assertEquals(0, activeMarkers(game, keeper).size());

		// A new drag starts him running again. Pressing down on him stops him and shows his ring,
		// and the final drag lifts that finger.
		game.drag(100, 220, 100, 260).waitSeconds(0.05);
		assertTrue(keeper.isMoving());
		game.down(100, 240);
		assertFalse(keeper.isMoving());
		assertTrue(ringShown(game, keeper));
		game.drag(100, 240, 100, 240);
	}

	@Test
	public void dragsWaitForPlayDropShortLegsAndEndOnTiringOrLeavingTheGround() {
		// At 0.5 s the clock has not started, so a drag queues no path and shows no marker.
		GameDriver game = new GameDriver().startMatch().waitSeconds(0.5);
		SoccerPlayer keeper = game.players().get(0);
		game.drag(62, 167, 90, 190, 120, 210);
		assertFalse(keeper.isMoving());
		assertEquals(0, activeMarkers(game, keeper).size());

		game.waitSeconds(1);
		// the first point is taken at once, so the second leg runs from the keeper (48 + 99); the leg
		// 3 from the last point is dropped; three of 50 still fit the 300 of stamina, a fourth not
		game.drag(62, 167, 110, 167, 160, 167, 163, 168, 210, 167, 260, 167, 310, 167, 360, 167, 410, 167);
		assertEquals(6, activeMarkers(game, keeper).size());
		assertEquals(3, keeper.getStaminaLeft(), 2);
		assertFalse(ringShown(game, keeper));

		// Player 2's drag ends after one marker, and player 1's fling to y 400 leaves no ring
		// showing.
		SoccerPlayer back = game.players().get(2);
		game.drag(165, 247, 165, 290, 165, 335, 165, 300);
		assertEquals(1, activeMarkers(game, back).size());
		assertFalse(ringShown(game, back));
		game.fling(165, 86, 165, 120, 165, 400);
		assertFalse(ringShown(game, game.players().get(1)));
	}

	@Test
	public void aGoalScoresForTheSideWhoseGoalItIsNotThenResetsTwoSecondsLater() {
		GameDriver game = new GameDriver().startMatch().waitSeconds(1.2);
		ResourceManager resources = game.gameObjects().getResourceManager();
		// A ball at x 637 scores for team 0 and one at x 3 scores for team 1.
		game.ball().setCenterPosition(637, 166);
		game.waitSeconds(0.3);
		assertTrue(game.wordStrings().containsAll(List.of("GOAL!!!", "score  1 : 0")));
		assertEquals(1, resources.goalSound.getPlayCount());
		// A player who picked up the rebound holds nothing after the reset.
		SoccerPlayer holder = game.players().get(0);
		holder.possessBall();
		// Two seconds after the goal, START shows again, the ball lies still at the centre and the
		// whistle has blown a second time.
		game.waitSeconds(2);
		assertTrue(game.wordStrings().contains("START"));
		assertFalse(holder.hasBall());
		assertEquals(SoccerBall.MovementMode.STILL, game.ball().getMovementMode());
		assertEquals(320, game.ball().getCenterX(), 1);
		assertEquals(166, game.ball().getCenterY(), 1);
		assertEquals(2, resources.whistleSound.getPlayCount());

		game.waitSeconds(1.2);
		game.ball().setCenterPosition(3, 166);
		game.waitSeconds(0.3);
		assertTrue(game.wordStrings().contains("score  1 : 1"));
	}

	@Test
	public void afterSixtySecondsOfPlayTheMatchIsOverAndTheGameOverScreenFollows() {
		GameDriver game = new GameDriver().startMatch().waitSeconds(1);
		ResourceManager resources = game.gameObjects().getResourceManager();
		// Polls once a second for up to 90 s, so a clock that never ends fails the assert instead
		// of looping forever.
		for (int i = 0; i < 90 && !game.wordStrings().contains("MATCH OVER"); i++) {
			game.waitSeconds(1);
		}
		assertTrue(game.wordStrings().contains("MATCH OVER"));
		assertFalse(resources.matchAmbience.isPlaying());
		assertTrue(resources.whistleSound.getPlayCount() >= 2);
		String score = game.wordStrings().stream().filter(w -> w.startsWith("score")).findFirst().get();
		game.waitSeconds(2.5);
		assertTrue(game.scene() instanceof GameOverScene);
		// The HUD's "score  a : b" appears on the game-over screen as "a-b".
		assertTrue(game.wordStrings().contains(score.replace("score  ", "").replace(" : ", "-")));
	}

	/**
	 * Returns the current tile of the player's first AnimatedSprite child, or -1 if he has none.
	 */
	static int tile(SoccerPlayer player) {
		for (int i = 0; i < player.getChildCount(); i++) {
			if (player.getChildByIndex(i) instanceof AnimatedSprite) {
				return ((AnimatedSprite) player.getChildByIndex(i)).getCurrentTileIndex();
			}
		}
		return -1;
	}

	/**
	 * Finds the ring by its texture region, the resource manager's playerSelectTexture. It returns
	 * false when the player has no such child.
	 */
	static boolean ringShown(GameDriver game, SoccerPlayer player) {
		for (int i = 0; i < player.getChildCount(); i++) {
			Entity child = player.getChildByIndex(i);
			if (child instanceof Sprite && ((Sprite) child).getTextureRegion()
					== game.gameObjects().getResourceManager().playerSelectTexture) {
				return child.isVisible();
			}
		}
		return false;
	}

	/**
	 * Searches the whole scene tree, shown or not, and keeps active markers owned by this player
	 * in tree order.
	 */
	static List<PathPointMarkerEffect> activeMarkers(GameDriver game, SoccerPlayer player) {
		List<PathPointMarkerEffect> markers = new ArrayList<PathPointMarkerEffect>();
		for (PathPointMarkerEffect marker : game.all(PathPointMarkerEffect.class)) {
			if (marker.getIsActive() && marker.getParentPlayer() == player) {
				markers.add(marker);
			}
		}
		return markers;
	}

	/**
	 * Reads the width of the first child of the last marker found, which must be a Sprite.
	 */
	static float endMarkerWidth(List<PathPointMarkerEffect> markers) {
		PathPointMarkerEffect last = markers.get(markers.size() - 1);
		return ((Sprite) last.getChildByIndex(0)).getWidth();
	}
}

/*
 * Tests the ball, player and team rules by hand. Each test sets up a match through the menus and
 * then stops the engine, so nothing updates by itself. It then places entities and calls onUpdate
 * on the ball, a player, a Team or an AITeam directly, and asserts modes, positions and movement
 * queues. stoppedMatch fills the game, players and ball fields, and teams fills entities, so they
 * must run before anything that reads them.
 */
package com.ixletro.swipesoccer.app.scenes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.math.Vector2;
import com.ixletro.swipesoccer.app.data.LevelOptions;
import com.ixletro.swipesoccer.app.data.MatchStatus;
import com.ixletro.swipesoccer.app.entities.GameEntities;
import com.ixletro.swipesoccer.app.entities.SoccerBall;
import com.ixletro.swipesoccer.app.entities.SoccerGround;
import com.ixletro.swipesoccer.app.entities.SoccerPlayer;
import com.ixletro.swipesoccer.app.entities.ai.AITeam;
import com.ixletro.swipesoccer.app.entities.ai.PlayerAgent;
import com.ixletro.swipesoccer.app.entities.ai.Team;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The rules a match rests on, on a match's own entities with the engine stopped, so that only
 * what a test moves on moves.
 */
@RunWith(RobolectricTestRunner.class)
public class MatchRulesTest {
	private GameDriver game;
	private List<SoccerPlayer> players;
	private SoccerBall ball;

	/**
	 * The extra tap on the setup screen is made only for the mud case and comes before Start. The
	 * 0.1 s wait lets the match scene build its entities before the engine is stopped.
	 */
	private void stoppedMatch(boolean mud) {
		game = new GameDriver().launch().tap(320, 170).tap(530, 305);
		if (mud) {
			game.tap(390, 297);
		}
		game.tap(530, 305).waitSeconds(0.1);
		game.activity().getEngine().stop();
		players = game.players();
		ball = game.ball();
	}

	/**
	 * Steps the ball in fixed 0.05 s ticks. The 0.001 slack keeps accumulated float error from
	 * adding a tick, so roll(0.2f) runs exactly four ticks: t = 0, 0.05, 0.1 and 0.15.
	 */
	private void roll(float seconds) {
		for (float t = 0; t < seconds - 0.001f; t += 0.05f) {
			ball.onUpdate(0.05f);
		}
	}

	@Test
	public void aKickedBallSlowsByTheGroundsFrictionGrassThirtyMudTwenty() {
		for (boolean mud : new boolean[] { false, true }) {
			stoppedMatch(mud);
			// Rotation -90 sends the ball toward smaller y. With speed 60 and friction 30 the ball
			// stops after 2 s, having covered 60 * 2 / 2 = 60 px. With friction 20 it stops after
			// 3 s and 90 px. Hence the checks that it still rolls at 1.9 s, stops by 2.1 s on
			// grass, still rolls at 2.9 s on mud, and ends at 166 minus 60 or 90.
			ball.setRotation(-90);
			ball.kickBall(60);
			roll(1.9f);
			assertEquals(SoccerBall.MovementMode.ROLLING, ball.getMovementMode());
			roll(mud ? 1.0f : 0.2f);
			assertEquals(mud, ball.getMovementMode() == SoccerBall.MovementMode.ROLLING);
			roll(1.2f);
			assertEquals(SoccerBall.MovementMode.STILL, ball.getMovementMode());
			assertEquals(166 - (mud ? 90 : 60), ball.getCenterY(), 3);
		}
	}

	@Test
	public void theBallBouncesOffTheSideAndEndWalls() {
		stoppedMatch(false);
		// From y 20, heading toward y 0 at speed 100, the ball hits the top wall, turns back
		// toward larger y and flips its rotation to 90. The side-wall case below flips a heading
		// of 180 to 0.
		ball.resetAt(320, 20);
		ball.setRotation(-90);
		ball.kickBall(100);
		roll(0.4f);
		assertTrue(ball.getCenterY() > 20);
		assertEquals(90, (ball.getRotation() + 360) % 360, 0.01);

		ball.resetAt(30, 60);
		ball.setRotation(180);
		ball.kickBall(100);
		roll(0.4f);
		assertTrue(ball.getCenterX() > 30);
		assertEquals(0, ball.getRotation(), 0.01);
	}

	@Test
	public void onlyAPlayerFacingTheBallTakesItNeverTheCarriersTeammateNorSoonAfterLosingIt() {
		stoppedMatch(false);
		// Indexes 0 to 4 are team 0 and 5 to 9 are team 1, so the carrier and the teammate share a
		// side and player 6 is an opponent.
		SoccerPlayer carrier = players.get(1), teammate = players.get(2), opponent = players.get(6);
		carrier.setCenterPosition(430, 280);
		carrier.setRotation(0);
		// With the carrier at (430, 280) facing 0, one ball update places the ball 15 px ahead, at
		// x 445.
		carrier.possessBall();
		ball.onUpdate(0.016f);
		float ballX = ball.getCenterX();
		assertEquals(445, ballX, 0.5);

		// Even standing 18 px past the ball and facing it, the carrier's teammate does not take
		// it.
		teammate.setCenterPosition(ballX + 18, 280);
		teammate.setRotation(180);
		ball.onUpdate(0.016f);
		assertTrue(carrier.hasBall());
		teammate.setCenterPosition(100, 40);

		// The opponent in the same spot facing away cannot take the ball. Once he faces it
		// (rotation -180), the next ball update gives it to him and takes it from the carrier.
		opponent.setCenterPosition(ballX + 18, 280);
		opponent.setRotation(0);
		assertFalse(opponent.canPossessBall(ball));
		ball.onUpdate(0.016f);
		assertTrue(carrier.hasBall());
		opponent.setRotation(-180);
		ball.onUpdate(0.016f);
		assertTrue(opponent.hasBall());
		assertFalse(carrier.hasBall());

		// The player who just lost the ball cannot take it back at once. After 1.1 s of his own
		// update he can. The rotation is set again because his update may turn him.
		carrier.setRotation(0);
		assertFalse(carrier.canPossessBall(ball));
		carrier.onUpdate(1.1f);
		carrier.setRotation(0);
		assertTrue(carrier.canPossessBall(ball));
	}

	@Test
	public void idlePlayersWalkBackToFormationPlacesThatFollowTheBall() {
		stoppedMatch(false);
		Team mine = teams()[0];
		mine.resetPlayers();
		SoccerPlayer keeper = players.get(0);
		assertEquals(61.7, keeper.getCenterX(), 0.5);

		// With the ball at his own end, the keeper gets no waypoint. Moving the ball to the far
		// end queues exactly one, whose x is checked below.
		ball.resetAt(50, 166);
		mine.onUpdate(1.1f);
		mine.onUpdate(0.1f);
		assertEquals(0, keeper.getMovementQueueSize());

		ball.resetAt(600, 166);
		mine.onUpdate(0.1f);
		assertEquals(1, keeper.getMovementQueueSize());
		Vector2 place = new Vector2();
		keeper.getWaypoint(place, 0);
		// base depth 103.3 times (590 / 620 + 0.5 * 0.3) from the left end line
		assertEquals(10 + 103.33 * (590f / 620 + 0.15), place.x, 0.5);
	}

	@Test
	public void aiAgentsChaseAFreeBallThenCarryPassSprintDribbleAndShoot() {
		AITeam ai = stoppedPlayersWithAI();

		ball.resetAt(500, 60);
		ai.onUpdate(0.7f);
		// At (500, 60), player 5 is the AI agent nearest the ball and alone chases it: he queues
		// one waypoint while player 8 queues none.
		assertSame(players.get(5), ai.aiState.nearestAgentToBall.teamPlayer.player);
		assertEquals(PlayerAgent.AgentMode.GETTING_BALL, ai.aiState.nearestAgentToBall.mode);
		assertEquals(1, players.get(5).getMovementQueueSize());
		assertEquals(0, players.get(8).getMovementQueueSize());

		// Once player 5 holds the ball he carries it. Two more 0.7 s updates make him pass, which
		// frees the ball to roll.
		players.get(5).possessBall();
		ai.onUpdate(0.7f);
		assertEquals(PlayerAgent.AgentMode.CARRYING, ai.aiState.agentWithBall.mode);
		ai.onUpdate(0.7f);
		ai.onUpdate(0.7f);
		assertEquals(PlayerAgent.AgentMode.PASSING, ai.aiState.agentWithBall.mode);
		assertFalse(players.get(5).hasBall());
		assertEquals(SoccerBall.MovementMode.ROLLING, ball.getMovementMode());

		// Alone at (476, 167) facing 180, the forward sprints. With team 0's player 4 set just
		// ahead of him at (420, 172), he dribbles instead.
		SoccerPlayer forward = players.get(8);
		forward.setCenterPosition(476, 167);
		forward.setRotation(180);
		forward.possessBall();
		ai.onUpdate(0.7f);
		assertEquals(PlayerAgent.AgentMode.SPRINTING, ai.aiState.agentWithBall.mode);

		players.get(4).setCenterPosition(420, 172);
		forward.setCenterPosition(476, 167);
		forward.setRotation(180);
		ai.onUpdate(0.7f);
		assertEquals(PlayerAgent.AgentMode.DRIBBLING, ai.aiState.agentWithBall.mode);

		// Moving player 4 and the keeper away to y 40 and putting the forward at x 80 makes him
		// shoot. The ball then runs toward smaller x.
		players.get(4).setCenterPosition(420, 40);
		players.get(0).setCenterPosition(62, 40);
		forward.setCenterPosition(80, 166);
		forward.setRotation(180);
		ai.onUpdate(2.1f);
		assertEquals(PlayerAgent.AgentMode.SHOOTING, ai.aiState.agentWithBall.mode);
		assertFalse(forward.hasBall());
		roll(0.2f);
		assertTrue(ball.getCenterX() < 80);
	}

	@Test
	public void whenTheOpponentHoldsTheBallAgentsNearItChaseIt() {
		AITeam ai = stoppedPlayersWithAI();
		// The ball update brings the ball to player 3's feet. The AI then sees that the opponent
		// has it: agents 5 and 6 queue a chase and agent 8 does not.
		players.get(3).setCenterPosition(564, 112);
		players.get(3).setRotation(0);
		players.get(3).possessBall();
		ball.onUpdate(0.016f);
		ai.onUpdate(0.7f);
		assertEquals(AITeam.BallState.OPPHASBALL, ai.aiState.ballState);
		assertEquals(1, players.get(5).getMovementQueueSize());
		assertEquals(1, players.get(6).getMovementQueueSize());
		assertEquals(0, players.get(8).getMovementQueueSize());
	}

	/**
	 * Set by teams() and read by stoppedPlayersWithAI to build the AITeam.
	 */
	private GameEntities entities;

	/** The AI side of a stopped match, as GameScene makes it, with every player standing. */
	private AITeam stoppedPlayersWithAI() {
		stoppedMatch(false);
		Team[] teams = teams();
		MatchStatus status = new MatchStatus();
		status.matchState = MatchStatus.MatchState.PLAYING;
		AITeam ai = new AITeam(entities.levelOptions, entities, status, teams[1], teams[0]);
		// Stopping every player after the teams are built means the queue sizes asserted later
		// start from standing players.
		for (SoccerPlayer player : players) {
			player.stopPlayer();
		}
		return ai;
	}

	/** Both sides as GameScene makes them, on the match's own players. */
	private Team[] teams() {
		// Level 0 uses the first AI level's team options with the formation forced to 1-2-2. In
		// the loop below, i / 5 puts players 0 to 4 in the player team and 5 to 9 in the AI team.
		LevelOptions levelOptions = new LevelOptions(0,
				game.gameObjects().getGameData().getAILevels().get(0).aiTeamOptions);
		levelOptions.setPlayerFormation("1-2-2");
		entities = new GameEntities();
		entities.ball = ball;
		entities.playerList = players;
		entities.soccerGround = game.all(SoccerGround.class).get(0);
		entities.levelOptions = levelOptions;
		MatchStatus status = new MatchStatus();
		status.matchState = MatchStatus.MatchState.PLAYING;
		Team[] teams = { new Team(levelOptions.playerTeamOptions, levelOptions, entities, status),
				new Team(levelOptions.aiTeamOptions, levelOptions, entities, status) };
		for (int i = 0; i < 10; i++) {
			teams[i / 5].addPlayerToTeam(players.get(i));
		}
		return teams;
	}
}

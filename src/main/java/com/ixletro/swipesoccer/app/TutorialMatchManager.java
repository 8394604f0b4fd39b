/*
 * Runs a scripted tutorial for the first entry in playerList. Nothing in this class reads any
 * other player. The constructor puts matchState in RESETTING, and the first frame there places the
 * player and ball and switches to TUTORIAL_PLAYING. From then on the private TutorialState moves
 * through its steps, one per condition met. The steps are: the scripted walk-in stops, the player
 * moves, a path of more than six points is queued, the player gets a launched ball, and the ball
 * leaves the player. Each step shows its message through its own OnlyNTimes guard. The last step
 * pauses the game after a cooldown.
 */
package com.ixletro.swipesoccer.app;

import com.ixletro.swipesoccer.app.data.GameOptions;
import com.ixletro.swipesoccer.app.data.LevelOptions;
import com.ixletro.swipesoccer.app.data.MatchStatus;
import com.ixletro.swipesoccer.app.data.MatchStatus.MatchState;
import com.ixletro.swipesoccer.app.data.TeamOptions;
import com.ixletro.swipesoccer.app.entities.GameEntities;
import com.ixletro.swipesoccer.app.utils.OnlyNTimes;
import com.ixletro.swipesoccer.app.utils.TimedTicker;

import org.andengine.engine.handler.IUpdateHandler;

public class TutorialMatchManager implements IUpdateHandler
{
	// ===========================================================
	// Fields
	// ===========================================================
	private boolean logEnabled = true;

	/*
	 * Resources and objects initialized in this class
	 */
	private OnlyNTimes initActors = new OnlyNTimes();
	private OnlyNTimes showMovePlayerMessage = new OnlyNTimes();
	private OnlyNTimes showMoveCurvedMessage = new OnlyNTimes();
	private OnlyNTimes showGetBallMessage = new OnlyNTimes();
	private OnlyNTimes showKickBallMessage = new OnlyNTimes();
	private OnlyNTimes showFinishedMessage = new OnlyNTimes();
	private OnlyNTimes finishGame = new OnlyNTimes();
	/**
	 * A three-second wait in the final step before the game is paused.
	 */
	private TimedTicker finishCooldown = new TimedTicker(3f);

	/*
	 * Resources and objects that come from other classes
	 */
	private GameObjects gameObjects;
	private GameEntities gameEntities;
	private LevelOptions levelOptions;
	private MatchStatus matchStatus;

	/**
	 * Tutorial progress is kept apart from matchState, which stays TUTORIAL_PLAYING through all of
	 * these steps.
	 */
	private TutorialState tutorialState;

	// ===========================================================
	// Constructors
	// ===========================================================

	public TutorialMatchManager(GameObjects gameObjects, GameEntities gameEntities, LevelOptions levelOptions, MatchStatus matchStatus)
	{
		this.gameObjects = gameObjects;
		this.gameEntities = gameEntities;
		this.levelOptions = levelOptions;
		this.matchStatus = matchStatus;
		matchStatus.matchTime = 0f;
		// Starting in RESETTING makes the first onUpdate run the actor setup.
		matchStatus.matchState = MatchState.RESETTING;
		tutorialState = TutorialState.INIT;
		updateUI();
	}

	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================
	@Override
	public void onUpdate(float pSecondsElapsed)
	{
		switch (matchStatus.matchState)
		{
			case TUTORIAL_PLAYING:
				switch (tutorialState)
				{
					case STARTED:
						if (showMovePlayerMessage.isTrue())
						{
							gameObjects.getEffectsManager().showFullscreenMessage(gameEntities.gameScene, "Drag the player to move..", 300, GameOptions.TUTORIAL_TEXT_COLOR);
						}
						if (gameEntities.playerList.get(0).isMoving())
						{
							tutorialState = TutorialState.PLAYER_MOVING;
						}
						break;

					case PLAYER_MOVING:
						if (showMoveCurvedMessage.isTrue())
						{
							gameObjects.getEffectsManager().showFullscreenMessage(gameEntities.gameScene, "You can move in curved path too..", 300, GameOptions.TUTORIAL_TEXT_COLOR);
						}
						// More than six queued points counts as a curved path; for example, seven
						// queued points advance the step, and six do not.
						if (gameEntities.playerList.get(0).getMovementQueueSize() > 6)
						{
							tutorialState = TutorialState.CURVED_MOVING;
						}
						break;

					case CURVED_MOVING:
						if (showGetBallMessage.isTrue())
						{
							gameObjects.getEffectsManager().showFullscreenMessage(gameEntities.gameScene, "Lets get the ball now...", 300, GameOptions.TUTORIAL_TEXT_COLOR);
							// This runs only with the message. It enables kicking, then places,
							// turns and kicks the ball at (320, 310) so the player has a ball to
							// fetch.
							gameEntities.playerList.get(0).setCanKick(true);
							gameEntities.ball.setPosition(320, 310);
							gameEntities.ball.setRotation(-80f);
							gameEntities.ball.kickBall(80f);
						}
						if (gameEntities.playerList.get(0).hasBall())
						{
							tutorialState = TutorialState.PLAYER_HAS_BALL;
						}
						break;

					case PLAYER_HAS_BALL:
						if (showKickBallMessage.isTrue())
						{
							gameObjects.getEffectsManager().showFullscreenMessage(gameEntities.gameScene, "You can tap a place to kick the ball towards it.", 300, GameOptions.TUTORIAL_TEXT_COLOR);
						}
						// The player losing the ball counts as the kick that ends the tutorial.
						if (gameEntities.playerList.get(0).hasBall() == false)
						{
							tutorialState = TutorialState.FINISHED;
						}
						break;

					case FINISHED:
						// The && short-circuits, so finishGame is only asked once the cooldown
						// tick returns true.
						if ((finishCooldown.tick(pSecondsElapsed)) && (finishGame.isTrue()))
						{
							gameEntities.gameScene.pauseGame();
						}
						if (showFinishedMessage.isTrue())
						{
							gameObjects.getEffectsManager().showFullscreenMessage(gameEntities.gameScene, "Great..Now the rest is soccer..", 300, GameOptions.TUTORIAL_TEXT_COLOR);
						}
						break;

					// INIT waits for the scripted walk set up in RESETTING to stop before giving
					// the player touch control.
					case INIT:
						if (gameEntities.playerList.get(0).isMoving() == false)
						{
							tutorialState = TutorialState.STARTED;
							gameEntities.playerList.get(0).controlMode = TeamOptions.ControlMode.TOUCH;
						}
						break;
				}
				break;

			case STARTING:
				break;

			case RESETTING:
				// The player starts at (320, 0) with a forced destination of (320, 100), kicking
				// off, and the ball parked at (-5, -5) until the CURVED_MOVING step.
				if (initActors.isTrue())
				{
					gameEntities.playerList.get(0).setPosition(320, 0);
					gameEntities.playerList.get(0).forceAddDestination(320, 100);
					gameEntities.playerList.get(0).setCanKick(false);
					gameEntities.ball.setPosition(-5, -5);
					matchStatus.matchState = MatchState.TUTORIAL_PLAYING;
					gameObjects.getEffectsManager().showFullscreenMessage(gameEntities.gameScene, "Lets Get started..", 300, GameOptions.TUTORIAL_TEXT_COLOR);
				}
				break;

		}

	}

	@Override
	public void reset()
	{

	}

	// ===========================================================
	// Methods
	// ===========================================================
	private void checkTime()
	{
		if (matchStatus.matchTime > GameOptions.MATCH_TIME_SECS)
		{
			matchStatus.matchState = MatchState.FINISHED;
		}
	}

	private void updateUI()
	{

	}

	// ===========================================================
	// Inner and Anonymous Classes
	// ===========================================================
	private enum TutorialState
	{
		INIT,
		STARTED,
		PLAYER_MOVING,
		CURVED_MOVING,
		PLAYER_HAS_BALL,
		BALL_KICKED,
		FINISHED
	}

}

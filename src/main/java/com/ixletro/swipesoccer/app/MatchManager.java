/*
 * Runs a match as a state machine driven by the engine's per-frame onUpdate, reading and writing
 * the shared MatchStatus. A goal moves PLAYING to GOAL_SCORED; after a cooldown it becomes
 * RESETTING, which puts players and ball back and moves to STARTING, and that warm-up returns to
 * PLAYING. On a quarter-second cadence the HUD is refreshed and the clock is checked. Past the
 * time limit the state becomes FINISHED, which shows a toast and, after its cooldown, hands
 * MatchResults to the game scene.
 */
package com.ixletro.swipesoccer.app;

import com.ixletro.swipesoccer.app.data.GameOptions;
import com.ixletro.swipesoccer.app.data.LevelOptions;
import com.ixletro.swipesoccer.app.data.MatchResults;
import com.ixletro.swipesoccer.app.data.MatchStatus;
import com.ixletro.swipesoccer.app.data.MatchStatus.MatchState;
import com.ixletro.swipesoccer.app.entities.GameEntities;
import com.ixletro.swipesoccer.app.entities.ai.Team;
import com.ixletro.swipesoccer.app.entities.ui.InGameHUD;
import com.ixletro.swipesoccer.app.utils.LogUtils;
import com.ixletro.swipesoccer.app.utils.OnlyNTimes;
import com.ixletro.swipesoccer.app.utils.TimedTicker;

import org.andengine.engine.handler.IUpdateHandler;

public class MatchManager implements IUpdateHandler
{
	// ===========================================================
	// Fields
	// ===========================================================

	private boolean logEnabled = true;

	/*
	 * Resources and objects initialized in this class
	 */
	private TimedTicker scoreTicker = new TimedTicker(0.25f);
	/**
	 * The cooldowns hold the match in GOAL_SCORED, STARTING or FINISHED until their tick returns
	 * true, while the OnlyNTimes guards gate that state's toast and sounds so they do not repeat
	 * every frame.
	 */
	private TimedTicker goalCooldown = new TimedTicker(GameOptions.GOAL_COOLDOWN_SECS);
	private OnlyNTimes matchStartingToast = new OnlyNTimes();
	private OnlyNTimes matchOverToast = new OnlyNTimes();
	private TimedTicker startingCooldown = new TimedTicker(GameOptions.MATCH_START_WARMUP_SECS);
	private TimedTicker finishCooldown = new TimedTicker(GameOptions.MATCH_OVER_COOLDOWN_SECS);


	/*
	 * Resources and objects that come from other classes
	 */
	private GameObjects gameObjects;
	private GameEntities gameEntities;
	private LevelOptions levelOptions;
	private MatchStatus matchStatus;
	private Team team1;
	private Team team2;
	private InGameHUD inGameHUD;

	// ===========================================================
	// Constructors
	// ===========================================================

	public MatchManager(GameObjects gameObjects, GameEntities gameEntities, LevelOptions levelOptions, MatchStatus matchStatus, Team team1, Team team2, InGameHUD inGameHUD)
	{
		this.gameObjects = gameObjects;
		this.gameEntities = gameEntities;
		this.levelOptions = levelOptions;
		this.matchStatus = matchStatus;
		this.team1 = team1;
		this.team2 = team2;
		this.inGameHUD = inGameHUD;
		// The clock starts at zero, but matchState is not set here, so the first state comes from
		// the MatchStatus passed in.
		matchStatus.matchTime = 0f;
		// Fills the HUD at once so the score and full remaining time show before the first tick.
		updateUI();
	}

	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================
	@Override
	public void onUpdate(float pSecondsElapsed)
	{

		// checkTime runs only at this cadence, so FINISHED can begin up to one tick period after
		// the limit is passed.
		if (scoreTicker.tick(pSecondsElapsed))
		{
			updateUI();
			checkTime();
		}

		switch (matchStatus.matchState)
		{

			case PLAYING:
				// The clock advances only while PLAYING, so goal celebrations, resets and warm-ups
				// use no match time.
				matchStatus.matchTime += pSecondsElapsed;
				checkForGoals();
				break;

			case STARTING:
				if (matchStartingToast.isTrue())
				{
					LogUtils.info("showing start toast");
					gameObjects.getEffectsManager().showFullscreenToast(gameEntities.gameScene, "START", GameOptions.TOAST_CLOR_DEF);
					gameEntities.effectsManager.playWhistleSound();
					gameEntities.effectsManager.playMatchBackgroundSound();
				}

				if (startingCooldown.tick(pSecondsElapsed))
				{
					matchStatus.matchState = MatchState.PLAYING;
				}
				break;

			case RESETTING:
				team1.resetPlayers();
				team2.resetPlayers();
				// The ball goes to the ground's centre: groundX plus half the width, and groundY
				// plus half the height.
				gameEntities.ball.resetAt(levelOptions.groundX + (levelOptions.groundWidth / 2), levelOptions.groundY + (levelOptions.groundHeight / 2));
				gameObjects.getEffectsManager().removeAllPathMarkers();
				// RESETTING lasts exactly one frame, and each start shows its toast again.
				matchStartingToast.reset(1);
				matchStatus.matchState = MatchState.STARTING;
				break;

			case GOAL_SCORED:
				if (goalCooldown.tick(pSecondsElapsed))
				{
					matchStatus.matchState = MatchState.RESETTING;
				}
				break;

			case FINISHED:
				if (matchOverToast.isTrue())
				{
					gameObjects.getEffectsManager().showFullscreenToast(gameEntities.gameScene, "MATCH OVER", GameOptions.TOAST_CLOR_DEF);
					gameEntities.effectsManager.playWhistleSound();
					gameEntities.effectsManager.stopMatchBackgroundSound();
				}

				if (finishCooldown.tick(pSecondsElapsed))
				{
					MatchResults results = new MatchResults(levelOptions.levelNum, matchStatus.score);
					gameEntities.gameScene.matchOver(results);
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
	private void checkForGoals()
	{
		// A negative side means the ball is in no goal.
		int goalSide = gameEntities.soccerGround.inGoal(gameEntities.ball.getCenterX(), gameEntities.ball.getCenterY());
		if (goalSide >= 0)
		{
			LogUtils.info("goaaaaaal");
			// A ball in the goal on team1's side credits score slot 1, and any other goal credits
			// slot 0; for example, a goal on team1's side raises slot 1 from 2 to 3.
			if (goalSide == team1.getTeamSide())
			{
				matchStatus.score.set(1, matchStatus.score.get(1) + 1);
			}
			else
			{
				matchStatus.score.set(0, matchStatus.score.get(0) + 1);
			}

			// Leaving PLAYING at once stops further goal checks and the clock until the reset is
			// done.
			matchStatus.matchState = MatchState.GOAL_SCORED;
			gameEntities.effectsManager.showFullscreenToast(gameEntities.gameScene, "GOAL!!!", GameOptions.TOAST_CLOR_DEF);
			gameEntities.effectsManager.playGoalSound();
		}
	}

	private void checkTime()
	{
		if (matchStatus.matchTime > GameOptions.MATCH_TIME_SECS)
		{
			matchStatus.matchState = MatchState.FINISHED;
		}
	}

	private void updateUI()
	{
		inGameHUD.setScore(matchStatus.score);
		// Remaining seconds are truncated toward zero, so 12.7 left shows 12, and an overrun of
		// 0.3 also shows 0.
		inGameHUD.setTime((int) (GameOptions.MATCH_TIME_SECS - matchStatus.matchTime));
	}
}

package com.ixletro.swipesoccer.app;

import com.badlogic.gdx.math.Vector2;
import com.ixletro.swipesoccer.app.data.GameOptions;
import com.ixletro.swipesoccer.app.data.MatchStatus;
import com.ixletro.swipesoccer.app.data.TeamOptions;
import com.ixletro.swipesoccer.app.entities.GameEntities;
import com.ixletro.swipesoccer.app.entities.SoccerPlayer;

import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;

public class GameTouchHandler extends ManagerBase implements IOnSceneTouchListener {

	private GameEntities gameEntities;
	private Vector2 tempVector = new Vector2();
	private SoccerPlayer movingPlayer = null; // who is moving. used for long pressing
	private ClickInfo clickInfo = new ClickInfo(); // for tap kicks
	private MatchStatus matchStatus;

	public GameTouchHandler(GameObjects gameObjects,
			GameEntities gameEntities, MatchStatus matchStatus) {
		super(gameObjects);
		this.gameEntities = gameEntities;
		this.matchStatus = matchStatus;
	}

	@Override
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
		// Returning true consumes the touch, so nothing else handles it while the match is stopped
		// or paused. Any selection is dropped as well.
		if (!matchStatus.isMatchPlaying() || gameEntities.gameScene.isPaused()) {
			// If match is not playing, don't handle the touch events
			unSelectPlayer();
			return true;
		}

		final float X = pSceneTouchEvent.getX();
		final float Y = pSceneTouchEvent.getY();

		// Check whether touch location is within ground. If outside, dont handle, except a move or
		// a release, which end a drag that leaves the ground
		if (pSceneTouchEvent.isActionDown() && !gameEntities.soccerGround.insideGround(X, Y)) {
			return true;
		}

		if (pSceneTouchEvent.isActionUp()) {
			// Deselecting first also drops the marker for the finished drag before the tap check
			// runs.
			unSelectPlayer();   //deselect so that player stops immediately
			// A tap means that down and up were less than 2 pixels apart (x difference plus y
			// difference) and less than 200 ms apart. Example: down at (100,100), up at
			// (101,100.5) after 150 ms gives 1.5 px, so it is a tap.
			final boolean isClick = clickInfo.isClick(X, Y, System
					.currentTimeMillis());
			if (isClick) {
				// kick if the player is "tap" controlled.
				for (final SoccerPlayer player : gameEntities.playerList) {
					if (isTouchControlled(player)
							&& player.hasBall()) {
						// This is a tap, so the player will come to immediate
						// halt
						player.stopPlayer();
						player.kickBall(X, Y);
					}
				}
			}
		}

		if (pSceneTouchEvent.isActionDown()) {
			clickInfo.set(X, Y, System.currentTimeMillis());
			for (final SoccerPlayer player : gameEntities.playerList) {

				if (isTouchControlled(player)
						&& player.isPlayerTouched(X, Y)) {
					// This player has been selected (i.e. touched), so
					// highlight it and get ready to move it
					selectPlayer(player);
					// Only the first touch-controlled player hit in list order gets selected.
					break;
				}
			}
		}

		if (pSceneTouchEvent.isActionMove() && movingPlayer != null) {

			final SoccerPlayer.AddDestinationStatus moveStatus = movingPlayer
					.addDestination(X, Y, true, false);
			// Ending the drag here means further move events stop adding destinations until a new
			// touch down selects a player.
			if (moveStatus == SoccerPlayer.AddDestinationStatus.NOT_ENOUGH_STAMINA
					|| moveStatus == SoccerPlayer.AddDestinationStatus.OUTSIDE_GROUND) {
				unSelectPlayer();
			}
			return true;
		}
		return true;
	}

	private boolean isTouchControlled(SoccerPlayer player) {
		return player.controlMode == TeamOptions.ControlMode.TOUCH;
	}

	private void selectPlayer(SoccerPlayer selectedPlayer) {
		movingPlayer = selectedPlayer;
		movingPlayer.stopPlayer();
		gameObjects.getEffectsManager().showSelectPlayerEffect(
				gameEntities.gameScene, movingPlayer);
	}

	private void unSelectPlayer() {
		if (movingPlayer != null) {
			movingPlayer.addMarkerEffect(true);
		}
		gameObjects.getEffectsManager().hideSelectPlayerEffect();
		movingPlayer = null;
	}

	private class ClickInfo {
		public float x, y;
		public long time;

		public void set(float _x, float _y, long _time) {
			this.x = _x;
			this.y = _y;
			this.time = _time;
		}

		public boolean isClick(float x, float y, long time) {
			return (Math.abs(this.x - x) + Math.abs(this.y - y) < 2.0f
					&& (time - this.time) < GameOptions.CLICK_SPEED);
		}
	}

}

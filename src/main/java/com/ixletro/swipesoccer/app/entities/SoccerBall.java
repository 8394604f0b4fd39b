/*
 * Ball entity driven by a per-frame state machine with three modes. While carried, it is placed
 * just ahead of the carrier's facing each frame and spins only while the carrier moves and is not
 * blocked. Once kicked, it rolls and slows by ground friction until it drops below a threshold,
 * bouncing off walls by mirroring its rotation. When still, its spin stops. Every frame ends with
 * a possession check against the player list that can hand the ball to a player. Friction is fixed
 * at construction from the level's ground type.
 */
package com.ixletro.swipesoccer.app.entities;

import com.ixletro.swipesoccer.app.GameObjects;
import com.ixletro.swipesoccer.app.data.GameOptions;
import com.ixletro.swipesoccer.app.data.LevelOptions;
import com.ixletro.swipesoccer.app.entities.animations.VariableSpeedAnimation;
import com.ixletro.swipesoccer.app.resources.SpriteFactory;
import com.ixletro.swipesoccer.app.utils.ExtraMathUtils;
import com.ixletro.swipesoccer.app.utils.LogUtils;
import com.ixletro.swipesoccer.app.utils.MovementUtils;
import com.ixletro.swipesoccer.app.utils.TimedTicker;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;

public class SoccerBall extends EntityBase {

	public enum MovementMode {
		CARRIED, STILL, ROLLING
	}

	/**
	 * Holds x and y from before a rolling step, so a wall hit can undo that step.
	 */
	private float[] tempBallLocation;
	private MovementMode movementMode;

	/**
	 * Speed lost per second while rolling.
	 */
	private float friction;
	// moving speed
	private float speed;

	private TimedTicker ballAnimationUpdate = new TimedTicker(0.15f);

	private SoccerPlayer carrier;

	private Sprite ballShadow;
	private AnimatedSprite ballSprite;
	private VariableSpeedAnimation ballAnimation;

	public SoccerBall(GameObjects gameObjects, GameEntities gameEntities) {
		super(gameObjects, gameEntities, GameOptions.BALL_DIAMETER, GameOptions.BALL_DIAMETER);
		tempBallLocation = new float[2];
		final int shadowExtra = 6;
		ballShadow = SpriteFactory.createSprite(gameObjects
				.getResourceManager().playerShadowTexture, gameObjects);
		ballShadow.setWidth(GameOptions.BALL_DIAMETER + shadowExtra);
		ballShadow.setHeight(GameOptions.BALL_DIAMETER + shadowExtra);
		// The shadow is 6 larger than the ball, so a -3 offset on each axis surrounds the ball
		// evenly.
		ballShadow.setPosition(-3, -3);
		ballShadow.setRotationCenter(getCenterDistX(), getCenterDistY());
		this.attachChild(ballShadow);

		ballSprite = SpriteFactory.createAnimatedSprite(gameObjects
				.getResourceManager().ballTexture, gameObjects);
		ballSprite.setWidth(GameOptions.BALL_DIAMETER);
		ballSprite.setHeight(GameOptions.BALL_DIAMETER);
		ballSprite.setRotationCenter(getCenterDistX(), getCenterDistY());
		this.attachChild(ballSprite);

		ballAnimation = new VariableSpeedAnimation(ballSprite);

		setRotationCenter(getCenterDistX(), getCenterDistY());
		movementMode = MovementMode.STILL;

		// set friction based on ground types
		friction = (gameEntities.levelOptions.groundType == LevelOptions.GroundType.GRASS)
				? GameOptions.DEFAULT_GROUND_FRICTION : GameOptions.MUD_GROUND_FRICTION;
	}

	public void kickBall(float speed) {
		// When kicked out of possession, the ball first snaps in front of the carrier and takes
		// its rotation, so the roll starts there in the carrier's facing.
		if (carrier != null) {
			moveBallWithPlayer(); // move to player face
		}
		movementMode = MovementMode.ROLLING;
		this.speed = speed;
		carrier = null;
	}

	@Override
	public void onManagedUpdate(float secondsElapsed) {
		super.onManagedUpdate(secondsElapsed);

		switch (movementMode) {
		case CARRIED:
			// should keep following carrier
			moveBallWithPlayer();
			// Relies on carrier being set, which getCarried does when it enters this mode.
			if (!carrier.isMoving() || carrier.isBlocked()) {
				ballAnimation.stopAnimation();
			} else {
				long animateDuration = MovementUtils
						.speedToBallAnimationDuraion(carrier.getSpeed());
				ballAnimation.animate(animateDuration);
			}
			break;
		case STILL:
			ballAnimation.stopAnimation();
			break;
		case ROLLING:
			saveLastPosition();
			// Linear slowdown: e.g. speed 200 with friction 100 over 0.1 s drops to 190.
			speed -= secondsElapsed * friction;
			if (speed < GameOptions.ALMOST_STOPPED_SPEED) {
				// Stops without moving this frame; later frames take the STILL branch.
				movementMode = MovementMode.STILL;
				break;
			}

			ExtraMathUtils.moveEntity(this, speed, secondsElapsed);
			for (Wall wall : gameEntities.soccerGround.walls) {
				if (wall.collidesWith(ballSprite)) {
					// Undo the step so the ball is outside the wall, then reflect: if the ball's
					// vertical span overlaps the wall's, it hit a side face and the x direction
					// flips (30 becomes 150); otherwise the y direction flips (30 becomes 330).
					restoreLastPosition();
					/*
					 * ball's width and height is always 10
					 */
					if (this.getY() + GameOptions.BALL_DIAMETER > wall.getY()
							&& this.getY() < wall.getY() + wall.getHeight()) {
						LogUtils.info("vertical");
						// vertical
						setRotation(180 - getRotation());
					} else {
						LogUtils.info("horizontal");
						// horizontal
						setRotation(360 - getRotation());
					}
					// Only the first colliding wall is handled each frame.
					break;
				}
			}
			// Spin rate follows the current rolling speed.
			ballAnimation.animate(MovementUtils
					.speedToBallAnimationDuraion(speed));
			break;
		default:
			break;
		}
		// Runs in every mode, including the frame in which rolling stops.
		checkPlayerCollision();
	}

	/*
	 * Only enemy player doesn't own will trigger ball possess
	 */
	private void checkPlayerCollision() {
		// In CARRIED mode, players on the carrier's team are skipped, so only opponents can take
		// the ball. In the other modes any player may. The first player in list order whose
		// canPossessBall is true gets it, and a carrier is dispossessed before the new player
		// possesses.
		for (SoccerPlayer player : gameEntities.playerList) {
			// skip the carrier's teammates
			if (movementMode != MovementMode.CARRIED
					|| carrier.getTeam() != player.getTeam()) {
				if (player.canPossessBall(this)) {
					if (movementMode == MovementMode.CARRIED) {
						carrier.dispossessBall();
					}
					player.possessBall();
					break;
				}
			}
		}
	}

	/**
	 * The only place that enters CARRIED; the given player is then followed every frame.
	 */
	public void getCarried(SoccerPlayer player) {
		movementMode = MovementMode.CARRIED;
		carrier = player;
	}

	public MovementMode getMovementMode() {
		return movementMode;
	}

	/**
	 * Changes only the mode and position; carrier keeps its value.
	 */
	public void resetAt(float x, float y) {
		movementMode = MovementMode.STILL;
		setCenterPosition(x, y);
	}

	private void moveBallWithPlayer() {
		if (carrier != null) {
			// Puts the ball's top-left catchDis along the carrier's facing from its center, minus
			// catchRad on each axis. E.g. rotation 0, carrier center (100, 100) and carry distance
			// 10 give catchDis 15 and the ball at (110, 95).
			float catchRad = 5;
			float catchDis = GameOptions.BALL_CARRY_DISTANCE + catchRad;
			float x = carrier.getCenterX()
					+ ExtraMathUtils.cos(carrier.getRotation()) * catchDis
					- catchRad;
			float y = carrier.getCenterY()
					+ ExtraMathUtils.sin(carrier.getRotation()) * catchDis
					- catchRad;
			setX(x);
			setY(y);
			setRotation(carrier.getRotation());
		}
	}

	private void saveLastPosition() {
		tempBallLocation[0] = this.getX();
		tempBallLocation[1] = this.getY();
	}

	private void restoreLastPosition() {
		setPosition(tempBallLocation[0], tempBallLocation[1]);
	}
}

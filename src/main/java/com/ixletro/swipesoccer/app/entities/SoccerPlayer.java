package com.ixletro.swipesoccer.app.entities;

import com.badlogic.gdx.math.Vector2;
import com.ixletro.swipesoccer.app.GameObjects;
import com.ixletro.swipesoccer.app.ObjectFactory;
import com.ixletro.swipesoccer.app.data.GameOptions;
import com.ixletro.swipesoccer.app.data.LevelOptions;
import com.ixletro.swipesoccer.app.data.TeamOptions;
import com.ixletro.swipesoccer.app.entities.animations.PlayerAnimation;
import com.ixletro.swipesoccer.app.resources.SpriteFactory;
import com.ixletro.swipesoccer.app.utils.ExtraMathUtils;
import com.ixletro.swipesoccer.app.utils.LogUtils;

import java.util.ArrayList;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.util.color.Color;
import org.andengine.util.math.MathUtils;

/**
 * Class that represents a single player on the field.
 * Players can automatically move to specific destinations
 * by calling addDestination() as long as
 * they have enough stamina.
 */
public class SoccerPlayer extends EntityBase {
	public static enum AddDestinationStatus { SUCCESS, TOO_NEAR, OUTSIDE_GROUND, NOT_ENOUGH_STAMINA};
	public static enum JerseyColor { YELLOW, WHITE, RED, BLUE};
	public static enum MovementMode { STANDING, RUNNING };

	public TeamOptions.ControlMode controlMode = TeamOptions.ControlMode.TOUCH;
	private boolean logEnabled = false;
	private Vector2 currentTarget = null;
	private ListQueue<Vector2> movementQueue = new ListQueue<Vector2>(30); // List used to store movement directions.

	private float speed = GameOptions.PLAYER_SPEED; // Movement speed
	private float power = GameOptions.DEFAULT_KICK_SPEED; // Kick power
	private float totalDestinationDistance = 0; // Cumulative distance of all destinations so far.
	private float[] tempPlayerLocation = new float[2]; // Temporary storage for last known location.
	private float blockedTime = 0; // How long has this player been blocked by another player.
	private boolean hasBall; // True if player is currently possessing the ball.
	private float possessionCooldown; // Time left before player can own another ball.
	private boolean canKick = true; // If player is allowed to use their kick button.
	private JerseyColor color = JerseyColor.YELLOW; // Player's kit color.
	private int team; // Team ID the player belongs to.

	private Sprite playerShadow;
	private AnimatedSprite playerSprite; // Player may have different animations depending on action
	private PlayerAnimation playerAnimation;
	private Text debugText; // Use this to print text near the player for debugging.
	private LevelOptions levelOptions;
	private MovementMode movementMode; // Movement mode of the player.
	private float maxDestinationDistance; // Maximum movement distance allowed per turn.
	
	/**
	 * Create a new player.
	 * 
	 * @param pGameObjects
	 * @param gameEntities
	 * @param pTeamNumber
	 * @param pSpeed
	 * @param pPower
	 * @param pJerseyColor Ordinal of the player's JerseyColor.
	 */
	public SoccerPlayer(GameObjects pGameObjects, GameEntities gameEntities, int pTeamNumber, float pSpeed, float pPower, int pJerseyColor) {
		// The 30 x 30 size is the body the centre offsets, collision and touch radii are measured
		// against.
		super(pGameObjects, gameEntities, 30, 30); 
		
		// Set up basic stats.
		team = pTeamNumber;
		speed = pSpeed;
		power = pPower;
		// The index must be 0 to 3 or the array lookup throws.
		color = JerseyColor.values()[pJerseyColor];

		// Rotation Center - If player sprite changes, then the center may need to be changed.
		setRotationCenter(getCenterDistX(), getCenterDistY());
		
		// Player shadow sprite underneath the player.
		playerShadow = ObjectFactory.createSprite(pGameObjects, pGameObjects
				.getResourceManager().playerShadowTexture);
		playerShadow.setWidth(30);
		playerShadow.setHeight(30);
		playerShadow.setRotationCenter(getCenterDistX(), getCenterDistY());
		// The shadow's z-index of 0 keeps it under the player sprite at 10.
		playerShadow.setZIndex(0);
		attachChild(playerShadow);

		// The animated sprite part that contains the player appearance and its animations.
		playerSprite = SpriteFactory.createAnimatedSprite(
				pGameObjects.getResourceManager().playerTexture, pGameObjects);
		playerSprite.setWidth(32);
		playerSprite.setHeight(32);
		playerSprite.setRotationCenter(getCenterDistX(), getCenterDistY());
		playerSprite.setRotation(90.0f);
		playerSprite.setZIndex(10);
		attachChild(playerSprite);
		
		// This will handle playing of animations.
		// This can set the sprite to jersey color.
		playerAnimation = new PlayerAnimation(playerSprite, color);
		playerAnimation.standingAnimation();
		
		movementMode = MovementMode.STANDING;
		totalDestinationDistance = 0;
		maxDestinationDistance = GameOptions.MAX_PLAYER_DESTINATION_DISTANCE;
		// This also clears any path markers for this player, so a new player starts with none.
		stopPlayer();
	}

	@Override
	public void onManagedUpdate(final float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		
		// Reduce possession cooldown to prevent player from quickly stealing ball from each other.
		if (possessionCooldown > 0)
			possessionCooldown -= pSecondsElapsed;
		
		// The cooldown may drop below zero; canPossessBall treats any value at or under zero as
		// expired.
		movePlayer(pSecondsElapsed);
	}
	
	/**
	 * Cancel all destinations and stop player from moving.
	 */
	public void stopPlayer() {
		movementQueue.clear();
		movementMode = MovementMode.STANDING;
		currentTarget = null;
		blockedTime = 0;
		// Stamina is spent per planned route and only comes back here, so a player who keeps
		// moving can't top it up by adding points.
		totalDestinationDistance = 0;
		
		gameObjects.getEffectsManager().removeAllPathMarkersForPlayer(this);
	}
	public boolean hasBall() 		{ return hasBall; }
	public float getSpeed()			{ return speed; }
	
	/**
	 * Kick the ball at the given location.
	 * Face the player towards the point the ball is kicked at.
	 * @param x
	 * @param y
	 */
	public void kickBall(float x, float y) {
		if (canKick && hasBall) {
			// Possession is cleared and a one second cooldown started, so the kicker can't regain
			// the ball on the next frame.
			hasBall = false;
			ExtraMathUtils.facePoint(this, x, y);
			possessionCooldown = GameOptions.DEFAULT_POSSESSION_COOLDOWN;
			gameEntities.ball.kickBall(power);
			gameEntities.effectsManager.playBallHitSound();
		}
	}

	/**
	 * Reset the player at the given location as if new.
	 * @param x
	 * @param y
	 */
	public void resetAt(float x, float y) {
		stopPlayer();
		// A carried ball is released with zero power before the player is moved.
		if (hasBall())
			gameEntities.ball.kickBall(0);
		hasBall = false;
		setCenterPosition(x, y);
	}
	public int getTeam() {
		return team;
	}
	public void setTeam(int pTeamNumber) {
		// Only teams 0 and 1 exist.
		LogUtils.CHECK("TeamNumber should be 0 or 1.", pTeamNumber >= 0 && pTeamNumber < 2);
		team = pTeamNumber;
		playerAnimation = new PlayerAnimation(playerSprite, color);
	}
	
	public MovementMode getMovementMode() {
		return movementMode;
	}
	
	public float getStaminaLeft() {
		// Example: with legs of 120 and 150 queued, 300 - 270 leaves 30, so a further 40 unit leg
		// is refused.
		return maxDestinationDistance - totalDestinationDistance;
	}

	public void possessBall() {
		hasBall = true;
		gameEntities.ball.getCarried(this);
	}
	public void dispossessBall() {
		hasBall = false;
		possessionCooldown = GameOptions.DEFAULT_POSSESSION_COOLDOWN;
	}
	
	/**
	 * Add Destination Vector ignoring Stamina checks.
	 * @param x
	 * @param y
	 */
	public void forceAddDestination(float x, float y) {
		// The point is queued as given, with no ground or distance check and no stamina charged.
		movementQueue.add(new Vector2(x, y));
	}
	
	/**
	 * Add a new destination for the player to go to.
	 * Does not add if point is outside the ground, is within a small radius from the current
	 * destination to prevent destination stacking, or if there is not enough stamina.
	 * 
	 * @param x
	 * @param y
	 * @param addEffect True if this should also generate an effect at the destination.
	 * @param isEnd True if the marker effect is for a final destination.
	 * @return Status telling whether the destination was added or why not.
	 */
	public AddDestinationStatus addDestination(float x, float y, boolean addEffect, boolean isEnd) {
		AddDestinationStatus result;
		
		// New point must not be outside ground
		if (gameEntities.soccerGround.insideGround(x, y)) {
			
			// New point must be more than 8 units away from the player
			// or from the last destination.
			float diffX = x - getCenterDistX();
			float diffY = y - getCenterDistY();
			// Measured from the player when nothing is queued, otherwise from the last queued
			// point.
			float lastDistance = getDestinationDistance(diffX, diffY);
			if (lastDistance > GameOptions.MIN_PLAYER_DESTINATION) {
				
				// Total stamina must be enough for the new distance.
				if (totalDestinationDistance + lastDistance <= maxDestinationDistance) {
					totalDestinationDistance += lastDistance;
					// The point is queued before the marker, because addMarkerEffect reads the
					// last entry of the queue.
					forceAddDestination(diffX, diffY);
					if (addEffect)
						addMarkerEffect(isEnd);
					result = AddDestinationStatus.SUCCESS;
				}
				else
					result = AddDestinationStatus.NOT_ENOUGH_STAMINA;
				
			}
			else
				result = AddDestinationStatus.TOO_NEAR;
		}
		else
			result = AddDestinationStatus.OUTSIDE_GROUND;
		
		return result;
		
	}

	/**
	 * Get number of destinations in movement queue.
	 * Does not include the current destination being traveled.
	 * @return Number of stacked up destinations.
	 */
	public int getMovementQueueSize() { return movementQueue.size(); }
	
	/**
	 * Get the position vector of a particular waypoint in movement queue.
	 * Vector is left unchanged if invalid waypointNum was entered.
	 * @param waypointNum Zero-based index of the waypoint number to get.
	 * @return The waypointNum that was found and set or -1 if invalid waypoint was
	 * requested.
	 */
	public int getWaypoint(Vector2 destVector, int waypointNum) {
		// Index 0 is the next point after currentTarget, which has already been taken off the
		// queue.
		if (waypointNum >= 0 && waypointNum < movementQueue.size()) {
			Vector2 waypointVector = movementQueue.get(waypointNum);
			destVector.set(waypointVector); 
		}
		else {
			waypointNum = -1;
		}
		return waypointNum;
	}
	
	public boolean isPlayerTouched(final float pX, final float pY) {
		// The touch radius of 30 is wider than the possession radius (25) and the collision radius
		// (16).
		return MathUtils.distance(pX, pY, this.getCenterX(), this.getCenterY()) < GameOptions.PLAYER_TOUCH_RADIUS;
	}

	public boolean isMoving() {
		return (movementMode != MovementMode.STANDING);
	}
	public boolean isBlocked() {
		return blockedTime > 0;
	}
	
	public boolean canPossessBall(SoccerBall ball) {
		boolean possessBall = false;
		
		// Conditions for Possession
		// 1. Possession Cooldown must be zero
		// 2. Player is touching the ball.
		// 3. Player facing at the direction of the ball (+ - 90 degrees)
		if (possessionCooldown <= 0) {
			float distance = MathUtils.distance(getCenterX(), getCenterY(), ball.getCenterX(), ball.getCenterY());
			if (distance < 25) { 

				// Condition 3
				float angleToBall = ExtraMathUtils.angleBetPoints(getCenterX(), getCenterY(),
						ball.getCenterX(), ball.getCenterY()) % 360;
				// The ball must lie within 90 degrees either side of the player's facing, the
				// smaller angle across the 0/360 boundary.
				float facingDiff = Math.abs(angleToBall - (getRotation() % 360)) % 360;
				if (Math.min(facingDiff, 360 - facingDiff) < GameOptions.PLAYER_FACING_ANGLE)
					possessBall = true;
			}
		}
		return possessBall;
	}
	
	public boolean isCanKick() {
		return canKick;
	}
	
	public void setCanKick(boolean canKick) {
		this.canKick = canKick;
	}
	
	/**
	 * Print a debug message next to the player.
	 * @param msg
	 */
	public void setDebugText(final String msg) {
		if (debugText == null) {
			// The placeholder's length fixes the longest message that setText can show later.
			debugText = new Text(-15, -10, gameObjects.getResourceManager().chalkFont, "RandomTextofMaxLength123456775645", gameObjects.getVBOM());
			debugText.setColor(Color.RED);
			debugText.setScale(0.5f);
			attachChild(debugText);
		}
		debugText.setText(msg);
	}
	
	
	/**
	 * Moves the player based on a queue of destination points.
	 *
	 * The functionality of this method:
	 * 1. Move towards the next target
	 * 2. Detection when target is reached
	 * 3. Choose a new target (if any left)
	 * A target counts as reached once the player is within NEAR_RANGE of it.
	 * @param pSecondsElapsed Time elapsed since last call for framerate independence.
	 */
	private void movePlayer(final float pSecondsElapsed) {
		switch (movementMode) {
		case STANDING:
			// This may switch the mode to RUNNING. The player then only starts moving on the next
			// update.
			getNextDestination();
			
			if (movementMode == MovementMode.STANDING) {
				// A player carrying the ball keeps facing the way they last moved or kicked.
				if (!hasBall)
					ExtraMathUtils.facePoint(this, gameEntities.ball.getCenterX(), gameEntities.ball.getCenterY());
				playerAnimation.standingAnimation();
			}
			
			break;
		case RUNNING:
			// Check where the Soccer Player is. 
			// Note: Soccer Player x,y location is at top-left corner of image.
			
			float startX = this.getX();
			float startY = this.getY();
			// Both the target and getX/getY are top-left positions, so the distance below is
			// consistent.
			float targetX = currentTarget.x;
			float targetY = currentTarget.y;

			float distanceToTarget = MathUtils.distance(startX, startY, targetX, targetY);
			
			// If Soccer Player is near its target, choose a new target.
			if (distanceToTarget < GameOptions.NEAR_RANGE) {
				// The marker sits at the target plus the centre offset, which matches where
				// addMarkerEffect put it.
				gameObjects.getEffectsManager().removePathMarker(this, 
						targetX + getCenterDistX(), targetY + getCenterDistY());
				getNextDestination();
			}
			else {
				ExtraMathUtils.facePoint(this, currentTarget);
				// The position is saved before the step so a collision undoes only this frame's
				// movement.
				saveLastPosition();
				ExtraMathUtils.moveEntityTowardsTarget(this, currentTarget, speed, pSecondsElapsed);
				boolean isBlocked = false;
				
				for (SoccerPlayer otherPlayer : gameEntities.playerList) {
					if (this != otherPlayer && isCollidingWithPlayer(otherPlayer)) {
						// Only one overlap is needed to cancel the step.
						restoreLastPosition();
						isBlocked = true;
						break;
					}
				}
				if (isBlocked) {
					blockedTime += pSecondsElapsed;
					// More than one second of continuous blocking drops the whole route. Any
					// unblocked frame resets the timer.
					if (blockedTime > GameOptions.BLOCKED_TOLERANCE_TIME)
						stopPlayer();
				}
				else {
					blockedTime = 0;
				}
				playerAnimation.runningAnimation();
			}
			break;
		}
	}
	
	public void addMarkerEffect(boolean isEnd) {
		// With an empty queue no marker is added.
		if (movementQueue.size() != 0) {
			gameObjects.getEffectsManager().addPathMarker(gameEntities.gameScene, this, movementQueue.last().x + getCenterDistX(), 
					movementQueue.last().y + getCenterDistY(), isEnd);
		}
	}
	
	private void getNextDestination() {
		if (movementQueue.isEmpty()) {
			// An empty queue always ends in a full stop, which also resets stamina and clears
			// markers.
			stopPlayer();
		}
		else {
			// The target is taken off the queue, so getMovementQueueSize no longer counts it.
			currentTarget = movementQueue.take();
			movementMode = MovementMode.RUNNING;
		}
	}
	
	/**
	 * Save last known location in case future location is not feasible.
	 * The information is stored in tempPlayerLocation array.
	 */
	private void saveLastPosition() {
		tempPlayerLocation[0] = getX();
		tempPlayerLocation[1] = getY();
	}
	
	/**
	 * Used this function to restore the last saved position on error.
	 * This is usually executed when blocked.
	 */
	private void restoreLastPosition() {
		setPosition(tempPlayerLocation[0], tempPlayerLocation[1]);
	}
	
	/**
	 * Get distance of next waypoint.
	 * If no movements have been added, then the distance to add is the distance between the player
	 * and the next destination, otherwise it is the distance from the last queued destination.
	 * @param x
	 * @param y
	 * @return
	 */
	private float getDestinationDistance(float x, float y) {
		// Both the point and getX/getY are top-left positions.
		return movementQueue.isEmpty() ? MathUtils.distance(x, y, getX(), getY()) :
			movementQueue.last().dst(x, y);
	}
	
	/**
	 * Check if the current player is colliding with another player.
	 * The size is set to 16 for easier circular collision detection, though it is really
	 * 30x30
	 * @param otherPlayer
	 * @return
	 */
	private boolean isCollidingWithPlayer(SoccerPlayer otherPlayer) {
		return (MathUtils.distance(getCenterX(), getCenterY(), otherPlayer.getCenterX(),
				otherPlayer.getCenterY()) < 16);
	}
	/**
	 * The capacity of 30 is only an initial size. The list still grows past it.
	 */
	public class ListQueue<E> extends ArrayList<E> {
		ListQueue(int size) { super(size); }
		
		/**
		 * Throws on an empty list, so callers check isEmpty first.
		 */
		public E take() {
			E result = get(0);
			remove(0);
			return result;
		}
		
		public E last() {
			// Returns null when empty instead of throwing.
			return (size() > 0 ? get(size() - 1) : null);
		}
	}
}

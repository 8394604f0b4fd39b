package com.ixletro.swipesoccer.app.utils;

import com.badlogic.gdx.math.Vector2;
import com.ixletro.swipesoccer.app.entities.EntityBase;

public class MovementUtils {

	/**
	 * Writes the point moveUnit away toward (x, y) into outVector and leaves the entity unmoved.
	 * Angles are in degrees from the entity's centre.
	 */
	public static void moveTowardsPoint(EntityBase entity, float x, float y, float moveUnit, Vector2 outVector) {
		float angle = ExtraMathUtils.angleBetZeroThreeSixty(ExtraMathUtils.angleBetPoints(entity.getCenterX(), entity.getCenterY(), x, y));
		moveAtAngle(entity, angle, moveUnit, outVector);
	}

	public static void moveAtAngle(EntityBase entity, float angle, float moveUnit, Vector2 outVector) {
		outVector.x = entity.getCenterX() + ExtraMathUtils.cos(angle) * moveUnit;
		outVector.y = entity.getCenterY() + ExtraMathUtils.sin(angle) * moveUnit;
	}

	//convert speed to duration for animation of ball movement
	public static long speedToBallAnimationDuraion(float speed) {
		// Speed 50 gives 100; any speed of 80 or more gives the floor of 70.
		return (long) Math.max(70, 150 - speed);			//Larger the speed, lower the time for ball animation
	}
}

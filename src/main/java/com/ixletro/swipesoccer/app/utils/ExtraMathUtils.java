/*
 * Geometry helpers for placing and turning entities, working in degrees for rotations and
 * converting to radians for the trigonometry. Movement methods step an entity by speed times
 * elapsed time, along its current rotation, along a given radian angle, or straight toward a
 * target point.
 */
package com.ixletro.swipesoccer.app.utils;

import com.badlogic.gdx.math.Vector2;
import com.ixletro.swipesoccer.app.data.GameOptions;

import org.andengine.entity.IEntity;
import org.andengine.util.color.Color;
import org.andengine.util.math.MathUtils;

public class ExtraMathUtils {

	public static boolean isNearEnough(IEntity e, Vector2 target) {
		return MathUtils.distance(e.getX(), e.getY(), target.x, target.y) < GameOptions.NEAR_RANGE;
	}

	public static void moveEntity(IEntity entity, float speed, float timeElapsed) {
		// Entity rotation is in degrees, while moveEntityAtAngle expects radians.
		moveEntityAtAngle(entity, (float) Math.toRadians(entity.getRotation()), speed, timeElapsed);
	}

	public static void moveEntityAtAngle(IEntity entity, float angle, float speed, float timeElapsed) {
		entity.setX(entity.getX() + (float) (speed * timeElapsed * Math.cos(angle)));
		entity.setY(entity.getY() + (float) (speed * timeElapsed * Math.sin(angle)));
	}

	public static void facePoint(IEntity e, Vector2 point) {
		facePoint(e, point.x, point.y);
	}

	public static void facePoint(IEntity e, float targetX, float targetY) {
		e.setRotation(ExtraMathUtils.angleBetPoints(e.getX(), e.getY(), targetX, targetY));
	}

	public static float angleBetPoints(float fromX, float fromY, float pointX, float pointY) {
		// Result is in degrees within (-180, 180], with 0 along +x; from (0,0) to (0,10) gives 90.
		return (MathUtils.radToDeg((float) Math.atan2((pointY - fromY), (pointX - fromX))));
	}

	public static float angleBetZeroThreeSixty(float angle) {
		// Maps -90 to 270 and 450 to 90; values below -360 stay negative because Java's % keeps
		// the sign, so -400 gives -40.
		return (angle + 360) % 360;
	}

	public static void moveEntityTowardsTarget(IEntity entity, Vector2 dest, float speed, float timeElapsed) {
		Vector2 norDist = (new Vector2(dest.x - entity.getX(), dest.y - entity.getY())).nor();
		entity.setX(entity.getX() + norDist.x * speed * timeElapsed);
		entity.setY(entity.getY() + norDist.y * speed * timeElapsed);
	}

	//cosine with angle in degree
	public static float cos(float angle) {
		return (float) Math.cos(MathUtils.degToRad(angle));
	}

	public static float sin(float angle) {
		return (float) Math.sin(MathUtils.degToRad(angle));
	}

	//Takes rgb values from 0-255
	public static Color getRGBColor(float r, float g, float b) {
		// (255, 128, 0) gives roughly (1, 0.5, 0).
		return new Color(r / 255, g / 255, b / 255);
	}
}

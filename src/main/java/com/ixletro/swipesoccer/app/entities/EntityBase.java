/*
 * Base for game entities with a fixed logical size, set at construction and independent of any
 * sprite. Half-width and half-height are stored once so that center-based positioning and
 * center-to-center distances can be worked out from the top-left position. Ball and goal distances
 * read the shared GameEntities, so its ball and soccerGround must be set before those methods are
 * called.
 */
package com.ixletro.swipesoccer.app.entities;

import com.ixletro.swipesoccer.app.GameObjects;
import com.ixletro.swipesoccer.app.utils.LogUtils;

import org.andengine.entity.Entity;
import org.andengine.util.math.MathUtils;

public class EntityBase extends Entity {
	protected GameObjects gameObjects;
	protected GameEntities gameEntities;
	private float width;
	private float height;
	private float centerX;
	private float centerY;

	public EntityBase(GameObjects gameObjects, GameEntities gameEntities,
			float width, float height) {
		this.gameObjects = gameObjects;
		this.gameEntities = gameEntities;
		this.width = width;
		this.height = height;
		// Cached half extents; e.g. a 10x10 entity stores 5 and 5.
		centerX = width / 2;
		centerY = height / 2;
	}

	public float getCenterX() {
		return this.getX() + centerX;
	}

	public float getCenterY() {
		return this.getY() + centerY;
	}

	public float getWidth() {
		return width;
	}

	public float getHeight() {
		return height;
	}

	public float getCenterDistX() {
		return centerX;
	}

	public float getCenterDistY() {
		return centerY;
	}

	/**
	 * Converts a center point to the top-left position; e.g. center (100, 50) on a 10x10 entity
	 * puts it at (95, 45).
	 */
	public void setCenterPosition(float x, float y) {
		this.setX(x - centerX);
		this.setY(y - centerY);
	}

	public float getDistanceFrom(float x, float y) {
		return MathUtils.distance(getCenterX(), getCenterY(), x, y);
	}

	public float getDistanceFrom(EntityBase entity) {
		return getDistanceFrom(entity.getCenterX(), entity.getCenterY());
	}

	public float getDistanceFromBall() {
		return getDistanceFrom(gameEntities.ball);
	}

	public float getDistanceFromGoal(int num) {
		// Goal indices are 0 and 1, matching the two goals the ground builds.
		LogUtils.CHECK("goal num must be either 0 or 1", num >= 0 && num < 2);
		return MathUtils.distance(getCenterX(), getCenterY(),
				gameEntities.soccerGround.getGoalX(num),
				gameEntities.soccerGround.getGoalY(num));
	}
}

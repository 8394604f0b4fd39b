/*
 * Builds the pitch: a stadium-sized ground sprite chosen by ground type, an invisible rectangle
 * marking the playable area, and one layer of wall and goal rectangles placed around that area
 * from the level options. The ball reads walls for bouncing. goals holds the left goal, then the
 * right one, and answers point-in-goal, goal-center and index queries. Around each goal mouth
 * there are side walls above and below it and a back wall behind it, and the top and bottom strips
 * close the corners.
 */
package com.ixletro.swipesoccer.app.entities;

import com.badlogic.gdx.math.Vector2;
import com.ixletro.swipesoccer.app.GameObjects;
import com.ixletro.swipesoccer.app.data.GameOptions;
import com.ixletro.swipesoccer.app.data.LevelOptions;
import com.ixletro.swipesoccer.app.resources.SpriteFactory;
import com.ixletro.swipesoccer.app.utils.LogUtils;

import java.util.ArrayList;

import org.andengine.entity.Entity;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.Sprite;
import org.andengine.util.color.Color;

public class SoccerGround extends EntityBase {
	Sprite groundSprite;
	public ArrayList<Wall> walls;
	public ArrayList<Wall> goals;

	private LevelOptions levelOptions;
	private Rectangle groundRectangle;
	private Vector2 groundCenter;

	public SoccerGround(GameObjects gameObjects, GameEntities gameEntities,
			LevelOptions levelOptions) {
		super(gameObjects, gameEntities, levelOptions.stadiumWidth,
				levelOptions.stadiumHeight);
		this.levelOptions = levelOptions;
		if (levelOptions.groundType == LevelOptions.GroundType.GRASS) {
			groundSprite = SpriteFactory.createSprite(gameObjects
					.getResourceManager().groundTexture, this.gameObjects);
		} else {
			groundSprite = SpriteFactory.createSprite(gameObjects
					.getResourceManager().mudGroundTexture, this.gameObjects);
		}
		this.attachChild(groundSprite);
		// rectangle to keep ground size (walls may displace half way)
		groundRectangle = new Rectangle(levelOptions.groundX,
				levelOptions.groundY, levelOptions.groundWidth,
				levelOptions.groundHeight, gameObjects.getVBOM());
		// Alpha 0 keeps the rectangle invisible; insideGround only uses it for hit tests.
		groundRectangle.setAlpha(0.0f);
		this.attachChild(groundRectangle);

		groundSprite.setWidth(gameEntities.levelOptions.stadiumWidth);
		groundSprite.setHeight(gameEntities.levelOptions.stadiumHeight);
		// Center of the playable area with integer halves; e.g. ground at (20, 40) sized 600x400
		// gives (320, 240).
		groundCenter = new Vector2(levelOptions.groundX
				+ levelOptions.groundWidth / 2, levelOptions.groundY
				+ levelOptions.groundHeight / 2);

		// Walls and goals share one layer attached after the ground sprite, so they draw above it.
		Entity wallLayer = new Entity();
		walls = createWalls();
		for (Wall wall : walls) {
			wallLayer.attachChild(wall);
		}
		goals = createGoalPosts();
		for (Wall goal : goals) {
			wallLayer.attachChild(goal);
		}
		this.attachChild(wallLayer);
	}

	public boolean insideGround(float x, float y) {
		return groundRectangle.contains(x, y);
	}

	/**
	 * Returns the index of the first goal containing the point (0 left, 1 right), or -1 if it is
	 * in neither.
	 */
	public int inGoal(float x, float y) {
		for (Wall goal : goals) {
			if (goal.contains(x, y)) {
				return goals.indexOf(goal);
			}
		}
		return -1;
	}

	public float getGoalX(int num) {
		LogUtils.CHECK("goal num must be either 0 or 1", num >= 0 && num < 2);
		// X center of the chosen goal rectangle.
		return goals.get(num).getX() + goals.get(num).getWidth() / 2;
	}

	public float getGoalY(int num) {
		LogUtils.CHECK("goal num must be either 0 or 1", num >= 0 && num < 2);
		return goals.get(num).getY() + goals.get(num).getHeight() / 2;
	}

	public Vector2 getGroundCenter() {
		return groundCenter;
	}

	private ArrayList<Wall> createWalls() {
		// Eight walls in order: top, bottom, then the left upper, back and lower walls, then the
		// same three on the right. Ground values are ints, so the halves below use integer
		// division.
		ArrayList<Wall> walls = new ArrayList<Wall>(10);

		int gx = levelOptions.groundX;
		int gy = levelOptions.groundY;
		int gw = levelOptions.groundWidth;
		int gh = levelOptions.groundHeight;
		int gth = levelOptions.goalHeight;

		int gdp = GameOptions.WALL_WIDTH;// wall thickness, should be enough to
						// eliminate collision error

		walls.add(new Wall(gx - 5, gy - gdp, gw + 10, gdp, gameObjects.getVBOM()));
		// The top and bottom strips start 5 left of the ground and are 10 wider than it,
		// overhanging 5 at each end.
		walls.add(new Wall(gx - 5, gy + gh, gw + 10, gdp, gameObjects.getVBOM()));

		// The upper side wall runs from the ground's top to the goal mouth; e.g. gh 400 and gth
		// 100 give a height of 150.
		walls.add(new Wall(gx - gdp, gy, gdp, gh / 2 - gth / 2, gameObjects
				.getVBOM()));
		// Left back wall, 5 wide, reaching 5 past each end of the goal mouth.
		walls.add(new Wall(gx - gdp, gh / 2 + gy - gth / 2 - 5, 5,
				gth + 10, gameObjects.getVBOM()));
		// The lower side wall starts at the mouth's bottom edge and is 5 taller than the upper
		// one, reaching 5 past the ground's bottom edge.
		walls.add(new Wall(gx - gdp, gh / 2 + gy + gth / 2, gdp, (gh / 2
				- gth / 2 + 5), gameObjects.getVBOM()));

		walls.add(new Wall(gx + gw, gy, gdp, gh / 2 - gth / 2,
				gameObjects.getVBOM()));
		// Right back wall starts 10 past the ground's right edge and is gdp wide.
		walls.add(new Wall(gx + gw + 10, gh / 2 + gy - gth
				/ 2 - 5, gdp, gth + 10, gameObjects.getVBOM()));
		walls.add(new Wall(gx + gw, gh / 2 + gy + gth / 2,
				gdp, (gh / 2 - gth / 2 + 5), gameObjects.getVBOM()));

		return walls;
	}

	private ArrayList<Wall> createGoalPosts() {
		ArrayList<Wall> goals = new ArrayList<Wall>(2);

		// Goals are 15-wide rectangles just outside each side of the ground, vertically centered
		// on the mouth. The left one is added first, so its index is 0.
		Wall goalLeft = new Wall(levelOptions.groundX - 15,
				levelOptions.groundY + levelOptions.groundHeight / 2
						- levelOptions.goalHeight / 2, 15,
				levelOptions.goalHeight, gameObjects.getVBOM());
		goalLeft.setColor(Color.RED);
		goals.add(goalLeft);

		Wall goalRight = new Wall(levelOptions.groundX
				+ levelOptions.groundWidth, levelOptions.groundY
				+ levelOptions.groundHeight / 2 - levelOptions.goalHeight / 2,
				15, levelOptions.goalHeight, gameObjects.getVBOM());
		goalRight.setColor(Color.RED);
		goals.add(goalRight);

		return goals;
	}

}

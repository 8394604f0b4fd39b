/*
 * Central store of game constants: screen and stadium sizes, texture atlas sizes, ball and player
 * dimensions and speeds, AI tuning, match and cooldown timings, result texts, colors and ground
 * friction. PLAYER_SPEED is also the base speed of the easiest AI level in GameData and the
 * starting TeamOptions speed. NEAR_RANGE, the three cooldown and warmup seconds and
 * MATCH_TIME_SECS are static but not final, so any code can reassign them and the change is seen
 * everywhere. The constructor only passes gameObjects to ManagerBase.
 */
package com.ixletro.swipesoccer.app.data;

import com.ixletro.swipesoccer.app.GameObjects;
import com.ixletro.swipesoccer.app.ManagerBase;
import com.ixletro.swipesoccer.app.utils.ExtraMathUtils;

import org.andengine.util.color.Color;

public class GameOptions extends ManagerBase
{
	//Various stadium constants
	public static final int SCREEN_WIDTH = 640;
	public static final int SCREEN_HEIGHT = 340;
	/**
	 * LevelOptions reads this pair as its starting stadium size.
	 */
	public static final int DEFAULT_STADIUM_WIDTH = 640;
	public static final int DEFAULT_STADIUM_HEIGHT = 340;
	public static final int WALL_WIDTH = 15;
	
	public static final int GAME_TEXTURE_ATLAS_SIZE = 4096;
	public static final int MENU_TEXTURE_ATLAS_SIZE = 2048;
	public static final int SPLASH_TEXTURE_ATLAS_SIZE = 256;
	
	public static final float MAX_PLAYER_DESTINATION_DISTANCE = 300;
	public static final float MIN_PLAYER_DESTINATION = 8;
	public static final float FORMATION_TOLERANCE_DIST = 15;
	public static float NEAR_RANGE = 3;
	
	public static final float BUTTON_OPACITY = 1;
	
	//Various game options
	public static final float ALMOST_STOPPED_SPEED = 0.1f;
	public static final float BALL_SPEED = 20;
	public static final float CLICK_SPEED = 200.f;
	public static final float PLAYER_FACING_ANGLE = 90;
	public static int GOAL_COOLDOWN_SECS = 2;
	public static int MATCH_OVER_COOLDOWN_SECS = 2;
	public static int MATCH_START_WARMUP_SECS = 1;
	
	//Ball entity options
	public static final float BALL_DIAMETER = 10.0f;
	
	//Player entity options
	public static final float PLAYER_SPEED = 40;
	public static final float PLAYER_RADIUS = 8.0f;
	public static final float PLAYER_TOUCH_RADIUS = 30; //touch area radius
	public static final float BALL_CARRY_DISTANCE = 10;
	public static final int PLAYERS_PER_TEAM = 5;
	public static final float DEFAULT_PLAYER_MOVE_UNIT = 40;
	/**
	 * Starting TeamOptions.playerPower, which its constructor then replaces through
	 * GameUtils.selectionToPower.
	 */
	public static final float DEFAULT_KICK_SPEED = 60;
	
	//AI Options
	public static final int MIN_AI_CARRY_TIME_SEC = 1;
	/**
	 * Equal to the minimum, so the AI carry time range is a single second.
	 */
	public static final int MAX_AI_CARRY_TIME_SEC = 1;
	public static final int AI_CARRY_STRAY = 100;
	public static final float DEFAULT_AI_UPDATE_TIME = 0.15f;
	/**
	 * Default attackFactor given to every TeamOptions.
	 */
	public static final float DEFAULT_ATTACK_FACTOR = 0.5f;
	public static final float DEFAULT_AI_SHOOT_THRESHOLD = 80.f;
	public static final float MAX_ATTACK_FORMATION_RATIO = 0.3f;
	public static final int AI_DEFENCE_THRESHOLD = 60;
	public static final int POWER_SELECTION_MODIFIER = 10;
	public static final float SPEED_SELECTION_MODIFIER = 10.f;
	
	//Match options
	public static int MATCH_TIME_SECS = 60;
	
	//Stop time options
	public static final float DEFAULT_POSSESSION_COOLDOWN = 1.0f;
	public static final float BLOCKED_TOLERANCE_TIME = 1.f;
	public static final float FORMATION_TOLERANCE_TIME = 1.f;
	
	//Various Texts
	public static final String GAME_WON_STRING = "YOU WON!!!";
	public static final String GAME_DRAW_STRING = "ITS A DRAW!";
	public static final String GAME_LOST_STRING = "YOU LOST!!";
	public static final String GAME_PAUSED_STRING = "TIMEOUT...";
	public static final float TOAST_FADEOUT_DURATION = 1.5f;
		
	public static final Color GREY_TEXT_COLOR = Color.WHITE;
	public static final Color TUTORIAL_TEXT_COLOR = Color.WHITE;
	public static final Color TOAST_CLOR_DEF = Color.WHITE;
	/**
	 * Built from the components 129, 149 and 13 through ExtraMathUtils.getRGBColor.
	 */
	public static final Color MENU_COLOR_GREEN = ExtraMathUtils.getRGBColor(129, 149, 13);

	//Physics Constants
	public static final float DEFAULT_GROUND_FRICTION = 30.f;
	public static final float MUD_GROUND_FRICTION = 20.f;
	
	/**
	 * Package-private, so only classes in this package can create an instance.
	 */
	GameOptions(GameObjects gameObjects)
	{
		super(gameObjects);		
	}
}

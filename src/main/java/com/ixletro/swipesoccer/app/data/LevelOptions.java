/*
 * Describes one match setup: the stadium and playing-area rectangle, goal height, ground type and
 * both teams' options, with team 0 built here for the player.
 */
package com.ixletro.swipesoccer.app.data;

import com.ixletro.swipesoccer.app.utils.GameUtils;

//Holds information about level number, field size, goal size etc.
public class LevelOptions
{
	public int levelNum;
	public int stadiumWidth;
	public int stadiumHeight;
	public int groundX, groundY, groundWidth, groundHeight, goalHeight;
	public enum GroundType { GRASS, MUD }; 
	public GroundType groundType;
	public TeamOptions playerTeamOptions;
	public TeamOptions aiTeamOptions;
	public AILevel aiLevel;
	
	/**
	 * Later assignments override earlier ones. levelNum ends as level, the stadium size as the
	 * literal 640 by 340, and aiTeamOptions as aiOptions, which discards the "AI" TeamOptions made
	 * above. aiLevel stays null.
	 */
	public LevelOptions(int level, TeamOptions aiOptions)
	{
		stadiumWidth = GameOptions.DEFAULT_STADIUM_WIDTH;
		stadiumHeight = GameOptions.DEFAULT_STADIUM_HEIGHT;
		levelNum = 0;
		groundType = LevelOptions.GroundType.GRASS;
		playerTeamOptions = new TeamOptions(0, "Player");
		aiTeamOptions = new TeamOptions(1, "AI");
		levelNum = level;
		stadiumWidth = 640;
		stadiumHeight = 340;
		groundX = 10;
		groundY = 5;
		groundWidth = 620;
		groundHeight = 323;
		goalHeight = 130;
		
		aiTeamOptions = aiOptions;
	}
	
	public void setPlayerFormation(String formationStr)
	{
		playerTeamOptions.formation = GameUtils.stringToFormation(formationStr);
	}
}

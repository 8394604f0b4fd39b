/*
 * Holds hard-coded ground and team records: three GroundData entries, each wrapping an array of
 * TeamData through Arrays.asList, plus a small JSONObject. The deprecated constructor fills
 * everything. Grounds one and two get three teams each, and ground three gets two.
 */
package com.ixletro.swipesoccer.app.data;

import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class LevelData
{
	public static class GroundData
	{
		public String groundName;
		public List<TeamData> teams;
		public int groundType;
		public String surfaceType;
		public int speed;
		
		public GroundData(String groundName, List<TeamData> teams, int groundType, String surfaceType, int speed)
		{
			this.groundName = groundName;
			this.teams = teams;
			this.groundType = groundType;
			this.surfaceType = surfaceType;
			this.speed = speed;
		}
	}
	
	public static class TeamData
	{
		public String teamName;
		public int teamColor;
		public int passing;
		public int speed;
		public String formation;
		public String gameStyle;
		
		public TeamData(String teamName, int teamColor, int passing, int speed, String formation, String gameStyle)
		{
			this.teamName = teamName;
			this.teamColor = teamColor;
			this.passing = passing;
			this.speed = speed;
			this.formation = formation;
			this.gameStyle = gameStyle;
		}	
	}
	
	/**
	 * The lists in GroundData are fixed-size views backed by these arrays, so an element set
	 * through either is seen by both, and add or remove on the list throws.
	 */
	private TeamData[] level1Teams = new TeamData[3];
	private TeamData[] level2Teams = new TeamData[3];
	private TeamData[] level3Teams = new TeamData[2];
	
	/**
	 * Filled in order, so index i matches the groundType i given to each entry.
	 */
	public GroundData[] grounds = new GroundData[3];
	
	public JSONObject data;
	
	@Deprecated
	public LevelData()
	{
		level1Teams[0] = new TeamData("team1", 1, 4, 3, "1-2-2", "defensive");
		level1Teams[1] = new TeamData("team2", 1, 4, 3, "1-2-2", "defensive");
		level1Teams[2] = new TeamData("team3", 1, 4, 3, "1-2-2", "defensive");
		
		level2Teams[0] = new TeamData("team4", 1, 4, 3, "1-2-2", "defensive");
		level2Teams[1] = new TeamData("team5", 1, 4, 3, "1-2-2", "defensive");
		level2Teams[2] = new TeamData("team6", 1, 4, 3, "1-2-2", "defensive");
		
		level3Teams[0] = new TeamData("team7", 1, 4, 3, "1-2-2", "defensive");
		level3Teams[1] = new TeamData("team8", 1, 4, 3, "1-2-2", "defensive");
		
		grounds[0] = new GroundData("home ground", Arrays.asList(level1Teams), 0, "grass", 3);
		grounds[1] = new GroundData("opponent 1", Arrays.asList(level2Teams), 1, "grass", 5);
		grounds[2] = new GroundData("opponent 2", Arrays.asList(level3Teams), 2, "clay", 6);
		
		try
		{
			// The text uses unquoted keys and values, which the org.json parser accepts. On a
			// parse failure the catch does nothing and data stays null.
			data = new JSONObject("{level1: {teams: [{name: team1}]}}");
		}
		catch (JSONException e)
		{

		}
		
		
	}
}

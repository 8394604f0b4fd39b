/*
 * Builds the soccer players for a match. createPlayers makes ten players through createPlayer:
 * five on team 0 from the player team options and five on team 1 from the AI team options. Each
 * player gets the factory's shared game objects and entities. It is then placed at a random spot
 * inside the ground rectangle taken from the level options.
 */
package com.ixletro.swipesoccer.app;

import com.ixletro.swipesoccer.app.data.LevelOptions;
import com.ixletro.swipesoccer.app.data.MatchStatus;
import com.ixletro.swipesoccer.app.data.TeamOptions;
import com.ixletro.swipesoccer.app.entities.GameEntities;
import com.ixletro.swipesoccer.app.entities.SoccerPlayer;

import java.util.ArrayList;

import org.andengine.util.math.MathUtils;

public class GameObjectFactory {
	private GameEntities _gameEntities;
	private GameObjects _gameObjects;
	private MatchStatus _matchStatus;
	private LevelOptions _levelOptions;

	public GameObjectFactory(GameObjects gameObjects, GameEntities gameEntities,
			LevelOptions levelOptions, MatchStatus matchStatus) {
		_gameObjects = gameObjects;
		_gameEntities = gameEntities;
		_levelOptions = levelOptions;
		_matchStatus = matchStatus;
	}

	/**
	 * x is drawn between groundX and groundX + groundWidth, and y between groundY and groundY +
	 * groundHeight. For example, with groundX 40 and width 400, the player lands somewhere from 40
	 * to 440.
	 */
	public SoccerPlayer createPlayer(int team, float speed, float power,
			int colorIndex) {
		SoccerPlayer player = new SoccerPlayer(_gameObjects, _gameEntities, team, speed,
				power, colorIndex);
		// TODO: Create function to get startX and startY for players
		player.setPosition(MathUtils.random(_levelOptions.groundX, _levelOptions.groundX + _levelOptions.groundWidth),
				MathUtils.random(_levelOptions.groundY, _levelOptions.groundY + _levelOptions.groundHeight));
		return player;
	}

	public ArrayList<SoccerPlayer> createPlayers(int levelNum) {
		// AndEngine's integer random includes both ends, so this is 1, 2 or 3. It is drawn once,
		// so all five AI players share one color, while team 0 gets index 0.
		int rand = MathUtils.random(1, 3); // random jersey color for the AI team
		ArrayList<SoccerPlayer> playerList = new ArrayList<SoccerPlayer>(
				10);
		TeamOptions teamOptions = _levelOptions.playerTeamOptions;
		playerList.add(createPlayer(0,
				teamOptions.playerSpeed, teamOptions.playerPower,
				0));
		playerList.add(createPlayer(0,
				teamOptions.playerSpeed, teamOptions.playerPower,
				0));
		playerList.add(createPlayer(0,
				teamOptions.playerSpeed, teamOptions.playerPower,
				0));
		playerList.add(createPlayer(0,
				teamOptions.playerSpeed, teamOptions.playerPower,
				0));
		playerList.add(createPlayer(0,
				teamOptions.playerSpeed, teamOptions.playerPower,
				0));
		teamOptions = _levelOptions.aiTeamOptions;
		playerList.add(createPlayer(1, teamOptions.playerSpeed,
				teamOptions.playerPower, rand));
		playerList.add(createPlayer(1, teamOptions.playerSpeed,
				teamOptions.playerPower, rand));
		playerList.add(createPlayer(1, teamOptions.playerSpeed,
				teamOptions.playerPower, rand));
		playerList.add(createPlayer(1, teamOptions.playerSpeed,
				teamOptions.playerPower, rand));
		playerList.add(createPlayer(1, teamOptions.playerSpeed,
				teamOptions.playerPower, rand));
		return playerList;
	}
}

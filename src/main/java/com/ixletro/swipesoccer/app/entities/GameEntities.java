/*
 * Shared holder for the match's ball, ground, players, options, effects manager and scene, passed
 * to entities and filled in from outside.
 */
package com.ixletro.swipesoccer.app.entities;

import com.ixletro.swipesoccer.app.EffectsManager;
import com.ixletro.swipesoccer.app.data.LevelOptions;
import com.ixletro.swipesoccer.app.scenes.GameScene;

import java.util.List;

public class GameEntities {

	public EffectsManager effectsManager;
	public SoccerGround soccerGround;
	public SoccerBall ball;
	public List<SoccerPlayer> playerList;
	public LevelOptions levelOptions;
	public GameScene gameScene;

}

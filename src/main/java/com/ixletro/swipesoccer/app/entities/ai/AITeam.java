/*
 * Each frame while the match is playing, recomputes a shared AIState snapshot (who holds the ball
 * and which agent is nearest to it) and then lets every PlayerAgent update. The one AIState object
 * and the agent list are handed to each agent when it is built, so all agents read the same
 * snapshot in the same frame. setAIState must run before the agents update, since they decide
 * their modes from it.
 */
package com.ixletro.swipesoccer.app.entities.ai;

import android.util.Log;

import com.badlogic.gdx.math.Vector2;
import com.ixletro.swipesoccer.app.data.GameOptions;
import com.ixletro.swipesoccer.app.data.LevelOptions;
import com.ixletro.swipesoccer.app.data.MatchStatus;
import com.ixletro.swipesoccer.app.entities.GameEntities;
import com.ixletro.swipesoccer.app.entities.SoccerBall;
import com.ixletro.swipesoccer.app.entities.SoccerPlayer;
import com.ixletro.swipesoccer.app.utils.ExtraMathUtils;
import com.ixletro.swipesoccer.app.utils.LogUtils;

import java.util.ArrayList;

import org.andengine.engine.handler.IUpdateHandler;

public class AITeam implements IUpdateHandler {

	
	/**
	 * A single instance shared by reference with every agent; the fields written in setAIState are
	 * what the agents read.
	 */
	public AIState aiState = new AIState();
	private Vector2 tempGoalPos = new Vector2();

	private ArrayList<PlayerAgent> agentList = new ArrayList<PlayerAgent>(5);
	
	private LevelOptions levelOptions;
	private GameEntities gameEntities;
	private MatchStatus matchStatus;
	private Team myTeam;
	private Team oppTeam;
	
	private boolean logEnabled=false;
	
	public enum BallState
	{
		HASBALL,
		FREEBALL,
		OPPHASBALL
	}
	
	public class AIState
	{
		public BallState ballState = BallState.FREEBALL;
		public PlayerAgent sprinterAgent;
		public PlayerAgent assiterAgent;
		public PlayerAgent agentWithBall;
		public PlayerAgent nearestAgentToBall;
		public AITeam aiteam;
	}
	
	public AITeam(LevelOptions levelOptions, GameEntities gameEntities, MatchStatus matchStatus, Team myTeam, Team oppTeam) {
		// An empty team ends the process. The loop below also reads players 0 to
		// PLAYERS_PER_TEAM-1 by index, so the team must hold at least that many.
		if(myTeam.getTeamPLayers().size() == 0)
		{
			LogUtils.error("team size is zero");
			System.exit(1);
		}
		this.levelOptions = levelOptions;
		this.gameEntities = gameEntities;
		this.matchStatus = matchStatus;
		this.myTeam = myTeam;
		this.oppTeam = oppTeam;
		aiState.aiteam = this;
		
		//Create the player agents
		for(int i=0;i<GameOptions.PLAYERS_PER_TEAM;i++)
		{
			agentList.add(new PlayerAgent(levelOptions, gameEntities, matchStatus, myTeam, oppTeam, myTeam.getTeamPLayers().get(i), agentList, aiState));
		}
	}
	
	@Override
	public void onUpdate(float pSecondsElapsed) {
		// Outside play nothing updates, so the agents keep whatever modes they last had.
		if(matchStatus.isMatchPlaying())
		{
			setAIState();
			LogUtils.info(aiState.toString());
			for(PlayerAgent agent : agentList)
			{
				agent.onUpdate(pSecondsElapsed);
			}
		}
		else
		{
			return;
		}
	}

	@Override
	public void reset() 
	{
		
	}

	private void setAIState() {
		// CARRIED only says that someone holds the ball. getAgentWithBall decides whether that
		// player is ours or an opponent.
		if(gameEntities.ball.getMovementMode() == SoccerBall.MovementMode.CARRIED) {
			//Some player has ball
			PlayerAgent agentWithBall = getAgentWithBall();
			if(agentWithBall != null)
			{
			//one of our players has ball
				aiState.ballState = BallState.HASBALL;
				aiState.agentWithBall = agentWithBall;
			}
			else
			{
				aiState.ballState = BallState.OPPHASBALL;
				aiState.agentWithBall = null;
			}
		}
		else
		{
			aiState.ballState = BallState.FREEBALL;
		}
		// These are rebuilt from scratch each frame. If several agents share a mode, the last one
		// in the list wins.
		aiState.assiterAgent = null;
		aiState.sprinterAgent = null;
		// Starting from the first agent means a nearest agent is always set, even if no distance
		// beats the sentinel.
		aiState.nearestAgentToBall = agentList.get(0);

		float leastDist = 99999;
		for(PlayerAgent agent : agentList)
		{
			if(agent.mode == PlayerAgent.AgentMode.ASSISTING)
			{
				aiState.assiterAgent = agent;
			}

			if(agent.mode == PlayerAgent.AgentMode.SPRINTING)
			{
				aiState.sprinterAgent = agent;
			}

			float dist = agent.teamPlayer.player.getDistanceFromBall();
			// The strict comparison keeps the earlier agent on ties: distances 40, 25, 25 pick the
			// second agent.
			if(dist < leastDist)
			{
				aiState.nearestAgentToBall = agent;
				leastDist = dist;
			}
		}
	}

	private void takeAIAction() {

	}


	private PlayerAgent getAgentWithBall() {
		for(PlayerAgent agent : agentList)
		{
			// This returns the first agent whose player holds the ball. Null means the carrier is
			// an opponent.
			if(agent.teamPlayer.player.hasBall())
			{
				return agent;
			}
		}
		return null;
	}

	private Team.TeamPlayer getNextPlayer(Team.TeamPlayer player) {
		return myTeam.getTeamPLayers().get(player.formationNumber+1);
	}
	
	private void movePlayerTowards(Team.TeamPlayer player, float x, float y) {
		player.player.stopPlayer();
		log("moving player:");
		log(String.valueOf(player.formationNumber));
		log(String.format("towards point: %f,%f",x,y));
		float angle = ExtraMathUtils.angleBetPoints(player.player.getCenterX(), player.player.getCenterY(), x, y);
		log(String.format("move angle: %f",angle));
		float moveUnit = GameOptions.DEFAULT_PLAYER_MOVE_UNIT;
		
		log(String.format("Added destination: %f,%f",player.player.getCenterX()+ ExtraMathUtils.cos(angle)*moveUnit, player.player.getCenterY()+ExtraMathUtils.sin(angle)*moveUnit));
		SoccerPlayer.AddDestinationStatus status = player.player.addDestination(player.player.getCenterX()+ ExtraMathUtils.cos(angle)*moveUnit, player.player.getCenterY()+ExtraMathUtils.sin(angle)*moveUnit, false, true);
		log(String.valueOf(status));
	}
	
	private void log(String msg)
	{
		if(logEnabled)
		{
			Log.d("AITeam",msg);
		}
	}
}

package com.ixletro.swipesoccer.app.entities.ai;

import com.badlogic.gdx.math.Vector2;
import com.ixletro.swipesoccer.app.data.GameOptions;
import com.ixletro.swipesoccer.app.data.LevelOptions;
import com.ixletro.swipesoccer.app.data.MatchStatus;
import com.ixletro.swipesoccer.app.entities.GameEntities;
import com.ixletro.swipesoccer.app.entities.SoccerBall;
import com.ixletro.swipesoccer.app.entities.SoccerPlayer;
import com.ixletro.swipesoccer.app.utils.ExtraMathUtils;
import com.ixletro.swipesoccer.app.utils.MovementUtils;
import com.ixletro.swipesoccer.app.utils.TimedTicker;

import java.util.ArrayList;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.util.math.MathUtils;

/**
 * Per-player state machine: updateMode picks a mode, and takeAction carries it out, only when the
 * reflex ticker fires.
 */
public class PlayerAgent implements IUpdateHandler {

	private LevelOptions levelOptions;
	private GameEntities gameEntities;
	private MatchStatus matchStatus;
	private Team myTeam;
	private Team oppTeam;
	public Team.TeamPlayer teamPlayer;
	private ArrayList<PlayerAgent> agentList = new ArrayList<PlayerAgent>(5);
	
	private TimedTicker reflexTicker;
	private Vector2 oppGoalPos = new Vector2();
	private Vector2 tempVector = new Vector2();
	private AITeam.AIState aiState;
	public AgentMode mode = AgentMode.IDLE;
	private SoccerBall ball;
	private SoccerPlayer player;
	private AITeam.BallState ballState;
	private float dodgeAngle;
	
	public enum AgentMode
	{
		IDLE,
		GETTING_BALL,
		BLOCKED,
		CARRYING,
		PASSING,
		
		ASSISTING,
		DRIBBLING,
		
		SPRINTING,//run towards the opposite goal
		SHOOTING
	};
	
	public PlayerAgent(LevelOptions levelOptions, GameEntities gameEntities, MatchStatus matchStatus, Team myTeam, Team oppTeam, Team.TeamPlayer teamPlayer, ArrayList<PlayerAgent> agentList, AITeam.AIState aiState) {
		this.levelOptions = levelOptions;
		this.gameEntities = gameEntities;
		this.matchStatus = matchStatus;
		this.myTeam = myTeam;
		this.oppTeam = oppTeam;
		this.teamPlayer = teamPlayer;
		this.agentList = agentList;
		this.aiState = aiState;
		ball = gameEntities.ball;
		player = teamPlayer.player;
		ballState = aiState.ballState;
		// The opponent goal is read once into oppGoalPos and reused by every later action.
		oppTeam.getGoalPos(oppGoalPos);
		reflexTicker = new TimedTicker(levelOptions.aiTeamOptions.reflexTime);
		dodgeAngle = levelOptions.aiTeamOptions.dodgeAngle;
	}
	
	@Override
	public void onUpdate(float pSecondsElapsed) 
	{
		if(reflexTicker.tick(pSecondsElapsed))
		{
			// The mode is updated first so the action uses it, along with the blockingPlayer that
			// updateMode sets.
			updateMode(reflexTicker.lastTimeElapsed);
			takeAction(reflexTicker.lastTimeElapsed);
		}
	}

	@Override
	public void reset() {
		mode = AgentMode.IDLE;
	}
	
	//Updates the agent's state
	public void updateMode(float pSecondsElapsed) 
	{
		// Being blocked overrides every ball state.
		if(teamPlayer.player.isBlocked())
		{
			mode=AgentMode.BLOCKED;
		}
		else
		{
			//Update within-state transitions here
			switch(aiState.ballState)
			{
			case HASBALL:
				if(teamPlayer.player.hasBall())
				{
					// This is refreshed only while this agent holds the ball; the DRIBBLING action
					// reads it.
					blockingPlayer = getBlockingPlayer();
					
					// Dribbling keeps its mode until dodgeTimer fires, then falls through to pick
					// a new mode.
					if(mode == AgentMode.DRIBBLING && !dodgeTimer.tick(pSecondsElapsed)) //Dribbling happens for a specified time
					{
						break;
					}
					
					
					if(mode == AgentMode.CARRYING) //Carrying ends by passing the ball at random
					{
						if(carryTimer.tick(pSecondsElapsed))
						{
							mode = AgentMode.PASSING;
						}
						break;
					}
					
					//If first three agents
					if(teamPlayer.formationNumber < 3)
					{
						// The shortest and longest carry times are equal, so every carry lasts as long.
						carryTimer.reset(MathUtils.random(GameOptions.MIN_AI_CARRY_TIME_SEC, GameOptions.MAX_AI_CARRY_TIME_SEC));
						mode = AgentMode.CARRYING;
						break;
					}
					
					//Check if opp's block the direction, if there, goto dribbling state
					if(blockingPlayer > -1)
					{
						mode = AgentMode.DRIBBLING;
						break;
					}
					
					//Check if I am near to the goal, if so, goto shooting mode
					if(teamPlayer.player.getDistanceFromGoal(oppTeam.getTeamNum()) < GameOptions.DEFAULT_AI_SHOOT_THRESHOLD)
					{
						mode = AgentMode.SHOOTING;
						break;
					}
					
					mode = AgentMode.SPRINTING;
					break;
				}
				// A teammate has the ball, so this agent waits.
				mode = AgentMode.IDLE;
				break;
				
			case FREEBALL:
				if(aiState.nearestAgentToBall==this)
				{
					mode= AgentMode.GETTING_BALL;
					break;
				}
				mode = AgentMode.IDLE;
				break;
				
			case OPPHASBALL:
				// More than one agent may chase here, since anyone within 60 units joins the
				// nearest one.
				if(aiState.nearestAgentToBall==this || teamPlayer.player.getDistanceFromBall() < GameOptions.AI_DEFENCE_THRESHOLD)
				{
					mode = AgentMode.GETTING_BALL;
					break;
				}
				mode = AgentMode.IDLE;
				break;
			}
		}
	}
	
	public void updateMode1(float pSecondsElapsed) 
	{
		//Update within-state transitions here
		boolean couldNearestPlayer = (aiState.nearestAgentToBall==this);
		boolean couldInDefence = (teamPlayer.player.getDistanceFromBall() < 50);
		boolean couldInAttack = (teamPlayer.player.getDistanceFromGoal(oppTeam.getTeamNum()) < GameOptions.DEFAULT_AI_SHOOT_THRESHOLD);
		boolean couldIHaveBall = (aiState.ballState == AITeam.BallState.FREEBALL);
		boolean couldOppHaveBall = (aiState.ballState == AITeam.BallState.OPPHASBALL);
		// Only IDLE and GETTING_BALL are rewritten; every other mode is left as it is.
		switch(mode)
		{
		case IDLE:
		case GETTING_BALL:
			//Change based on ball state and agent position
			if(couldNearestPlayer || (couldInDefence && couldOppHaveBall))
			{
				mode = AgentMode.GETTING_BALL;
				break;
			}
			mode = AgentMode.IDLE;
			
				break;
		default:
			break;
		}
	}
	
	//Based on the state, take the corresponding action
	public void takeAction(float timeElapsed)
	{
		switch(mode)
		{
		case GETTING_BALL:
			//Go towards ball
			movePlayerTowards(ball.getCenterX(), ball.getCenterY());
			break;
		
		case BLOCKED:
			//move at a random angle
			float angle = MathUtils.random(0, 360);
			movePlayerAtAngle(angle);
			break;
		
		case CARRYING: //Basic Attack style
			//move forward towards the opposite goal
			movePlayerTowards(oppGoalPos.x, oppGoalPos.y + MathUtils.random(-GameOptions.AI_CARRY_STRAY, GameOptions.AI_CARRY_STRAY));
			break;
		
		case PASSING:
			//pass to a random player further ahead in the formation
			int teamMateNumer = MathUtils.random(teamPlayer.formationNumber+1, myTeam.getTeamPLayers().size()-1);
			SoccerPlayer teammate = myTeam.getTeamPLayers().get(teamMateNumer).player;
			teamPlayer.player.kickBall(teammate.getCenterX(), teammate.getCenterY());
			break;
		
		case ASSISTING:
			break;
		
		case DRIBBLING: //dribbling etc
			// Keeps the current facing when no blocker is known.
			float dodgeAngle = teamPlayer.player.getRotation();
			if(blockingPlayer > -1)
			{
				dodgeAngle = getDodgeAngle(oppTeam.getTeamPLayers().get(blockingPlayer).player);
			}
			movePlayerAtAngle(dodgeAngle);
			break;
		
		case SPRINTING: //Maingoal: Get to the front of opposite goal
			//move towards the opposite goal
			movePlayerTowards(oppGoalPos.x, oppGoalPos.y + MathUtils.random(-GameOptions.AI_CARRY_STRAY, GameOptions.AI_CARRY_STRAY));
			break;
		
		case SHOOTING:
			//shoot at the opposite goal
			teamPlayer.player.kickBall(oppGoalPos.x, oppGoalPos.y);
			break;
		
		case IDLE:
		default:
			//Do nothing
			break;
		}
	}

	
	//Utils
	
	private void movePlayerTowards(float x, float y) {
		// Any queued movement is cleared first, so if all attempts fail the player stands still.
		teamPlayer.player.stopPlayer();
		boolean success = false;//whether a destination was accepted
		float moveUnit = GameOptions.DEFAULT_PLAYER_MOVE_UNIT;
		int i = 0;
		// Up to five tries with a resized step, e.g. 40, 20, 10, 5, 2.5 when off the ground, or
		// 40, 80, 160 when too near.
		while(!success && i < 5)
		{
			MovementUtils.moveTowardsPoint(teamPlayer.player, x, y, moveUnit, tempVector);
			SoccerPlayer.AddDestinationStatus status = teamPlayer.player.addDestination(tempVector.x, tempVector.y, false, true);
			if(status == SoccerPlayer.AddDestinationStatus.SUCCESS){
				success = true;
			}
			else
			{
				moveUnit = adjustMoveUnit(moveUnit, status);
			}
			i++;
		}
	}
	
	private void movePlayerAtAngle(float angle) {
		teamPlayer.player.stopPlayer();
		boolean success = false;//whether a destination was accepted
		float moveUnit = GameOptions.DEFAULT_PLAYER_MOVE_UNIT;
		int i = 0;
		while(!success && i < 5)
		{
			MovementUtils.moveAtAngle(teamPlayer.player, angle, moveUnit, tempVector);
			
			SoccerPlayer.AddDestinationStatus status = teamPlayer.player.addDestination(tempVector.x, tempVector.y, false, true);
			if(status == SoccerPlayer.AddDestinationStatus.SUCCESS){
				success = true;
			}
			else
			{
				moveUnit = adjustMoveUnit(moveUnit, status);
			}
			i++;
		}
	}

	/**
	 * Any other status leaves the step unchanged, so the retry repeats it.
	 */
	private float adjustMoveUnit(float moveUnit, SoccerPlayer.AddDestinationStatus status) {
		if(status==SoccerPlayer.AddDestinationStatus.TOO_NEAR)
		{
			moveUnit= moveUnit*2f;
		}
		else if(status==SoccerPlayer.AddDestinationStatus.OUTSIDE_GROUND)
		{
			moveUnit= moveUnit/2f;
		}
		else if(status==SoccerPlayer.AddDestinationStatus.NOT_ENOUGH_STAMINA)
		{
			moveUnit= moveUnit/2f;
		}
		return moveUnit;
	}
	
	
	/////////////////////Dodging ///////////////////////////////////////////
	private TimedTicker carryTimer = new TimedTicker(4);
	private TimedTicker dodgeTimer = new TimedTicker(2);

	private int getBlockingPlayer() 
	{
		// This reads five opponents and returns the lowest index that blocks, or -1 if none does.
		for(int i=0;i<GameOptions.PLAYERS_PER_TEAM;i++)
		{
			SoccerPlayer player = oppTeam.getTeamPLayers().get(i).player;
			if(willBeBlockedByPlayer(player))
			{
				return i;
			}
		}
		return -1;
	}

	private int blockingPlayer = -1;
	
	//Check if they will be blocked by the other player
	private boolean willBeBlockedByPlayer(SoccerPlayer otherPlayer) 
	{
		float angle = ExtraMathUtils.angleBetZeroThreeSixty(ExtraMathUtils.angleBetPoints(teamPlayer.player.getCenterX(), teamPlayer.player.getCenterY(), otherPlayer.getCenterX(), otherPlayer.getCenterY()));
		// Folds the difference into 0 to 180: target 350 with facing 10 gives 340, which becomes
		// 20.
		angle = Math.abs(angle - ExtraMathUtils.angleBetZeroThreeSixty(teamPlayer.player.getRotation()));
		//Use the smaller angle across the 0/360 boundary
		if(angle > 180)
		{
			angle = 360 - angle;
		}
		
		//Check both distance being nearby(<100), and angle not too wide(within 40 deg of facing direction) 
		float playerDistance = teamPlayer.player.getDistanceFrom(otherPlayer);
		
		// An opponent blocks only when it is within 100 units and inside an 80-degree cone around
		// the facing.
		return playerDistance < 100 && angle < 40;//angle is lesser than half the total cone angle
	}
	
	//Return the angle to dodge horizontally by rotating horizontally ccw or cws
	private float getDodgeAngle(SoccerPlayer blocker) {
		float angle = ExtraMathUtils.angleBetZeroThreeSixty(ExtraMathUtils.angleBetPoints(teamPlayer.player.getCenterX(), teamPlayer.player.getCenterY(), blocker.getCenterX(), blocker.getCenterY()));
		// Bearings up to 180 add dodgeAngle and larger ones subtract it: a blocker at 90 with
		// dodgeAngle 30 gives 120, one at 270 gives 240.
		boolean isBlockerPlayerRight = (angle > 180) ? false :true;
		return ExtraMathUtils.angleBetZeroThreeSixty(isBlockerPlayerRight ? angle+dodgeAngle : angle-dodgeAngle);
	}
}

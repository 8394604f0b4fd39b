/*
 * Drives a team's players during a match: players get base slots in a three-row formation in the
 * order they are added, and each update while the match plays sends idle players without the ball
 * back to a slot. The slot's depth stretches with the ball's distance from the team's end. Slots
 * are computed in local coordinates, with x measured from that end, and then mirrored onto the
 * ground for the team's side.
 */
package com.ixletro.swipesoccer.app.entities.ai;

import com.badlogic.gdx.math.Vector2;
import com.ixletro.swipesoccer.app.data.GameOptions;
import com.ixletro.swipesoccer.app.data.LevelOptions;
import com.ixletro.swipesoccer.app.data.MatchStatus;
import com.ixletro.swipesoccer.app.data.TeamOptions;
import com.ixletro.swipesoccer.app.entities.GameEntities;
import com.ixletro.swipesoccer.app.entities.SoccerPlayer;
import com.ixletro.swipesoccer.app.utils.LogUtils;

import java.util.ArrayList;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.util.math.MathUtils;

public class Team implements IUpdateHandler {
	public class TeamPlayer {
		public SoccerPlayer player;
		public int formationNumber;
		public Vector2 baseFormationPos;
		public float standingTime;
		public TeamPlayer() {
			standingTime = 0f;
		}
	}
	
	
    private TeamOptions teamOptions;
	private ArrayList<TeamPlayer> playerList = new ArrayList<TeamPlayer>(5);
	private MatchStatus matchStatus;
	private LevelOptions levelOptions;
	private GameEntities gameEntities;
	
	/**
	 * Scratch vectors reused to avoid allocating on every frame; their contents hold only within
	 * one call.
	 */
	private Vector2 tempPlayerPos = new Vector2();
	private Vector2 tempGoalPos = new Vector2();
	
	
	
	/**
	 * a controller class for the AI and group movement of a group of players
	 * @param teamOptions
	 * @param levelOptions
	 * @param gameEntities
	 * @param matchStatus
	 */
	public Team(TeamOptions teamOptions,LevelOptions levelOptions,GameEntities gameEntities,MatchStatus matchStatus) {
		this.teamOptions = teamOptions;
		this.matchStatus = matchStatus;
		this.levelOptions = levelOptions;
		this.gameEntities = gameEntities;
	}

	/**
	 * Add a new player to team,this player must already be initialized
	 * @param player
	 */
	public void addPlayerToTeam(SoccerPlayer player) {
		TeamPlayer teamPlayer = new TeamPlayer();
		
		player.setTeam(getTeamNum());
		player.controlMode = teamOptions.controlMode;
		teamPlayer.player = player;
		// The number is the list size before adding, so the order of adding decides the slot;
		// reset clears the list and numbering restarts at 0.
		teamPlayer.formationNumber = playerList.size();
		teamPlayer.baseFormationPos = new Vector2();
		this.setFormationPosForPlayer(teamPlayer);
		playerList.add(teamPlayer);
	}


	@Override
	public void onUpdate(float pSecondsElapsed) {
		if(matchStatus.isMatchPlaying()){
			movePlayersToFormation(pSecondsElapsed); 
		}
	}

	@Override
	public void reset() {
		playerList.clear();
	}
	
	public int getTeamNum() {
		return teamOptions.teamNum;
	}

	public int getTeamSide() {
		return teamOptions.teamSide;
	}

	public ArrayList<TeamPlayer> getTeamPLayers() {
		return playerList;
	}

	/**
	 * Mid-height point of this team's end: x is groundX for side 0 and groundX + groundWidth for
	 * side 1.
	 */
	public void getGoalPos(Vector2 pos) {
		pos.y = levelOptions.groundY + levelOptions.groundHeight / 2;
		pos.x = levelOptions.groundX + teamOptions.teamSide * levelOptions.groundWidth;
	}
	
	public void resetPlayers() {
		Vector2 pos = tempPlayerPos;
		for(TeamPlayer player : playerList) {
			pos.set(player.baseFormationPos);
			// Depth is halved, so a base x of 750 starts 375 from the team's end.
			scalePosition(pos, 0.5f);
			transformPosSidewise(pos);
			player.player.resetAt(pos.x, pos.y);
		}
	}
	
	/************ AI methods *****************/
	private void movePlayersToFormation(float secondsElapsed) {
		Vector2 pos = tempPlayerPos;
		for(TeamPlayer player : playerList) {
			if(!player.player.hasBall() ){
				if(player.player.getMovementQueueSize() == 0) {
					// An idle player only gets a new target after standing longer than
					// FORMATION_TOLERANCE_TIME; any queued movement resets the timer.
					if(player.standingTime > GameOptions.FORMATION_TOLERANCE_TIME) {
						calculateFormationPosition(player, pos);

						// A player already within FORMATION_TOLERANCE_DIST keeps its timer, so the
						// target is checked again on every later update.
						if(MathUtils.distance(player.player.getCenterX(),
								player.player.getCenterY(), pos.x, pos.y) > GameOptions.FORMATION_TOLERANCE_DIST) {
							player.player.stopPlayer();
							player.player.forceAddDestination(pos.x, pos.y);
							player.standingTime = 0f;
						}
						
					}
					else {
						player.standingTime += secondsElapsed;
					}
						
				}
				else {
					player.standingTime = 0f;
				}
			}
		}
	}


	private void calculateFormationPosition(TeamPlayer player,Vector2 resultPos) {
		resultPos.set(player.baseFormationPos);
		
		// distratio is ratio of current ball position,divided by total length with minor flexibility
		//and processed with attack factor
		float distratio=Math.max(getBallDistance()/levelOptions.groundWidth,0.4f);
		
		// Example: on a 900-wide ground a ball 270 away gives 0.3, which the floor above raises to
		// 0.4 before the attack term is added here.
		distratio += teamOptions.attackFactor*GameOptions.MAX_ATTACK_FORMATION_RATIO;
		
		if(teamOptions.teamNum == 1)
			LogUtils.logValue("distratio", distratio);
		
		scalePosition(resultPos, distratio);
		transformPosSidewise(resultPos);
	}

	private void setFormationPosForPlayer(TeamPlayer player) {
		Vector2 pos = player.baseFormationPos;
		int rowNum=0,playerGone=0,posInRow=player.formationNumber;
		//calculate row number first
		for(rowNum = 0; rowNum < 3; rowNum ++) {
			// Example with formation [2,2,1] and number 3: row 0 takes numbers 0-1, so playerGone
			// becomes 2, and 3 < 2+2 puts it in row 1 at position 1.
			if(player.formationNumber < teamOptions.formation.get(rowNum)+playerGone) {
				posInRow=player.formationNumber-playerGone;
				break;
			}
			else
				playerGone += teamOptions.formation.get(rowNum);
		}
		//elect position based on row number and position in the row
		pos.x = levelOptions.groundWidth/3*(rowNum+0.5f);
		int playersInRow=teamOptions.formation.get(rowNum);
		pos.y = levelOptions.groundHeight/playersInRow*(posInRow+0.5f);
	}

	private float getBallDistance() {
		Vector2 goalPos = tempGoalPos;
		getGoalPos(goalPos);
		return Math.abs(gameEntities.ball.getCenterX()-goalPos.x);
	}


	private void scalePosition(Vector2 pos,float distratio) {
		pos.x *= distratio;
	}
	
	private void transformPosSidewise(Vector2 pos) {
		pos.y += levelOptions.groundY;
		// Side 0 only offsets x; other sides mirror it from the far edge, so a local x of 150 on a
		// 900-wide ground lands at groundX + 750.
		if(teamOptions.teamSide ==0)
			pos.x += levelOptions.groundX;
		else
			pos.x = levelOptions.groundX + levelOptions.groundWidth - pos.x;
	}
}

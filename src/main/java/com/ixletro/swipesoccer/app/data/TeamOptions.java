/*
 * Holds one team's settings: number, side, name, speed, power, control mode, attack factor,
 * formation, reflex time and dodge angle.
 */
package com.ixletro.swipesoccer.app.data;

import com.ixletro.swipesoccer.app.utils.GameUtils;

import java.util.List;

public class TeamOptions
{
	public enum ControlMode {TOUCH, AI};
	
	public int teamNum;
	public int teamSide;
	public String teamName;
	public float playerSpeed = GameOptions.PLAYER_SPEED;
	public float playerPower = GameOptions.DEFAULT_KICK_SPEED;
	public ControlMode controlMode;
	public float attackFactor;
	public List<Integer> formation;
	public float reflexTime;
	public float dodgeAngle;
	
	public TeamOptions(int teamNum, String teamName)
	{	
		this.controlMode = ControlMode.TOUCH;
		this.playerSpeed = GameOptions.PLAYER_SPEED;
		this.playerPower = GameOptions.DEFAULT_KICK_SPEED;
		this.teamNum = teamNum;
		this.teamSide = teamNum;
		this.teamName = teamName;
		this.attackFactor = GameOptions.DEFAULT_ATTACK_FACTOR;
		
		// Replaces the GameOptions speed and power set above with GameUtils' values for selection
		// 2, so the earlier assignments have no lasting effect. teamSide starts equal to teamNum.
		playerSpeed = GameUtils.selectionToSpeed(2);
		playerPower = GameUtils.selectionToPower(2);
	}
}

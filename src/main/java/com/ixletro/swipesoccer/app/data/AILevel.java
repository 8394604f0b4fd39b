/*
 * Describes one AI opponent level: its number, a locked flag and the AI team's settings.
 */
package com.ixletro.swipesoccer.app.data;

import com.ixletro.swipesoccer.app.utils.GameUtils;

public class AILevel
{
	public int levelNum;
	public TeamOptions aiTeamOptions;
	public boolean locked;
	
	public AILevel(int levelNum, String teamName, float speed, float power, float dodgeAngle, String formation, float reflextTime, boolean locked)
	{
		this.levelNum = levelNum;
		this.locked = locked;
		
		// Team 1 with AI control, where the speed, power and reflex values passed in replace the
		// TeamOptions defaults and GameUtils parses the formation string.
		aiTeamOptions = new TeamOptions(1, teamName);
		aiTeamOptions.controlMode = TeamOptions.ControlMode.AI;
		aiTeamOptions.playerSpeed = speed;
		aiTeamOptions.playerPower = power;
		aiTeamOptions.dodgeAngle = dodgeAngle;
		aiTeamOptions.formation = GameUtils.stringToFormation(formation);
		aiTeamOptions.reflexTime = reflextTime;
	}
}

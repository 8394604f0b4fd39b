/*
 * Defines the ten AI opponent levels and tracks player progress as a cleared-level count, stored
 * under "levelCleared" in app-private SharedPreferences. The constructor registers itself with
 * gameObjects, builds the table and loads the count. getAILevels unlocks entries up to that count,
 * getStartMatchOptions passes that list on, and updateLevelCleared raises the count and saves it.
 */
package com.ixletro.swipesoccer.app.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixletro.swipesoccer.app.GameObjects;
import com.ixletro.swipesoccer.app.ManagerBase;
import com.ixletro.swipesoccer.app.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class GameData extends ManagerBase
{
	/**
	 * Indexed by level number; 5 is only the starting capacity, and the list ends up holding ten
	 * entries.
	 */
	private List<AILevel> aiLevelList = new ArrayList<AILevel>(5);
	
	/**
	 * Index of the highest level the player may play; 0 when nothing was saved, since getInt
	 * defaults to 0.
	 */
	private int levelCleared = 0;
	
	public GameData(GameObjects gameObjects)
	{
		super(gameObjects);
		
		gameObjects.setGameData(this);
		
		// Each stat is a base plus a multiple of its step, with reflex time counting down. Level
		// 4, for example, gets speed 40 + 3*10 = 70, power 80 + 3*10 = 110, dodge angle 10 + 6*5 =
		// 40 and reflex 0.6 - 2*0.1 = 0.4.
		float baseAISpeed = GameOptions.PLAYER_SPEED;
		float aiSpeedIncrement = 10.f;
		float baseAIpower = 80.f; 
		float aiPowerIncrement = 10.f;
		float baseAIDodgeAngle = 10;
		float aiDodgleAngleIncrement = 5;
		float baseAIReflex = 0.6f;
		float aiReflexDecrement = 0.1f;
		
		aiLevelList.add(new AILevel(0, "Noobville", baseAISpeed + 0*aiSpeedIncrement, baseAIpower + 0*aiPowerIncrement, baseAIDodgeAngle + 0*aiDodgleAngleIncrement, "3-1-1", baseAIReflex - 0*aiReflexDecrement, true));
		aiLevelList.add(new AILevel(1, "Second Timers", baseAISpeed + 1*aiSpeedIncrement, baseAIpower + 0*aiPowerIncrement, baseAIDodgeAngle + 0*aiDodgleAngleIncrement, "3-1-1", baseAIReflex - 0*aiReflexDecrement, true));
		aiLevelList.add(new AILevel(2, "Wannabees", baseAISpeed + 1*aiSpeedIncrement, baseAIpower + 0*aiPowerIncrement, baseAIDodgeAngle + 0*aiDodgleAngleIncrement, "2-2-1", baseAIReflex - 0*aiReflexDecrement, true));
		aiLevelList.add(new AILevel(3, "Stong kickers", baseAISpeed + 1*aiSpeedIncrement, baseAIpower + 4*aiPowerIncrement, baseAIDodgeAngle + 0*aiDodgleAngleIncrement, "1-3-1", baseAIReflex - 0*aiReflexDecrement, true));
		aiLevelList.add(new AILevel(4, "Dodgers", baseAISpeed + 3*aiSpeedIncrement, baseAIpower + 3*aiPowerIncrement, baseAIDodgeAngle + 6*aiDodgleAngleIncrement, "1-2-2", baseAIReflex - 2*aiReflexDecrement, true));
		aiLevelList.add(new AILevel(5, "Quickthinkers", baseAISpeed + 3*aiSpeedIncrement, baseAIpower + 3*aiPowerIncrement, baseAIDodgeAngle + 4*aiDodgleAngleIncrement, "1-2-2", baseAIReflex - 4*aiReflexDecrement, true));
		aiLevelList.add(new AILevel(6, "Okayish United", baseAISpeed + 4*aiSpeedIncrement, baseAIpower + 4*aiPowerIncrement, baseAIDodgeAngle + 5*aiDodgleAngleIncrement, "3-1-1", baseAIReflex - 3*aiReflexDecrement, true));
		aiLevelList.add(new AILevel(7, "Semi Pros", baseAISpeed + 5*aiSpeedIncrement, baseAIpower + 4*aiPowerIncrement, baseAIDodgeAngle + 5*aiDodgleAngleIncrement, "3-1-1", baseAIReflex - 4*aiReflexDecrement, true));
		aiLevelList.add(new AILevel(8, "The Pros", baseAISpeed + 5*aiSpeedIncrement, baseAIpower + 5*aiPowerIncrement, baseAIDodgeAngle + 7*aiDodgleAngleIncrement, "3-1-1", baseAIReflex - 5*aiReflexDecrement, true));
		aiLevelList.add(new AILevel(9, "The Ninjas", baseAISpeed + 6*aiSpeedIncrement, baseAIpower + 5*aiPowerIncrement, baseAIDodgeAngle + 8*aiDodgleAngleIncrement, "1-2-2", baseAIReflex - 5*aiReflexDecrement, true));
		
		levelCleared = getInt("levelCleared");
		
		LogUtils.info(String.valueOf(levelCleared));
	}
	
	//Unlocks every level up to and including the next uncleared one
	public List<AILevel> getAILevels()
	{
		// Flags are only ever cleared, never set back, and the size check stops a count above 9
		// from reading past the list. With levelCleared 3, levels 0 to 3 unlock.
		for(int i = 0; i < aiLevelList.size() && i <= levelCleared; i++)
			aiLevelList.get(i).locked = false;
		
		return aiLevelList;
	}
	
	public int getLevelsCleared()
	{
		return levelCleared;
	}
	
	public void updateLevelCleared(int levelNum)
	{
		// Replaying an earlier level changes nothing. Winning level 2 with levelCleared 2 stores
		// 3; winning level 1 afterwards stores nothing.
		if(levelNum >= levelCleared)
		{
			levelCleared = levelNum + 1;
			saveInt("levelCleared", levelCleared);
		}
	}
	
	public StartMatchOptions getStartMatchOptions()
	{
		StartMatchOptions startMatchOptions = new StartMatchOptions();
		
		// Going through getAILevels refreshes the locked flags before the stored list is handed
		// out.
		startMatchOptions.aiLevelList = getAILevels();
		
		return startMatchOptions;
	}
	
    private void saveInt(String key, int value) 
	{
    	SharedPreferences sharedPref = gameObjects.getGameActivity().getSharedPreferences(
    			"com.ixletro.swipesoccer", Context.MODE_PRIVATE);
    	
    	SharedPreferences.Editor editor = sharedPref.edit();
    	editor.putInt(key, value);
    	// commit writes synchronously and returns only once the value is stored.
    	editor.commit();
	}
    
	private int getInt(String key) 
	{
	    	SharedPreferences sharedPref = gameObjects.getGameActivity().getSharedPreferences(
	    			"com.ixletro.swipesoccer", Context.MODE_PRIVATE);
	    	
	    	LogUtils.info(key);
	    	return sharedPref.getInt(key, 0);
	}
}

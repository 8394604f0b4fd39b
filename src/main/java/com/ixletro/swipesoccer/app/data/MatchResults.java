/*
 * Stores a level number and a score list copied element by element, so later changes to the
 * caller's list don't reach it; setScore appends.
 */
package com.ixletro.swipesoccer.app.data;

import java.util.ArrayList;

public class MatchResults
{
	public int levelNum;
	public ArrayList<Integer> score;
	
	public MatchResults(int levelNum, ArrayList<Integer> pScore)
	{
		score = new ArrayList<Integer>();
		this.levelNum = levelNum;
		setScore(pScore);
	}
	
	public void setScore(ArrayList<Integer> pScore)
	{
		for(int goals: pScore)
			score.add(goals);
	}
}

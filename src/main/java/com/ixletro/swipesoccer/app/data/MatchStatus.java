/*
 * Tracks a running match: a match time, a two-entry score list starting at 0 and 0, and the state,
 * which starts as RESETTING. isMatchPlaying is true only in PLAYING and TUTORIAL_PLAYING.
 */
package com.ixletro.swipesoccer.app.data;

import java.util.ArrayList;

public class MatchStatus
{
	public enum MatchState
	{
		PLAYING, STARTING, RESETTING, GOAL_SCORED, FINISHED, TUTORIAL_PLAYING, TUTORIAL_FINISHED;
	}
	
	public float matchTime = 0;
	public ArrayList<Integer> score = new ArrayList<Integer>();
	public MatchState matchState = MatchState.RESETTING;
	
	public MatchStatus()
	{
		matchTime = 0;
		
		score.add(0);
		score.add(0);
	}
	
	public boolean isMatchPlaying()
	{
		return matchState == MatchState.PLAYING || matchState == MatchState.TUTORIAL_PLAYING;
	}
}

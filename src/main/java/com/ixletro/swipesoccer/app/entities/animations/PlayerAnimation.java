/*
 * Switches a player sprite between standing and running frames, using one seven-frame row per
 * jersey colour, chosen by the colour's ordinal.
 */
package com.ixletro.swipesoccer.app.entities.animations;

import com.ixletro.swipesoccer.app.entities.SoccerPlayer;

import org.andengine.entity.sprite.AnimatedSprite;

public class PlayerAnimation {
	public static enum AnimationMode{STANDING,RUNNING};
	
	private static long[] frameDurations= new long[]{100,100,100,100,100,100};
	private AnimatedSprite sprite;
	private AnimationMode mode;
	
	private int rowNum;
	
	
	public PlayerAnimation(AnimatedSprite sprite,SoccerPlayer.JerseyColor color){
		this.sprite = sprite;
		rowNum = color.ordinal();
	} 
	
	public void standingAnimation(){
		// mode starts null, so the first call always applies; repeated calls are skipped so a
		// running loop isn't restarted.
		if(mode == AnimationMode.STANDING)
			return;
		
		sprite.stopAnimation(rowNum*7);
		mode = AnimationMode.STANDING;	
	}
	
	public void runningAnimation(){
		if(mode== AnimationMode.RUNNING)
			return;
		
		// Frames 1-6 of the row loop at 100 ms each, and frame 0 is the standing pose.
		sprite.animate(frameDurations,rowNum*7+1,rowNum*7+6, true);
		mode = AnimationMode.RUNNING;
	}
}

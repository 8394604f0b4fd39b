/*
 * Loops a sprite's frames at a frame duration that can change while it plays; each finished loop
 * restarts the animation with the latest duration.
 */
package com.ixletro.swipesoccer.app.entities.animations;

import org.andengine.entity.sprite.AnimatedSprite;

public class VariableSpeedAnimation implements AnimatedSprite.IAnimationListener{
	public VariableSpeedAnimation(AnimatedSprite sprite) {
		this.sprite = sprite;
	}

	private AnimatedSprite sprite;
	private boolean isAnimating = false;
	private long duration; 
	
	public void animate(long frameDuration) {
		this.duration = frameDuration;
		// If it is already running, only the stored duration changes, and that takes effect when
		// the current loop finishes.
		if(isAnimating == false) {
			sprite.animate(frameDuration, this);
			isAnimating = true;
		}
	}
	
	public void stopAnimation() {
		sprite.stopAnimation();
		isAnimating = false;
	}

	public void setDuration(long duration) {
		this.duration = duration;
	}
	
	/*****************AndEngine methods************************/
	
	@Override
	public void onAnimationStarted(AnimatedSprite pAnimatedSprite,
			int pInitialLoopCount) {
	}
	
	@Override
	public void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite,
			int pOldFrameIndex, int pNewFrameIndex) {
	}

	@Override
	public void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite,
			int pRemainingLoopCount, int pInitialLoopCount) {
		// Restarting here is what applies a duration set through animate or setDuration in the
		// middle of a loop.
		pAnimatedSprite.animate(duration, this);
	}

	@Override
	public void onAnimationFinished(AnimatedSprite pAnimatedSprite) {
	}
	
	
}

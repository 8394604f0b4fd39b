/*
 * A touchable button: a background sprite stretched to the given size with a caption on top, which
 * grows while pressed and, on release, calls its click listener and plays the button sound.
 * Disabling dims the caption to 30% alpha and stops the button reacting to touches.
 */
package com.ixletro.swipesoccer.app.entities.ui;

import com.ixletro.swipesoccer.app.GameObjects;
import com.ixletro.swipesoccer.app.ObjectFactory;
import com.ixletro.swipesoccer.app.utils.LogUtils;
import com.ixletro.swipesoccer.app.utils.UIUtils;

import org.andengine.entity.scene.ITouchArea;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.color.Color;

public class TextButton extends UIEntityBase implements ITouchArea {
	// Child sprite
	private Sprite backSprite;
	// The text inside the button
	private Text text;
	// Click listeners
	private OnClickHandler clickListener;
	
	private boolean enabled;
	
	public interface OnClickHandler {
		public void onClick(TextButton button);
	}
	
	// Constructor
	public TextButton(GameObjects gameObjects,String caption,int width,int height,OnClickHandler clickListener) {
		super(gameObjects);
		this.clickListener = clickListener;
		// Press scaling is centred on the button, using integer halves of the width and height.
		this.setScaleCenter(width/2, height/2);
		
		// Render the button background
		backSprite = ObjectFactory.createSprite(gameObjects, gameObjects.getResourceManager().buttonRegion);
		backSprite.setScaleCenter(0, 0);
		backSprite.setWidth(width);
		backSprite.setHeight(height);
		attachChild(backSprite);
		
		// Render the text on top of the button
		text = ObjectFactory.createText(gameObjects, caption,Color.WHITE);
		UIUtils.horizontalAlignText(text, backSprite.getWidth()-10);
		text.setPosition(0, 10);
		attachChild(text);
		
		// This must come after the text is created, since setEnabled sets the text's alpha.
		setEnabled(true);
	}
	
	
	/***********************Listeners*********************/
	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
			float pTouchAreaLocalX, float pTouchAreaLocalY) {
		// when touched
		if(enabled) {
			// Scale resets on every event, so the button stays enlarged only after a press;
			// touches are still consumed while it is disabled.
			this.setScale(1f);
			if(pSceneTouchEvent.isActionDown()) {
				this.setScale(1.1f);
			}
			if(pSceneTouchEvent.isActionUp()){
				LogUtils.info("Button Clicked");
				// clickListener is called without a null check, so the constructor must be given
				// one.
				clickListener.onClick(this);
				gameObjects.getEffectsManager().playButtonSound();
			}
		}	
		return true;
	}
	@Override
	public boolean contains(float pX, float pY) {
		// The touch area is the background sprite's bounds.
		return backSprite.contains(pX, pY);
	}

	
	/*************** custom methods *********************/
	public void setText(String text) {
		this.text.setText(text);
	}
	
	public boolean isEnabled() {
		return enabled;
	}
	
	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
		if(this.enabled)
			text.setAlpha(1f);
		else
			text.setAlpha(0.3f);
	}
}

/*
 * A left/right option picker: arrow sprites at both ends step through a list of strings shown in a
 * bordered box between them, with a lock icon over options flagged in the lock list. Only the
 * arrows take touches: a press enlarges the touched arrow, and a release steps the selection and
 * plays the button sound. Every change goes through onChange, which refreshes the text and lock
 * icon and then notifies the single registered handler.
 */
package com.ixletro.swipesoccer.app.entities.ui;

import com.ixletro.swipesoccer.app.GameObjects;
import com.ixletro.swipesoccer.app.ObjectFactory;
import com.ixletro.swipesoccer.app.data.GameOptions;
import com.ixletro.swipesoccer.app.utils.ExtraMathUtils;
import com.ixletro.swipesoccer.app.utils.LogUtils;

import java.util.List;

import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.AutoWrap;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.HorizontalAlign;
import org.andengine.util.color.Color;

public class SelectBox extends UIEntityBase implements ITouchArea{
        private Sprite prevButton;
        private Sprite nextButton;
        private Rectangle backRectangle;
        private Sprite lockIcon;
		private Text optionText;
		private BorderedRectangle backRect;
		
		private List<String> options;
		private List<Boolean> lockList;
		private int selectIndex;
		
		private OnChangeHandler onChangeHandler;
		
		public SelectBox(GameObjects gameObjects,List<String> options,int width, List<Boolean> lockList) {
			super(gameObjects);
			
			this.options = options;
			this.lockList = lockList;
			// Layout for a width of 200: arrows 35 wide at x 0 and 165, and the box 126 wide at x
			// 37, leaving a 2-pixel gap next to each arrow.
			int arrowWidth = 35;
			int height = 35;
			// With an empty list no children are built, and the error goes to LogUtils.fatalError.
			if(!options.isEmpty()) {
				selectIndex = 0;
				
				//arrow sprite
				prevButton = ObjectFactory.createSprite(gameObjects, gameObjects.getResourceManager().arrowRegion);
				prevButton.setAlpha(GameOptions.BUTTON_OPACITY);
				prevButton.setFlipped(true, false);
				prevButton.setHeight(height);
				
				
				prevButton.setWidth(arrowWidth);
				// Integer halves (17, 17) centre the press scaling on the arrow.
				prevButton.setScaleCenter(arrowWidth/2,height/2 );
				attachChild(prevButton);
				
				nextButton = ObjectFactory.createSprite(gameObjects, gameObjects.getResourceManager().arrowRegion);
				nextButton.setAlpha(GameOptions.BUTTON_OPACITY);
				nextButton.setHeight(height);
				
				nextButton.setWidth(arrowWidth);
				nextButton.setScaleCenter(arrowWidth/2,height/2 );
				nextButton.setPosition(width-arrowWidth, 0);
				attachChild(nextButton);
				
				//background rectangle, leaving a small gap next to each arrow
				backRectangle = ObjectFactory.createRectangle(gameObjects, width-2*(arrowWidth+2), height,
						ExtraMathUtils.getRGBColor(114, 122, 132));
				backRectangle.setAlpha(1f);
				backRectangle.setPosition(arrowWidth+2, 0);
				backRect = new BorderedRectangle(width-2*(arrowWidth+2), height, ExtraMathUtils.getRGBColor(114, 122, 132),
						Color.WHITE,3,gameObjects.getVBOM());
				backRect.setPosition(arrowWidth+2, 0);
				attachChild(backRect);
				
				//start text
				optionText = ObjectFactory.createText(gameObjects, "random text of max length",GameOptions.GREY_TEXT_COLOR);
				optionText.setAutoWrap(AutoWrap.WORDS);
				optionText.setAutoWrapWidth(width-2*(arrowWidth+2));
				optionText.setPosition(arrowWidth+2, 3);
				optionText.setHorizontalAlign(HorizontalAlign.CENTER);
				attachChild(optionText);
				
				//lock icon support
				lockIcon = ObjectFactory.createSprite(gameObjects,
						gameObjects.getResourceManager().lockRegion);
				lockIcon.setHeight(height);
				lockIcon.setWidth(arrowWidth);
				// Centred horizontally at width/2 - 17, which is x 83 for a width of 200.
				lockIcon.setPosition(width/2 - arrowWidth/2, 0);
				lockIcon.setVisible(false);
				lockIcon.setAlpha(0.6f);
				attachChild(lockIcon);
				
				
				// This runs before any handler can be registered, so the first selection is shown
				// but not reported.
				onChange();
			}
			else
				LogUtils.fatalError("SelectBox intitialized with no options");
			
			
			
		}

		//called when the select box is ready to change
		private void onChange() {
			optionText.setText(options.get(selectIndex));
			// lockList is matched to options by index; it may be null or shorter, and missing
			// entries count as unlocked.
			if(lockList!=null && lockList.size() > selectIndex && lockList.get(selectIndex))
				lockIcon.setVisible(true);
			else
				lockIcon.setVisible(false);
			
			updateOnChangeHandlers();
		}
		
		private void updateOnChangeHandlers() {
			if(onChangeHandler != null)
				onChangeHandler.onChange(this);
		}
		
		@Override
		public boolean contains(float pX, float pY) {
			// Only the arrows accept touches; the box and text between them do not.
			return prevButton.contains(pX, pY) || nextButton.contains(pX, pY);
		}
		
		
		
		
		@Override
		public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
				float pTouchAreaLocalX, float pTouchAreaLocalY) {
			// Both arrows go back to normal size on every event, so only the one under a press
			// stays enlarged.
			prevButton.setScale(1);
			nextButton.setScale(1);
			if(pSceneTouchEvent.isActionDown())
			{  
				// Anything not on the previous arrow is treated as the next arrow, the only other
				// area contains accepts.
				if(prevButton.contains(pSceneTouchEvent.getX(), pSceneTouchEvent.getY()))
					prevButton.setScale(1.1f);
				else
					nextButton.setScale(1.1f);
			}
			if(pSceneTouchEvent.isActionUp())
			{
				if(prevButton.contains(pSceneTouchEvent.getX(), pSceneTouchEvent.getY())) {
					selectPrev();
				}
				else {
					selectNext();
				}
				gameObjects.getEffectsManager().playButtonSound();
			}
			
			
			// The touch is always consumed.
			return true;
		}
		
		public void reset(List<String> options,int selectedIndex,List<Boolean> lockList) {
			// selectedIndex must be valid for the new options, or options.get in onChange throws;
			// the change is reported to the handler.
			this.selectIndex = selectedIndex;
			this.lockList = lockList;
			this.options = options;
			this.onChange();
		}
		
		public void registerOnChangeHandler(OnChangeHandler onChangeHandler) {
			// Only one handler is kept, and a new registration replaces the old one.
			this.onChangeHandler = onChangeHandler;
		}
		
		public String getSelectedValue() {
			return options.get(selectIndex);
		}
		public int getSelectedIndex() {
			return selectIndex;
		}
		
		public void selectNext() {
			// Stops at the ends without wrapping or notifying.
			if(selectIndex < options.size()-1) {
				selectIndex++;
				onChange();
			}
		}
		public void selectPrev() {
			if(selectIndex > 0) {
				selectIndex--;
				onChange();
			}
		}
		
		public boolean isLocked() {
			// Gives the lock state as of the last onChange.
			return lockIcon.isVisible();
		}
	
}

/*
 * Reusable marker that draws a translucent white dot at a point on behalf of one player. attach
 * sizes the dot, centers it on (x, y), attaches this entity to the scene and marks it active.
 * detach hides the dot and clears the player, but does not remove the entity from the scene.
 * matchMarker tells whether a marker already stands for a given player and point.
 */
package com.ixletro.swipesoccer.app.effect;

import com.ixletro.swipesoccer.app.GameObjects;
import com.ixletro.swipesoccer.app.entities.SoccerPlayer;
import com.ixletro.swipesoccer.app.resources.SpriteFactory;
import com.ixletro.swipesoccer.app.utils.GameUtils;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;

// Match all parameters to check if this is a same effects, assume
// same path always generate same player's position
public class PathPointMarkerEffect extends EffectBase {
	private Sprite circle;

	private SoccerPlayer parentPlayer;

	public PathPointMarkerEffect(GameObjects gameObjects) {
		circle = SpriteFactory.createSprite(
				gameObjects.getResourceManager().whiteDotTexture, gameObjects);
		setZIndex(2);
		circle.setAlpha(0.7f);
		attachChild(circle);
		isActive = false;
	}

	public void attach(Scene scene, SoccerPlayer player, float x, float y,
			float rad) {
		parentPlayer = player;
		circle.setWidth(rad);
		circle.setHeight(rad);
		setPosition(x, y);
		// Rad is used as the dot's full size, so shifting by half of it centers the dot on the
		// entity position; e.g. rad 8 puts the circle at (-4, -4).
		circle.setPosition(-1f * rad / 2, -1f * rad / 2);
		GameUtils.safelyAttachEntity(scene, this);
		circle.setVisible(true);
		isActive = true;
	}

	public void detach() {
		parentPlayer = null;
		circle.setVisible(false);
		isActive = false;
	}

	public SoccerPlayer getParentPlayer() {
		return parentPlayer;
	}

	public boolean matchMarker(SoccerPlayer player, float x, float y) {
		// Compares player identity and exact float position, so a match only occurs when the same
		// coordinates are passed again.
		return player == parentPlayer && x == this.mX && y == this.mY;
	}

}

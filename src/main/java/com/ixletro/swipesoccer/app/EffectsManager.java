package com.ixletro.swipesoccer.app;

import com.ixletro.swipesoccer.app.data.Event;
import com.ixletro.swipesoccer.app.data.GameOptions;
import com.ixletro.swipesoccer.app.effect.PathPointMarkerEffect;
import com.ixletro.swipesoccer.app.entities.SoccerPlayer;
import com.ixletro.swipesoccer.app.resources.SpriteFactory;
import com.ixletro.swipesoccer.app.utils.GameUtils;
import com.ixletro.swipesoccer.app.utils.LogUtils;
import com.ixletro.swipesoccer.app.utils.UIUtils;

import java.util.ArrayList;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.FadeInModifier;
import org.andengine.entity.modifier.FadeOutModifier;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.util.color.Color;

/**
 * Shared holder of the in-match visual effects (path markers, toast and message texts, player
 * highlight) and sounds. init() must run before any show, add or hide method, because it creates
 * the texts, the modifiers and the marker pool.
 */
public class EffectsManager implements Event.Receiver {

	public enum ToastDuration {
		CENTER, TOP
	}

	public enum ToastPosition {
		CENTER, TOP
	}

	/** The full screen toast text. */
	private Text fullscreenToastText;
	/** The full screen message text. */
	private Text fullscreenMessageText;
	private Text debugMessageText;
	/** The message modifier. */
	private ParallelEntityModifier messageModifier;
	/** The fade out modifier with remover function */
	private FadeOutModifier fadeOutModifierWithRemover;
	/** fade in modifier */
	private FadeInModifier fadeInModifier;
	/** The select player sprite. */
	private Sprite selectPlayerSprite;
	/** The path point marker pool. */
	private ArrayList<PathPointMarkerEffect> pathPointMarkerPool = new ArrayList<PathPointMarkerEffect>();
	/** The game objects instance. */
	private GameObjects gameObjects;

	/**
	 * Instantiates a new effects manager.
	 *
	 * @param gameObjects
	 *            the game objects instance
	 */
	public EffectsManager(GameObjects gameObjects) {
		this.gameObjects = gameObjects;
		// Other classes reach this manager through gameObjects, so it is usable from there as soon
		// as it is constructed. It is not ready for use until init() has run.
		gameObjects.setEffectsManager(this); // publish to game objects
	}

	/**
	 * Initialize text, marker pools and internal variables
	 */
	public void init() {
		// Create path point markers pool with 100 objects
		for (int i = 0; i < 100; i++) {
			// The pool is fixed at 100 markers and never grows. Once all 100 are active,
			// addPathMarker silently adds nothing.
			pathPointMarkerPool.add(new PathPointMarkerEffect(gameObjects));
		}
		/* fullscreen toast text */
		fullscreenToastText = new Text(0, 0,
				gameObjects.getResourceManager().toastFont,
				"RandomTextofMaxLength",
				gameObjects.getVBOM());
		// The screen width passed for centring matches the camera set up in MainActivity.
		fullscreenToastText.setPosition(0, 120);
		UIUtils.horizontalAlignText(fullscreenToastText, GameOptions.SCREEN_WIDTH);
		// When the fade ends, the entity is only hidden and stays attached to its scene. A later
		// show call makes it visible again.
		fadeOutModifierWithRemover = new FadeOutModifier(GameOptions.TOAST_FADEOUT_DURATION) {
				@Override
				protected void onModifierFinished(IEntity pItem) {
					super.onModifierFinished(pItem);
					pItem.setVisible(false);
				}
			};
		
		fadeInModifier = new FadeInModifier(1.5f);


		/* fullscreen message text */
		fullscreenMessageText = ObjectFactory.createText(gameObjects,
				"RandomTextOfMaxLength,MoreTextForMoreLength,andEvenMore", GameOptions.MENU_COLOR_GREEN);
		UIUtils.horizontalAlignText(fullscreenMessageText, GameOptions.SCREEN_WIDTH);
		fullscreenMessageText.setY(20);

		debugMessageText = ObjectFactory.createText(gameObjects, "MaxLengthdebugMessage", Color.RED);

		selectPlayerSprite = SpriteFactory.createSprite(gameObjects
				.getResourceManager().playerSelectTexture, gameObjects);

	}

	/**
	 * Attaches an inactive path point marker from the pool to the scene
	 *
	 * @param scene
	 *            the scene it should be attached to
	 * @param parentPlayer
	 *            the parent player
	 * @param x
	 *            the x coordinate where should be placed
	 * @param y
	 *            the y coordinate where should be placed
	 * @param destinationMarker
	 *            <code>true</code> if the marker is at the end of the player's
	 *            path, <code>false</code> if it's a intermediate point marker
	 */
	public void addPathMarker(Scene scene, SoccerPlayer parentPlayer, float x,
			float y, boolean destinationMarker) {
		
		// Destination markers are drawn at scale 8 so they stand out from intermediate markers,
		// which are drawn at scale 5.
		float scale = destinationMarker? 8f : 5f;
		
		// Takes the first inactive marker in pool order. If every marker is active, nothing is
		// attached.
		for (PathPointMarkerEffect item : pathPointMarkerPool) {
			if (!item.getIsActive()) {  //Effect is not attached. Attach it
				item.attach(scene, parentPlayer, x, y, scale);
				break;
			}
		}
	}

	/**
	 * Removes the marker entity with matching x and y coordinates
	 *
	 * @param parentPlayer
	 *            the parent player
	 * @param x
	 *            the x coordinate of the marker
	 * @param y
	 *            the y coordinate of the marker
	 */
	public void removePathMarker(SoccerPlayer parentPlayer, float x, float y) {
		for (PathPointMarkerEffect item : pathPointMarkerPool) {
			// Only the first active marker that matches is detached. Duplicate markers at the same
			// point need one call each.
			if (item.getIsActive() && item.matchMarker(parentPlayer, x, y)) {
				item.detach();
				break;
			}
		}
	}

	/**
	 * Removes all the markers which are parented by the <code>parentPlayer</code>
	 * 
	 * @param parentPlayer
	 *            the player whose markers should be removed
	 */
	public void removeAllPathMarkersForPlayer(SoccerPlayer parentPlayer) {
		//Move it to pool
		for (PathPointMarkerEffect item : pathPointMarkerPool) {
			// Markers are matched to the player by reference, not by equals().
			if (item.getIsActive() && item.getParentPlayer() == parentPlayer) {
				item.detach();
			}
		}
	}

	/** Clear all path markers, set them invisible and detach from their parent */
	public void removeAllPathMarkers() {
		for (PathPointMarkerEffect item : pathPointMarkerPool) {
			if (item.getIsActive()) {
				item.detach();
			}
		}
	}

	/**
	 * Show full-screen toast style message
	 * 
	 * @param scene
	 *            the scene to display the text on
	 * @param text
	 *            the text to print
	 * @param color
	 *            the color of the text
	 */
	public void showFullscreenToast(Scene scene, String text, Color color) {
		// Drops any modifiers still running from an earlier toast, so a new toast restarts its
		// animation instead of stacking on the old one.
		fullscreenToastText.clearEntityModifiers();
		GameUtils.safelyAttachEntity(scene, fullscreenToastText);
		fullscreenToastText.setVisible(true);
		fullscreenMessageText.setScale(1.0f);
		fullscreenToastText.setText(text);
		fullscreenToastText.setColor(color);
		fullscreenToastText.setZIndex(100);
		resetModifiers();

		fullscreenToastText.registerEntityModifier(getToastModifier());
	}

	/**
	 * Show a large message on the center of the screen
	 * @param scene the scene
	 * @param msg the text to show
	 * @param duration the duration for which the message should remain on the screen
	 * @param color the color of the text
	 */
	public void showFullscreenMessage(Scene scene, String msg, float duration, Color color) {
		// Drops the fade-out of a hide or an earlier message still running, so it can't hide this
		// message.
		fullscreenMessageText.clearEntityModifiers();
		GameUtils.safelyAttachEntity(scene, fullscreenMessageText);
		fullscreenMessageText.setVisible(true);
		fullscreenMessageText.setText(msg);
		fullscreenMessageText.setColor(color);

		fullscreenMessageText.setZIndex(100);
		resetModifiers();
		// The fade-in and fade-out are deep copies, so each message runs its own instances. The
		// shared templates are only ever reset, never run here.
		fullscreenMessageText.registerEntityModifier(new SequenceEntityModifier(fadeInModifier.deepCopy(),
						new DelayModifier(duration), fadeOutModifierWithRemover.deepCopy()));
	}

	/** Stop showing the message as soon as possible */
	public void hideFullscreenMessage() {
		fullscreenMessageText.registerEntityModifier(fadeOutModifierWithRemover);
	}

	/** Shows a debug message
	 * @param scene the scene
	 * @param msg the text to show
	 */
	public void showDebugMessage(Scene scene, String msg) {
		GameUtils.safelyAttachEntity(scene, debugMessageText);
		debugMessageText.setVisible(true);
		debugMessageText.setText(msg);
	}

	/**
	 * Highlight this player by attaching the select sprite to him
	 *
	 * @param scene the scene who is holding the player
	 * @param player player who is to be highlighted
	 */
	public void showSelectPlayerEffect(Scene scene, SoccerPlayer player) {
		// Created lazily as well, so the highlight still works if init() has not created the
		// sprite yet.
		if (null == selectPlayerSprite) {
			selectPlayerSprite = SpriteFactory.createSprite(gameObjects
					.getResourceManager().playerSelectTexture, gameObjects);
		}
		selectPlayerSprite.setWidth(30); // TODO: Remove hardcoded numbers
		selectPlayerSprite.setHeight(30); // TODO: Remove hardcoded numbers
		selectPlayerSprite.setVisible(true);
		// The sprite is attached to the player rather than to the scene, so it follows the player
		// while it moves.
		GameUtils.safelyAttachEntity(player, selectPlayerSprite);
		selectPlayerSprite.setZIndex(5);
		// The z-index set above only takes effect once the player's children are re-sorted.
		player.sortChildren();

	}

	/** Resets all modifiers */
	private void resetModifiers() {
		fadeOutModifierWithRemover.reset();
		fadeInModifier.reset();
	}

	/**
	 * Gets the toast modifier which can be used to make the toast text bounce
	 * out nicely on the screen
	 * 
	 * @return the toast modifier
	 */
	private IEntityModifier getToastModifier() {
		
		//pop out modifier
		fadeOutModifierWithRemover.reset();
		// The scale grows from 0.7 to 6 over 4 seconds, while the fade-out that runs alongside it
		// hides the toast after 1.5 seconds.
		ScaleModifier scaleModifier = new ScaleModifier(4f, 0.7f, 6f);
		return new ParallelEntityModifier(fadeOutModifierWithRemover.deepCopy(), scaleModifier);
	}

	/** Hide select player effect. */
	public void hideSelectPlayerEffect() {
		selectPlayerSprite.setVisible(false);
	}

	/**
	 * Receive an event sent by someone else
	 *
	 * @param eventType
	 *            the event type
	 * @param sender
	 *            the sender
	 */
	@Override
	public void receiveEvent(Event.Type eventType, Event.Sender sender) {

	}

	/** Plays the ball hit sound */
	public void playBallHitSound() {
		gameObjects.getResourceManager().ballHitSound.play();
	}

	/** Plays the goal shout sound */
	public void playGoalSound() {
		gameObjects.getResourceManager().goalSound.play();
	}

	/** Plays the button click sound */
	public void playButtonSound() {
		gameObjects.getResourceManager().buttonClick.play();
	}
	
	/** Plays the whistle sound */
	public void playWhistleSound() {
		gameObjects.getResourceManager().whistleSound.play();
	}

	/** Plays the background match ambience */
	public void playMatchBackgroundSound() {
		LogUtils.info("Playing ambience");
		gameObjects.getResourceManager().matchAmbience.setLooping(true);
		gameObjects.getResourceManager().matchAmbience.play();
	}

	/** Stop the background match sound */
	public void stopMatchBackgroundSound() {
		// Looping is turned off before stopping, so the ambience does not carry a looping flag
		// into a later plain play.
		gameObjects.getResourceManager().matchAmbience.setLooping(false);
		gameObjects.getResourceManager().matchAmbience.stop();
	}

	/**
	 * Pause all sounds (currently, only the background crowd noise)
	 */
	public void pauseSounds() {
		gameObjects.getResourceManager().matchAmbience.pause();
	}

	/**
	 * Resume all sounds (currently, only the background crowd noise)
	 */
	public void resumeSounds() {
		gameObjects.getResourceManager().matchAmbience.resume();
	}

	/** Stop all sounds */
	public void stopAllSounds() {
		stopMatchBackgroundSound();
	}

}

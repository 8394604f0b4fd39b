/*
 * Sets up the pre-match screen where the player picks formation, speed, power, opponent and
 * ground, then turns those picks into LevelOptions and starts the game scene. The constructor
 * builds and wires the widgets once. load then fetches that same scene instance from the
 * SceneManager, calls initialize with the current StartMatchOptions, and shows it; initialize
 * fills the opponent list and computes the speed-plus-power cap. Change handlers on the speed and
 * power boxes keep their summed values at or below maxPower and toggle the blinking hint, while
 * the opponent handler disables Start on locked opponents.
 */
package com.ixletro.swipesoccer.app.scenes;

import com.ixletro.swipesoccer.app.GameObjects;
import com.ixletro.swipesoccer.app.ObjectFactory;
import com.ixletro.swipesoccer.app.data.AILevel;
import com.ixletro.swipesoccer.app.data.GameOptions;
import com.ixletro.swipesoccer.app.data.LevelOptions;
import com.ixletro.swipesoccer.app.data.StartMatchOptions;
import com.ixletro.swipesoccer.app.entities.ui.BorderedRectangle;
import com.ixletro.swipesoccer.app.entities.ui.OnChangeHandler;
import com.ixletro.swipesoccer.app.entities.ui.SelectBox;
import com.ixletro.swipesoccer.app.entities.ui.TextButton;
import com.ixletro.swipesoccer.app.entities.ui.UIEntityBase;
import com.ixletro.swipesoccer.app.utils.GameUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.andengine.entity.modifier.FadeInModifier;
import org.andengine.entity.modifier.FadeOutModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.text.Text;
import org.andengine.util.HorizontalAlign;
import org.andengine.util.color.Color;

public class StartMatchScene extends BaseScene {

	/**
	 * options, levelUnlocked and maxPower stay at their defaults until initialize runs, so the
	 * opponent box starts with three fixed placeholder names.
	 */
	StartMatchScene(GameObjects gameObjects) {
		super(gameObjects);

		setBackground(new SpriteBackground(ObjectFactory.createSprite(gameObjects,
				gameObjects.getResourceManager().startGameTexture, GameOptions.SCREEN_WIDTH, GameOptions.SCREEN_HEIGHT)));

		int x = 30;
		int y = 20;

		backRect = new BorderedRectangle(410, 310, Color.BLACK, Color.WHITE, 4, gameObjects.getVBOM());
		backRect.setAlpha(0.8f);
		attachUI(backRect, null, x, y, false);

		titleText = ObjectFactory.createText(gameObjects, "Lets get going..", GameOptions.MENU_COLOR_GREEN);
		titleText.setHorizontalAlign(HorizontalAlign.CENTER);

		selectMore = ObjectFactory.createText(gameObjects, "You can select more speed or power", Color.BLACK);
		selectMore.setHorizontalAlign(HorizontalAlign.CENTER);
		attachUI(selectMore, titleText, 120, 0, false);
		selectMore.setScale(0.8f);
		// Fades in over 0.3 s and out over 0.3 s in an endless loop, so the hint blinks with a 0.6
		// s period whenever checkForMorePower makes it visible.
		selectMore.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(
				new FadeInModifier(0.3f), new FadeOutModifier(0.3f))));

		formationLabel = ObjectFactory.createText(gameObjects, "formation", GameOptions.GREY_TEXT_COLOR);
		attachUI(formationLabel, formationLabel, 60, 40, false);

		formationButton = new SelectBox(gameObjects, Arrays.asList("1-2-2", "2-2-1", "3-1-1"), 200, null);
		attachUI(formationButton, formationButton, 210, 40, true);

		speedLabel = ObjectFactory.createText(gameObjects, "speed", GameOptions.GREY_TEXT_COLOR);
		attachUI(speedLabel, speedLabel, 60, 90, false);

		speedSelect = new SelectBox(gameObjects, Arrays.asList("1", "2", "3", "4", "5"), 200, null);
		attachUI(speedSelect, speedSelect, 210, 90, true);
		// This runs before the ratio handlers are registered below, so this initial step is not
		// checked against maxPower.
		speedSelect.selectNext();

		powerLabel = ObjectFactory.createText(gameObjects, "power", GameOptions.GREY_TEXT_COLOR);
		attachUI(powerLabel, powerLabel, 60, 140, false);

		// Like the speed step above, the selectNext below runs before the ratio handlers exist, so
		// it is not checked against maxPower either.
		powerSelect = new SelectBox(gameObjects, Arrays.asList("1", "2", "3", "4", "5"), 200, null);
		attachUI(powerSelect, powerSelect, 210, 140, true);
		powerSelect.selectNext();

		registerChangeHandlersToMaintainSpeedPowerRatio();

		opponentLabel = ObjectFactory.createText(gameObjects, "opponent", GameOptions.GREY_TEXT_COLOR);
		attachUI(opponentLabel, opponentLabel, 180, 180, false);

		// The last list gives each entry's lock flag; here only easy is open until initialize
		// supplies the real team names and flags.
		opponentSelect = new SelectBox(gameObjects, Arrays.asList("easy", "med", "hard"), 350, Arrays.asList(
				false, true, true));
		attachUI(opponentSelect, opponentSelect, 60, 210, true);

		// The installed handler uses startMatchButton, which is assigned further down; the
		// forward-and-back step at the end of the constructor runs after that assignment.
		registerLockedLevelsChangeHandler();

		groundTypeLabel = ObjectFactory.createText(gameObjects, "ground type", GameOptions.GREY_TEXT_COLOR);
		attachUI(groundTypeLabel, groundTypeLabel, 180, 250, false);

		groundSelect = new SelectBox(gameObjects, Arrays.asList("grass", "mud"), 350, null);
		attachUI(groundSelect, groundSelect, 60, 280, true);

		startMatchButton = new TextButton(gameObjects, "Start", 180, 50, startButtonClickHandler());
		attachUI(startMatchButton, startMatchButton, 440, 280, true);

		// Stepping forward then back after the handler and button both exist drives the opponent
		// box through its change handler, so Start's enabled state matches the lock flag of the
		// selection it ends on.
		opponentSelect.selectNext();
		opponentSelect.selectPrev();
	}

	/**
	 * Builds one team name and one lock flag per AI level, in list order, and derives the unlock
	 * count and power cap from those flags.
	 */
	public void initialize(StartMatchOptions newOptions) {
		options = newOptions;

		List<String> opponentList = new ArrayList<String>();
		List<Boolean> levelLockList = new ArrayList<Boolean>();
		int unlock = 0;
		for (AILevel aiLevel : options.aiLevelList) {
			opponentList.add(aiLevel.aiTeamOptions.teamName);
			levelLockList.add(aiLevel.locked);
			if (aiLevel.locked == false) {
				unlock++;
			}
		}
		// Three unlocked levels give 2, which reset below also uses as the starting selection;
		// with none unlocked this becomes -1.
		levelUnlocked = unlock - 1;
		// The cap rises by one for every two further unlocks and never drops below 4:
		// levelUnlocked 2 gives 2/2+3 = 4, 4 gives 5, and -1 gives 0+3, raised to 4 by the max.
		maxPower = Math.max(4, (levelUnlocked / 2 + 3));
		// Rechecks the hint against the new cap without changing the current speed or power picks.
		checkForMorePower();

		opponentSelect.reset(opponentList, levelUnlocked, levelLockList);
	}

	/**
	 * Reuses the scene instance held by the SceneManager, so initialize must run before loadScene
	 * shows it.
	 */
	public static void load(SceneManager sceneManager, StartMatchOptions newOptions) {
		StartMatchScene startScene = (StartMatchScene) sceneManager.getScene(SceneManager.SceneType.SCENE_START_MATCH);
		startScene.initialize(newOptions);
		sceneManager.loadScene(SceneManager.SceneType.SCENE_START_MATCH);
	}

	private TextButton.OnClickHandler startButtonClickHandler() {
		return new TextButton.OnClickHandler() {
			@Override
			public void onClick(TextButton button) {
				// The opponent index picks both the level number and the matching AI team options,
				// which works because initialize fills the box in aiLevelList order.
				LevelOptions levelOptions = new LevelOptions(
						opponentSelect.getSelectedIndex(),
						options.aiLevelList.get(opponentSelect.getSelectedIndex()).aiTeamOptions);

				levelOptions.setPlayerFormation(formationButton.getSelectedValue());

				// Box values are the strings 1 to 5, parsed and mapped linearly by GameUtils into
				// actual speed and kick power.
				levelOptions.playerTeamOptions.playerSpeed = GameUtils.selectionToSpeed(Integer.valueOf(speedSelect
						.getSelectedValue()));
				levelOptions.playerTeamOptions.playerPower = GameUtils.selectionToPower(Integer.valueOf(powerSelect
						.getSelectedValue()));

				// Any ground value other than grass becomes MUD.
				levelOptions.groundType = groundSelect.getSelectedValue().equals("grass") ? LevelOptions.GroundType.GRASS
						: LevelOptions.GroundType.MUD;

				GameScene.load(gameObjects.getSceneManager(), levelOptions);
			}
		};

	}

	@Override
	public void onBackButtonPressed() {
		gameObjects.getSceneManager().loadScene(SceneManager.SceneType.SCENE_MAIN_MENU);
	}

	/**
	 * Each handler keeps speed + power <= maxPower by stepping the other box back one place. It
	 * steps the changed box back instead when the other is already at its first entry.
	 */
	private void registerChangeHandlersToMaintainSpeedPowerRatio() {
		speedSelect.registerOnChangeHandler(new OnChangeHandler() {
			@Override
			public void onChange(UIEntityBase entity) {
				// With maxPower 4, power at 2 and speed raised to 3, the sum 5 exceeds 4, so power
				// drops to 1, leaving 3 + 1 = 4.
				if (Integer.valueOf(speedSelect.getSelectedValue()) + Integer.valueOf(powerSelect.getSelectedValue()) > maxPower) {
					if (powerSelect.getSelectedIndex() > 0) {
						powerSelect.selectPrev();
					} else {
						// Power is already at its first entry, so the speed step itself is undone.
						speedSelect.selectPrev();
					}
				}
				checkForMorePower();
			}
		});

		powerSelect.registerOnChangeHandler(new OnChangeHandler() {
			@Override
			public void onChange(UIEntityBase entity) {
				// Mirror of the speed handler: speed gives way first, and power undoes its own
				// step only when speed is at its first entry.
				if (Integer.valueOf(powerSelect.getSelectedValue()) + Integer.valueOf(speedSelect.getSelectedValue()) > maxPower) {
					if (speedSelect.getSelectedIndex() > 0) {
						speedSelect.selectPrev();
					} else {
						powerSelect.selectPrev();
					}
				}
				checkForMorePower();
			}
		});
	}

	/**
	 * The hint shows only while the sum is strictly below the cap, e.g. 2 + 1 with maxPower 4; at
	 * exactly 4 it hides.
	 */
	private void checkForMorePower() {
		if (Integer.valueOf(speedSelect.getSelectedValue()) + Integer.valueOf(powerSelect.getSelectedValue()) < maxPower) {
			selectMore.setVisible(true);
		} else {
			selectMore.setVisible(false);
		}
	}

	/**
	 * Start is disabled while the selected opponent is locked and re-enabled once an unlocked one
	 * is chosen.
	 */
	private void registerLockedLevelsChangeHandler() {
		opponentSelect.registerOnChangeHandler(new OnChangeHandler() {
			@Override
			public void onChange(UIEntityBase entity) {
				if (opponentSelect.isLocked()) {
					startMatchButton.setEnabled(false);
				} else {
					startMatchButton.setEnabled(true);
				}
			}
		});
	}

	BorderedRectangle backRect;
	Text titleText;
	TextButton startTutorialButton;
	Text selectMore;

	Text formationLabel;
	SelectBox formationButton;

	Text speedLabel;
	SelectBox speedSelect;

	Text powerLabel;
	SelectBox powerSelect;

	Text opponentLabel;
	SelectBox opponentSelect;

	Text groundTypeLabel;
	SelectBox groundSelect;

	TextButton startMatchButton;

	/**
	 * Supplied by initialize and read by the start handler to look up the chosen AI team.
	 */
	private StartMatchOptions options;
	private int levelUnlocked;
	/**
	 * Upper bound on the summed speed and power values; zero until initialize computes it.
	 */
	private int maxPower;
}

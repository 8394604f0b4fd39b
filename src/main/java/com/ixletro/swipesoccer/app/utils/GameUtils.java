/*
 * Turns menu choices into game values: formation strings into per-line player counts and speed or
 * power selections into linear stat values. It also offers a re-parenting helper.
 */
package com.ixletro.swipesoccer.app.utils;

import com.ixletro.swipesoccer.app.data.GameOptions;

import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.Entity;

public class GameUtils {

	public static List<Integer> stringToFormation(String formationString) {
		List<Integer> formation = new ArrayList<Integer>();

		// "1-2-2" yields [1, 2, 2]; with any other part count, fatalError only prints a trace, so
		// the caller receives null.
		String[] formationSplit = formationString.split("-");
		if (formationSplit.length != 3) {
			LogUtils.fatalError("Invalid formation string given");
			formation = null;
		} else {
			for (int i = 0; i < 3; i++) {
				formation.add(Integer.valueOf(formationSplit[i]));
			}
		}

		return formation;
	}

	public static float selectionToSpeed(int selection) {
		return GameOptions.PLAYER_SPEED + selection * GameOptions.SPEED_SELECTION_MODIFIER;
	}

	public static float selectionToPower(int selection) {
		return GameOptions.DEFAULT_KICK_SPEED + selection * GameOptions.POWER_SELECTION_MODIFIER;
	}

	public static void safelyAttachEntity(Entity parent, Entity entityToAttach) {
		// Detaching first lets an entity move to a new parent instead of being attached twice.
		if (entityToAttach.hasParent()) {
			entityToAttach.detachSelf();
		}
		parent.attachChild(entityToAttach);
	}
}

/*
 * Base entity for effects, with a public isActive flag that starts false.
 */
package com.ixletro.swipesoccer.app.effect;

import org.andengine.entity.Entity;

public class EffectBase extends Entity {
	public boolean isActive = false;

	public EffectBase() {
		super();
	}

	public boolean getIsActive() {
		return isActive;
	}

}

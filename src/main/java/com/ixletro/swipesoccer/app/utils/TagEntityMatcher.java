/*
 * Matches nothing: matches returns false for every entity it is given.
 */
package com.ixletro.swipesoccer.app.utils;

import org.andengine.entity.IEntity;
import org.andengine.entity.IEntityMatcher;

public class TagEntityMatcher implements IEntityMatcher {

	@Override
	public boolean matches(IEntity pEntity) {
		return false;
	}
}

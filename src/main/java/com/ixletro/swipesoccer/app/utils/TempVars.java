package com.ixletro.swipesoccer.app.utils;

import com.badlogic.gdx.math.Vector2;

public class TempVars {
	/**
	 * One shared instance, so any call that uses it may overwrite its values.
	 */
	static public Vector2 tempVector = new Vector2();			//Vector to be used within a function (there is no need to create a local vector2)
}

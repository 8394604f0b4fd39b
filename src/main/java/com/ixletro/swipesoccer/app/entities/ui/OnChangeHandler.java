/*
 * Callback told which UI entity changed its selected value.
 */
package com.ixletro.swipesoccer.app.entities.ui;

public interface OnChangeHandler {
	public void onChange(UIEntityBase entity);
}

/*
 * Entity tagged with its component name as user data; handleMessage ignores every message.
 */
package com.ixletro.swipesoccer.app.entities.components;

import org.andengine.entity.Entity;

public class ComponentEntity extends Entity {
	public ComponentEntity(String componentName) {
		this.setUserData(componentName);
	}
	
	public void handleMessage(String message) {
		
	}
}

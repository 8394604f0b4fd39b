package com.ixletro.swipesoccer.app.entities;

import org.andengine.entity.primitive.Rectangle;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * A solid block of the pitch's border, or a goal zone: the ball bounces off a wall it collides with,
 * and a ball whose centre a goal zone contains is a goal.
 */
public class Wall extends Rectangle {

	public Wall(float x, float y, float width, float height, VertexBufferObjectManager vbom) {
		super(x, y, width, height, vbom);
	}
}

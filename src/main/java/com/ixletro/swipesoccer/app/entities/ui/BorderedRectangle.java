/*
 * Draws a rectangle framed by a border of a given width, built from two stacked child rectangles.
 */
package com.ixletro.swipesoccer.app.entities.ui;

import org.andengine.entity.Entity;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.color.Color;

public class BorderedRectangle extends Entity {
	Rectangle borderRectangle,backRectangle;
	
	public BorderedRectangle(float width, float height, Color backColor,
			Color borderColor, float borderWidth,VertexBufferObjectManager vbom) {
		borderRectangle = new Rectangle(0, 0, width, height, vbom);
		borderRectangle.setColor(borderColor);
		attachChild(borderRectangle);
		// Inset by borderWidth on every side and attached second so it draws over the border; a
		// width of 100 with border 3 gives 94 at x 3.
		backRectangle = new Rectangle(borderWidth, borderWidth, width-2*borderWidth, height-2*borderWidth, vbom);
		backRectangle.setColor(backColor);
		attachChild(backRectangle);
	}

	@Override
	public void setAlpha(float pAlpha) {
		super.setAlpha(pAlpha);
		borderRectangle.setAlpha(pAlpha/2);
		backRectangle.setAlpha(pAlpha/2);
	}
	
	
}

/*
 * Static helpers that build common AndEngine entities (chalk-font centred text, coloured
 * rectangles, sprites) from the resources and vertex buffer object manager held by GameObjects.
 * Every entity is created at (0, 0), so callers must position it themselves.
 */
package com.ixletro.swipesoccer.app;

import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.util.HorizontalAlign;
import org.andengine.util.color.Color;

/**
 * A class to create frequently used entities and drawables
 */
public class ObjectFactory
{

	public static Text createText(GameObjects gameObjects, String txt, Color clr)
	{
		// Text is built at its final length from txt, so later text changes must fit within that
		// length.
		Text txtD = new Text(0, 0, gameObjects.getResourceManager().chalkFont, txt, new TextOptions(HorizontalAlign.CENTER), gameObjects.getVBOM());
		txtD.setColor(clr);
		return txtD;
	}

	public static Rectangle createRectangle(GameObjects gameObjects, int width, int height, Color clr)
	{
		Rectangle rectd = new Rectangle(0, 0, width, height,gameObjects.getVBOM() );
		rectd.setColor(clr);
		return rectd;
	}

	public static Sprite createSprite(GameObjects gameObjects, TextureRegion texr)
	{
		return new Sprite(0, 0, texr, gameObjects.getVBOM());
	}

	/**
	 * Unlike the overload above, this one sets an explicit width and height instead of the texture
	 * region's own size.
	 */
	public static Sprite createSprite(GameObjects gameObjects, TextureRegion texr, float width, float height)
	{
		return new Sprite(0, 0, width, height, texr, gameObjects.getVBOM());
	}

}

/*
 * Static helpers that wrap a region in a Sprite or AnimatedSprite at position 0, 0, using the
 * vertex buffer manager from getVBOM(); callers move the result afterwards.
 */
package com.ixletro.swipesoccer.app.resources;

import com.ixletro.swipesoccer.app.GameObjects;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;

public class SpriteFactory {
	public static Sprite createSprite(TextureRegion texture, GameObjects gameObjects){
		return new Sprite(0, 0, texture, gameObjects.getVBOM());
	};
	
	public static AnimatedSprite createAnimatedSprite(TiledTextureRegion texture, GameObjects gameObjects){
		return new AnimatedSprite(0, 0, texture, gameObjects.getVBOM());
	} 
}

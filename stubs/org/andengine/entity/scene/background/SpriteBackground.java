// Stand-in for AndEngine's SpriteBackground (plain stand-in, see stubs/ in the README): a sprite behind
// the scene.
package org.andengine.entity.scene.background;

import org.andengine.entity.sprite.Sprite;
import org.andengine.util.color.Color;

public class SpriteBackground extends Background {
	public SpriteBackground(final Sprite pSprite) {
		super(Color.BLACK);
	}
}

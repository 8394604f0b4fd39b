// Stand-in for AndEngine's RectangularShape (plain stand-in, see stubs/ in the README): an entity with a
// size, whose hit and overlap tests work in scene coordinates; as a touch area it takes no touch.
package org.andengine.entity.shape;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.input.touch.TouchEvent;

public class RectangularShape extends Entity implements ITouchArea {
	protected float mWidth;
	protected float mHeight;

	public RectangularShape(final float pX, final float pY, final float pWidth, final float pHeight) {
		super(pX, pY);
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public float getWidth() { return mWidth; }

	public float getHeight() { return mHeight; }

	public void setWidth(final float pWidth) { mWidth = pWidth; }

	public void setHeight(final float pHeight) { mHeight = pHeight; }

	public boolean contains(final float pX, final float pY) {
		final float x = getSceneX(), y = getSceneY();
		return pX >= x && pX <= x + getWidth() && pY >= y && pY <= y + getHeight();
	}

	public boolean collidesWith(final RectangularShape pOther) {
		final float x = getSceneX(), y = getSceneY(), ox = pOther.getSceneX(), oy = pOther.getSceneY();
		return x < ox + pOther.getWidth() && ox < x + getWidth() && y < oy + pOther.getHeight()
				&& oy < y + getHeight();
	}

	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX,
			final float pTouchAreaLocalY) {
		return false;
	}
}

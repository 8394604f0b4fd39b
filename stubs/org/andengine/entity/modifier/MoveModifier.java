// Stand-in for AndEngine's MoveModifier (plain stand-in, see stubs/ in the README): from x to x, from y
// to y.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class MoveModifier extends SingleValueEntityModifier {
	private final float mFromX, mToX, mFromY, mToY;

	public MoveModifier(final float pDuration, final float pFromX, final float pToX, final float pFromY,
			final float pToY) {
		this(pDuration, pFromX, pToX, pFromY, pToY, null);
	}

	public MoveModifier(final float pDuration, final float pFromX, final float pToX, final float pFromY,
			final float pToY, final IEntityModifierListener pListener) {
		super(pDuration, 0, 1, pListener);
		mFromX = pFromX;
		mToX = pToX;
		mFromY = pFromY;
		mToY = pToY;
	}

	@Override
	protected void onSetValue(final IEntity pItem, final float pRatio, final float pValue) {
		pItem.setPosition(mFromX + (mToX - mFromX) * pRatio, mFromY + (mToY - mFromY) * pRatio);
	}
}

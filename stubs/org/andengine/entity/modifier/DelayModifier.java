// Stand-in for AndEngine's DelayModifier (plain stand-in, see stubs/ in the README): only waits.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class DelayModifier extends SingleValueEntityModifier {
	public DelayModifier(final float pDuration) {
		super(pDuration, 0, 0, null);
	}

	@Override
	protected void onSetValue(final IEntity pItem, final float pRatio, final float pValue) {
	}
}

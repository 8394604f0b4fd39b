// Stand-in for AndEngine's Background (plain stand-in, see stubs/ in the README): a plain colour.
package org.andengine.entity.scene.background;

import org.andengine.util.color.Color;

public class Background {
	public Background(final Color pColor) {
	}
}

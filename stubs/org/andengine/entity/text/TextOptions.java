// Stand-in for AndEngine's TextOptions (plain stand-in, see stubs/ in the README): alignment only
// matters to a renderer.
package org.andengine.entity.text;

import org.andengine.util.HorizontalAlign;

public class TextOptions {
	public TextOptions(final HorizontalAlign pHorizontalAlign) {
	}
}

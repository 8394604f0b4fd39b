/*
 * Sets text to wrap on word boundaries at the given width and centers each wrapped line.
 */
package com.ixletro.swipesoccer.app.utils;

import org.andengine.entity.text.AutoWrap;
import org.andengine.entity.text.Text;
import org.andengine.util.HorizontalAlign;

public class UIUtils {

	public static void horizontalAlignText(Text text, float wrapWidth) {
		text.setAutoWrap(AutoWrap.WORDS);
		text.setAutoWrapWidth(wrapWidth);
		text.setHorizontalAlign(HorizontalAlign.CENTER);
	}

}

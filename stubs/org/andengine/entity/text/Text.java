// Stand-in for AndEngine's Text (plain stand-in, see stubs/ in the README): keeps the string set last;
// its size is estimated from the font size.
package org.andengine.entity.text;

import org.andengine.entity.shape.RectangularShape;
import org.andengine.opengl.font.IFont;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.HorizontalAlign;

public class Text extends RectangularShape {
	private final IFont mFont;
	private CharSequence mText;
	private AutoWrap mAutoWrap = AutoWrap.NONE;
	private float mAutoWrapWidth;

	public Text(final float pX, final float pY, final IFont pFont, final CharSequence pText,
			final VertexBufferObjectManager pVertexBufferObjectManager) {
		this(pX, pY, pFont, pText, new TextOptions(HorizontalAlign.LEFT), pVertexBufferObjectManager);
	}

	public Text(final float pX, final float pY, final IFont pFont, final CharSequence pText,
			final TextOptions pTextOptions, final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, 0, 0);
		mFont = pFont;
		setText(pText);
	}

	public CharSequence getText() { return mText; }

	/**
	 * This stub checks no character limit, while AndEngine throws when new text needs more
	 * characters than the Text was built for.
	 */
	public void setText(final CharSequence pText) {
		mText = pText;
		mWidth = pText.length() * mFont.getSize() * 0.6f;
		mHeight = mFont.getSize();
		if (mAutoWrap == AutoWrap.WORDS && mWidth > mAutoWrapWidth) {
			mHeight *= (float) Math.ceil(mWidth / mAutoWrapWidth);
			mWidth = mAutoWrapWidth;
		}
	}

	public void setAutoWrap(final AutoWrap pAutoWrap) {
		mAutoWrap = pAutoWrap;
	}

	public void setAutoWrapWidth(final float pAutoWrapWidth) {
		mAutoWrapWidth = pAutoWrapWidth;
		setText(mText);
	}

	/** Alignment only matters to a renderer. */
	public void setHorizontalAlign(final HorizontalAlign pHorizontalAlign) {
	}
}

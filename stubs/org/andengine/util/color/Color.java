// Stand-in for AndEngine's Color (plain stand-in, see stubs/ in the README): red, green, blue and alpha
// from 0 to 1.
package org.andengine.util.color;

public class Color {
	public static final Color WHITE = new Color(1, 1, 1);
	public static final Color BLACK = new Color(0, 0, 0);
	public static final Color RED = new Color(1, 0, 0);
	public static final float BLACK_ABGR_PACKED_FLOAT = Float.intBitsToFloat(BLACK.getABGRPackedInt() & 0xFEFFFFFF);

	/**
	 * These are fixed once built in this stub, while AndEngine's Color has setters that change
	 * them.
	 */
	private final float mRed, mGreen, mBlue, mAlpha;

	public Color(final float pRed, final float pGreen, final float pBlue) {
		this(pRed, pGreen, pBlue, 1);
	}

	public Color(final float pRed, final float pGreen, final float pBlue, final float pAlpha) {
		mRed = pRed;
		mGreen = pGreen;
		mBlue = pBlue;
		mAlpha = pAlpha;
	}

	public float getRed() { return mRed; }

	public float getGreen() { return mGreen; }

	public float getBlue() { return mBlue; }

	public float getAlpha() { return mAlpha; }

	public int getARGBPackedInt() {
		return pack(mAlpha) << 24 | pack(mRed) << 16 | pack(mGreen) << 8 | pack(mBlue);
	}

	public int getABGRPackedInt() {
		return pack(mAlpha) << 24 | pack(mBlue) << 16 | pack(mGreen) << 8 | pack(mRed);
	}

	private static int pack(final float pValue) {
		return (int) (pValue * 255) & 0xFF;
	}
}

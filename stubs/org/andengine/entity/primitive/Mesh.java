// Stand-in for AndEngine's Mesh (plain stand-in, see stubs/ in the README): its size is the bounding
// box of its x, y, colour vertex triples.
package org.andengine.entity.primitive;

import org.andengine.entity.shape.RectangularShape;
import org.andengine.opengl.vbo.DrawType;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Mesh extends RectangularShape {
	public Mesh(final float pX, final float pY, final float[] pBufferData, final int pVertexCount,
			final DrawMode pDrawMode, final VertexBufferObjectManager pVertexBufferObjectManager,
			final DrawType pDrawType) {
		super(pX, pY, 0, 0);
		for (int i = 0; i < pVertexCount; i++) {
			mWidth = Math.max(mWidth, pBufferData[3 * i]);
			mHeight = Math.max(mHeight, pBufferData[3 * i + 1]);
		}
	}
}

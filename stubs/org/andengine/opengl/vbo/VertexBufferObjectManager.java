// Stand-in for AndEngine's VertexBufferObjectManager (plain stand-in, see stubs/ in the README): nothing
// is drawn, so it holds nothing.
package org.andengine.opengl.vbo;

public class VertexBufferObjectManager {
}

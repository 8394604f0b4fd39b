// Stand-in for AndEngine's IUpdateHandler (plain stand-in, see stubs/ in the README): called once a frame.
package org.andengine.engine.handler;

public interface IUpdateHandler {
	void onUpdate(float pSecondsElapsed);

	void reset();
}

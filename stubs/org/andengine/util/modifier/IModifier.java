// Stand-in for AndEngine's IModifier (plain stand-in, see stubs/ in the README): changes an item over
// a number of seconds.
package org.andengine.util.modifier;

public interface IModifier<T> {
	/** Advances by up to pSecondsElapsed and returns the seconds that it used. */
	float onUpdate(float pSecondsElapsed, T pItem);

	boolean isFinished();

	float getDuration();

	void reset();

	IModifier<T> deepCopy();
}

// Stand-in for AndEngine's AutoWrap (plain stand-in, see stubs/ in the README).
package org.andengine.entity.text;

public enum AutoWrap {
	NONE, WORDS
}

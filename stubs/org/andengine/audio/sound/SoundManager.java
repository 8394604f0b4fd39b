// Stand-in for AndEngine's SoundManager (plain stand-in, see stubs/ in the README): nothing is heard.
package org.andengine.audio.sound;

public class SoundManager {
}

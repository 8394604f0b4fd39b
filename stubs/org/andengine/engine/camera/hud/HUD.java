// Stand-in for AndEngine's HUD (plain stand-in, see stubs/ in the README): a scene shown over the
// current one.
package org.andengine.engine.camera.hud;

import org.andengine.entity.scene.Scene;

public class HUD extends Scene {
}

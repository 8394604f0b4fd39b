// Stand-in for AndEngine's FillResolutionPolicy (plain stand-in, see stubs/ in the README): the camera
// is stretched over the whole view.
package org.andengine.engine.options.resolutionpolicy;

public class FillResolutionPolicy {
}

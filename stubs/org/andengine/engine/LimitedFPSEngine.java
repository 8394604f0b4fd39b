// Stand-in for AndEngine's LimitedFPSEngine (plain stand-in, see stubs/ in the README): the stand-in's
// frames already come about 60 a second.
package org.andengine.engine;

import org.andengine.engine.options.EngineOptions;

public class LimitedFPSEngine extends Engine {
	public LimitedFPSEngine(final EngineOptions pEngineOptions, final int pFramesPerSecond) {
		super(pEngineOptions);
	}
}

// Stand-in for AndEngine's IEntityMatcher (plain stand-in, see stubs/ in the README).
package org.andengine.entity;

public interface IEntityMatcher {
	boolean matches(IEntity pEntity);
}

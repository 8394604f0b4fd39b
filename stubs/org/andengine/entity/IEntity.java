// Stand-in for AndEngine's IEntity (plain stand-in, see stubs/ in the README): what modifiers and the game change.
package org.andengine.entity;

public interface IEntity {
	float getX();

	float getY();

	void setX(float pX);

	void setY(float pY);

	void setPosition(float pX, float pY);

	float getRotation();

	void setRotation(float pRotation);

	void setScale(float pScale);

	void setAlpha(float pAlpha);

	void setVisible(boolean pVisible);
}

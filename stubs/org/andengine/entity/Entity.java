// Stand-in for AndEngine's Entity (plain stand-in, see stubs/ in the README): the entity tree with
// position, rotation, scale, colour, visibility, z-index, user data, modifiers and update handlers.
// It draws nothing.
package org.andengine.entity;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.util.color.Color;

public class Entity implements IEntity {
	protected float mX;
	protected float mY;
	private float mRotation;
	private float mScaleX = 1;
	private float mRed = 1, mGreen = 1, mBlue = 1, mAlpha = 1;
	private boolean mVisible = true;
	private int mZIndex;
	private Object mUserData;
	private Entity mParent;
	private final List<Entity> mChildren = new ArrayList<Entity>();
	private final List<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();
	private final List<IEntityModifier> mEntityModifiers = new ArrayList<IEntityModifier>();

	public Entity() {
		this(0, 0);
	}

	public Entity(final float pX, final float pY) {
		mX = pX;
		mY = pY;
	}

	public float getX() { return mX; }

	public float getY() { return mY; }

	public void setX(final float pX) { mX = pX; }

	public void setY(final float pY) { mY = pY; }

	public void setPosition(final float pX, final float pY) {
		mX = pX;
		mY = pY;
	}

	/** The position in scene coordinates, through the parent chain's positions. */
	public float getSceneX() {
		return mParent == null ? mX : mParent.getSceneX() + mX;
	}

	public float getSceneY() {
		return mParent == null ? mY : mParent.getSceneY() + mY;
	}

	public float getRotation() { return mRotation; }

	public void setRotation(final float pRotation) { mRotation = pRotation; }

	/**
	 * Empty in this stub, so the rotation center is not stored; AndEngine's Entity keeps it and
	 * rotates about it.
	 */
	public void setRotationCenter(final float pX, final float pY) {
	}

	/**
	 * Ignored here as well, unlike AndEngine, which keeps the scale center.
	 */
	public void setScaleCenter(final float pX, final float pY) {
	}

	/**
	 * Sets only the x scale in this stub, while AndEngine's setScale sets both the x and y scale.
	 */
	public void setScale(final float pScale) {
		mScaleX = pScale;
	}

	public float getScaleX() { return mScaleX; }

	public float getAlpha() { return mAlpha; }

	public void setAlpha(final float pAlpha) { mAlpha = pAlpha; }

	public void setColor(final Color pColor) {
		mRed = pColor.getRed();
		mGreen = pColor.getGreen();
		mBlue = pColor.getBlue();
		mAlpha = pColor.getAlpha();
	}

	public boolean isVisible() { return mVisible; }

	public void setVisible(final boolean pVisible) { mVisible = pVisible; }

	public int getZIndex() { return mZIndex; }

	public void setZIndex(final int pZIndex) { mZIndex = pZIndex; }

	public Object getUserData() { return mUserData; }

	public void setUserData(final Object pUserData) { mUserData = pUserData; }

	public boolean hasParent() { return mParent != null; }

	public int getChildCount() { return mChildren.size(); }

	public Entity getChildByIndex(final int pIndex) { return mChildren.get(pIndex); }

	public void attachChild(final Entity pEntity) {
		if (pEntity.mParent != null) {
			throw new IllegalStateException("pEntity already has a parent");
		}
		mChildren.add(pEntity);
		pEntity.mParent = this;
	}

	public boolean detachChild(final Entity pEntity) {
		if (mChildren.remove(pEntity)) {
			pEntity.mParent = null;
			return true;
		}
		return false;
	}

	public boolean detachSelf() {
		return mParent != null && mParent.detachChild(this);
	}

	public void detachChildren() {
		for (Entity child : mChildren) {
			child.mParent = null;
		}
		mChildren.clear();
	}

	/** Stable sort by z-index, so equal ones keep their attach order. */
	public void sortChildren() {
		mChildren.sort(Comparator.comparingInt(Entity::getZIndex));
	}

	public void registerUpdateHandler(final IUpdateHandler pUpdateHandler) {
		mUpdateHandlers.add(pUpdateHandler);
	}

	public void clearUpdateHandlers() {
		mUpdateHandlers.clear();
	}

	public void registerEntityModifier(final IEntityModifier pEntityModifier) {
		mEntityModifiers.add(pEntityModifier);
	}

	public void clearEntityModifiers() {
		mEntityModifiers.clear();
	}

	public final void onUpdate(final float pSecondsElapsed) {
		onManagedUpdate(pSecondsElapsed);
	}

	/** Advances the modifiers, then the update handlers, then the children. */
	protected void onManagedUpdate(final float pSecondsElapsed) {
		for (IEntityModifier modifier : new ArrayList<IEntityModifier>(mEntityModifiers)) {
			modifier.onUpdate(pSecondsElapsed, this);
			if (modifier.isFinished()) {
				mEntityModifiers.remove(modifier);
			}
		}
		for (IUpdateHandler handler : new ArrayList<IUpdateHandler>(mUpdateHandlers)) {
			handler.onUpdate(pSecondsElapsed);
		}
		for (Entity child : new ArrayList<Entity>(mChildren)) {
			child.onUpdate(pSecondsElapsed);
		}
	}
}

/*
 * Heads-up overlay for a match: a half-transparent black trapezoid bar holding a score text and a
 * time text, which callers refresh through setTime and setScore.
 */
package com.ixletro.swipesoccer.app.entities.ui;

import com.ixletro.swipesoccer.app.GameObjects;
import com.ixletro.swipesoccer.app.ObjectFactory;
import com.ixletro.swipesoccer.app.data.GameOptions;

import java.util.ArrayList;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.primitive.DrawMode;
import org.andengine.entity.primitive.Mesh;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.text.Text;
import org.andengine.opengl.vbo.DrawType;
import org.andengine.util.color.Color;

public class InGameHUD extends HUD {
	private GameObjects gameObjects;
	private float width= 310;
	private Mesh menuBack;
	
	/**
	 * Trapezoid 310 wide at the top, narrowing by 20 on each side at y 30; width is declared
	 * above, so it is already 310 when this initializer runs.
	 */
	private float[] vertices = new float[]{
			0,0,Color.BLACK_ABGR_PACKED_FLOAT,
			width,0,Color.BLACK_ABGR_PACKED_FLOAT,
			width-20,30,Color.BLACK_ABGR_PACKED_FLOAT,
			20,30,Color.BLACK_ABGR_PACKED_FLOAT
	};
	
	
	private Text scoreText;
	private Text timeText;
	
	private Rectangle backRect;
	
	public InGameHUD(GameObjects gameObjects) {
		this.gameObjects = gameObjects;
		
		// back mesh
		menuBack = new Mesh(0,0, vertices,4, DrawMode.TRIANGLE_FAN, gameObjects.getVBOM(), DrawType.STATIC);
		menuBack.setColor(Color.BLACK);
		menuBack.setAlpha(0.5f);
		attachChild(menuBack);
		
		//scoretext
		scoreText = ObjectFactory.createText(gameObjects, "YouOpponent1234", GameOptions.GREY_TEXT_COLOR);
		scoreText.setPosition(20, 5);
		attachChild(scoreText);
		//timetext
		timeText = ObjectFactory.createText(gameObjects, "time:123434",GameOptions.GREY_TEXT_COLOR);
		timeText.setPosition(170, 5);
		attachChild(timeText);	
	}

	
	public void setTime(int time) {
		// Seconds are split into minutes and seconds without padding, so 125 shows "time  2 : 5".
		timeText.setText(String.format("time  %d : %d", time/60 , time%60));
	}
	
	public void setScore(ArrayList<Integer> score) {
		// The list needs at least two entries; index 0 and then index 1 are shown.
		scoreText.setText(String.format("score  %d : %d", score.get(0),score.get(1)));
	}
	
	public float getWidth() {
		return width;
	}

}

package com.ixletro.swipesoccer.app.scenes;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.ixletro.swipesoccer.app.GameObjects;
import com.ixletro.swipesoccer.app.MainActivity;
import com.ixletro.swipesoccer.app.entities.SoccerBall;
import com.ixletro.swipesoccer.app.entities.SoccerPlayer;

import java.security.Permission;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.Entity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.text.Text;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * Plays a user's steps on MainActivity as Robolectric hosts it: time passing, touches on the
 * activity's view in the game's 640x340 coordinates, back, pause, resume and relaunch; and reads
 * what is on screen. The launcher and the tests share it.
 */
public class GameDriver {
	private ActivityController<MainActivity> controller;

	public GameDriver launch() {
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		return this;
	}

	/** From the splash through the main menu's "Play Match" to the setup screen's Start. */
	public GameDriver startMatch() {
		return launch().tap(320, 170).tap(530, 305).tap(530, 305);
	}

	public MainActivity activity() {
		return controller.get();
	}

	public Scene scene() {
		return activity().getEngine().getScene();
	}

	public GameObjects gameObjects() {
		return ((BaseScene) scene()).gameObjects;
	}

	public GameDriver waitSeconds(double seconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
		return this;
	}

	public GameDriver tap(float x, float y) {
		return drag(x, y);
	}

	/** Down at the first point, a move through each further one a frame apart, up at the last. */
	public GameDriver drag(float... points) {
		return swipe(points, points.length - 2);
	}

	/** As drag, but the finger lifts at the last point with no move to it. */
	public GameDriver fling(float... points) {
		return swipe(points, points.length - 4);
	}

	private GameDriver swipe(float[] points, int lastMove) {
		long down = SystemClock.uptimeMillis();
		int last = points.length - 2;
		touch(down, MotionEvent.ACTION_DOWN, points[0], points[1]);
		for (int i = 2; i <= lastMove; i += 2) {
			waitSeconds(0.016);
			touch(down, MotionEvent.ACTION_MOVE, points[i], points[i + 1]);
		}
		touch(down, MotionEvent.ACTION_UP, points[last], points[last + 1]);
		return this;
	}

	/** A finger put down and held. */
	public GameDriver down(float x, float y) {
		touch(SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, x, y);
		return this;
	}

	private void touch(long downTime, int action, float x, float y) {
		View view = ((ViewGroup) activity().findViewById(android.R.id.content)).getChildAt(0);
		MotionEvent event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action,
				x * view.getWidth() / 640f, y * view.getHeight() / 340f, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
		shadowOf(Looper.getMainLooper()).idle();
	}

	public GameDriver back() {
		activity().onBackPressed();
		return this;
	}

	public GameDriver pause() {
		controller.pause();
		return this;
	}

	public GameDriver resume() {
		controller.resume();
		return this;
	}

	public GameDriver relaunch() {
		controller.pause().stop().destroy();
		return launch();
	}

	/**
	 * The words shown: on the screen, visible with their parents and alpha above 0, the camera's HUD
	 * included.
	 */
	public List<Text> words() {
		List<Text> words = new ArrayList<Text>();
		collect(scene(), Text.class, words, true);
		HUD hud = activity().getEngine().getCamera().getHUD();
		if (hud != null) {
			collect(hud, Text.class, words, true);
		}
		words.removeIf(text -> text.getSceneX() >= 640 || text.getSceneX() + text.getWidth() <= 0
				|| text.getSceneY() >= 340 || text.getSceneY() + text.getHeight() <= 0);
		return words;
	}

	public List<String> wordStrings() {
		List<String> strings = new ArrayList<String>();
		for (Text text : words()) {
			strings.add(text.getText().toString());
		}
		return strings;
	}

	/** Every entity of the type in the scene's tree, shown or not. */
	public <T> List<T> all(Class<T> type) {
		List<T> found = new ArrayList<T>();
		collect(scene(), type, found, false);
		return found;
	}

	public List<SoccerPlayer> players() {
		return all(SoccerPlayer.class);
	}

	public SoccerBall ball() {
		List<SoccerBall> balls = all(SoccerBall.class);
		return balls.isEmpty() ? null : balls.get(0);
	}

	private static <T> void collect(Entity entity, Class<T> type, List<T> found, boolean shownOnly) {
		if (shownOnly && (!entity.isVisible() || entity.getAlpha() <= 0)) {
			return;
		}
		if (type.isInstance(entity)) {
			found.add(type.cast(entity));
		}
		for (int i = 0; i < entity.getChildCount(); i++) {
			collect(entity.getChildByIndex(i), type, found, shownOnly);
		}
	}

	/** The scene's class, each word shown with its position, and where each player and the ball is. */
	public String describe() {
		StringBuilder out = new StringBuilder("scene: " + scene().getClass().getSimpleName() + "\n");
		for (Text text : words()) {
			out.append(String.format("  text \"%s\" at (%.0f, %.0f)%n", text.getText(), text.getSceneX(), text.getSceneY()));
		}
		for (SoccerPlayer player : players()) {
			out.append(String.format("  player team %d %s at (%.0f, %.0f)%s%n", player.getTeam(), player.controlMode,
					player.getCenterX(), player.getCenterY(), player.hasBall() ? " holds the ball" : ""));
		}
		SoccerBall ball = ball();
		if (ball != null) {
			out.append(String.format("  ball %s at (%.0f, %.0f)%n", ball.getMovementMode(), ball.getCenterX(),
					ball.getCenterY()));
		}
		return out.toString();
	}

	/** Runs the step with System.exit turned into an exception, and returns the status it asked for. */
	public static int exitStatusOf(Runnable step) {
		SecurityManager before = System.getSecurityManager();
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission permission) {
			}

			@Override
			public void checkExit(int status) {
				throw new SecurityException(String.valueOf(status));
			}
		});
		try {
			step.run();
			return -1;
		} catch (SecurityException e) {
			return Integer.parseInt(e.getMessage());
		} finally {
			System.setSecurityManager(before);
		}
	}
}

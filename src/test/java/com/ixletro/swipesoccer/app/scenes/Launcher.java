package com.ixletro.swipesoccer.app.scenes;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the game as Android would, with Robolectric as the host, and plays the script named by
 * -Dscript, one step a line: wait SECONDS, tap X Y, drag X1 Y1 X2 Y2 ..., fling X1 Y1 X2 Y2 ...,
 * back, pause, resume, relaunch. After each step it prints what is on screen. Run it with the
 * README's start command; it is not one of the tests.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

	@Test
	public void run() throws Exception {
		GameDriver game = new GameDriver().launch();
		System.out.print("> launch\n" + game.describe());
		int status = GameDriver.exitStatusOf(() -> {
			try {
				for (String line : Files.readAllLines(Paths.get(System.getProperty("script")))) {
					step(game, line.trim().split("\\s+"));
				}
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		});
		if (status >= 0) {
			System.out.println("process ended: exit " + status);
		}
	}

	private static void step(GameDriver game, String[] words) {
		if (words[0].isEmpty() || words[0].startsWith("#")) {
			return;
		}
		float[] numbers = new float[words.length - 1];
		for (int i = 1; i < words.length; i++) {
			numbers[i - 1] = Float.parseFloat(words[i]);
		}
		switch (words[0]) {
			case "wait": game.waitSeconds(numbers[0]); break;
			case "tap": game.tap(numbers[0], numbers[1]); break;
			case "drag": game.drag(numbers); break;
			case "fling": game.fling(numbers); break;
			case "back": game.back(); break;
			case "pause": game.pause(); break;
			case "resume": game.resume(); break;
			case "relaunch": game.relaunch(); break;
			default: throw new IllegalArgumentException("Unknown step: " + String.join(" ", words));
		}
		System.out.print("> " + String.join(" ", words) + "\n" + game.describe());
	}
}

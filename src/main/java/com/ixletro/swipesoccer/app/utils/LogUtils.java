/*
 * Android logging with a global threshold and per-class overrides; the calling class is found by
 * walking the stack trace past LogUtils frames. info and error print only when the caller's
 * effective level is at or above their own. So NONE silences both, and a class set to WARN keeps
 * errors but drops info.
 */
package com.ixletro.swipesoccer.app.utils;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class LogUtils {
	public enum LogLevel {
		NONE(0),
		FATAL(1),
		ERROR(2),
		WARN(3),
		INFO(4);

		private Integer level;

		private LogLevel(int level) {
			this.level = level;
		}

		public boolean lessThan(LogLevel otherLevel) {
			return (level < otherLevel.level);
		}
	}

	public static LogLevel level = LogLevel.INFO;

	private static Map<String, LogLevel> moduleLogLevel = new HashMap<String, LogLevel>();

	public static void setModuleLogLevel(String moduleName, LogLevel level) {
		// Frame 1 is the caller, so the override is keyed by that caller's class name, not by the
		// string argument.
		String callerClassName = new Exception().getStackTrace()[1].getClassName();
		moduleLogLevel.put(callerClassName, level);
	}

	public static void fatalError(String msg) {
		try {
			// Throwing and catching only prints a stack trace; the caller carries on.
			throw new Exception(msg);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void info(String msg) {
		if (!getLogLevel().lessThan(LogLevel.INFO)) {
			Log.i(getModuleName() + ":", msg);
		}
	}

	public static void error(String msg) {
		if (!getLogLevel().lessThan(LogLevel.ERROR)) {
			Log.e(getModuleName() + ":", msg);
		}
	}

	public static void logValue(String name, float value) {
		info(name + ": " + String.valueOf(value));
	}

	public static void CHECK(String msg, boolean value) {
		if (value == false) {
			Log.e(getModuleName() + ":", msg);
			throw (new RuntimeException(msg));
		}
	}

	//get name of class that called log
	private static String getModuleName() {
		Exception e = new Exception();

		for (int i = 1; i < e.getStackTrace().length; i++) {
			String className = e.getStackTrace()[i].getClassName();
			if (!className.endsWith("LogUtils")) {
				return className;
			}
		}

		return "";
	}

	private static LogLevel getLogLevel() {
		String moduleName = getModuleName();
		LogLevel logLevel = moduleLogLevel.get(moduleName);
		if (logLevel == null) {
			return level;
		} else {
			return logLevel;
		}
	}
}

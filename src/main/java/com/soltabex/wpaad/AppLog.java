package com.soltabex.wpaad;

import android.util.Log;

/**
 * @描述Log日志记录店
 */
public class AppLog {
	
	/**
	 * Logging is on by default. Passing false to enableLogging silences every method below, since
	 * each checks this flag first.
	 */
	private static boolean showLog = true;
	
	/** Send a {@link Log#DEBUG} log message. */
	public static void d(String tag, String msg) {
		if (showLog)
			Log.d(tag, msg);
	}

	/** Send a {@link Log#ERROR} log message. */
	public static void e(String tag, String msg) {
		if (showLog)
			Log.e(tag, msg);
	}

	/** Send a {@link Log#ERROR} log message and log the exception. */
	public static void e(String tag, String msg, Throwable tr) {
		if (showLog)
			Log.e(tag, msg, tr);
	}

	/** 是否显示log */
	public static void enableLogging(boolean logging) {
		// A static field, so the setting applies to all callers in the process.
		showLog = logging;
	}

	/** Send an {@link Log#INFO} log message. */
	public static void i(String tag, String msg) {
		if (showLog)
			Log.i(tag, msg);
	}

	/** Send a {@link Log#VERBOSE} log message. */
	public static void v(String tag, String msg) {
		if (showLog)
			Log.v(tag, msg);
	}

	/** Send a {@link Log#WARN} log message */
	public static void w(String tag, String msg) {
		if (showLog)
			Log.w(tag, msg);
	}

	/** Send a {@link Log#WARN} log message and log the exception. */
	public static void w(String tag, String msg, Throwable tr) {
		if (showLog)
			Log.w(tag, msg, tr);
	}

}

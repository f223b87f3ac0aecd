/*
 * Thin wrappers over android.util.Log at debug and warning level; overloads without a tag log
 * under "PTDebug".
 */
package com.ptcommon.utils;

import android.util.Log;

/**
 * 日志工具
 */
public class PTDebug {

	private static final String TAG = "PTDebug";

	public static void log_operation(String tag, String msg) {
		Log.d(tag, msg);
	}

	public static void log_warning(String tag, String msg) {
		Log.w(tag, msg);
	}

	public static void log_warning(String msg) {
		Log.w(TAG, msg);
	}

	public static void log_warning(Exception e) {
		Log.w(TAG, e);
	}
}

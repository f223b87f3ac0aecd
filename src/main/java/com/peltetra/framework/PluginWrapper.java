/*
 * Keeps one IActivityCallback in static state; each lifecycle method here, called by the game from
 * its own Activity, passes the call on when a callback is set and does nothing otherwise.
 * runOnMainThread lets code on any thread queue work for the main thread.
 */
package com.peltetra.framework;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

/**
 * 插件与游戏 Activity 之间的桥：主线程任务，以及游戏从自己的生命周期里调用的转发方法
 */
public class PluginWrapper {

	private static IActivityCallback sActivityCallback = null;

	public static void runOnMainThread(Runnable runnable) {
		// A fresh Handler on the main looper each time; post queues the task, so it runs after the
		// current main-thread task even when called from the main thread.
		new Handler(Looper.getMainLooper()).post(runnable);
	}

	public static void setActivityCallback(IActivityCallback callback) {
		// Keeps one callback only: a second call replaces the first, and null turns every
		// forwarder below into a no-op.
		sActivityCallback = callback;
	}

	public static void onCreate(Bundle savedInstanceState) {
		if (sActivityCallback != null)
			sActivityCallback.onCreate(savedInstanceState);
	}

	public static void onStart() {
		if (sActivityCallback != null)
			sActivityCallback.onStart();
	}

	public static void onRestart() {
		if (sActivityCallback != null)
			sActivityCallback.onRestart();
	}

	public static void onResume() {
		if (sActivityCallback != null)
			sActivityCallback.onResume();
	}

	public static void onPause() {
		if (sActivityCallback != null)
			sActivityCallback.onPause();
	}

	public static void onStop() {
		if (sActivityCallback != null)
			sActivityCallback.onStop();
	}

	public static void onDestroy() {
		if (sActivityCallback != null)
			sActivityCallback.onDestroy();
	}

	public static void onNewIntent(Intent intent) {
		if (sActivityCallback != null)
			sActivityCallback.onNewIntent(intent);
	}

	public static void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (sActivityCallback != null)
			sActivityCallback.onActivityResult(requestCode, resultCode, data);
	}

	public static void onSaveInstanceState(Bundle bundle) {
		if (sActivityCallback != null)
			sActivityCallback.onSaveInstanceState(bundle);
	}

	public static void onConfigurationChanged(Configuration newConfig) {
		if (sActivityCallback != null)
			sActivityCallback.onConfigurationChanged(newConfig);
	}

	public static void onBackPressed() {
		if (sActivityCallback != null)
			sActivityCallback.onBackPressed();
	}

	public static void onWindowFocusChanged(boolean hasFocus) {
		if (sActivityCallback != null)
			sActivityCallback.onWindowFocusChanged(hasFocus);
	}
}

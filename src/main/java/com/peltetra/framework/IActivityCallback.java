/*
 * Game Activity lifecycle and input events, one method each; PluginWrapper keeps a single
 * implementation and calls the method of the same name only while one is set.
 */
package com.peltetra.framework;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

/**
 * 游戏 Activity 生命周期回调，由 PluginWrapper 转发
 */
public interface IActivityCallback {

	void onCreate(Bundle savedInstanceState);

	void onStart();

	void onRestart();

	void onResume();

	void onPause();

	void onStop();

	void onDestroy();

	void onNewIntent(Intent intent);

	void onActivityResult(int requestCode, int resultCode, Intent data);

	void onSaveInstanceState(Bundle bundle);

	void onConfigurationChanged(Configuration newConfig);

	void onBackPressed();

	void onWindowFocusChanged(boolean hasFocus);
}

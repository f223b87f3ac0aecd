/*
 * Passes user-plugin results to the listener the game set last, and checks a login in three steps:
 * getAccessTokenInfo packs the SDK's token fields, getAccessToken posts them to loginServer in the
 * background, and handlerLoginDataFromServer turns the JSON reply into a LoginCallbackDataInfo or
 * null.
 */
package com.peltetra.framework;

import android.content.Context;

import com.peltetra.Util.HttpUtil;
import com.peltetra.Util.SdkHttpListener;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Hashtable;

/**
 * 用户插件的结果出口与登录校验：结果交给游戏设置的监听，登录 token 送到游戏的登录服务器校验
 */
public class UserWrapper {

	/**
	 * 游戏设置的结果监听
	 */
	public interface OnActionResultListener {
		void onActionResult(InterfaceUser user, int code, String message);
	}

	private static OnActionResultListener sListener = null;

	public static void setActionListener(OnActionResultListener listener) {
		sListener = listener;
	}

	public static void onActionResult(InterfaceUser user, int code, String message) {
		// Read once into a local, so a listener cleared by another thread between the check and
		// the call can't cause a NullPointerException.
		OnActionResultListener listener = sListener;
		if (listener != null)
			listener.onActionResult(user, code, message);
	}

	public static Hashtable<String, String> getAccessTokenInfo(String sdkserver_name, String token,
			String refresh_token, String pid, String nickname, String userType, String customData,
			String login_time, String sign, String platform_sdk_data, String ext1, String ext2, String ext3) {
		// Hashtable rejects null values, so every argument must be non-null or put throws
		// NullPointerException.
		Hashtable<String, String> info = new Hashtable<String, String>();
		info.put("sdkserver_name", sdkserver_name);
		info.put("token", token);
		info.put("refresh_token", refresh_token);
		info.put("pid", pid);
		info.put("nickname", nickname);
		info.put("userType", userType);
		info.put("customData", customData);
		info.put("login_time", login_time);
		info.put("sign", sign);
		info.put("platform_sdk_data", platform_sdk_data);
		info.put("ext1", ext1);
		info.put("ext2", ext2);
		info.put("ext3", ext3);
		return info;
	}

	/**
	 * 在子线程把参数以表单 POST 到 loginServer，应答交给 onResponse，任何失败交给 onError
	 */
	public static void getAccessToken(Context context, final Hashtable<String, String> params,
			final SdkHttpListener listener) {
		// Looked up on the calling thread when the request is made, not when the thread runs.
		final String loginServer = Wrapper.getDeveloperInfo().get("loginServer");
		new Thread(new Runnable() {
			@Override
			public void run() {
				String response;
				try {
					response = HttpUtil.postForm(loginServer, params);
				} catch (Exception e) {
					e.printStackTrace();
					// Both listener calls run on the "getAccessToken" thread, not the main thread;
					// a non-200 status, a timeout or a bad loginServer URL ends here.
					listener.onError();
					return;
				}
				listener.onResponse(response);
			}
		}, "getAccessToken").start();
	}

	/**
	 * {"status":"ok","data":{"pid":…,"pid_prefix":…,"user_type":…}} 转为 LoginCallbackDataInfo，其他返回 null
	 */
	public static LoginCallbackDataInfo handlerLoginDataFromServer(String response) {
		try {
			JSONObject json = new JSONObject(response);
			// optString gives "" for a missing status, so only an explicit "ok" goes on;
			// {"status":"fail"} gives null.
			if (!"ok".equals(json.optString("status")))
				return null;
			JSONObject data = json.getJSONObject("data");
			LoginCallbackDataInfo info = new LoginCallbackDataInfo();
			info.pid = data.getString("pid");
			info.pid_prefix = data.getString("pid_prefix");
			info.user_type = data.getString("user_type");
			return info;
		} catch (JSONException e) {
			// A reply that isn't JSON, or lacks data or any of the three fields, also gives null.
			return null;
		}
	}
}

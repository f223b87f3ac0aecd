/*
 * Analytics plugin whose only working path is logEvent with a parameter table. For login,
 * registration and user-update events it copies role fields from that table into UC SDK role data
 * and submits them on the main thread. The constructor stores the context as an Activity in static
 * fields, so submissions use the activity of the most recently built instance. The other interface
 * methods do nothing, and the version and id getters return null.
 */
package com.peltetra.framework;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import cn.gundam.sdk.shell.param.SDKParams;
import cn.uc.gamesdk.UCGameSdk;

import java.util.Hashtable;

public class AnalyticsUC implements InterfaceAnalytics
{
    private static String roleLevel;

    private static Activity mActivity = null;
	private static InterfaceAnalytics mAnalyticsInterface = null;
	private static Context mContext = null;
	private static final String TAG = "AnalyticsUC";

	public AnalyticsUC(Context context)
	{
		// Throws ClassCastException when the context is not an Activity; the field is static, so a
		// later instance replaces the activity used by every submission.
		mActivity = (Activity)context;
		mAnalyticsInterface = this;
		
		configDeveloperInfo(Wrapper.getDeveloperInfo());
	}

	private void configDeveloperInfo(Hashtable<String, String> cInfo)
	{

	}

	@Override
	public void startSession()
	{

	}

	@Override
	public void stopSession()
	{

	}

	@Override
	public void setSessionContinueMillis(final int milis)
	{

	}

	@Override
	public void setCaptureUncaughtException(final boolean enabled)
	{

	}

	@Override
	public void setDebugMode(final boolean debug)
	{

	}

	@Override
	public void logError(final String errorId, final String message)
	{

	}

	@Override
	public void logEvent(final String eventId)
	{

	}

	@Override
	public void logEvent(final String eventId, final Hashtable<String, String> paramMap)
	{
		Log.d(TAG, "logEvent(String, Hashtable) invoked!");
		Log.d(TAG, "eventId = " + eventId);
		Log.d(TAG, "events = " + paramMap);
		
		// eventId must be non-null; any other event id is logged above and then ignored.
		if (eventId.equals("completed_login") ||
			eventId.equals("completed_registration") || 
			eventId.equals("user_update")) {

			final SDKParams gamesdkParams = new SDKParams();
			gamesdkParams.put("roleId", paramMap.get("game_user_id"));
			gamesdkParams.put("roleName", paramMap.get("game_user_name"));
			// A missing or non-numeric "timestamp" or "level" makes Long.parseLong throw
			// NumberFormatException, which is not caught here, so nothing is submitted. For
			// example, a level of "12" is stored as roleLevel 12L.
			System.out.println(Long.parseLong(paramMap.get("timestamp")));
			System.out.println(Long.parseLong(paramMap.get("level")));
			Log.d("AnalyticUC",Long.parseLong(paramMap.get("timestamp")) + "_");
			Log.d("AnalyticUC",Long.parseLong(paramMap.get("level")) + "_");
			gamesdkParams.put("roleLevel", Long.parseLong(paramMap.get("level")));
			gamesdkParams.put("roleCTime", Long.parseLong(paramMap.get("timestamp")));
				
			/**
			 * 说明：角色所在服务器ID
			 */
			gamesdkParams.put("zoneId", paramMap.get("server_id"));
			/**
			 * 说明：角色所在服务器名称
			 */
			gamesdkParams.put("zoneName", paramMap.get("server_name"));
				
			// The submission runs after logEvent has returned, so SDK exceptions cannot reach the
			// caller; they are caught inside the runnable and logged through LogE.
			PluginWrapper.runOnMainThread( new Runnable(){
					@Override
					public void run() {
						try {
							/**
							 * 说明：调用该接口提交扩展数据
							 */
							UCGameSdk.defaultSdk().submitRoleData(mActivity, gamesdkParams);
							System.out.println("---------------submit over-----------------");
						}
						catch (Exception e) {
							LogE("submitExtendData", e);
						}
					}
					});

		}
	}

	/**
	 * Each error goes to logcat under TAG and is also printed as a stack trace to standard error.
	 */
	private void LogE(String data, Exception exception) {
		Log.e(TAG, data, exception);
		exception.printStackTrace();
	}

	@Override
	public void logTimedEventBegin(final String eventId)
	{

	}

	@Override
	public void logTimedEventEnd(final String eventId)
	{

	}

	@Override
	public String getSDKVersion()
	{
		return null;
	}

	@Override
	public String getPluginVersion()
	{
		return null;
	}

	@Override
	public String getPluginId()
	{
		return null;
	}
}

/*
 * Contract for an analytics plugin: session start, stop and timing, error capture, events by id
 * with optional string parameters or as timed begin and end pairs, and queries for its ids and
 * versions.
 */
package com.peltetra.framework;

import java.util.Hashtable;

/**
 * 统计插件接口
 */
public interface InterfaceAnalytics {

	void startSession();

	void stopSession();

	void setSessionContinueMillis(int milis);

	void setCaptureUncaughtException(boolean enabled);

	void setDebugMode(boolean debug);

	void logError(String errorId, String message);

	void logEvent(String eventId);

	void logEvent(String eventId, Hashtable<String, String> paramMap);

	void logTimedEventBegin(String eventId);

	void logTimedEventEnd(String eventId);

	String getSDKVersion();

	String getPluginVersion();

	String getPluginId();
}

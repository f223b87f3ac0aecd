/*
 * Contract for a user plugin: login and login state, the user id with and without its prefix,
 * supported-function checks, and taking the game role's info.
 */
package com.peltetra.framework;

/**
 * 用户插件接口
 */
public interface InterfaceUser {

	String getPluginId();

	String getPluginVersion();

	String getSDKVersion();

	String getUserID();

	String getUserIDWithPrefix();

	String getUserIDPrefix();

	String getLoginUserType();

	boolean isLogined();

	boolean isSupportFunction(String functionName);

	void login();

	void setDebugMode(boolean isDebug);

	void setGameUserInfo(GameUserInfo userInfo);
}

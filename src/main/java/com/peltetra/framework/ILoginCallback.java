/*
 * Outcome of login or init, as an error code plus message.
 */
package com.peltetra.framework;

/**
 * 登录/初始化结果回调
 */
public interface ILoginCallback {

	void onFailed(int error, String message);

	void onSuccessed(int error, String message);
}

/*
 * Gets the outcome of a background request: the reply text, or a failure with no detail.
 */
package com.peltetra.Util;

/**
 * 网络请求结果回调
 */
public interface SdkHttpListener {

	void onResponse(String response);

	void onError();
}

/*
 * Holds the three user fields that handlerLoginDataFromServer reads from a login server reply.
 */
package com.peltetra.framework;

/**
 * 登录服务器校验后返回的用户数据
 */
public class LoginCallbackDataInfo {
	public String pid;
	public String pid_prefix;
	public String user_type;

	@Override
	public String toString() {
		return "{pid=" + pid + ", pid_prefix=" + pid_prefix + ", user_type=" + user_type + "}";
	}
}

/*
 * All callers share one mutable Hashtable, and the login and statistic senders look their URL up
 * on every request, so entries put into it later, as the tests do, redirect the next request. The
 * class lock makes concurrent first calls load the file once; an IOException becomes
 * IllegalStateException.
 */
package com.peltetra.framework;

import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;
import java.util.Properties;

/**
 * 开发者信息：第一次调用时从 developerInfo.properties 读取，之后每次返回同一个 Hashtable
 */
public class Wrapper {

	private static Hashtable<String, String> sDeveloperInfo = null;

	public static synchronized Hashtable<String, String> getDeveloperInfo() {
		if (sDeveloperInfo == null) {
			Properties properties = new Properties();
			try (InputStream in = Wrapper.class.getResourceAsStream("/developerInfo.properties")) {
				properties.load(in);
			} catch (IOException e) {
				throw new IllegalStateException("developerInfo.properties can't be read", e);
			}
			sDeveloperInfo = new Hashtable<String, String>();
			for (String key : properties.stringPropertyNames())
				sDeveloperInfo.put(key, properties.getProperty(key));
		}
		return sDeveloperInfo;
	}
}

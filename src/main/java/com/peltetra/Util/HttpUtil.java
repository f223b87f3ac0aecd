/*
 * Posts a map as a UTF-8 application/x-www-form-urlencoded body and returns the reply text. The
 * body follows the map's iteration order and is sent with a 5 s connect and 10 s read timeout. The
 * reply is read only for status 200, and the connection is always disconnected, whether the call
 * succeeds or throws.
 */
package com.peltetra.Util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * 以表单方式 POST 到服务器
 */
public class HttpUtil {

	/**
	 * @return 应答内容；状态码不是 200 时抛出 IOException
	 */
	public static String postForm(String url, Map<String, String> form) throws IOException {
		StringBuilder body = new StringBuilder();
		for (Map.Entry<String, String> entry : form.entrySet()) {
			if (body.length() > 0)
				body.append('&');
			// Keys and values are URL-encoded and a null value becomes empty: {action=a,
			// referrer=x=1&y=2} gives action=a&referrer=x%3D1%26y%3D2.
			body.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
					.append(URLEncoder.encode(entry.getValue() == null ? "" : entry.getValue(), "UTF-8"));
		}
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		try {
			connection.setConnectTimeout(5000);
			connection.setReadTimeout(10000);
			connection.setRequestMethod("POST");
			connection.setDoOutput(true);
			connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
			try (OutputStream out = connection.getOutputStream()) {
				out.write(body.toString().getBytes(StandardCharsets.UTF_8));
			}
			int status = connection.getResponseCode();
			// Only 200 counts; 201, 204 or any other status throws before the body is read.
			if (status != HttpURLConnection.HTTP_OK)
				throw new IOException("HTTP " + status + " from " + url);
			try (InputStream in = connection.getInputStream()) {
				ByteArrayOutputStream bytes = new ByteArrayOutputStream();
				byte[] buffer = new byte[4096];
				for (int n; (n = in.read(buffer)) != -1;)
					bytes.write(buffer, 0, n);
				return bytes.toString("UTF-8");
			}
		} finally {
			connection.disconnect();
		}
	}
}

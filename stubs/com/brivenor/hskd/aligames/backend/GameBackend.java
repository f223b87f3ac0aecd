/*
 * Stand-in for the game's back end, a game server that is not rebuilt here (see README): one small
 * HTTP server on 127.0.0.1 that checks a login token and keeps the statistics it is sent.
 */
package com.brivenor.hskd.aligames.backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GameBackend implements AutoCloseable {

	public static final String LOGIN_PATH = "/login";
	public static final String STATISTICS_PATH = "/statistics";

	private final HttpServer server;
	private final List<Map<String, String>> actions = Collections.synchronizedList(new ArrayList<Map<String, String>>());

	/**
	 * Starts the server on 127.0.0.1 at this port, 0 for any free one.
	 */
	public GameBackend(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext(LOGIN_PATH, exchange -> answer(exchange, login(readForm(exchange))));
		server.createContext(STATISTICS_PATH, exchange -> {
			actions.add(readForm(exchange));
			answer(exchange, "{\"status\":\"ok\"}");
		});
		server.start();
	}

	public String url(String path) {
		return "http://127.0.0.1:" + server.getAddress().getPort() + path;
	}

	/**
	 * Each statistics action that arrived, with its fields, "action" among them.
	 */
	public List<Map<String, String>> actions() {
		synchronized (actions) {
			return new ArrayList<Map<String, String>>(actions);
		}
	}

	@Override
	public void close() {
		server.stop(0);
	}

	private static String login(Map<String, String> form) {
		String token = form.get("token");
		if (token == null || token.isEmpty())
			return "{\"status\":\"fail\"}";
		Map<String, Object> data = new HashMap<String, Object>();
		data.put("pid", String.valueOf(token.hashCode() & 0x7fffffff));
		data.put("pid_prefix", form.get("sdkserver_name") + "_");
		data.put("user_type", form.get("userType"));
		Map<String, Object> answer = new HashMap<String, Object>();
		answer.put("status", "ok");
		answer.put("data", new JSONObject(data));
		return new JSONObject(answer).toString();
	}

	private static Map<String, String> readForm(HttpExchange exchange) throws IOException {
		String body;
		try (InputStream in = exchange.getRequestBody()) {
			body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
		Map<String, String> form = new HashMap<String, String>();
		for (String pair : body.split("&")) {
			if (pair.isEmpty())
				continue;
			int equals = pair.indexOf('=');
			String key = equals < 0 ? pair : pair.substring(0, equals);
			String value = equals < 0 ? "" : pair.substring(equals + 1);
			form.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
		}
		return form;
	}

	private static void answer(HttpExchange exchange, String json) throws IOException {
		byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
		exchange.sendResponseHeaders(200, bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}
}

/*
 * Posts game statistic actions as URL-encoded forms to the developer info's statisticServer,
 * through one per-process controller that owns one StatisticManager. sendActionInfo builds the
 * form and sends it on the calling thread or on a new thread; both paths end in send, which looks
 * up the server and posts via HttpUtil.
 */
package com.cyroza.engine.controller;

import com.peltetra.Util.HttpUtil;
import com.peltetra.framework.Wrapper;
import com.ptcommon.utils.PTDebug;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 游戏引擎控制器，每个进程一个
 */
public class PTController {

	private static final PTController sInstance = new PTController();

	private final StatisticManager mStatisticManager = new StatisticManager();

	public static PTController getInstance() {
		return sInstance;
	}

	public StatisticManager getStatisticManager() {
		return mStatisticManager;
	}

	/**
	 * 把游戏的统计动作以表单 POST 到开发者信息里的 statisticServer
	 */
	public static class StatisticManager {

		/**
		 * @param async false 时在调用线程发送，任何失败都抛给调用者；true 时在子线程发送，失败只记录日志
		 */
		public void sendActionInfo(String action, Map<String, String> info, boolean async) throws IOException {
			// LinkedHashMap keeps action as the first field; an "action" key in info replaces its
			// value but keeps that first place.
			final Map<String, String> form = new LinkedHashMap<String, String>();
			form.put("action", action);
			form.putAll(info);
			if (!async) {
				send(form);
				return;
			}
			// The form is complete before the thread starts, so later changes to info never reach
			// this send.
			new Thread(new Runnable() {
				@Override
				public void run() {
					try {
						send(form);
					} catch (IOException e) {
						PTDebug.log_warning(e);
					}
				}
			}, "sendActionInfo").start();
		}

		private void send(Map<String, String> form) throws IOException {
			String statisticServer = Wrapper.getDeveloperInfo().get("statisticServer");
			if (statisticServer == null || statisticServer.length() == 0)
				throw new IOException("statisticServer is not set");
			HttpUtil.postForm(statisticServer, form);
		}
	}
}

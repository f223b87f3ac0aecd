/*
 * Plays the game side end to end: points the login and statistic servers at a local GameBackend,
 * logs in, hands over role info and a completed_login event, logs out, exits, and last broadcasts
 * an install referrer. Each step that reports a result code is followed by await, so the run moves
 * on only after the listener has seen that step's code, and it prints what the back end received.
 */
package com.brivenor.hskd.aligames;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.brivenor.hskd.aligames.backend.GameBackend;
import com.peltetra.framework.AnalyticsUC;
import com.peltetra.framework.GameUserInfo;
import com.peltetra.framework.UserUC;
import com.peltetra.framework.UserWrapper;
import com.peltetra.framework.Wrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Hashtable;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * The game's part, under Robolectric: run with `mvn -q test -Dtest=ExampleGame`.
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleGame {

	/**
	 * LinkedBlockingQueue lets the listener add codes from any thread while await polls with a
	 * timeout.
	 */
	private final LinkedBlockingQueue<Integer> results = new LinkedBlockingQueue<Integer>();

	@Test
	public void play() throws Exception {
		try (GameBackend backend = new GameBackend(0)) {
			Wrapper.getDeveloperInfo().put("loginServer", backend.url(GameBackend.LOGIN_PATH));
			Wrapper.getDeveloperInfo().put("statisticServer", backend.url(GameBackend.STATISTICS_PATH));
			Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
			UserWrapper.setActionListener((user, code, message) -> {
				System.out.println("result " + code + " " + message);
				results.add(code);
			});

			UserUC user = new UserUC(activity);
			AnalyticsUC analytics = new AnalyticsUC(activity);
			// Takes the result that constructing UserUC is expected to report; UserUCTest expects
			// 0 here.
			await();

			user.login();
			await();
			System.out.println("user id " + user.getUserIDWithPrefix());

			GameUserInfo info = new GameUserInfo();
			info.gameUserID = "role-1";
			info.gameUserName = "Hero";
			info.level = "12";
			info.registTime = "1700000000";
			info.zoneID = "1";
			info.zoneName = "Zone 1";
			user.setGameUserInfo(info);
			Hashtable<String, String> event = new Hashtable<String, String>();
			event.put("game_user_id", "role-1");
			event.put("game_user_name", "Hero");
			event.put("level", "12");
			event.put("timestamp", "1700000000");
			event.put("server_id", "1");
			event.put("server_name", "Zone 1");
			analytics.logEvent("completed_login", event);

			user.logout();
			await();
			user.exit();
			await();

			Intent referrer = new Intent("com.android.vending.INSTALL_REFERRER");
			referrer.setPackage(activity.getPackageName());
			// Percent-encoded like a store referrer; the receiver test expects such a value to
			// reach the back end decoded.
			referrer.putExtra("referrer", "utm_source%3Dexample%26utm_medium%3Dgame");
			activity.sendBroadcast(referrer);
			shadowOf(Looper.getMainLooper()).idle();
			System.out.println("back end got " + backend.actions());
		}
	}

	/** Runs the main looper until the next result arrives. */
	private void await() throws InterruptedException {
		// Idles the main looper so posted SDK events run, then waits up to 50 ms for a code, for
		// about 10 s in all; a code left over from an earlier step satisfies the next await.
		long end = System.currentTimeMillis() + 10000;
		while (System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			if (results.poll(50, TimeUnit.MILLISECONDS) != null)
				return;
		}
		throw new IllegalStateException("no result");
	}
}

/*
 * Checks that an install-referrer broadcast reaches the statistics back end as action
 * install_referrer with the decoded referrer, that other broadcasts send nothing, and that an
 * unreachable back end leaves the referrer kept in SharedPreferences.
 */
package com.cyroza.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.brivenor.hskd.aligames.backend.GameBackend;
import com.peltetra.framework.Wrapper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class CyroZaReferrerReceiverTest {

	/**
	 * Captured when JUnit creates the test instance, before the test changes it, so tearDown can
	 * put it back.
	 */
	private final String savedServer = Wrapper.getDeveloperInfo().get("statisticServer");
	private final Context context = RuntimeEnvironment.getApplication();

	@After
	public void tearDown() {
		Wrapper.getDeveloperInfo().put("statisticServer", savedServer);
	}

	private void broadcast(String action) {
		Intent intent = new Intent(action);
		// Setting the package keeps the broadcast to this app's own receivers; idle then runs them
		// on the main looper.
		intent.setPackage(context.getPackageName());
		intent.putExtra("referrer", "utm_source%3Dads%26utm_medium%3Dbanner");
		context.sendBroadcast(intent);
		shadowOf(Looper.getMainLooper()).idle();
	}

	private String keptReferrer() {
		return context.getSharedPreferences(CyroZaReferrerReceiver.SP_KEY, Context.MODE_PRIVATE)
				.getString(CyroZaReferrerReceiver.REFERRER_KEY, null);
	}

	@Test
	public void installReferrerReachesStatisticsElseIsKept() throws Exception {
		try (GameBackend backend = new GameBackend(0)) {
			Wrapper.getDeveloperInfo().put("statisticServer", backend.url(GameBackend.STATISTICS_PATH));
			broadcast("com.android.vending.INSTALL_REFERRER");
			// Checked with no waiting, so the report is expected to be finished once the broadcast
			// has been handled.
			assertEquals(1, backend.actions().size());
			Map<String, String> sent = backend.actions().get(0);
			assertEquals("install_referrer", sent.get("action"));
			assertEquals("utm_source=ads&utm_medium=banner", sent.get("referrer"));
			assertNull(keptReferrer());

			broadcast("android.intent.action.PACKAGE_ADDED");
			assertEquals(1, backend.actions().size());

			// With the back end closed the next send fails, and the same referrer should be kept
			// instead of lost.
			backend.close();
			broadcast("com.android.vending.INSTALL_REFERRER");
			assertEquals("utm_source=ads&utm_medium=banner", keptReferrer());
		}
	}
}

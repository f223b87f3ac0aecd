/*
 * Exercises UserUC, AnalyticsUC and UCWrapper against UCGameSdk and a local login back end,
 * asserting the codes the game's action listener receives: 0 after init, 1 for login without init,
 * 2 after login, 5 when login fails, 15 after logout or account switch, 12 after exit, and 6 when
 * exit follows a login at once. Static flags and developer info are reset around each test, and
 * role submissions are read from the UCGameSdk log tag.
 */
package com.peltetra.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.brivenor.hskd.aligames.backend.GameBackend;

import cn.uc.gamesdk.UCGameSdk;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.Hashtable;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class UserUCTest {

	private final LinkedBlockingQueue<Integer> results = new LinkedBlockingQueue<Integer>();
	/**
	 * Copied at construction so tearDown can undo every change a test makes to the shared
	 * developer info, including keys it added.
	 */
	private final Hashtable<String, String> savedInfo = new Hashtable<String, String>(Wrapper.getDeveloperInfo());
	private GameBackend backend;
	private Activity activity;

	@Before
	public void setUp() throws Exception {
		// UCWrapper's flags are static and outlive a test, so each test starts not inited, not
		// initing, not logged in and not logging in.
		UCWrapper.setIsInited(false);
		UCWrapper.setIsIniting(false);
		UCWrapper.setLogined(false);
		UCWrapper.setLoging(false);
		backend = new GameBackend(0);
		Wrapper.getDeveloperInfo().put("loginServer", backend.url(GameBackend.LOGIN_PATH));
		UserWrapper.setActionListener((user, code, message) -> results.add(code));
		activity = Robolectric.buildActivity(Activity.class).setup().get();
	}

	@After
	public void tearDown() {
		// the game's activity goes, and with it the SDK receiver that the next init registers again
		PluginWrapper.onDestroy();
		backend.close();
		Wrapper.getDeveloperInfo().clear();
		Wrapper.getDeveloperInfo().putAll(savedInfo);
	}

	/** Runs the main looper until a result arrives, and gives it. */
	private int next() throws InterruptedException {
		// 200 rounds of idle plus a 50 ms poll give a result about 10 s to arrive, enough for a
		// login server round trip on a worker thread.
		for (int i = 0; i < 200; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Integer code = results.poll(50, TimeUnit.MILLISECONDS);
			if (code != null)
				return code;
		}
		throw new AssertionError("no result");
	}

	private void assertNoResult() throws InterruptedException {
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(results.poll(300, TimeUnit.MILLISECONDS));
	}

	private UserUC initedUser() throws Exception {
		UserUC user = new UserUC(activity);
		// A new UserUC is expected to report 0 once its init event has run.
		assertEquals(0, next());
		return user;
	}

	private List<ShadowLog.LogItem> submittedRoles() {
		// UCGameSdk logs one line per submitRoleData under this tag, so each entry is one role
		// submission.
		return ShadowLog.getLogsForTag("UCGameSdk");
	}

	@Test
	public void initReportsZeroAndBadDeveloperInfoInitsNothing() throws Exception {
		initedUser();
		assertTrue(UCWrapper.isInited());

		UCWrapper.setIsInited(false);
		UCWrapper.setIsIniting(false);
		// An empty UCCpID should leave construction silent and the SDK not inited; a login then
		// reports 1.
		Wrapper.getDeveloperInfo().put("UCCpID", "");
		UserUC user = new UserUC(activity);
		assertNoResult();
		assertFalse(UCWrapper.isInited());
		user.login();
		assertEquals(1, next());
	}

	@Test
	public void loginReportsTheBackEndUserAndFiveWhenTheBackEndFails() throws Exception {
		UserUC user = initedUser();
		user.login();
		assertEquals(2, next());
		assertTrue(user.isLogined());
		assertTrue(user.getUserID().matches("\\d+"));
		assertEquals("uc_", user.getUserIDPrefix());
		assertEquals("uc_" + user.getUserID(), user.getUserIDWithPrefix());
		assertEquals("1", user.getLoginUserType());

		// The next SDK login is turned down, so the code must be 5 and the logging-in flag must
		// drop back, letting a later login start.
		UCGameSdk.defaultSdk().setNextLoginFailure("cancelled");
		user.login();
		assertEquals(5, next());
		assertFalse(UCWrapper.isLoging());

		// With the login server gone, the SDK login itself still succeeds but the server check
		// fails, which is also reported as 5.
		backend.close();
		user.login();
		assertEquals(5, next());

		assertNull(UserWrapper.handlerLoginDataFromServer("{\"status\":\"fail\"}"));
		assertNull(UserWrapper.handlerLoginDataFromServer("<html>busy</html>"));
	}

	@Test
	public void logoutSwitchAndExitReportTheirCodes() throws Exception {
		UserUC user = initedUser();
		user.login();
		assertEquals(2, next());
		user.logout();
		assertEquals(15, next());

		user.login();
		assertEquals(2, next());
		user.accountSwitch();
		assertEquals(15, next());

		user.exit();
		assertEquals(12, next());

		// Exit right after login: exit's 6 comes first and login's 2 only after its login server
		// reply, then nothing more.
		user.login();
		user.exit();
		assertEquals(6, next());
		assertEquals(2, next());
		assertNoResult();
	}

	@Test
	public void setGameUserInfoSubmitsTheRoleAndThrowsOnABadLevel() throws Exception {
		UserUC user = initedUser();
		GameUserInfo info = new GameUserInfo();
		info.gameUserID = "r1";
		info.gameUserName = "Hero";
		info.level = "12";
		info.registTime = "1700000000";
		info.zoneID = "z1";
		info.zoneName = "North";
		user.setGameUserInfo(info);
		shadowOf(Looper.getMainLooper()).idle();
		// The first role log line must carry every field, for example roleLevel=12 from
		// info.level.
		String submitted = submittedRoles().get(0).msg;
		for (String field : new String[] { "roleId=r1", "roleName=Hero", "roleLevel=12", "roleCTime=1700000000",
				"zoneId=z1", "zoneName=North" })
			assertTrue(submitted, submitted.contains(field));
		assertEquals("12", UserUC.getRoleLevel());

		info.level = "ten";
		try {
			user.setGameUserInfo(info);
			fail("a level that isn't a number must throw");
		} catch (NumberFormatException expected) {
		}
	}

	@Test
	public void analyticsSubmitsTheRoleOnlyForRoleEvents() throws Exception {
		initedUser();
		AnalyticsUC analytics = new AnalyticsUC(activity);
		Hashtable<String, String> event = new Hashtable<String, String>();
		event.put("game_user_id", "r1");
		event.put("game_user_name", "Hero");
		event.put("level", "3");
		event.put("timestamp", "1700000000");
		event.put("server_id", "z1");
		event.put("server_name", "North");
		analytics.logEvent("completed_login", event);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, submittedRoles().size());
		assertTrue(submittedRoles().get(0).msg.contains("roleLevel=3"));

		// level_up carries the same role fields but must add no submission; only completed_login
		// submits.
		analytics.logEvent("level_up", event);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, submittedRoles().size());
	}

	@Test
	public void supportedFunctionsAndNetwork() throws Exception {
		UserUC user = initedUser();
		assertTrue(user.isSupportFunction("login"));
		assertFalse(user.isSupportFunction("pay"));
		assertTrue(UCWrapper.networkReachable(activity));
	}

	@Test
	public void lifecycleDestroyDetachesTheSdkAndCreateFinishesTheActivity() throws Exception {
		UserUC user = initedUser();
		user.login();
		assertEquals(2, next());
		// After onDestroy the SDK receiver is gone, so a logout reports nothing; onCreate
		// afterwards is expected to finish the activity.
		PluginWrapper.onDestroy();
		user.logout();
		assertNoResult();

		PluginWrapper.onCreate(null);
		assertTrue(activity.isFinishing());
	}
}

/*
 * Stand-in for the UC game SDK, a sign-in service that can't be had here (see README). Not the real
 * SDK: it shows no UI and asks no server; it keeps an init state and a session and sends the events
 * that the game's receivers subscribe to.
 */
package cn.uc.gamesdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import cn.gundam.sdk.shell.even.SDKEventReceiver;
import cn.gundam.sdk.shell.even.Subscribe;
import cn.gundam.sdk.shell.exception.AliLackActivityException;
import cn.gundam.sdk.shell.exception.AliNotInitException;
import cn.gundam.sdk.shell.open.ParamInfo;
import cn.gundam.sdk.shell.param.SDKParams;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class UCGameSdk {

	private static final String TAG = "UCGameSdk";
	private static final UCGameSdk sDefault = new UCGameSdk();

	private final List<SDKEventReceiver> receivers = new ArrayList<SDKEventReceiver>();
	private boolean inited = false;
	private String session = null;
	private String loginFailure = null;

	public static UCGameSdk defaultSdk() {
		return sDefault;
	}

	public synchronized void registerSDKEventReceiver(SDKEventReceiver receiver) {
		if (!receivers.contains(receiver))
			receivers.add(receiver);
	}

	public synchronized void unregisterSDKEventReceiver(SDKEventReceiver receiver) {
		receivers.remove(receiver);
	}

	public void initSdk(Activity activity, SDKParams params) throws AliLackActivityException {
		if (activity == null)
			throw new AliLackActivityException("initSdk needs an activity");
		Object gameParams = params == null ? null : params.get("gameParams");
		if (!(gameParams instanceof ParamInfo)) {
			send(2, "gameParams missing");
		} else if (((ParamInfo) gameParams).getCpId() <= 0 || ((ParamInfo) gameParams).getGameId() <= 0) {
			send(2, "cpId and gameId must be above 0");
		} else {
			inited = true;
			send(1, null);
		}
	}

	/** How the user answers the next login screen: null signs in, a message turns it down (event 5). */
	public synchronized void setNextLoginFailure(String message) {
		loginFailure = message;
	}

	public void login(Activity activity, SDKParams params) throws AliNotInitException {
		checkInited();
		synchronized (this) {
			if (loginFailure != null) {
				send(5, loginFailure);
				loginFailure = null;
				return;
			}
		}
		session = UUID.randomUUID().toString();
		send(4, session);
	}

	public void logout(Activity activity, SDKParams params) throws AliNotInitException {
		checkInited();
		if (session == null) {
			send(14, null);
		} else {
			session = null;
			send(13, null);
		}
	}

	public void exit(Activity activity, SDKParams params) throws AliLackActivityException, AliNotInitException {
		send(15, null);
	}

	public void submitRoleData(Activity activity, SDKParams params) throws AliNotInitException {
		checkInited();
		// This stub only writes params to the log under tag UCGameSdk, which the tests read back,
		// and sends nothing anywhere, unlike the real SDK, which submits the role data to its
		// service.
		Log.i(TAG, "submitRoleData " + params);
	}

	private void checkInited() throws AliNotInitException {
		if (!inited)
			throw new AliNotInitException("the SDK is not inited");
	}

	/**
	 * Hands the event to the receivers registered now, on the main thread after the current task, as
	 * the SDK's UI would answer.
	 */
	private void send(final int event, final Object argument) {
		final List<SDKEventReceiver> targets;
		synchronized (this) {
			targets = new ArrayList<SDKEventReceiver>(receivers);
		}
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				for (SDKEventReceiver receiver : targets)
					deliver(receiver, event, argument);
			}
		});
	}

	private static void deliver(SDKEventReceiver receiver, int event, Object argument) {
		for (Method method : receiver.getClass().getDeclaredMethods()) {
			Subscribe subscribe = method.getAnnotation(Subscribe.class);
			if (subscribe == null || subscribe.event() != event)
				continue;
			try {
				method.setAccessible(true);
				if (method.getParameterTypes().length == 0)
					method.invoke(receiver);
				else
					method.invoke(receiver, argument);
			} catch (ReflectiveOperationException e) {
				throw new IllegalStateException("event " + event + " can't reach " + method, e);
			}
		}
	}
}

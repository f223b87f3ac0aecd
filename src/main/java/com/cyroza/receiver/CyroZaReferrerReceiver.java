/*
 * Handles install-referrer broadcasts from the Play Store and ignores every other action. It
 * URL-decodes the "referrer" extra, logs it, and reports it as an "install_referrer" action
 * through the controller's statistic manager. If that report throws, the value is stored in
 * private shared preferences under SP_KEY and REFERRER_KEY instead. Finally it passes the same
 * intent by reflection to Adjust's receiver when that class is present; any failure there only
 * logs a warning.
 */
package com.cyroza.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.ptcommon.utils.PTDebug;
import com.cyroza.engine.controller.PTController;

import java.lang.reflect.Method;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

public class CyroZaReferrerReceiver extends BroadcastReceiver {
	public static final String SP_KEY = "CyroZaReferrer";
	public static final String REFERRER_KEY = "Referrer";
	public static final int REFERRER_SP_MODE = Context.MODE_PRIVATE;

	@Override
	public void onReceive(Context context, Intent intent) { 
		PTDebug.log_operation("CyroZaReferrerReceiver","Receive Intent : " + intent.getAction());

		if (!intent.getAction().equals("com.android.vending.INSTALL_REFERRER"))
			return;

		// A missing extra becomes an empty string, so referrer is never null below and an empty
		// value is still sent.
		// A malformed escape keeps the referrer as received.
		String referrer  = intent.getStringExtra("referrer") == null ? "" : intent.getStringExtra("referrer");
		try {
			referrer = URLDecoder.decode(referrer);
		} catch (IllegalArgumentException e) {
			PTDebug.log_warning(e);
		}
		// The application context is used when available, so the preferences write and the Adjust
		// call below do not depend on the receiver's own short-lived context.
		if (context.getApplicationContext() != null) {
			context = context.getApplicationContext();
		}

		if (referrer == null || referrer.length() == 0) {
			PTDebug.log_operation("CyroZaReferrerReceiver","Have No Referrer.");
		} else {
			PTDebug.log_operation("CyroZaReferrerReceiver","Referrer:" + referrer);
		}

		try {
			Map<String, String> info = new HashMap<String, String>();
			info.put("referrer", referrer);
			PTController.getInstance().getStatisticManager().sendActionInfo("install_referrer", info, false);
		} catch (Exception e) {
			PTDebug.log_warning("CyroZaReferrerReceiver","Send Referrer throw Exceptions.Try save it.");
			PTDebug.log_warning(e);
			// commit() writes synchronously, so the value is saved before onReceive returns; the
			// key is fixed, so each failed send overwrites any referrer saved earlier.
			SharedPreferences sp = context.getSharedPreferences(SP_KEY, REFERRER_SP_MODE);
			SharedPreferences.Editor editor = sp.edit();
			editor.putString(REFERRER_KEY, referrer);
			editor.commit();
		}

		//send referrer to adjust if exist.
		try {
			// Reflection keeps Adjust optional: a missing class, a missing no-arg constructor or
			// onReceive, or an exception thrown inside it all end in the catch below.
			Class<?> adjustReferrerReceiverClass = Class.forName("com.adjust.sdk.ReferrerReceiver");
			Object adjustReferrerInstance = adjustReferrerReceiverClass.newInstance();
			Method adjustReferrerOnReceiveMethod = adjustReferrerReceiverClass.getDeclaredMethod("onReceive", Context.class, Intent.class);
			adjustReferrerOnReceiveMethod.invoke(adjustReferrerInstance, context, intent);
		} catch (Exception e) {
			PTDebug.log_warning("Error when calling adjust's ReferrerReceiver");
			PTDebug.log_warning(e);
		}
	} 

}

/*
 * Receives GCM callbacks and relays registration and unregistration to PushService's receiver as
 * broadcasts limited to this app's package; the register broadcast carries the new token. Errors
 * and messages are only logged.
 */
package com.dranelor.gcm;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.android.gcm.GCMBaseIntentService;
import com.dranelor.gcm.utils.Constants;

public class VSGCMIntentService extends GCMBaseIntentService {

	public final static String	GCM_BROADCAST_ON_REGISTER	= "GCM_BROADCAST_ON_REGISTER";
	public final static String	GCM_BROADCAST_ON_UNREGISTER	= "GCM_BROADCAST_ON_UNREGISTER";
	public final static String	GCM_BROADCAST_TOKEN_KEY		= "GCM_BROADCAST_TOKEN_KEY";

	private final String		TAG							= getClass().getSimpleName();

	public VSGCMIntentService(String senderId) {
		super(senderId);
	}

	@Override
	public void onError(Context context, String errorId) {
		Log.i(TAG, errorId);
	}

	@Override
	public void onRegistered(Context context, String registrationId) {
		if (Constants.IS_DEBUG_LIB) {
			Log.i(TAG, "onRegister received !");
			Log.i(TAG, "Registration ID = " + registrationId);
		}
		// setPackage keeps this broadcast, and the token in it, inside this app.
		sendBroadcast(new Intent().setAction(GCM_BROADCAST_ON_REGISTER).setPackage(context.getPackageName()).putExtra(GCM_BROADCAST_TOKEN_KEY, registrationId));
	}

	@Override
	public void onUnregistered(Context context, String registrationId) {
		if (Constants.IS_DEBUG_LIB) {
			Log.d(TAG, "onUnregistered received !");
		}
		sendBroadcast(new Intent().setAction(GCM_BROADCAST_ON_UNREGISTER).setPackage(context.getPackageName()));
	}

	@Override
	public void onMessage(Context context, Intent intent) {
		Log.i(TAG, "Message received");
	}
}

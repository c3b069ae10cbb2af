/*
 * Manages the device's push subscription. It registers the app with GCM, then subscribes or
 * unsubscribes the resulting token with a web service, and keeps consent, the token and timing in
 * shared preferences. Clients bind through PushBinder and must set the project id and web service
 * URL before registering. Registration results come back as broadcasts from VSGCMIntentService to
 * the receiver set up in onCreate, which decides whether to subscribe at once or only after a
 * minimum interval. Each server call runs on an AsyncTask, updates status and preferences from the
 * outcome, and reports to the UI through broadcasts.
 */
package com.dranelor.gcm;

import android.app.AlertDialog;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;

import com.google.android.gcm.GCMRegistrar;
import com.dranelor.base.http.RequestState;
import com.dranelor.gcm.parser.JsonResponseParser;
import com.dranelor.gcm.parser.ResponseParser;
import com.dranelor.gcm.request.CpsRequest;
import com.dranelor.gcm.request.SubcribeRequest;
import com.dranelor.gcm.request.UnsubcribeRequest;
import com.dranelor.gcm.utils.Constants;
import com.dranelor.gcm.utils.Prefs;

import java.util.Date;

import org.json.JSONObject;

public class PushService extends Service {

	public final String				TAG									= getClass().getSimpleName();
	/**
	 * Preference key for the current minimum subscribing interval, prefixed with the class name so
	 * it does not collide with other keys in the same preferences.
	 */
	private static final String		SUBCRIBING_MIN_INTERVAL_KEY			= PushService.class.getName() + "SUBCRIBING_MIN_INTERVAL_KEY";

	/**
	 * Loaded from the private tags file in onCreate and replaced through setTags, which also
	 * writes it back.
	 */
	private Tags					_tags								= null;
	/**
	 * Shared request parameters built from the tags in onCreate. Subscribe sets its device token
	 * in place, while unsubscribe works on a clone.
	 */
	private Parameter				_parameter;
	/**
	 * Sender id passed to GCMRegistrar.register; subcribeIfPossible throws while it is null.
	 */
	private String					_projectId							= null;
	/**
	 * Base URL for every request; sendRequest throws while it is null.
	 */
	private String					_webServiceURL;

	/**
	 * Stays UNKNOWN until a subscribe or unsubscribe request finishes normally.
	 */
	private Status					_status								= Status.UNKNOWN;

	// keys extra in broadcast
	public static final String		LAST_PUSH_DATA						= "LAST_PUSH_DATA";
	public static final String		UPDATE_UI_ACTION					= "com.google.ctp.UPDATE_UI";
	public static final String		AUTH_PERMISSION_ACTION				= "com.google.ctp.AUTH_PERMISSION";
	/**
	 * Extras of the broadcast sent when a subscription is held back by the minimum interval: the
	 * last success time in milliseconds, and the interval and elapsed time in seconds.
	 */
	public static final String		LAST_TIME_SUBCRIBER_WITH_SUCCESS_KEY= "LAST_TIME_SUBCRIBER_WITH_SUCCESS_KEY";
	public static final String		MINIUM_INTERVAL_IN_SEC_KEY			= "MINIUM_INTERVAL_IN_SEC_KEY";
	public static final String		TIME_ELAPSED_IN_SEC_KEY				= "TIME_ELAPSED_IN_SEC_KEY";

	// share pref key
	private static final String		LAST_REGISTER_TIME					= "LAST_REGISTER_TIME";
	/**
	 * Its presence, not its value, stops the consent dialog from being shown again.
	 */
	private static final String		SHOULD_ASK_USER_FOR_NOTIF			= "SHOULD_ASK_USER_FOR_NOTIF";
	/**
	 * Whether the user agreed to push; it reads as false until it is set.
	 */
	private static final String		IS_PUSH_ACCEPTED					= "IS_PUSH_ACCEPTED";

	/**
	 * 7200 seconds is two hours. It is used when no interval is stored, and it is written back
	 * before each subscription that goes ahead.
	 */
	private static final int		DEFAULT_SUBCRIBER_MINIMUM_INTERVAL_IN_SEC=7200;
	/**
	 * 86400 seconds is one day. Only setWhenAppOpenedSubcribingMinimumIntervalInSec stores it, and
	 * it holds until the interval is reset.
	 */
	private static final int		WHEN_APP_OPENED_BY_PUSH_SUBCRIBING_MINIMUM_INTERVAL_IN_SEC=86400;
	
	
	private BroadcastReceiver		_broadcastReceiver;
	
	/*************************************************************************************************************************
	 * 
	 * public
	 * 
	 *************************************************************************************************************************/
	/** android lifecycle */
	@Override
	public void onCreate() {
		super.onCreate();

		// Tags must be read before the parameter is created from them.
		_tags = Tags.readTags(PushService.this);
		_parameter = Parameter.create(PushService.this, _tags);

		_broadcastReceiver = new BroadcastReceiver() {

			@Override
			public void onReceive(Context context, Intent intent) {
				// A new token from GCM. If it differs from the one saved after the last successful
				// subscribe, it is sent at once and skips the minimum interval. An unchanged token
				// only resubscribes once the interval has passed.
				if (intent.getAction().equals(VSGCMIntentService.GCM_BROADCAST_ON_REGISTER)) {
					String receivedToken = intent.getStringExtra(VSGCMIntentService.GCM_BROADCAST_TOKEN_KEY);
					String storedToken = Prefs.get(PushService.this).getString(Constants.DEVICE_REGISTRATION_ID, null);
					String gcmToken = GCMRegistrar.getRegistrationId(PushService.this);
					// A mismatch with GCMRegistrar's own id is only logged, and processing
					// continues.
					if (!receivedToken.equals(gcmToken)) {
						Log.e(TAG, "the register id is not correct");
					}
					// storedToken is null before the first successful subscribe and after an
					// unsubscribe, so in those cases the subscribe always runs immediately.
					if (!receivedToken.equals(storedToken)) {
						Log.d(TAG, "the token is changed");
						try {
							subcribeImmediately();
						} catch (Exception e) {
							e.printStackTrace();
						}
					} else {
						Log.d(TAG, "the token is not changed");
						try {
							subcribeIfPossible();
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				} else if (intent.getAction().equals(VSGCMIntentService.GCM_BROADCAST_ON_UNREGISTER)) {
					// GCM has dropped the registration, so the server is told to unsubscribe too.
					unsubcribeToServer(PushService.this);
				}
			}
		};

		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(VSGCMIntentService.GCM_BROADCAST_ON_REGISTER);
		intentFilter.addAction(VSGCMIntentService.GCM_BROADCAST_ON_UNREGISTER);
		// The permission argument limits delivery to senders holding the app's C2D_MESSAGE
		// permission; onDestroy must unregister this receiver.
		registerReceiver(_broadcastReceiver, intentFilter, getPackageName() + ".permission.C2D_MESSAGE", null);
	}

	@Override
	public void onDestroy() {
		unregisterReceiver(_broadcastReceiver);
		super.onDestroy();
	}
	
	
	
	/** register and subcribe if possible */
	public void registerToGCMAndSubcribeIfPossible() {
		// Without network or user consent nothing happens and no broadcast is sent. Registering
		// with GCM only starts the process; the subscribe follows from the broadcast handled by
		// onCreate's receiver.
		if (NetStateUtils.isConnected(PushService.this) == false || isPushAccepted() == false) {
			return;
		} else {
			if (isPushCompliant() == false) {
				// Tells the UI that GCM cannot work with this device or manifest.
				sendBroadcast(new Intent().setAction(PUSHSERVICE_BROADCAST_ON_NOT_SUPPORTED));
			} else {
				GCMRegistrar.register(PushService.this, _projectId);
			}
		}
	}
	
	/** unregister */
	public void unregisterToGCMAndUnsubcribeToServer() {
		// Only asks GCM to unregister; the server unsubscribe happens when the resulting broadcast
		// reaches the receiver.
		if (isPushCompliant() && NetStateUtils.isConnected(PushService.this)) {
			GCMRegistrar.unregister(PushService.this);
		}
	}
	

	
	/** cps parameters */
	public void setWebServiceURL(String url) {
		_webServiceURL = url;
	}

	public void setProjectId(String projectId) {
		_projectId = projectId;
	}

	public Parameter getParameter() {
		return _parameter;
	}

	/** tags */
	public void setTags(Tags tags) {
		// Saves the new tags to file and puts them into the shared parameter so the next request
		// carries them.
		_tags = tags;
		_tags.saveTags(PushService.this);
		_parameter.setTags(tags);
	}
	
	public Tags getTags() {
		return _tags;
	}

	/** status */
	public enum Status {
		UNKNOWN, SUBCRIBED, NOT_SUBCRIBED;
	}
	
	/**
	 * Listeners receive only the action and must call getStatus to read the new value.
	 */
	private void setStatusAndSendBroadcast(Status status) {
		_status = status;
		sendBroadcast(new Intent().setAction(PUSHSERVICE_BROADCAST_ON_STATUS_CHANGED));
	}
	
	public Status getStatus() {
		return _status;
	}
	
	/*************************************************************************************************************************
	 *
	 * UI
	 * 
	 *************************************************************************************************************************/
	
	/** setup notification access */
	public void setupNotifications(int messageDialog, Context context) {
		// Shows the dialog at most once. The flag key is written as soon as the dialog appears,
		// and shouldAskForNotificationSubscribtion only checks whether that key exists. If the
		// user closes the dialog without choosing, consent stays false and the dialog is not shown
		// again.
		if (isPushCompliant() == false || NetStateUtils.isConnected(context) == false) {
			return;
		}
		if (isPushAccepted()) {
			try {
				registerToGCMAndSubcribeIfPossible();
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else if (shouldAskForNotificationSubscribtion()) {
			// messageDialog is a string resource id used for the dialog text.
			new AlertDialog.Builder(context).setMessage(messageDialog)
					.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int whichButton) {
							setPushAccepted(true);
							try {
								registerToGCMAndSubcribeIfPossible();
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					}).setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int whichButton) {
							setPushAccepted(false);
						}
					}).show();
			// Written as soon as the dialog is shown, before any answer is given.
			SharedPreferences.Editor editor = Prefs.get(context).edit();
			editor.putBoolean(SHOULD_ASK_USER_FOR_NOTIF, false);
			editor.commit();
		}
	}
	
	
	
	/** call for subcribing to the server */
	public void subcribeImmediately() throws Exception {
		// Three outcomes. Without consent it does nothing. With no GCM registration yet it starts
		// one, and the subscribe then comes back through the register broadcast. Otherwise, when
		// GCM works and the network is up, the subscribe request runs off the main thread.
		if (isPushAccepted() == false) {
			return;
		} else if (GCMRegistrar.getRegistrationId(PushService.this) == null || GCMRegistrar.getRegistrationId(PushService.this).equals("")) {
			registerToGCMAndSubcribeIfPossible();
		} else if (isPushCompliant() == false || NetStateUtils.isConnected(PushService.this) == false) {
			return;
		} else {
			new AsyncTask<Void, Void, Void>() {
				@Override
				protected Void doInBackground(Void... params) {
					// Read again in the background, since the registration may be cleared between
					// scheduling and running.
					String registration = GCMRegistrar.getRegistrationId(PushService.this);
					if (registration == null || registration.equals("")) {
						return null;
					}
					try {
						CpsRequest request = new SubcribeRequest(_webServiceURL);
						// Sets the token on the shared parameter itself, so it stays set for later
						// requests.
						_parameter.setDeviceToken(registration);
						request.setupWithParameter(_parameter);
						sendRequest(request);
					} catch (Exception e) {
						e.printStackTrace();
					}
					return null;
				}
			}.execute(null, null, null);
		}
	}

	/**
	 * Allows at most one subscription per stored interval. Example: a last success at 1,000,000 ms
	 * and now 1,600,000 ms gives 600 s elapsed; with the default 7200 s interval the subscribe is
	 * dropped, and a broadcast reports the three values instead.
	 */
	private void subcribeIfPossible() throws Exception {

		if (isPushAccepted() == false) {
			return;
		}
		if (_projectId == null) {
			throw new Exception("the projectId must be specified , it is in the url's project accessible from the google api console");
		}
		/*
		 * avoid overflowing the server with registration requests
		 */
		SharedPreferences sp = Prefs.get(PushService.this);
		long lastRegister = sp.getLong(LAST_REGISTER_TIME, 0);
		// Math.abs keeps the elapsed time positive if the clock was set back; the cast to int
		// applies to the value in seconds.
		int elapsedTimeInSec = (int) (Math.abs((new Date().getTime()) - lastRegister) / 1000);

		int intervalMin = getSubcribingMinimumIntervalInSec(PushService.this); // default

		// A lastRegister of 0 means no successful subscribe is recorded, either never or removed
		// by an unsubscribe, so the request goes ahead.
		if (lastRegister > 0 && elapsedTimeInSec < intervalMin) {
			Log.i(TAG, "Discarding register since register delay is not elapsed");
			Intent intent = new Intent();
			intent.putExtra(TIME_ELAPSED_IN_SEC_KEY, elapsedTimeInSec);
			intent.putExtra(LAST_TIME_SUBCRIBER_WITH_SUCCESS_KEY, lastRegister);
			intent.putExtra(MINIUM_INTERVAL_IN_SEC_KEY, intervalMin);
			intent.setAction(PUSHSERVICE_BROADCAST_NOT_SUBCRIBE_BECAUSE_IN_MINIMUM_INTERVAL);
			sendBroadcast(intent);
		} else {
			// A longer interval set for an app opened by push lasts only until this point.
			PushService.resetSubcribingMinimumIntervalInSec(PushService.this);
			subcribeImmediately();
		}
	}
	
	
	/*************************************************************************************************************************
	 * 
	 * private
	 * 
	 *************************************************************************************************************************/
	private boolean isPushCompliant() {

		boolean isPush = false;
		try {
			// Either check throws when GCM is unavailable or the manifest is incomplete; both
			// cases are reported as false rather than rethrown.
			GCMRegistrar.checkDevice(PushService.this);
			GCMRegistrar.checkManifest(PushService.this);
			isPush = true;
		} catch (UnsupportedOperationException e) {
			Log.i(TAG, "Device not support GCM :" + e);
		} catch (IllegalStateException e) {
			Log.i(TAG, "Device not support GCM : " + e);
		}

		return isPush;
	}

	private void unsubcribeToServer(Context context) {

		if (NetStateUtils.isConnected(PushService.this) == false) {
			return;
		}
		new AsyncTask<Void, Void, Void>() {
			@Override
			protected Void doInBackground(Void... params) {
				try {
					CpsRequest request = new UnsubcribeRequest(_webServiceURL);

					// Works on a clone with token and tags cleared, so the shared parameter keeps
					// them for a later subscribe.
					Parameter parameter = _parameter.clone();
					parameter.setDeviceToken(null);
					parameter.setTags(null);
					request.setupWithParameter(parameter);
					sendRequest(request);
				} catch (Exception e) {
					e.printStackTrace();
				}
				return null;
			}
		}.execute(null, null, null);
	}
	
	private void parseUnregisterResponse(Context context, JSONObject json, Bundle responseBundle) {

		JsonResponseParser.parseUnsubscribe(context, json, responseBundle);

	}

	/**
	 * Runs on a background thread. The UI broadcast always carries the method name and is sent
	 * whether or not the request was prepared. hasCpsResponded is false when preparation fails or
	 * no response arrives, true after a normal finish, and absent after an error.
	 */
	private void sendRequest(CpsRequest request) throws Exception {

		if (_webServiceURL == null) {
			throw new Exception("the variable webServiceURL is null");
		}

		boolean isPrepared = request.prepare();

		if (Constants.IS_DEBUG_LIB) {
			Log.i(TAG, "isPrepared = " + isPrepared);
		}

		Bundle bundleToUI = new Bundle();
		bundleToUI.putString("method", request.getMethod());

		if (isPrepared) {
			doResquestAndParseResponse(request, bundleToUI);
		} else {
			bundleToUI.putBoolean("hasCpsResponded", false);
		}
		
		// Receivers must listen for the package name followed directly by updateUi.
		Intent intent = new Intent(getPackageName() + "updateUi");
		intent.putExtras(bundleToUI);
		sendBroadcast(intent);
	}

	private void doResquestAndParseResponse(CpsRequest request, Bundle bundle) {
	
		// The state is read right after start(); the switch treats any state other than the two
		// finished ones as no response.
		request.start();

		RequestState state = request.getState();

		switch (state) {

		case FINISHED_NORMALY:

			JSONObject jsonO = request.getResponseObject();

			if (Constants.IS_DEBUG_LIB) {
				Log.i(TAG, " Response received : " + jsonO);
			}

			// The parser is chosen by the request's method name and may add its own entries to the
			// UI bundle.
			ResponseParser.valueOf(request.getMethod()).parseResponse(this, jsonO, bundle);
			bundle.putBoolean("hasCpsResponded", true);

			/* read register id to persist it */
			if (request.getMethod().equalsIgnoreCase("subscribe")) {
				SharedPreferences sharedPref = Prefs.get(PushService.this);
				SharedPreferences.Editor editor = sharedPref.edit();
				editor.putString(Constants.DEVICE_REGISTRATION_ID, GCMRegistrar.getRegistrationId(PushService.this));
				editor.commit();
			} else if (request.getMethod().equalsIgnoreCase("unsubscribe")) {
				SharedPreferences sharedPref = Prefs.get(PushService.this);
				SharedPreferences.Editor editor = sharedPref.edit();
				editor.remove(Constants.DEVICE_REGISTRATION_ID);
				editor.commit();
			}

			// Recording the success time starts the minimum interval. Removing it on unsubscribe
			// lets the next subscribe go ahead at once.
			if (request.getMethod().equals("subscribe")) {
				SharedPreferences.Editor editor = Prefs.get(PushService.this).edit();
				editor.putLong(LAST_REGISTER_TIME, (new Date()).getTime());
				editor.commit();
				
				setStatusAndSendBroadcast(Status.SUBCRIBED);
				
			} else if(request.getMethod().equals("unsubscribe")) {
				SharedPreferences.Editor editor = Prefs.get(PushService.this).edit();
				editor.remove(LAST_REGISTER_TIME);
				editor.commit();
				
				setStatusAndSendBroadcast(Status.NOT_SUBCRIBED);
			}
			
			sendBroadcast(new Intent().setAction(PUSHSERVICE_BROADCAST_ON_REQUEST_FINISH_SUCCESS));
			break;

		case FINISHED_BY_ERROR:

			if (Constants.IS_DEBUG_LIB) {
				Log.i(TAG, " Error received");
			}

			// The error and no-response cases leave status and preferences unchanged.
			sendBroadcast(new Intent().setAction(PUSHSERVICE_BROADCAST_ON_REQUEST_FINISH_ERROR));
			
			break;

		default:
		
			bundle.putBoolean("hasCpsResponded", false);

			Log.i(TAG, "No Response");

			sendBroadcast(new Intent().setAction(PUSHSERVICE_BROADCAST_ON_REQUEST_FINISH_ERROR));
			
			break;
		}
	}
	
	/**
	 * Returns true only while the key has never been written.
	 */
	private Boolean shouldAskForNotificationSubscribtion() {
		SharedPreferences settings = Prefs.get(PushService.this);
		return settings.contains(SHOULD_ASK_USER_FOR_NOTIF) == false;
	}
	
	
	/** access to boolean if user accept notification */
	public void setPushAccepted(boolean hasAccepted) {
		SharedPreferences.Editor editor = Prefs.get(PushService.this).edit();
		editor.putBoolean(IS_PUSH_ACCEPTED, hasAccepted);
		editor.commit();
	}
	
	private boolean isPushAccepted() {
		SharedPreferences settings = Prefs.get(PushService.this);
		return settings.getBoolean(IS_PUSH_ACCEPTED, false);
	}
	
	
	/** access to subcribe min interval */
	public static void resetSubcribingMinimumIntervalInSec(Context context) {
		SharedPreferences.Editor editor = Prefs.get(context).edit();
		editor.putInt(SUBCRIBING_MIN_INTERVAL_KEY, PushService.DEFAULT_SUBCRIBER_MINIMUM_INTERVAL_IN_SEC);
		editor.commit();
	}
	
	public static void setWhenAppOpenedSubcribingMinimumIntervalInSec(Context context) {
		SharedPreferences.Editor editor = Prefs.get(context).edit();
		editor.putInt(SUBCRIBING_MIN_INTERVAL_KEY, PushService.WHEN_APP_OPENED_BY_PUSH_SUBCRIBING_MINIMUM_INTERVAL_IN_SEC);
		editor.commit();
	}

	public static int getSubcribingMinimumIntervalInSec(Context context) {
		return Prefs.get(context).getInt(SUBCRIBING_MIN_INTERVAL_KEY, DEFAULT_SUBCRIBER_MINIMUM_INTERVAL_IN_SEC);
	}
	
	
	/*************************************************************************************************************************
	 * 
	 * broadcast
	 * 
	 *************************************************************************************************************************/
	public static final String	PUSHSERVICE_BROADCAST_ON_STATUS_CHANGED							= PushService.class.getName()+ "PUSHSERVICE_BROADCAST_ON_STATUS_CHANGED";
	/**
	 * These actions are prefixed with the full class name. Each is sent without extras except the
	 * minimum-interval one.
	 */
	public static final String	PUSHSERVICE_BROADCAST_ON_NOT_SUPPORTED							= PushService.class.getName()+ "PUSHSERVICE_BROADCAST_ON_NOT_SUPPORTED";
	public static final String	PUSHSERVICE_BROADCAST_NOT_SUBCRIBE_BECAUSE_IN_MINIMUM_INTERVAL	= PushService.class.getName()+ "PUSHSERVICE_BROADCAST_NOT_SUBCRIBE_BECAUSE_IN_MINIMUM_INTERVAL";
	public static final String	PUSHSERVICE_BROADCAST_ON_REQUEST_FINISH_SUCCESS					= PushService.class.getName()+ "PUSHSERVICE_BROADCAST_ON_REQUEST_FINISH_SUCCESS";
	public static final String	PUSHSERVICE_BROADCAST_ON_REQUEST_FINISH_ERROR					= PushService.class.getName()+ "PUSHSERVICE_BROADCAST_ON_REQUEST_FINISH_ERROR";



	/*************************************************************************************************************************
	 * 
	 * service binder
	 * 
	 *************************************************************************************************************************/

	// Binder given to clients
	private final IBinder mBinder = new PushBinder();

	@Override
	public IBinder onBind(Intent intent) {
		// Every client gets the same binder, and getService returns this instance, so all bound
		// callers share one service state.
		return mBinder;
	}

	// This is the object that receives interactions from clients.
	public class PushBinder extends Binder {
		public PushService getService() {
			return PushService.this;
		}
	}

	

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		Log.i("LocalService", "Received start id " + startId + ": " + intent);
		// START_STICKY asks the system to recreate the service if it is killed; the intent is only
		// logged.
		return START_STICKY;
	}
	
}

/*
 * Parses JSON-RPC 2.0 replies for three remote methods, subscribe, unsubscribe and history, each
 * as an enum constant writing into a Bundle the caller supplies. Each constant's parseResponse
 * skips a null response and stores the reply id in shared preferences through parseHeaders. It
 * then calls its own parseResult when "result" is present, or the shared parseError when "error"
 * is present; "result" wins if both appear. JSONException is caught inside parseResponse and only
 * logged when Constants.IS_DEBUG_LIB is set, so a bad reply can leave some keys written and others
 * missing.
 */
package com.dranelor.gcm.parser;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import com.dranelor.gcm.utils.Constants;
import com.dranelor.gcm.utils.CpsNotification;
import com.dranelor.gcm.utils.Prefs;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/*
 * ResponseParser
 * 
 * Parses the response from CPS for each method used
 * 
 */

public enum ResponseParser {

	/* Here are the implemented methods */

	// SUBSCRIBE method parser
	subscribe("subscribe") {
		
		// Header parsing comes first and swallows its own failures, so the body is parsed even
		// when the id could not be stored.
		public void parseResponse(final Context context, JSONObject response,
				Bundle extras) {
			if (response != null) {
				parseHeaders(context, response);
				try {
					if (response.has("result")) { // this is the case of a
													// succesful response
						parseResult(response, extras);
						// parseResult sets this flag before it reads anything, so it is false even
						// when parsing throws partway.
						extras.putBoolean("gotErrorFromCps", false);
					} else if (response.has("error")) { // this is the case of a
														// failure response
						parseError(response, extras);
						extras.putBoolean("gotErrorFromCps", true);
					} else {
						if (Constants.IS_DEBUG_LIB) {
							Log.d(TAG,
									"Error in parsing JSON : no result part and no error part");
						}
					}

				} catch (JSONException e) {
					if (Constants.IS_DEBUG_LIB) {
						Log.d(TAG, "Error in parsing JSON ");
					}
					if (Constants.IS_DEBUG_LIB) {
						Log.d(TAG, "Message : " + e.getMessage());
					}
				}
			}
		}
		
		// The parameter is the whole reply, not the result object. Both result.last and
		// result.tags are required.
		protected void parseResult(JSONObject result, Bundle extras)
				throws JSONException {

			extras.putBoolean("gotErrorFromCps", false); // no error in
															// this case

			JSONObject obj = result.getJSONObject("result");
			int last = obj.getInt("last");

			JSONArray tags = obj.getJSONArray("tags");

			if (Constants.IS_DEBUG_LIB) {
				Log.i(TAG, "Result parsed");
			}
			if (Constants.IS_DEBUG_LIB) {
				Log.i(TAG, "last:" + last);
			}
			if (Constants.IS_DEBUG_LIB) {
				Log.i(TAG, "tags:" + tags.toString());
			}

			extras.putInt("last", last);
			// A Bundle cannot hold a JSONArray, so the tags are copied into a String[]; an empty
			// array yields an empty String[]. If reading any entry throws, "last" is already in
			// the Bundle but "tags" is not.
			String[] tagsAsArray = new String[tags.length()];
			for (int i = 0; i < tags.length(); i++) {
				tagsAsArray[i] = tags.getString(i);
			}
			extras.putStringArray("tags", tagsAsArray);

		}
	},

	// UNSUBSCRIBE method parser
	unsubscribe("unsubscribe") {

		public void parseResponse(final Context context, JSONObject response,
				Bundle extras) {
			if (response != null) {
				parseHeaders(context, response);
				try {
					// This dispatcher writes no flag itself, so a reply with neither member leaves
					// the "gotErrorFromCps" key absent.
					if (response.has("result")) { // this is the case of a
													// succesful response
						parseResult(response, extras);
					} else if (response.has("error")) { // this is the case of a
														// failure response
						parseError(response, extras);
					} else {
						if (Constants.IS_DEBUG_LIB) {
							Log.d(TAG,
									"Error in parsing JSON : no result part and no error part");
						}
					}

				} catch (JSONException e) {
					if (Constants.IS_DEBUG_LIB) {
						Log.d(TAG, "Error in parsing JSON ");
					}
					if (Constants.IS_DEBUG_LIB) {
						Log.d(TAG, "Message : " + e.getMessage());
					}
				}
			}
		}
		
		// Only checks that "result" is a JSON object; no fields are copied.
		protected void parseResult(JSONObject result, Bundle extras)
				throws JSONException {

			extras.putBoolean("gotErrorFromCps", false); // no error in
															// this case
			result.getJSONObject("result");

			if (Constants.IS_DEBUG_LIB) {
				Log.i(TAG, "Result parsed");
			}

		}
	},

	// HISTORY method parser
	history("history") {
		
		public void parseResponse(final Context context, JSONObject response, Bundle extras) {
			if (response != null) {
				parseHeaders(context, response);

				try {
					// The dispatch is the same as subscribe: success puts false, failure puts
					// true, and neither writes no flag.
					if (response.has("result")) { // this is the case of a
													// succesful response
						parseResult(response, extras);
						extras.putBoolean("gotErrorFromCps", false);
					} else if (response.has("error")) { // this is the case of a
														// failure response
						parseError(response, extras);
						extras.putBoolean("gotErrorFromCps", true);
					} else {
						if (Constants.IS_DEBUG_LIB) {
							Log.d(TAG,
									"Error in parsing JSON : no result part and no error part");
						}
					}

				} catch (JSONException e) {
					if (Constants.IS_DEBUG_LIB) {
						Log.d(TAG, "Error in parsing JSON ");
					}
					if (Constants.IS_DEBUG_LIB) {
						Log.d(TAG, "Message : " + e.getMessage());
					}
				}
			}
		}
		
		public void parseResult(JSONObject result, Bundle extras)
				throws JSONException {

			extras.putBoolean("gotErrorFromCps", false); // no error in
															// this case
			JSONObject obj = result.getJSONObject("result");
			int last = obj.getInt("last");

			JSONArray notifications = obj.getJSONArray("notifications");

			final int nbNotifs = notifications.length();
			// With zero notifications no "notifications" key is put, so callers must treat a
			// missing key as an empty list.
			if (nbNotifs > 0) {
				CpsNotification[] arrayNotifications = new CpsNotification[nbNotifs];
				for (int i = 0; i < nbNotifs; i++) {
					JSONObject notification = notifications.getJSONObject(i);
					// "id" is the only required notification field. If it is missing, the whole
					// method throws, so neither "notifications" nor "last" is put.
					int id = notification.getInt("id");
					String message = "";
					if (notification.has("message")) {
						message = notification.getString("message");
					}
					// badge is read as a string and then parsed. For example "3" gives 3, while ""
					// or "abc" stays 0. Other optional fields default to "".
					int badge = 0;
					if (notification.has("badge")) {
						String temp = notification.getString("badge");
						if (temp != null && !temp.equals("")) {
							try {
								badge = Integer.parseInt(temp);
							} catch (Exception e) {
								badge = 0;
							}
						}
					}
					String sound = "";
					if (notification.has("sound")) {
						sound = notification.getString("sound");
					}
					String timestamp = "";
					if (notification.has("timestamp")) {
						timestamp = notification.getString("timestamp");
					}

					// putParcelableArray requires CpsNotification to be Parcelable.
					arrayNotifications[i] = new CpsNotification();
					arrayNotifications[i].setId(id);
					arrayNotifications[i].setMessage(message);
					arrayNotifications[i].setBadge(badge);
					arrayNotifications[i].setSound(sound);
					arrayNotifications[i].setTimeStamp(timestamp);
				}

				extras.putParcelableArray("notifications",
						arrayNotifications);
			}

			if (Constants.IS_DEBUG_LIB) {
				Log.i(TAG, "Result parsed");
			}
			if (Constants.IS_DEBUG_LIB) {
				Log.i(TAG, "last:" + last);
			}
			if (Constants.IS_DEBUG_LIB) {
				Log.i(TAG, "tags:" + notifications.toString());
			}

			// "last" is put only after every notification has been read, so a failure on any entry
			// leaves it out.
			extras.putInt("last", last);
		}
	};

	private static final String TAG = ResponseParser.class.getSimpleName();

	private String methodName;

	/**
	 * Stores the method string, which matches each constant's name.
	 */
	private ResponseParser(String name) {
		methodName = name;
	}

	/* CPS Response parsing */
	public abstract void parseResponse(Context context,
			JSONObject response, Bundle extras);

	// mother class error parser
	protected void parseError(JSONObject response, Bundle extras)
			throws JSONException {

		// The flag is set before the fields are read, so an error object missing code, message or
		// data still leaves the flag true with the field keys absent.
		extras.putBoolean("gotErrorFromCps", true); // we have an
													// error in
													// this case
		JSONObject error = response.getJSONObject("error");
		int code = error.getInt("code");
		String message = error.getString("message");
		String data = error.getString("data");

		if (Constants.IS_DEBUG_LIB) {
			Log.i(TAG, "Error parsed");
		}
		if (Constants.IS_DEBUG_LIB) {
			Log.i(TAG, "code:" + code);
		}
		if (Constants.IS_DEBUG_LIB) {
			Log.i(TAG, "message:" + message);
		}
		if (Constants.IS_DEBUG_LIB) {
			Log.i(TAG, "data:" + data);
		}

		extras.putInt("code", code);
		extras.putString("message", message);
		extras.putString("data", data);
	}

	/* methods to be implemented by every successor class */
	protected abstract void parseResult(JSONObject result, Bundle extras)
			throws JSONException;

	// JSON RPC 2.0 HEADERS
	private static void parseHeaders(final Context context, JSONObject response) {
		// Static and shared by all three constants, and it catches its own exception so
		// parseResponse always goes on to the body.
		try {
			String jsonrpc = response.getString("jsonrpc");
			int id = response.getInt("id");

			if (Constants.IS_DEBUG_LIB) {
				Log.i(TAG, "Header parsed");
			}
			if (Constants.IS_DEBUG_LIB) {
				Log.i(TAG, "jsonrpc:" + jsonrpc);
			}
			if (Constants.IS_DEBUG_LIB) {
				Log.i(TAG, "id:" + id);
			}

			// Save the id returned in the response
			SharedPreferences.Editor prefsEditor = Prefs.get(context).edit();
			// Each reply overwrites the stored id. When "id" is missing, the getInt above throws
			// and the previous value stays.
			prefsEditor.putInt("idInRequest", id);
			prefsEditor.commit();
		} catch (JSONException e) {
			if (Constants.IS_DEBUG_LIB) {
				Log.d(TAG, "Error in parsing JSON : no header");
			}
			if (Constants.IS_DEBUG_LIB) {
				Log.d(TAG, "Message : " + e.getMessage());
			}
		}
	}
}

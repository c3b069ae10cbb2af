/*
 * Turns a JSON-RPC 2.0 reply to a subscribe or unsubscribe call into values in a Bundle that the
 * caller supplies. Each public entry point ignores a null response. Otherwise it reads the header
 * and stores the reply id in shared preferences under "idInRequest". It then looks for a "result"
 * or "error" member and copies its fields into the Bundle, along with a "gotErrorFromCps" flag.
 * JSONException is caught and only logged when Constants.IS_DEBUG_LIB is set, so a malformed reply
 * can leave the Bundle partly filled instead of failing the call.
 */
package com.dranelor.gcm.parser;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import com.dranelor.gcm.utils.Constants;
import com.dranelor.gcm.utils.Prefs;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/*
 * JsonResponseParser
 * 
 * Parses the response from CPS for each method used
 * 
 */

public class JsonResponseParser {

	private final static String TAG = JsonResponseParser.class.getSimpleName();

	/* Here are the implemented methods */

	// SUBSCRIBE method parser

	public static void parseSubscribe(final Context context, JSONObject response,
			Bundle extras) {
		// A null response leaves extras untouched. parseHeaders catches its own exception, so the
		// data fields are still parsed when the header is missing or bad.
		if (response != null) {
			parseHeaders(context, response);
			parseSubscribeDataFields(response, extras);

		}
	}

	// UNSUBSCRIBE method parser
	public static void parseUnsubscribe(final Context context,
			JSONObject response, Bundle extras) {
		if (response != null) {
			parseHeaders(context, response);
			parseUnsubscribeDataFields(response, extras);

		}
	}

	/* CPS Response parsing */

	// JSON RPC 2.0 HEADERS
	private static void parseHeaders(final Context context, JSONObject response) {
		try {
			// getString and getInt throw when a key is absent or not convertible, which skips the
			// preferences write below; jsonrpc is only read for logging.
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
			prefsEditor.putInt("idInRequest", id);
			// commit writes synchronously and returns whether it succeeded, and that result is
			// ignored here.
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

	// PARSING RESULT/ERROR for SUBSCRIBE
	private static void parseSubscribeDataFields(JSONObject response,
			Bundle extras) {

		try {
			// "result" is checked before "error", so a reply that carries both is treated as a
			// success.
			if (response.has("result")) { // this is the case of a succesful
											// response
				parseSubscribeResult(response, extras);
				// parseSubscribeResult already set this flag to false before reading anything, so
				// the flag is false even when that call throws partway.
				extras.putBoolean("gotErrorFromCps", false);
			} else if (response.has("error")) { // this is the case of a failure
												// response
				parseSubscribeError(response, extras);
				extras.putBoolean("gotErrorFromCps", true);
			} else {
				// With neither member present no flag is written, so callers find no
				// "gotErrorFromCps" key at all.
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

	// PARSING RESULT for SUBSCRIBE
	private static void parseSubscribeResult(JSONObject response, Bundle extras)
			throws JSONException {

		extras.putBoolean("gotErrorFromCps", false); // no error in
														// this case

		JSONObject result = response.getJSONObject("result");
		// "tags" is required. If it is missing the call throws and "last" is never put, although
		// the flag was already set to false.
		int last = result.getInt("last");

		JSONArray tags = result.getJSONArray("tags");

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

	}

	private static void parseSubscribeError(JSONObject response, Bundle extras)
			throws JSONException {

		extras.putBoolean("gotErrorFromCps", true); // we have an
													// error in
													// this case
		JSONObject error = response.getJSONObject("error");
		int code = error.getInt("code");
		String message = error.getString("message");
		// All three error fields are required. A missing "data" throws, so the Bundle gets the
		// true flag but none of code, message or data.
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

	// PARSING RESULT/ERROR for UNSUBSCRIBE
	private static void parseUnsubscribeDataFields(JSONObject response,
			Bundle extras) {

		try {

			// Unlike the subscribe path, this dispatcher writes no flag itself and relies on the
			// callee to set it.
			if (response.has("result")) { // this is the case of a succesful
											// response
				parseUnsubscribeResult(response, extras);
			} else if (response.has("error")) { // this is the case of a failure
												// response
				parseUnsubscribeError(response, extras);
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

	/**
	 * Only checks that "result" holds a JSON object; if it does not, the call throws after the
	 * flag has already been set to false.
	 */
	private static void parseUnsubscribeResult(JSONObject response, Bundle extras)
			throws JSONException {

		extras.putBoolean("gotErrorFromCps", false); // no error in
														// this case

		response.getJSONObject("result");

		if (Constants.IS_DEBUG_LIB) {
			Log.i(TAG, "Result parsed");
		}

	}

	private static void parseUnsubscribeError(JSONObject response, Bundle extras)
			throws JSONException {

		// Delegating keeps the error keys and the true flag identical to the subscribe case.
		parseSubscribeError(response, extras);
	}

}

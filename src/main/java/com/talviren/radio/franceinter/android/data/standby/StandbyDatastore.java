/*
 * Keeps a standby on/off flag and a standby time in milliseconds in preferences under two fixed
 * keys. It holds no state besides the preferences wrapper, so every getter reads the stored value
 * afresh.
 */
package com.talviren.radio.franceinter.android.data.standby;

import com.talviren.radio.franceinter.android.data.access.local.SharedPreferencesManager;

/**
 * Datastore for standby
 */
public class StandbyDatastore {

	private static final String LOG_TAG = "StandbyDatastore";
	/**
	 * Renaming either key string would leave values already saved under the old name unread.
	 */
	public static final String STANDBY_ACTIVATED_KEY = "STANDBY_ACTIVATED_KEY";
	public static final String STANDBY_TIME_KEY = "STANDBY_TIME_KEY";

	private final SharedPreferencesManager sharedPreferencesManager;

	public StandbyDatastore(final SharedPreferencesManager sharedPreferencesManager) {
		this.sharedPreferencesManager = sharedPreferencesManager;
	}

	public boolean getStandbyActivated() {
		return sharedPreferencesManager.getBoolean(STANDBY_ACTIVATED_KEY);
	}

	public long getStandbyTimeMillis() {
		// 0 is passed as the default used when no time has been stored.
		return sharedPreferencesManager.getLong(STANDBY_TIME_KEY, 0);
	}

	public void setStandbyActivated(final boolean standbyActivated) {
		sharedPreferencesManager.storeBoolean(STANDBY_ACTIVATED_KEY, standbyActivated);
	}

	public void setStandbyTime(final long standbyTimeMillis) {
		sharedPreferencesManager.storeLong(STANDBY_TIME_KEY, standbyTimeMillis);
	}

}

/*
 * Reads a saved audio quality from preferences as an enum ordinal, falling back to the ordinal of
 * a given default quality.
 */
package com.talviren.radio.franceinter.android.data.setting.utils;

import com.talviren.android.cruiserapi.publicapi.utils.StationStreamUtils;
import com.talviren.radio.franceinter.android.data.access.local.DefaultSharedPreferencesManager;

/**
 * Setting utils
 */
public abstract class SettingUtils {

	public static int getSavedOrdinalForQuality(final DefaultSharedPreferencesManager sharedPreferencesManager, final String prefId,
			final StationStreamUtils.AudioQuality defaultAudioQuality) {
		final String s = sharedPreferencesManager.getString(prefId, null);
		// A stored string is parsed as it stands; one that is not a whole number makes
		// Integer.parseInt throw NumberFormatException.
		return s == null ? defaultAudioQuality.ordinal() : Integer.parseInt(s);
	}
}

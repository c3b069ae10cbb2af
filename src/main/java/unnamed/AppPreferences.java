/*
 * Wraps one private SharedPreferences file opened in the constructor. Every getter reads it with a
 * fixed default, and every setter writes through apply(), which updates the in-memory values at
 * once and saves to disk in the background. Counters, dates and status values are kept as strings,
 * so callers convert them themselves, and an empty string marks a value never written.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

/**
 * The user's settings of the news program, kept in one preferences file: audio quality, alert
 * mode, text size, user details, launch counters and the last synchronisation date.
 */
public class AppPreferences {

    /**
     * Renaming the file or any key below leaves the values saved under the old name unread, and
     * the getters fall back to their defaults.
     */
    private static final String FILE = "talviren_info_preferences";

    private static final String HD = "hd";
    private static final String ALERT_MODE = "alert_mode";
    private static final String TEXT_SIZE = "text_size";
    private static final String USER_NAME = "user_name";
    private static final String USER_EMAIL = "user_email";
    private static final String USER_TWITTER = "user_twitter";
    private static final String LAST_SYNC = "last_sync";
    private static final String LAUNCH_COUNT = "launch_count";
    private static final String LAUNCH_CONFIG = "launch_config";
    private static final String TUTORIAL_STATUS = "tutorial_status";
    private static final String VERSION = "version";
    private static final String LIVE_UNAVAILABLE = "live_unavailable";

    /** Text size, in sp, until the user picks one. */
    public static final int DEFAULT_TEXT_SIZE = 16;

    /** Alert mode (1 to 4) until the user picks one: all alerts. */
    public static final int DEFAULT_ALERT_MODE = 1;

    private final SharedPreferences preferences;

    public AppPreferences(Context context) {
        preferences = context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    /**
     * Shared by the string setters. A null value removes the key, so the getter returns its
     * default again.
     */
    private void put(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public boolean isHighQuality() {
        // The boolean, int and string getters must match how the key was written; reading a key
        // stored with another type throws ClassCastException.
        return preferences.getBoolean(HD, false);
    }

    public void setHighQuality(boolean hd) {
        preferences.edit().putBoolean(HD, hd).apply();
    }

    public int getAlertMode() {
        // Stays at 1 until setAlertMode has run. The range 1 to 4 is not checked, so any int that
        // is set is returned as is.
        return preferences.getInt(ALERT_MODE, DEFAULT_ALERT_MODE);
    }

    public void setAlertMode(int mode) {
        preferences.edit().putInt(ALERT_MODE, mode).apply();
    }

    public int getTextSize() {
        return preferences.getInt(TEXT_SIZE, DEFAULT_TEXT_SIZE);
    }

    public void setTextSize(int size) {
        preferences.edit().putInt(TEXT_SIZE, size).apply();
    }

    /** The user's name, e-mail and twitter account, under user_name, user_email, user_twitter. */
    public Map<String, String> getUserInfo() {
        // A new map on every call, keyed by the preference key names; a detail never saved maps to
        // an empty string, not null.
        Map<String, String> info = new HashMap<String, String>();
        info.put(USER_NAME, preferences.getString(USER_NAME, ""));
        info.put(USER_EMAIL, preferences.getString(USER_EMAIL, ""));
        info.put(USER_TWITTER, preferences.getString(USER_TWITTER, ""));
        return info;
    }

    public void saveUserInfo(String name, String email, String twitter) {
        // One editor for the three values, so they are saved together in a single apply.
        preferences.edit().putString(USER_NAME, name).putString(USER_EMAIL, email)
                .putString(USER_TWITTER, twitter).apply();
    }

    /** The formatted date of the last synchronisation, "" before the first one. */
    public String getLastSyncDate() {
        return preferences.getString(LAST_SYNC, "");
    }

    public void setLastSyncDate(String date) {
        put(LAST_SYNC, date);
    }

    /** The number of launches as text, "" before the first launch. */
    public String getLaunchCount() {
        // Kept as text, so counting up means parsing it and saving the new number back, and an
        // empty string needs its own case before parsing.
        return preferences.getString(LAUNCH_COUNT, "");
    }

    public void setLaunchCount(String count) {
        put(LAUNCH_COUNT, count);
    }

    /** The saved launch configuration ("configured"), "" until the launch setup has been done. */
    public String getLaunchConfig() {
        return preferences.getString(LAUNCH_CONFIG, "");
    }

    /** Saves the launch configuration ("configured", once the launch setup is skipped or done). */
    public void setLaunchConfig(String config) {
        put(LAUNCH_CONFIG, config);
    }

    /** "" until the tutorial has been seen. */
    public String getTutorialStatus() {
        return preferences.getString(TUTORIAL_STATUS, "");
    }

    public void setTutorialStatus(String status) {
        put(TUTORIAL_STATUS, status);
    }

    /** The version name seen at the last launch, "" before the first launch. */
    public String getVersion() {
        return preferences.getString(VERSION, "");
    }

    public void setVersion(String version) {
        put(VERSION, version);
    }

    /** Remembers that the live stream address was missing and the default one was used. */
    public void setLiveUnavailable(boolean unavailable) {
        preferences.edit().putBoolean(LIVE_UNAVAILABLE, unavailable).apply();
    }
}

package unnamed;

import android.content.Context;

/**
 * Hands the tablet menu the user's settings.
 */
public final class SettingsAccess {

    private SettingsAccess() {
    }

    public static AppPreferences get(Context context) {
        return new AppPreferences(context);
    }
}

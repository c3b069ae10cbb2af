package unnamed;

import android.content.Context;

/**
 * The user's settings as the tablet menu holds them: the application preferences under the
 * type that menu names.
 */
public abstract class SettingsAccess {

    public static SettingsAccess get(Context context) {
        return new AppPreferences(context);
    }
}

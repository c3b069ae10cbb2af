/*
 * Decides whether the app is in the foreground by counting activities started but not yet stopped,
 * and calls a ForegroundListener on each switch between foreground and background. Every
 * onActivityStarted must be paired with an onActivityStopped. Listener exceptions are logged and
 * swallowed, so tracking continues.
 */
package com.talviren.radio.franceinter.android.ui.utils.ad;

import android.app.Activity;
import android.util.Log;

public class AdManager {
    public static final String LOG_TAG = "AdManager";
    private int stateCounter;
    /**
     * Starts false, so the very first start reports no foreground switch; only a start after a
     * reported background does.
     */
    private boolean wasInBackground;

    public boolean isBackground() {
        return stateCounter == 0;
    }

    public void onActivityStarted(final ForegroundListener foregroundListener) {
        stateCounter++;
        if (wasInBackground) {
            wasInBackground = false;
            Log.i(LOG_TAG, "went foreground");
            try {
                foregroundListener.onBecameForeground();
            } catch (Exception e) {
                Log.e(LOG_TAG, "Listener threw exception!", e);
            }
        } else {
            Log.d(LOG_TAG, "still foreground");
        }
    }

    public void onActivityStopped(final Activity activity, final ForegroundListener foregroundListener) {
        stateCounter--;
        // A stop during a configuration change such as rotation still lowers the count but reports
        // nothing, and the restarted activity raises it again (1, 0, 1 with no callback).
        if (!activity.isChangingConfigurations()) {
            if (isBackground()) {
                wasInBackground = true;
                Log.i(LOG_TAG, "went background");
                try {
                    foregroundListener.onBecameBackground();
                } catch (Exception e) {
                    Log.e(LOG_TAG, "Listener threw exception!", e);
                }
            } else {
                Log.d(LOG_TAG, "still foreground");
            }
        } else {
            Log.d(LOG_TAG, "isChangingConfigurations");
        }
    }

    public interface ForegroundListener {
        void onBecameForeground();

        void onBecameBackground();
    }

}

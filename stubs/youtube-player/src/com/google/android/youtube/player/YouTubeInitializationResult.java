/*
 * Stand-in for the YouTube Android Player API (not served by any registry): why a player could
 * not be initialized. The stand-in only ever reports SERVICE_MISSING, which no user action fixes.
 */
package com.google.android.youtube.player;

import android.app.Activity;
import android.app.Dialog;

/**
 * Holds only two of the real results; recoverability is fixed at false.
 */
public enum YouTubeInitializationResult {
    SUCCESS,
    SERVICE_MISSING;

    public boolean isUserRecoverableError() {
        return false;
    }

    /**
     * No recovery dialog exists without the YouTube service: always null.
     */
    public Dialog getErrorDialog(Activity activity, int requestCode) {
        return null;
    }
}

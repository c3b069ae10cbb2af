/*
 * Writes error messages to the Android log under the caller's tag, with no debug-mode check.
 */
package com.lanrovo.cmp.utils;

import android.util.Log;

/**
 * The consent library's log.
 */
public class DebugLog {
    public static void e(String tag, String message) {
        Log.e(tag, message);
    }
}

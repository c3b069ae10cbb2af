package com.talviren.radio.franceinter.android.utils;

import android.app.PendingIntent;
import android.os.Build;

public final class ExtensionsCompatKt {
    // Adds FLAG_IMMUTABLE to the given PendingIntent flags on API 23+, where the flag exists.
    public static final int getWithImmutableFlag(int flags) {
        // Below API 23 the flags come back unchanged; other bits are always kept.
        int result = flags;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            result = flags | PendingIntent.FLAG_IMMUTABLE;
        }

        return result;
    }
}

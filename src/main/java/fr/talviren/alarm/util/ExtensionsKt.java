/*
 * Adds PendingIntent's immutable flag to the given flags when the platform supports it.
 */
package fr.talviren.alarm.util;

import android.app.PendingIntent;
import android.os.Build;

public final class ExtensionsKt {

  public static final int getWithImmutableFlag(int flags) {
    int updatedFlags = flags;

    // Below API 23, the flags are returned unchanged.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      updatedFlags = flags | PendingIntent.FLAG_IMMUTABLE;
    }

    return updatedFlags;
  }
}

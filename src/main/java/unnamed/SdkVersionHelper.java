/*
 * Reads the running platform's API level anew on each call from Build.VERSION.SDK_INT, for callers
 * to compare with their threshold.
 */
package unnamed;

import android.os.Build;

/**
 * Tells the generated activities whether the platform is older than the one that handles the
 * back key by itself (API level 5): below it, the first back press calls onBackPressed.
 */
public final class SdkVersionHelper {

    private SdkVersionHelper() {
    }

    public static int getSdkInt() {
        return Build.VERSION.SDK_INT;
    }
}

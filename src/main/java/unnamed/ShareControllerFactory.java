/*
 * Returns a new, uninitialised ShareController on each call; callers must still call init.
 */
package unnamed;

import android.content.Context;

/**
 * Makes the share panel controller of a detail screen.
 */
public final class ShareControllerFactory {

    private ShareControllerFactory() {
    }

    public static ShareController create(Context context) {
        return new ShareController();
    }
}

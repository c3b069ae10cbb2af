/*
 * Opens the store app through the market scheme first, and falls back to the store's web address
 * when no installed app handles that scheme.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens the store page of an application, or its web page when no store app is installed.
 */
public final class UpdateLauncher {

    private UpdateLauncher() {
    }

    public static void launchUpdate(Context context, String applicationId) {
        try {
            // The id is appended unescaped, so it must be a plain package name.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + applicationId)));
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + applicationId)));
        }
    }
}

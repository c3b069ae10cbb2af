/*
 * Hands a link as plain text to one specific app through ACTION_SEND and reports whether the
 * hand-off happened.
 */
package fr.talviren.library.service.technique.partage;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

/**
 * Saves a link in the read-it-later app, by sharing it to that app.
 */
public class SauverSurPocketSTImpl {

    /** Package of the read-it-later app. */
    public static final String POCKET_PACKAGE = "com.ideashower.readitlater.pro";

    /** True when the link was handed to the app; false when the app is not installed. */
    public boolean save(Context context, String url) {
        // setPackage pins the intent to that one app, so no chooser appears. If the app is absent,
        // startActivity throws ActivityNotFoundException, which becomes false.
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain").setPackage(POCKET_PACKAGE)
                .putExtra(Intent.EXTRA_TEXT, url);
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}

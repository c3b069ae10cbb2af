/*
 * Sends a plain-text share intent through the system chooser.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

/**
 * Shares a text (title and link) through the apps that the user picks.
 */
public class ShareHelper {

    private Activity activity;

    public void init(Activity activity) {
        this.activity = activity;
    }

    /**
     * init must run first, since the stored activity starts the chooser; the subject fills both
     * the intent's subject extra and the chooser title.
     */
    public void share(String subject, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, subject).putExtra(Intent.EXTRA_TEXT, text);
        activity.startActivity(Intent.createChooser(intent, subject));
    }
}

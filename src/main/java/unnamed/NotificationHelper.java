/*
 * Opens a standard notification's web link in a viewing activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens what a push notification points to: the article of a standard notification, or the
 * live radio for a direct-play one (the activity plays it itself).
 */
public class NotificationHelper {

    public enum NotificationType {
        STANDARD_NOTIFICATION,
        DIRECT_PLAY
    }

    public void handleNotification(Activity activity, String content, int articleId, NotificationType type) {
        // Only a standard notification whose content starts with "http" starts an activity;
        // direct-play notifications, null content or other text leave the method without effect.
        if (type == NotificationType.STANDARD_NOTIFICATION && content != null && content.startsWith("http")) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(content)));
        }
    }
}

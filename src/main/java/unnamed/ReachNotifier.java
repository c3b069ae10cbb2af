/*
 * Engagement notifier that exposes the application context used to show in-app announcements.
 */
package unnamed;

import android.content.Context;

import com.microsoft.azure.engagement.reach.EngagementNotifier;

/**
 * The program's notifier of the engagement service's in-app announcements; it keeps the
 * application context that announcements are shown from.
 */
public class ReachNotifier implements EngagementNotifier {

    private final Context context;

    public ReachNotifier(Context context) {
        // Storing the application context instead of the given one avoids holding an activity
        // beyond its life.
        this.context = context.getApplicationContext();
    }

    public Context getContext() {
        return context;
    }
}

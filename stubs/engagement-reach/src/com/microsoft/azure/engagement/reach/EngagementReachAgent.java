/*
 * Stand-in for the mobile engagement SDK's reach module (in-app announcements and polls): only
 * the members the second program calls. No engagement service is contacted, so no announcement or
 * poll ever arrives; notifiers are only kept.
 */
package com.microsoft.azure.engagement.reach;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class EngagementReachAgent {

    private static EngagementReachAgent instance;

    private final Map<String, EngagementNotifier> notifiers = new HashMap<String, EngagementNotifier>();

    public static synchronized EngagementReachAgent getInstance(Context context) {
        if (instance == null) {
            instance = new EngagementReachAgent();
        }
        return instance;
    }

    public void registerNotifier(EngagementNotifier notifier, String... categories) {
        for (String category : categories) {
            notifiers.put(category, notifier);
        }
    }
}

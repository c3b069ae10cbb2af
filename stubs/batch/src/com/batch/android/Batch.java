/*
 * Stand-in for the Batch push and in-app messaging SDK (not served by any registry): only the
 * members the app calls. Nothing reaches a server: events, tags and settings are kept in memory,
 * and no in-app message is ever pending.
 */
package com.batch.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public final class Batch {

    private Batch() {
    }

    /**
     * Does nothing here; the Batch SDK reads the intent to handle a push that opened the activity.
     */
    public static void onNewIntent(Activity activity, Intent intent) {
    }

    public static final class User {

        private static final String INSTALLATION_ID = UUID.randomUUID().toString();
        static final List<String> trackedEvents = Collections.synchronizedList(new ArrayList<>());
        static final Map<String, Set<String>> tagCollections = new HashMap<>();

        private User() {
        }

        public static String getInstallationID() {
            return INSTALLATION_ID;
        }

        public static void trackEvent(String event, String label, BatchEventData data) {
            trackedEvents.add(event + "|" + label + "|" + (data != null ? data.attributes : "{}"));
        }

        /** The events tracked so far, oldest first ("event|label|{attributes}"). */
        public static List<String> getTrackedEvents() {
            return new ArrayList<>(trackedEvents);
        }

        public static Set<String> getTagCollection(String collection) {
            synchronized (tagCollections) {
                Set<String> tags = tagCollections.get(collection);
                return tags != null ? new LinkedHashSet<>(tags) : new LinkedHashSet<>();
            }
        }

        public static BatchUserDataEditor editor() {
            return new BatchUserDataEditor();
        }
    }

    public static final class Push {

        private static EnumSet<PushNotificationType> notificationsType = EnumSet.allOf(PushNotificationType.class);

        private Push() {
        }

        public static void setNotificationsType(EnumSet<PushNotificationType> types) {
            notificationsType = EnumSet.copyOf(types);
        }

        public static EnumSet<PushNotificationType> getNotificationsType() {
            return EnumSet.copyOf(notificationsType);
        }
    }

    public static final class Messaging {

        private static boolean doNotDisturb;

        private Messaging() {
        }

        public static void setDoNotDisturbEnabled(boolean enabled) {
            doNotDisturb = enabled;
        }

        /** No message is ever received here. */
        public static BatchMessage popPendingMessage() {
            return null;
        }

        /**
         * Shows nothing in this stub; the SDK displays the message.
         */
        public static void show(Context context, BatchMessage message) {
        }
    }

    public static final class Actions {

        static final Map<String, UserAction> actions = new HashMap<>();

        private Actions() {
        }

        public static void register(UserAction action) {
            synchronized (actions) {
                actions.put(action.getIdentifier(), action);
            }
        }

        public static void unregister(String identifier) {
            synchronized (actions) {
                actions.remove(identifier);
            }
        }
    }
}

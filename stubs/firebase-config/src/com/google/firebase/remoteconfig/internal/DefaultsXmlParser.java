/*
 * Stand-in for Firebase Remote Config (not served by the registry): only the members the app
 * calls. The config server is the stand-in web service (stubs/webapi), reached by the real
 * service's host name: a fetch activates the values it answers over the in-app defaults
 * (setDefaultsAsync, or those set by a test), and a failed fetch keeps the values in use.
 */
package com.google.firebase.remoteconfig.internal;

import android.content.Context;
import android.content.res.XmlResourceParser;

import org.xmlpull.v1.XmlPullParser;

import java.util.HashMap;
import java.util.Map;

public final class DefaultsXmlParser {

    private DefaultsXmlParser() {
    }

    /**
     * Reads a defaults file: entry elements each holding a key and a value element.
     */
    public static Map<String, String> getDefaultsFromXml(Context context, int resourceId) {
        Map<String, String> defaults = new HashMap<>();
        try (XmlResourceParser parser = context.getResources().getXml(resourceId)) {
            String tag = null;
            String key = null;
            String value = null;
            int eventType = parser.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                if (eventType == XmlPullParser.START_TAG) {
                    tag = parser.getName();
                } else if (eventType == XmlPullParser.END_TAG) {
                    if ("entry".equals(parser.getName())) {
                        if (key != null && value != null) {
                            defaults.put(key, value);
                        }
                        key = null;
                        value = null;
                    }
                    tag = null;
                } else if (eventType == XmlPullParser.TEXT && tag != null) {
                    if ("key".equals(tag)) {
                        key = parser.getText();
                    } else if ("value".equals(tag)) {
                        value = parser.getText();
                    }
                }
                eventType = parser.next();
            }
        } catch (Exception e) {
            throw new IllegalStateException("Cannot read remote config defaults", e);
        }
        return defaults;
    }
}

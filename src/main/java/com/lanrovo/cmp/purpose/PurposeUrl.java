/*
 * Builds the purpose-list endpoints: an app-specific one made by substituting the id into a URL
 * template, and a fixed generic one.
 */
package com.lanrovo.cmp.purpose;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PurposeUrl {

    @Nullable
    public static String getAppIdURL(String appId) {
        // A null or empty id gives null rather than a URL with the placeholder left in it.
        if (TextUtils.isEmpty(appId)) return null;
        String app = "https://cmp.consentcloud.example/purpose-{app_id}.json";
        return app.replace("{app_id}", appId);
    }

    @NonNull
    public static String getURL() {
        return "https://cmp.consentcloud.example/purpose.json";
    }
}

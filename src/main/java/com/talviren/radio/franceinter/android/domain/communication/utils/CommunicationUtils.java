/*
 * Maps a contact channel type string (message, phone, mail, facebook or twitter) to whether the
 * device can use it, and to its drawable icon and label string resource. Each public method first
 * rejects an empty type and then switches on the exact constant. Unknown types yield false or
 * resource id 0, so callers must treat 0 as no resource. The phone and mail checks query installed
 * apps before a channel counts as supported.
 */
package com.talviren.radio.franceinter.android.domain.communication.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.talviren.radio.franceinter.android.R;
import com.talviren.radio.franceinter.android.domain.utils.ExternalIntentUtils;
import com.talviren.radio.franceinter.android.domain.utils.TextUtils;

public abstract class CommunicationUtils {

    public static final String CONNECTION_TYPE_MESSAGE = "message";
    public static final String CONNECTION_TYPE_PHONE = "phone";
    public static final String CONNECTION_TYPE_MAIL = "mail";
    public static final String CONNECTION_TYPE_FACEBOOK = "facebook";
    public static final String CONNECTION_TYPE_TWITTER = "twitter";

    /**
     * Message is supported whatever the value is; phone and mail need a non-empty value plus an
     * app that can handle it; facebook and twitter only need a non-empty value. Example: type
     * "phone" with value "" returns false before any package query.
     */
    public static boolean isConnectionSupported(Context context, String type, String value) {
        // Guards the string switch below, which would throw NullPointerException on a null type.
        if (TextUtils.isEmpty(type)) {
            return false;
        }

        switch (type) {
            case CONNECTION_TYPE_MESSAGE:
                return true;

            case CONNECTION_TYPE_PHONE:
                return isConnectionPhoneSupported(context, value);

            case CONNECTION_TYPE_MAIL:
                return isConnectionMailSupported(context, value);

            case CONNECTION_TYPE_FACEBOOK:
            case CONNECTION_TYPE_TWITTER:
                return !TextUtils.isEmpty(value);

            default:
                return false;
        }
    }

    /**
     * Returns 0 for an empty or unrecognised type, and 0 is not a valid Android resource id.
     */
    @DrawableRes
    public static int getIcon(String type) {
        if (TextUtils.isEmpty(type)) {
            return 0;
        }

        switch (type) {
            case CONNECTION_TYPE_MESSAGE:
                return R.drawable.ic_communication_message;

            case CONNECTION_TYPE_PHONE:
                return R.drawable.ic_communication_phone;

            case CONNECTION_TYPE_MAIL:
                return R.drawable.ic_communication_mail;

            case CONNECTION_TYPE_FACEBOOK:
                return R.drawable.ic_communication_facebook;

            case CONNECTION_TYPE_TWITTER:
                return R.drawable.ic_communication_twitter;

            default:
                return 0;
        }
    }

    @StringRes
    public static int getTitle(String type) {
        if (TextUtils.isEmpty(type)) {
            return 0;
        }

        switch (type) {
            case CONNECTION_TYPE_MESSAGE:
                return R.string.communication_connection_type_message_label;

            case CONNECTION_TYPE_PHONE:
                return R.string.communication_connection_type_phone_label;

            case CONNECTION_TYPE_MAIL:
                return R.string.communication_connection_type_mail_label;

            case CONNECTION_TYPE_FACEBOOK:
                return R.string.communication_connection_type_facebook_label;

            case CONNECTION_TYPE_TWITTER:
                return R.string.communication_connection_type_twitter_label;

            default:
                return 0;
        }
    }

    private static boolean isConnectionPhoneSupported(Context context, String phoneNumber) {
        if (TextUtils.isEmpty(phoneNumber)) {
            return false;
        }

        // ACTION_DIAL only opens a dialer with the number filled in and does not place the call;
        // the check passes when queryIntentActivities finds at least one activity for it.
        Intent intentPhone = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));

        PackageManager packageManager = context.getPackageManager();
        return !packageManager.queryIntentActivities(intentPhone, 0).isEmpty();
    }

    private static boolean isConnectionMailSupported(Context context, String email) {
        // Short-circuits on an empty address so no mailto URI is built from it.
        return !TextUtils.isEmpty(email) && ExternalIntentUtils.hasApplicationToSendEmail(context, Uri.fromParts("mailto", email, null));
    }
}

/*
 * Stand-in for the mobile engagement SDK's push token parcel (no registry serves the SDK): only
 * what the binder code of IEngagementService calls; it carries the token text.
 */
package com.microsoft.azure.engagement;

import android.os.Parcel;
import android.os.Parcelable;

public class EngagementNativePushToken implements Parcelable {

    public static final Creator<EngagementNativePushToken> CREATOR = new Creator<EngagementNativePushToken>() {
        @Override
        public EngagementNativePushToken createFromParcel(Parcel in) {
            return new EngagementNativePushToken(in.readString());
        }

        @Override
        public EngagementNativePushToken[] newArray(int size) {
            return new EngagementNativePushToken[size];
        }
    };

    private final String token;

    public EngagementNativePushToken(String token) {
        this.token = token;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(token);
    }
}

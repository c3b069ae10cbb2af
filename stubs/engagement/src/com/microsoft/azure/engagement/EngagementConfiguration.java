/*
 * Stand-in for the mobile engagement SDK's configuration parcel (no registry serves the SDK): only
 * what the binder code of IEngagementService calls. No engagement service runs, so it carries no
 * settings.
 */
package com.microsoft.azure.engagement;

import android.os.Parcel;
import android.os.Parcelable;

public class EngagementConfiguration implements Parcelable {

    public static final Creator<EngagementConfiguration> CREATOR = new Creator<EngagementConfiguration>() {
        @Override
        public EngagementConfiguration createFromParcel(Parcel in) {
            return new EngagementConfiguration();
        }

        @Override
        public EngagementConfiguration[] newArray(int size) {
            return new EngagementConfiguration[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}

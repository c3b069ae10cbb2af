/*
 * A plain notification record that can be passed between components as a Parcel. writeToParcel
 * writes the id, message, badge, sound and time stamp, and the private Parcel constructor, reached
 * through CREATOR, reads them back in that same order.
 */
package com.dranelor.gcm.utils;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One notification of the push server's history.
 */
public class CpsNotification implements Parcelable {

    private int id;
    private String message;
    private int badge;
    private String sound;
    private String timeStamp;

    public CpsNotification() {
    }

    /**
     * Reads must follow writeToParcel's order exactly. A Parcel is positional, so swapped reads
     * would put the badge into id or one string into another field.
     */
    private CpsNotification(Parcel in) {
        id = in.readInt();
        message = in.readString();
        badge = in.readInt();
        sound = in.readString();
        timeStamp = in.readString();
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getBadge() {
        return badge;
    }

    public void setBadge(int badge) {
        this.badge = badge;
    }

    public String getSound() {
        return sound;
    }

    public void setSound(String sound) {
        this.sound = sound;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    @Override
    public int describeContents() {
        // 0 because none of the fields is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(message);
        dest.writeInt(badge);
        dest.writeString(sound);
        dest.writeString(timeStamp);
    }

    /**
     * Android looks this field up by the name CREATOR, so it must stay public static under that
     * name.
     */
    public static final Parcelable.Creator<CpsNotification> CREATOR = new Parcelable.Creator<CpsNotification>() {
        public CpsNotification createFromParcel(Parcel in) {
            return new CpsNotification(in);
        }

        public CpsNotification[] newArray(int size) {
            return new CpsNotification[size];
        }
    };
}

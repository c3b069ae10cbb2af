/*
 * Holds one listening-progress record for a diffusion identifier: its duration, the position
 * reached, the percentage listened and when the record was made. It is a Parcelable, so Android
 * can pass it between components. The public constructor derives the percentage and stamps the
 * creation time. The Parcel constructor and writeToParcel carry all five fields in one fixed
 * order.
 */
package com.talviren.radio.franceinter.android.data.history.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class DiffusionHistory implements Parcelable {
    private String diffusionId;
    private Long duration;
    /**
     * Whole-number share of the duration reached at currentPosition, computed once in the
     * constructor; the duration and position setters do not recompute it.
     */
    private Integer percentageListened;
    private Long currentPosition;
    private Long creationTime;

    public DiffusionHistory(String diffusionId, Long duration, Long currentPosition) {
        this.diffusionId = diffusionId;
        this.duration = duration;
        this.currentPosition = currentPosition;
        // Stamped with the wall-clock milliseconds at which this object is built; a record rebuilt
        // from a Parcel keeps the value that was written.
        this.creationTime = System.currentTimeMillis();

        // A zero duration gives 0 percent instead of dividing by zero.
        if (duration == 0) {
            this.percentageListened = 0;
        } else {
            // Integer division truncates: position 59999 of duration 120000 gives 5999900 / 120000
            // = 49, not 50.
            this.percentageListened = (int) (currentPosition * 100 / duration);
        }
    }

    /**
     * Fields must be read in exactly the order writeToParcel writes them, since a Parcel stores
     * values by position, not by name.
     */
    protected DiffusionHistory(Parcel in) {
        diffusionId = in.readString();
        duration = in.readLong();
        currentPosition = in.readLong();
        creationTime = in.readLong();
        percentageListened = in.readInt();
    }

    public Long getCreationTime() {
        return creationTime;
    }

    public Long getCurrentPosition() {
        return currentPosition;
    }

    public String getDiffusionId() {
        return diffusionId;
    }

    public Long getDuration() {
        return duration;
    }

    public void setCreationTime(Long creationTime) {
        this.creationTime = creationTime;
    }

    public void setCurrentPosition(Long currentPosition) {
        this.currentPosition = currentPosition;
    }

    public void setDiffusionId(String diffusionId) {
        this.diffusionId = diffusionId;
    }

    public void setDuration(Long duration) {
        this.duration = duration;
    }

    public Integer getPercentageListened() {
        return percentageListened;
    }

    public void setPercentageListened(Integer percentageListened) {
        this.percentageListened = percentageListened;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(diffusionId);
        dest.writeLong(duration);
        dest.writeLong(currentPosition);
        dest.writeLong(creationTime);
        dest.writeInt(percentageListened);
    }

    public static final Creator<DiffusionHistory> CREATOR = new Creator<DiffusionHistory>() {
        @Override
        public DiffusionHistory createFromParcel(Parcel in) {
            return new DiffusionHistory(in);
        }

        @Override
        public DiffusionHistory[] newArray(int size) {
            return new DiffusionHistory[size];
        }
    };
}

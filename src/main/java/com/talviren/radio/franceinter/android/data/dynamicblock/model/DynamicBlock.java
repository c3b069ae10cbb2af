/*
 * Holds one home block as Gson reads it from JSON, including its groups, and lets it be passed
 * between Android components as a Parcelable. Only type, title, subTitle, groups and
 * cruiserItemsLimit cross a Parcel, written and read in the same order. highlightId, startTime and
 * endTime are not written, so a copy rebuilt from a Parcel holds null for them.
 */
package com.talviren.radio.franceinter.android.data.dynamicblock.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DynamicBlock implements Parcelable {

    /**
     * Enum to adapt json type with the software
     */
    public enum DynamicBlockType {
        /**
         * Gson matches either spelling; any other blockType string leaves type null.
         */
        @SerializedName(value = "CRUISER-HIGHLIGHT", alternate = "cruiser-highlight")
        HIGHLIGHT
    }

    // Json fields
    @SerializedName("blockType")
    private final DynamicBlockType type;

    @SerializedName("blockTitle")
    private final String title;

    @SerializedName("blockSubTitle")
    private final String subTitle;

    @SerializedName("group")
    private final List<DynamicBlockGroup> groups;

    @SerializedName("cruiserId")
    private String highlightId;

    /**
     * These have no annotation, so under Gson's default naming they are read from JSON keys named
     * startTime and endTime.
     */
    private Long startTime;
    private Long endTime;

    @SerializedName("cruiserItemsLimit")
    private final int cruiserItemsLimit;

    protected DynamicBlock(Parcel in) {
        int tmpType = in.readInt();
        // -1 marks a null type; any other value indexes values(), so reordering the constants
        // would map parcelled ordinals to a different type.
        type = tmpType == -1 ? null : DynamicBlockType.values()[tmpType];
        title = in.readString();
        subTitle = in.readString();
        // Reads must follow the write order in writeToParcel exactly, because a Parcel holds no
        // field names.
        groups = in.createTypedArrayList(DynamicBlockGroup.CREATOR);
        cruiserItemsLimit = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type == null ? -1 : type.ordinal());
        dest.writeString(title);
        dest.writeString(subTitle);
        dest.writeTypedList(groups);
        dest.writeInt(cruiserItemsLimit);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DynamicBlock> CREATOR = new Creator<DynamicBlock>() {
        @Override
        public DynamicBlock createFromParcel(Parcel in) {
            return new DynamicBlock(in);
        }

        @Override
        public DynamicBlock[] newArray(int size) {
            return new DynamicBlock[size];
        }
    };

    public String getSubTitle() {
        return subTitle;
    }

    public String getTitle() {
        return title;
    }

    public DynamicBlockType getType() {
        return type;
    }

    public List<DynamicBlockGroup> getGroups() {
        return groups;
    }

    public String getHighlightId() {
        return highlightId;
    }

    public Long getStartTime() {
        return startTime;
    }

    public Long getEndTime() {
        return endTime;
    }

    public int getCruiserItemsLimit() {
        return cruiserItemsLimit;
    }
}

/*
 * Holds one card of a group, read by Gson from the JSON keys id and type. It is sent through a
 * Parcel as the id string followed by the type's ordinal.
 */
package com.talviren.radio.franceinter.android.data.dynamicblock.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class DynamicBlockCard implements Parcelable {

    /**
     * Enum to adapt json type with the software
     */
    public enum DynamicBlockCardType {
        /**
         * Each constant accepts an upper- or lower-case spelling; the ordinals 0 and 1 are what
         * the Parcel carries.
         */
        @SerializedName(value = "DIFFUSION_SMALL", alternate = "diffusion_small")
        DIFFUSION_SMALL,
        @SerializedName(value = "DIFFUSION_BIG", alternate = "diffusion_big")
        DIFFUSION_BIG,
    }

    // Json fields
    private final String id;
    private final DynamicBlockCardType type;

    protected DynamicBlockCard(Parcel in) {
        id = in.readString();
        int tmpType = in.readInt();
        // Mirrors writeToParcel: -1 stands for a null type, and any other number is an ordinal
        // looked up in values().
        type = tmpType == -1 ? null : DynamicBlockCardType.values()[tmpType];
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeInt(type == null ? -1 : type.ordinal());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DynamicBlockCard> CREATOR = new Creator<DynamicBlockCard>() {
        @Override
        public DynamicBlockCard createFromParcel(Parcel in) {
            return new DynamicBlockCard(in);
        }

        @Override
        public DynamicBlockCard[] newArray(int size) {
            return new DynamicBlockCard[size];
        }
    };

    public String getId() {
        return id;
    }

    public DynamicBlockCardType getType() {
        return type;
    }

}

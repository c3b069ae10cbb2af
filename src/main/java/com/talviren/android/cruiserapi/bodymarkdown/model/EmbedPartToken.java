/*
 * Immutable pair of an embed part id and a type string that can be written to a Parcel and rebuilt
 * from one.
 */
package com.talviren.android.cruiserapi.bodymarkdown.model;

import android.os.Parcel;
import android.os.Parcelable;

public class EmbedPartToken implements Parcelable {

    private final String embedPartId;
    private final String embedPartType;

    /**
     * Reads the id and then the type, in the order writeToParcel writes them. Both are strings, so
     * swapping the order on only one side would exchange the two values without any error.
     */
    protected EmbedPartToken(Parcel in) {
        embedPartId = in.readString();
        embedPartType = in.readString();

    }

    public static final Creator<EmbedPartToken> CREATOR = new Creator<EmbedPartToken>() {

        @Override
        public EmbedPartToken createFromParcel(Parcel in) {
            return new EmbedPartToken(in);
        }

        @Override
        public EmbedPartToken[] newArray(int size) {
            return new EmbedPartToken[size];
        }
    };

    public EmbedPartToken(String embedPartId, String embedPartType) {
        this.embedPartId = embedPartId;
        this.embedPartType = embedPartType;
    }

    public int describeContents() {
        return 0;
    }

    public String getEmbedPartId() {
        return embedPartId;
    }

    public String getEmbedPartType() {
        return embedPartType;
    }

    /**
     * Either string may be null, and Parcel string writes keep null as null.
     */
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeString(embedPartId);
        dest.writeString(embedPartType);

    }

}

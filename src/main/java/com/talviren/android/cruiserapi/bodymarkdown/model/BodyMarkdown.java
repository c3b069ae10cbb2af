/*
 * Holds MarkdownEmbedPart objects under Integer keys and carries them across an Android Parcel.
 * writeToParcel emits the entry count and then one key/value pair per entry. The Parcel
 * constructor reads the same sequence back into a new TreeMap, so entries stay sorted by key on
 * both sides.
 */
package com.talviren.android.cruiserapi.bodymarkdown.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Map;
import java.util.TreeMap;

public class BodyMarkdown implements Parcelable {

    private static final String LOG_TAG = BodyMarkdown.class.getSimpleName();

    /**
     * The public constructor stores the map it is given without copying it, and the getter returns
     * this same map.
     */
    private final Map<Integer, MarkdownEmbedPart> embedParts;

    /**
     * This must mirror writeToParcel: a count first, then the key before the value for each entry.
     * A null map written earlier arrives here as count 0 and becomes an empty map, not null.
     */
    protected BodyMarkdown(Parcel in) {
        int size = in.readInt();
        embedParts = new TreeMap<>();
        for (int i = 0; i < size; i++) {
            embedParts.put((Integer) (in.readValue(Integer.class.getClassLoader())),
                (MarkdownEmbedPart) in.readParcelable(MarkdownEmbedPart.class.getClassLoader()));
        }

    }

    public static final Creator<BodyMarkdown> CREATOR = new Creator<BodyMarkdown>() {

        @Override
        public BodyMarkdown createFromParcel(Parcel in) {
            return new BodyMarkdown(in);
        }

        @Override
        public BodyMarkdown[] newArray(int size) {
            return new BodyMarkdown[size];
        }
    };

    public BodyMarkdown(TreeMap<Integer, MarkdownEmbedPart> embedParts) {
        this.embedParts = embedParts;
    }

    public int describeContents() {
        return 0;
    }

    public Map<Integer, MarkdownEmbedPart> getEmbedParts() {
        return embedParts;
    }

    public void writeToParcel(Parcel dest, int flags) {

        dest.writeInt(embedParts != null ? embedParts.size() : 0);
        if (embedParts != null) {
            for (Map.Entry<Integer, MarkdownEmbedPart> entry : embedParts.entrySet()) {
                dest.writeValue(entry.getKey());
                dest.writeParcelable(entry.getValue(), flags);
            }
        }

    }

}

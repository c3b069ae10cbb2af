/*
 * Parcelable copy of a generic embed's provider URL, thumbnail URL, HTML snippet and URL. The
 * values are taken straight from the public API's EmbedOther with no filtering.
 */
package com.talviren.android.cruiserapi.bodymarkdown.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.talviren.android.cruiserapi.publicapi.model.EmbedOther;

public class MarkdownEmbedOther implements Parcelable {

    private String providerUrl;
    private String thumbnailUrl;
    private String html;
    private String url;

    /**
     * Reads the four strings in the order writeToParcel writes them. All four are strings, so a
     * mismatch in order would swap values without raising an error.
     */
    protected MarkdownEmbedOther(Parcel in) {
        providerUrl = in.readString();
        thumbnailUrl = in.readString();
        html = in.readString();
        url = in.readString();

    }

    public static final Creator<MarkdownEmbedOther> CREATOR = new Creator<MarkdownEmbedOther>() {

        @Override
        public MarkdownEmbedOther createFromParcel(Parcel in) {
            return new MarkdownEmbedOther(in);
        }

        @Override
        public MarkdownEmbedOther[] newArray(int size) {
            return new MarkdownEmbedOther[size];
        }
    };

    /**
     * Each getter result is stored as is, including null. A null embedOther throws
     * NullPointerException.
     */
    public MarkdownEmbedOther(EmbedOther embedOther) {
        this.providerUrl = embedOther.getProviderUrl();
        this.thumbnailUrl = embedOther.getThumbnailUrl();
        this.html = embedOther.getHtml();
        this.url = embedOther.getUrl();
    }

    public int describeContents() {
        return 0;
    }

    public String getHtml() {
        return html;
    }

    public String getProviderUrl() {
        return providerUrl;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public String getUrl() {
        return url;
    }

    /**
     * A new field must be added at the same position here and in the Parcel constructor.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(providerUrl);
        dest.writeString(thumbnailUrl);
        dest.writeString(html);
        dest.writeString(url);

    }

}

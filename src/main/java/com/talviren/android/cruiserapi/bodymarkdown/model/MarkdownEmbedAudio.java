/*
 * Parcelable copy of an audio embed's title, creation value and URL. It is built either from the
 * public API's EmbedAudio or from explicit values.
 */
package com.talviren.android.cruiserapi.bodymarkdown.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.talviren.android.cruiserapi.publicapi.model.EmbedAudio;

public class MarkdownEmbedAudio implements Parcelable {

    private String title;
    private String url;
    private Long created;

    /**
     * Reads title, created, url, which is not the declaration order, so it must stay aligned with
     * writeToParcel. created goes through readValue, so a null Long survives the round trip.
     */
    protected MarkdownEmbedAudio(Parcel in) {
        title = in.readString();
        created = (Long) in.readValue(Long.class.getClassLoader());
        url = in.readString();

    }

    public static final Creator<MarkdownEmbedAudio> CREATOR = new Creator<MarkdownEmbedAudio>() {

        @Override
        public MarkdownEmbedAudio createFromParcel(Parcel in) {
            return new MarkdownEmbedAudio(in);
        }

        @Override
        public MarkdownEmbedAudio[] newArray(int size) {
            return new MarkdownEmbedAudio[size];
        }
    };

    /**
     * Copies the three getter results unchanged. A null embedAudio throws NullPointerException on
     * the first getter call.
     */
    public MarkdownEmbedAudio(EmbedAudio embedAudio) {
        this.title = embedAudio.getTitle();
        this.created = embedAudio.getCreated();
        this.url = embedAudio.getUrl();
    }

    public MarkdownEmbedAudio(String title, Long created, String url) {
        this.title = title;
        this.created = created;
        this.url = url;
    }

    public int describeContents() {
        return 0;
    }

    public Long getCreated() {
        return created;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public void writeToParcel(Parcel dest, int flags) {

        dest.writeString(title);
        dest.writeValue(created);
        dest.writeString(url);

    }

}

package com.talviren.android.cruiserapi.bodymarkdown.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.talviren.android.cruiserapi.publicapi.model.EmbedImage;

public class MarkdownEmbedImage implements Parcelable {

    private static final String KEY_NO_COPYRIGHT = "aucun";
    /**
     * Boxed so that a missing size can be null and still survive the writeValue/readValue round
     * trip.
     */
    private Integer width;
    private Integer height;
    private String legend;
    private String copyright;
    private String url;
    private String author;

    protected MarkdownEmbedImage(Parcel in) {
        width = (Integer) (in.readValue(Integer.class.getClassLoader()));
        height = (Integer) (in.readValue(Integer.class.getClassLoader()));
        legend = in.readString();
        copyright = in.readString();
        url = in.readString();
        author = in.readString();

    }

    public static final Creator<MarkdownEmbedImage> CREATOR = new Creator<MarkdownEmbedImage>() {

        @Override
        public MarkdownEmbedImage createFromParcel(Parcel in) {
            return new MarkdownEmbedImage(in);
        }

        @Override
        public MarkdownEmbedImage[] newArray(int size) {
            return new MarkdownEmbedImage[size];
        }
    };

    public MarkdownEmbedImage(EmbedImage embedImage) {
        this.width = embedImage.getWidth();
        this.height = embedImage.getHeight();
        this.legend = embedImage.getLegend();
        this.url = embedImage.getUrl();
        this.author = embedImage.getAuthor();

        if (embedImage.getCopyright() != null && !TextUtils.isEmpty(embedImage.getCopyright().trim()) && !embedImage.getCopyright().toLowerCase().contains(KEY_NO_COPYRIGHT)) {
            this.copyright = embedImage.getCopyright();
        }
    }

    public int describeContents() {
        return 0;
    }

    public String getAuthor() {
        return author;
    }

    public String getCopyright() {
        return copyright;
    }

    public Integer getHeight() {
        return height;
    }

    public String getLegend() {
        return legend;
    }

    public String getUrl() {
        return url;
    }

    public Integer getWidth() {
        return width;
    }

    public void writeToParcel(Parcel dest, int flags) {

        dest.writeValue(width);
        dest.writeValue(height);
        dest.writeString(legend);
        dest.writeString(copyright);
        dest.writeString(url);
        dest.writeString(author);

    }

}

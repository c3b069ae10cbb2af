/*
 * Describes one embedded part of a body by its id and type string, plus an optional payload for
 * audio, image or other embeds. The three-argument constructors choose which payload is filled.
 * getDefaultTitle maps the type to a string resource for display. writeToParcel and the Parcel
 * constructor move the whole part, payloads included, across a Parcel. BodyMarkdown stores
 * instances of this class as the values of its map.
 */
package com.talviren.android.cruiserapi.bodymarkdown.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.talviren.android.cruiserapi.bodymarkdown.R;

public class MarkdownEmbedPart implements Parcelable {

    /**
     * getContent returns this id unchanged.
     */
    private String embedPartId;
    private String embedPartType;
    /**
     * Each public constructor fills at most one of these three payloads, and the others stay null.
     */
    private MarkdownEmbedOther embedOther;
    private MarkdownEmbedImage embedImage;
    private MarkdownEmbedAudio embedAudio;

    /**
     * Reads the type before the id, the reverse of the field declarations, to match writeToParcel.
     * Payloads that were written as null come back as null from readParcelable.
     */
    protected MarkdownEmbedPart(Parcel in) {
        embedPartType = in.readString();
        embedPartId = in.readString();
        embedOther = (MarkdownEmbedOther) in.readParcelable(MarkdownEmbedOther.class.getClassLoader());
        embedImage = (MarkdownEmbedImage) in.readParcelable(MarkdownEmbedImage.class.getClassLoader());
        embedAudio = (MarkdownEmbedAudio) in.readParcelable(MarkdownEmbedAudio.class.getClassLoader());
    }

    public static final Creator<MarkdownEmbedPart> CREATOR = new Creator<MarkdownEmbedPart>() {
        @Override
        public MarkdownEmbedPart createFromParcel(Parcel in) {
            return new MarkdownEmbedPart(in);
        }

        @Override
        public MarkdownEmbedPart[] newArray(int size) {
            return new MarkdownEmbedPart[size];
        }
    };

    /**
     * Leaves all three payloads null. The other constructors call this one first and then set one
     * payload.
     */
    public MarkdownEmbedPart(String embedPartId, String embedPartType) {
        this.embedPartId = embedPartId;
        this.embedPartType = embedPartType;
    }

    public MarkdownEmbedPart(String embedPartId, String embedPartType, MarkdownEmbedAudio embedAudio) {
        this(embedPartId, embedPartType);
        this.embedAudio = embedAudio;
    }

    public MarkdownEmbedPart(String embedPartId, String embedPartType, MarkdownEmbedImage embedImage) {
        this(embedPartId, embedPartType);
        this.embedImage = embedImage;
    }

    public MarkdownEmbedPart(String embedPartId, String embedPartType, MarkdownEmbedOther embedOther) {
        this(embedPartId, embedPartType);
        this.embedOther = embedOther;
    }

    public int describeContents() {
        return 0;
    }

    public String getContent() {
        return embedPartId;
    }

    /**
     * Maps the type string to a title string resource id. Types without a case, such as "iframe",
     * keep the initial 0, which is not a usable resource id. A null type throws
     * NullPointerException, because a switch on a String calls hashCode on it.
     */
    public int getDefaultTitle() {

        int res = 0;
        // The case labels compile only because the EMBED_TYPE_ constants are compile-time constant
        // strings. Matching is exact and case-sensitive, so "Image" returns 0.
        switch (getEmbedPartType()) {
        case MarkdownEmbedPart.EMBED_TYPE_AUDIO:
            res = R.string.embed_type_title_audio;
            break;
        case MarkdownEmbedPart.EMBED_TYPE_DAILY_MOTION:
            res = R.string.embed_type_title_dailymotion;
            break;
        case MarkdownEmbedPart.EMBED_TYPE_EMBED:
            res = R.string.embed_type_title_embed;
            break;
        case MarkdownEmbedPart.EMBED_TYPE_FACEBOOK:
            res = R.string.embed_type_title_facebook;
            break;
        case MarkdownEmbedPart.EMBED_TYPE_IMAGE:
            res = R.string.embed_type_title_pic;
            break;
        case MarkdownEmbedPart.EMBED_TYPE_SCRIBBLE:
            res = R.string.embed_type_title_scribblelive;
            break;
        case MarkdownEmbedPart.EMBED_TYPE_SCRIBD:
            res = R.string.embed_type_title_scribd;
            break;
        case MarkdownEmbedPart.EMBED_TYPE_SOUND_CLOUD:
            res = R.string.embed_type_title_soundcloud;
            break;
        case MarkdownEmbedPart.EMBED_TYPE_TEXT:
            res = R.string.embed_type_title_text;
            break;
        case MarkdownEmbedPart.EMBED_TYPE_TWITTER:
            res = R.string.embed_type_title_twitter;
            break;
        case MarkdownEmbedPart.EMBED_TYPE_YOUTUBE:
            res = R.string.embed_type_title_youtube;
            break;
        }
        return res;

    }

    public MarkdownEmbedAudio getEmbedAudio() {
        return embedAudio;
    }

    public MarkdownEmbedImage getEmbedImage() {
        return embedImage;
    }

    public MarkdownEmbedOther getEmbedOther() {
        return embedOther;
    }

    public String getEmbedPartType() {
        return embedPartType;
    }

    /**
     * The payload order other, image, audio must match the Parcel constructor. writeParcelable
     * records each payload's class name, so each one reads back through its own CREATOR.
     */
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeString(embedPartType);
        dest.writeString(embedPartId);
        dest.writeParcelable(embedOther, flags);
        dest.writeParcelable(embedImage, flags);
        dest.writeParcelable(embedAudio, flags);
    }

    /**
     * Type strings compared by getDefaultTitle. Values that have no case in its switch still name
     * a type but get no default title.
     */
    public static final String EMBED_TYPE_TEXT = "text";
    public static final String EMBED_TYPE_IMAGE = "image";
    public static final String EMBED_TYPE_AUDIO = "audio";
    public static final String EMBED_TYPE_YOUTUBE = "youtube";
    public static final String EMBED_TYPE_EMBED = "embed";
    public static final String EMBED_TYPE_SCRIBD = "scribd";
    public static final String EMBED_TYPE_FACEBOOK = "facebook";
    public static final String EMBED_TYPE_DAILY_MOTION = "dailymotion";
    public static final String EMBED_TYPE_VIMEO = "vimeo";
    public static final String EMBED_TYPE_CANAL = "canal";
    public static final String EMBED_TYPE_SCRIBBLE = "scribblelive";
    public static final String EMBED_TYPE_TWITTER = "twitter";
    public static final String EMBED_TYPE_CANALUTV = "canalutv";
    public static final String EMBED_TYPE_SOUND_CLOUD = "soundcloud";
    public static final String EMBED_TYPE_LAIREDU = "lairedu";
    public static final String EMBED_TYPE_FRANCETV = "francetv";
    public static final String EMBED_TYPE_BANDCAMP = "bandcamp";
    public static final String EMBED_TYPE_RIDDLE = "riddle";
    public static final String EMBED_TYPE_PINTEREST = "pinterest";
    public static final String EMBED_TYPE_INTERLUDE = "interlude";
    public static final String EMBED_TYPE_IFRAME = "iframe";
    public static final String EMBED_TYPE_RACONTR = "racontr";
    public static final String EMBED_TYPE_RADIOKING = "radioking";
    public static final String EMBED_TYPE_DEEZER_PLAYLIST = "deezer-playlist";
    public static final String EMBED_TYPE_DEEZER_TRACK = "deezer-track";
    public static final String EMBED_TYPE_QUALIFIO = "qualifio";
    public static final String EMBED_TYPE_INA = "ina";
    public static final String EMBED_TYPE_SEQUENCITY = "sequencity";
    public static final String EMBED_TYPE_BLEUPLAYER = "bleuplayerdirect";

}

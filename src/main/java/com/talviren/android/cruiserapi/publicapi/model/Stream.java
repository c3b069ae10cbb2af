/*
 * Getter-only stream description. Bitrate is a primitive int, so unlike the String fields it is
 * never null and reads zero when nothing sets it.
 */
package com.talviren.android.cruiserapi.publicapi.model;

/**
 * A stream of a station: its url, format (hls, aac, mp3), type (live, timeshift) and bitrate.
 */
public class Stream {

    private String url;
    private String format;
    private String type;
    private int bitrate;

    public String getUrl() {
        return url;
    }

    public String getFormat() {
        return format;
    }

    public String getType() {
        return type;
    }

    public int getBitrate() {
        return bitrate;
    }
}

/*
 * Holds one playlist entry for RadioService: the stream URL, display text, podcast metadata, and
 * two flags. stopOnPause makes a user pause unload the track, and lowLevelMp3 sends the track to
 * Mp3Player instead of MediaPlayer. Tracks travel as intent extras, so writeToParcel and the
 * Parcel constructor must read and write fields in the same order. Equality uses only the URL,
 * which is how the service finds tracks in its playlist.
 */
package fr.talviren.library.service.technique.radio;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Classe permettant la lecture de piste radio.
 */
public class RadioTrack implements Parcelable {

    /**
     * Fields start as empty strings, but a setter can store null, and a parcel round trip brings
     * that null back.
     */
    private String url = "";
    private String title = "";
    private String detail = "";
    private String speaker = "";
    private String id = "";
    private String thumbmailUrl = "";
    private String dateDiffusion = "";
    private String uriPodcast = "";
    private String uriPodcastGen = "";
    private String audioBroadcastDuration = "";
    /**
     * When set, a user pause of MediaPlayer playback unloads the track instead of pausing it.
     */
    private boolean stopOnPause = false;
    /**
     * When set, RadioService plays the track through Mp3Player instead of MediaPlayer.
     */
    private boolean lowLevelMp3 = false;

    /**
     * créateur de radiotrack
     */
    public static final Parcelable.Creator<RadioTrack> CREATOR = new Parcelable.Creator<RadioTrack>() {

        public RadioTrack createFromParcel(final Parcel parcel) {
            return new RadioTrack(parcel);
        }

        public RadioTrack[] newArray(final int size) {
            return new RadioTrack[size];
        }
    };

    @Override
    public int describeContents() {
        // The parcel holds only strings and ints, with no file descriptors, so no content flags
        // are set.
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel parcel, final int flags) {
        // The order is the wire format: ten strings, then two ints. uriPodcast comes before
        // dateDiffusion, unlike the declaration order, and the reader follows the same order.
        parcel.writeString(this.url);
        parcel.writeString(this.title);
        parcel.writeString(this.detail);
        parcel.writeString(this.speaker);
        parcel.writeString(this.id);
        parcel.writeString(thumbmailUrl);
        parcel.writeString(uriPodcast);
        parcel.writeString(dateDiffusion);
        parcel.writeString(audioBroadcastDuration);
        parcel.writeString(uriPodcastGen);
        // Booleans are written as 1 or 0 ints.
        parcel.writeInt(stopOnPause ? 1 : 0);
        parcel.writeInt(lowLevelMp3 ? 1 : 0);

    }

    private RadioTrack(final Parcel parcel) {
        // Must read in exactly the order writeToParcel writes. Changing one side alone shifts
        // every later field.
        this.url = parcel.readString();
        this.title = parcel.readString();
        this.detail = parcel.readString();
        this.speaker = parcel.readString();
        this.id = parcel.readString();
        thumbmailUrl = parcel.readString();
        uriPodcast = parcel.readString();
        dateDiffusion = parcel.readString();
        audioBroadcastDuration = parcel.readString();
        uriPodcastGen = parcel.readString();
        stopOnPause = parcel.readInt() == 1;
        // Any value other than 1 reads as false.
        lowLevelMp3 = parcel.readInt() == 1 ? true : false;
    }

    /**
     * Leaves empty strings and both flags false, so a new track keeps the default pause and
     * MediaPlayer behaviour.
     */
    public RadioTrack() {
    }

    public String getAudioBroadcastDuration() {
        return this.audioBroadcastDuration;
    }

    public void setAudioBroadcastDuration(final String audioBroadcastDuration) {
        this.audioBroadcastDuration = audioBroadcastDuration;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(final String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(final String titre) {
        this.title = titre;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(final String detail) {
        this.detail = detail;
    }

    public String getId() {
        return id;
    }

    public void setId(final String id) {
        this.id = id;
    }

    public String getSpeaker() {
        return speaker;
    }

    public void setSpeaker(final String speaker) {
        this.speaker = speaker;
    }

    public boolean isStopOnPause() {
        return stopOnPause;
    }

    public void setStopOnPause(final boolean stopOnPause) {
        this.stopOnPause = stopOnPause;
    }

    public void setLowLevelMp3(final boolean lowLevelMp3) {
        this.lowLevelMp3 = lowLevelMp3;
    }

    public boolean isLowLevelMp3() {
        return lowLevelMp3;
    }

    public String getUriPodcastGen() {
        return uriPodcastGen;
    }

    public void setUriPodcastGen(final String uriPodcastGen) {
        this.uriPodcastGen = uriPodcastGen;
    }

    public String getUriPodcast() {
        return uriPodcast;
    }

    public void setUriPodcast(final String uriPodcast) {
        this.uriPodcast = uriPodcast;
    }

    public String getDateDiffusion() {
        return dateDiffusion;
    }

    public void setDateDiffusion(final String dateDiffusion) {
        this.dateDiffusion = dateDiffusion;
    }

    public String getThumbmailUrl() {
        return thumbmailUrl;
    }

    public void setThumbmailUrl(final String thumbmailUrl) {
        this.thumbmailUrl = thumbmailUrl;
    }

    public boolean isId() {
        // True only for a non-null, non-empty id.
        return this.getId() != null && !this.getId().isEmpty();
    }

    @Override
    public boolean equals(final Object o) {
        boolean equals = false;
        if (o != null && o instanceof RadioTrack) {
            RadioTrack rt = (RadioTrack) o;
            if (url != null && rt.url != null && url.equals(rt.url)) {
                equals = true;
            }
        }
        return equals;
    }
}

/*
 * Holds the audio and video lists of an ad's content. The constructor replaces a null list with an
 * empty ArrayList, so both lists exist from construction onward. Callers then add to them or ask
 * whether either list has entries.
 */
package com.bellemex.internal.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * This class stores Object for AdContent-Object part of the AdInfo-Object
 *
 */
public class AdContentObject {

    private List<AudioObject> audios;
    private List<VideoObject> videos;

    public AdContentObject(List<AudioObject> audios, List<VideoObject> videos) {
        // A non-null list passed in is stored as the same instance, so later addAudio and addVideo
        // calls also change the caller's list, and the getters return that same list.
        this.setAudios(audios == null ? new ArrayList<AudioObject>() : audios);
        this.setVideos(videos == null ? new ArrayList<VideoObject>() : videos);
    }

    public List<AudioObject> getAudios() {
        return audios;
    }

    private void setAudios(List<AudioObject> audios) {
        this.audios = audios;
    }

    public List<VideoObject> getVideos() {
        return videos;
    }

    private void setVideos(List<VideoObject> videos) {
        this.videos = videos;
    }

    public void addVideo(VideoObject videoObject) {
        if (videos != null) {
            videos.add(videoObject);
        }
    }

    public void addAudio(AudioObject audioObject) {
        if (audios != null) {
            audios.add(audioObject);
        }
    }

    public boolean hasVideo() {
        // True only when at least one video was supplied or added; an empty list gives false.
        return videos != null && videos.size() > 0;
    }

    public boolean hasAudio() {
        return audios != null && audios.size() > 0;
    }
}

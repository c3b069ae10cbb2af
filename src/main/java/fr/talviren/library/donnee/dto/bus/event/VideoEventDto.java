/*
 * Event carrying a single video state value, which is null until set, so listeners have to allow
 * for a missing state.
 */
package fr.talviren.library.donnee.dto.bus.event;

import fr.talviren.library.donnee.constante.video.VideoStat;

public class VideoEventDto {
    private VideoStat.State videoState = null;

    public VideoStat.State getVideoState() {
        return videoState;
    }

    public void setVideoState(VideoStat.State videoState) {
        this.videoState = videoState;
    }
}

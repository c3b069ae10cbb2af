/*
 * Wraps either a VideoDto or a MediaDto so that both can travel as one item type; each constructor
 * fills one of the two fields and leaves the other null.
 */
package fr.talviren.library.donnee.dto.actuvideo;

import fr.talviren.library.donnee.dto.wsresponse.commun.MediaDto;
import fr.talviren.library.donnee.dto.wsresponse.video.VideoDto;

public class ActuVideoDto {

    public VideoDto videoDto;
    public MediaDto mediaDto;


    public VideoDto getVideoDto() {
        return videoDto;
    }

    public void setVideoDto(VideoDto videoDto) {
        this.videoDto = videoDto;
    }

    /**
     * Callers tell the two kinds apart by checking which field is non-null.
     */
    public ActuVideoDto(MediaDto mediaDto) {
        this.mediaDto = mediaDto;
    }

    public ActuVideoDto(VideoDto videoDto) {
        this.videoDto = videoDto;
    }

    public MediaDto getMediaDto() {
        return mediaDto;
    }

    public void setMediaDto(MediaDto mediaDto) {
        this.mediaDto = mediaDto;
    }
}

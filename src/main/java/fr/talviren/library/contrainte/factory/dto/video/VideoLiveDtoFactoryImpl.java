/*
 * Converts VideoLive objects into VideoLiveDto objects by copying four fields onto a DTO from the
 * no-argument getInstance.
 */
package fr.talviren.library.contrainte.factory.dto.video;

import fr.talviren.library.donnee.domainobject.video.VideoLive;
import fr.talviren.library.donnee.dto.wsresponse.video.VideoLiveDto;

public class VideoLiveDtoFactoryImpl implements VideoLiveDtoFactory {

    @Override
    public VideoLiveDto getInstance() {
        return new VideoLiveDto();
    }

    @Override
    public VideoLiveDto getInstance(VideoLive video) {

        // Only id, title, source type and thumbnail are copied; a null video throws
        // NullPointerException at the first getter.
        final VideoLiveDto videoDto = getInstance();
        videoDto.setId(video.getIdentifiantVideo());
        videoDto.setTitle(video.getTitle());
        videoDto.setSourceType(video.getSourceType());
        videoDto.setThumbnailPath(video.getThumbnailPath());

        return videoDto;
    }
}

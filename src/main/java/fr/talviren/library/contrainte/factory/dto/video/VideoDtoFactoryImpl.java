/*
 * Converts Video domain objects into VideoDto objects by copying six fields onto a DTO from the
 * no-argument getInstance.
 */
package fr.talviren.library.contrainte.factory.dto.video;

import fr.talviren.library.donnee.domainobject.video.Video;
import fr.talviren.library.donnee.dto.wsresponse.video.VideoDto;

public class VideoDtoFactoryImpl implements VideoDtoFactory {

    @Override
    public VideoDto getInstance() {
        return new VideoDto();
    }

    @Override
    public VideoDto getInstance(Video video) {
        // Starting from getInstance means a subclass that overrides it also changes the base
        // object filled here.
        final VideoDto videoDto = getInstance();
        // The DTO id takes identifiantVideo; a null video throws NullPointerException here.
        videoDto.setId(video.getIdentifiantVideo());
        videoDto.setTitle(video.getTitle());
        videoDto.setPublicationTime(video.getPublicationTime());
        videoDto.setSourceType(video.getSourceType());
        videoDto.setUrl(video.getUrl());
        videoDto.setThumbnailPath(video.getThumbnailPath());

        return videoDto;
    }
}

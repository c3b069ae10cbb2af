/*
 * Builds VideoLive domain objects: empty, filled from a live-video DTO, or taken from the live
 * video held in the configuration DTO.
 */
package fr.talviren.library.contrainte.factory.domainobject.video;

import fr.talviren.library.donnee.domainobject.video.VideoLive;
import fr.talviren.library.donnee.dto.wsresponse.configuration.ConfigTalviRenDto;
import fr.talviren.library.donnee.dto.wsresponse.video.VideoLiveDto;

public class VideoLiveFactoryImpl implements VideoLiveFactory {

    @Override
    public VideoLive getInstance() {
	return new VideoLive();
    }

    /**
     * Copies only id, title, source type and thumbnail path; no url or publication time is taken
     * from the DTO.
     */
    @Override
    public VideoLive getInstance(VideoLiveDto videoLiveDto) {
	VideoLive videoLive = getInstance();
	videoLive.setIdentifiantVideo(videoLiveDto.getId());
	videoLive.setTitle(videoLiveDto.getTitle());
	videoLive.setSourceType(videoLiveDto.getSourceType());
	videoLive.setThumbnailPath(videoLiveDto.getThumbnailPath());
	return videoLive;
    }

    @Override
    public VideoLive getInstance(ConfigTalviRenDto configDto) {
	VideoLive videoLive = null;
	// A configuration with no live video gives null rather than an empty VideoLive.
	if (configDto.getVideoLive() != null) {
	    videoLive = getInstance(configDto.getVideoLive());
	}
	return videoLive;
    }

}

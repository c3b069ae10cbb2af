/*
 * Declares conversion of a VideoLive into a VideoLiveDto, or a blank VideoLiveDto.
 */
package fr.talviren.library.contrainte.factory.dto.video;

import fr.talviren.library.donnee.domainobject.video.VideoLive;
import fr.talviren.library.donnee.dto.wsresponse.video.VideoLiveDto;

public interface VideoLiveDtoFactory {

    VideoLiveDto getInstance();

    VideoLiveDto getInstance(VideoLive videoLive);

}

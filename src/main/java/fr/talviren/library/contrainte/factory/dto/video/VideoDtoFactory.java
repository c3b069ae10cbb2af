/*
 * Declares conversion of a Video into a VideoDto, or a blank VideoDto.
 */
package fr.talviren.library.contrainte.factory.dto.video;

import fr.talviren.library.donnee.domainobject.video.Video;
import fr.talviren.library.donnee.dto.wsresponse.video.VideoDto;

public interface VideoDtoFactory {

    VideoDto getInstance();

    VideoDto getInstance(Video video);

}

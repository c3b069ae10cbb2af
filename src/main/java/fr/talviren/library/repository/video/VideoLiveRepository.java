/*
 * Repository contract for VideoLive rows keyed by Long, with no methods of its own.
 */
package fr.talviren.library.repository.video;

import fr.talviren.library.donnee.domainobject.video.VideoLive;
import fr.talviren.library.repository.commun.CommunRepository;

public interface VideoLiveRepository extends CommunRepository<VideoLive, Long> {
}

/*
 * Repository contract for Video rows keyed by Long, adding no methods.
 */
package fr.talviren.library.repository.video;

import fr.talviren.library.donnee.domainobject.video.Video;
import fr.talviren.library.repository.commun.CommunRepository;

public interface VideoRepository extends CommunRepository<Video, Long> {


}

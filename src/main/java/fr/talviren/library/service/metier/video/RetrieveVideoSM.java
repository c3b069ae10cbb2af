/*
 * Binds the generic retrieval contract to Video entities looked up by Long identifiers.
 */
package fr.talviren.library.service.metier.video;

import fr.talviren.library.donnee.domainobject.video.Video;
import fr.talviren.library.service.metier.commun.RetrieveSM;

public interface RetrieveVideoSM extends RetrieveSM<Video, Long> {


}

/*
 * Binds the generic retrieval contract to VideoLive entities looked up by Long identifiers.
 */
package fr.talviren.library.service.metier.video;

import fr.talviren.library.donnee.domainobject.video.VideoLive;
import fr.talviren.library.service.metier.commun.RetrieveSM;

public interface RetrieveVideoLiveSM extends RetrieveSM<VideoLive, Long> {


}

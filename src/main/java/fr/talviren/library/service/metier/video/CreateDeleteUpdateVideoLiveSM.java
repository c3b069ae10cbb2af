package fr.talviren.library.service.metier.video;

import fr.talviren.library.donnee.domainobject.video.VideoLive;
import fr.talviren.library.service.metier.commun.CreateUpdateDeleteSM;

/**
 * Business service for writing VideoLive entities; it adds nothing to the generic create, update
 * and delete contract.
 */
public interface CreateDeleteUpdateVideoLiveSM
  extends CreateUpdateDeleteSM<VideoLive> {

}

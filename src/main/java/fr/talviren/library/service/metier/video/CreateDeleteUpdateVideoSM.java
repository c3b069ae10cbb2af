/*
 * Binds the generic create, update and delete service contract to Video, so implementations take
 * Video instances.
 */
package fr.talviren.library.service.metier.video;

import fr.talviren.library.donnee.domainobject.video.Video;
import fr.talviren.library.service.metier.commun.CreateUpdateDeleteSM;

public interface CreateDeleteUpdateVideoSM
  extends CreateUpdateDeleteSM<Video> {

}

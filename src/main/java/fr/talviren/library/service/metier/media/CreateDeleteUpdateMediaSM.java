/*
 * Narrows the generic create, update and delete contract to Media objects.
 */
package fr.talviren.library.service.metier.media;

import fr.talviren.library.donnee.domainobject.media.Media;
import fr.talviren.library.service.metier.commun.CreateUpdateDeleteSM;

public interface CreateDeleteUpdateMediaSM
    extends CreateUpdateDeleteSM<Media>
{


}

/*
 * Fixes the generic read contract to Media objects keyed by Long ids.
 */
package fr.talviren.library.service.metier.media;

import fr.talviren.library.donnee.domainobject.media.Media;
import fr.talviren.library.service.metier.commun.RetrieveSM;

public interface RetrieveMediaSM
    extends RetrieveSM<Media, Long>
{

}

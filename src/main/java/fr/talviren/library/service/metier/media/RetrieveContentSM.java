package fr.talviren.library.service.metier.media;

import fr.talviren.library.donnee.domainobject.media.Content;
import fr.talviren.library.service.metier.commun.RetrieveSM;

/**
 * Fixes the generic read contract to Content objects keyed by Long ids.
 */
public interface RetrieveContentSM
    extends RetrieveSM<Content, Long>
{

}

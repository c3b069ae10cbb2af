/*
 * Binds the generic read service contract to PodcastInfo entities keyed by Long ids.
 */
package fr.talviren.library.service.metier.program;

import fr.talviren.library.donnee.domainobject.programmes.PodcastInfo;
import fr.talviren.library.service.metier.commun.RetrieveSM;

public interface
RetrievePodcastInfoSM extends RetrieveSM <PodcastInfo, Long>
{

}

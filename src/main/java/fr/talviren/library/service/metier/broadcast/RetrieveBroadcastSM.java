package fr.talviren.library.service.metier.broadcast;

import fr.talviren.library.donnee.domainobject.broadcast.BroadcastDetail;
import fr.talviren.library.service.metier.commun.RetrieveSM;

/**
 * Interface RetrieveBroadcastSM service metier lecture des donn√©es {@link BroadcastDetail}
 *
 */
public interface RetrieveBroadcastSM extends RetrieveSM<BroadcastDetail, Long> {
}

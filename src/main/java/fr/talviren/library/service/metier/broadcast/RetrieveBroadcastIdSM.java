package fr.talviren.library.service.metier.broadcast;

import fr.talviren.library.donnee.domainobject.broadcast.BroadcastId;
import fr.talviren.library.service.metier.commun.RetrieveSM;

/**
 * Interface RetrieveBroadcastIdSM service metier lecture des donn√©es
 * {@link BroadcastId}
 *
 */
public interface RetrieveBroadcastIdSM extends RetrieveSM<BroadcastId, Long> {
}

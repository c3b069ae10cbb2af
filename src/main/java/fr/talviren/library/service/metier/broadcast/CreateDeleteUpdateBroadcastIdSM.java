package fr.talviren.library.service.metier.broadcast;

import fr.talviren.library.donnee.domainobject.broadcast.BroadcastId;
import fr.talviren.library.service.metier.commun.CreateUpdateDeleteSM;

/**
 * Interface CreateDeleteUpdateBroadcastIdSM service metier CRUD des donn√©es {@link BroadcastId}
 *
 */
public interface CreateDeleteUpdateBroadcastIdSM extends CreateUpdateDeleteSM<BroadcastId> {

}

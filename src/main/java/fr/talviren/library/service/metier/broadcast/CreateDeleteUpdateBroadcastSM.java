package fr.talviren.library.service.metier.broadcast;

import fr.talviren.library.donnee.domainobject.broadcast.BroadcastDetail;
import fr.talviren.library.service.metier.commun.CreateUpdateDeleteSM;

/**
 * Interface CreateDeleteUpdateBroadcastSM service metier CRUD des donn√©es {@link BroadcastDetail}
 *
 */
public interface CreateDeleteUpdateBroadcastSM extends CreateUpdateDeleteSM<BroadcastDetail> {

}

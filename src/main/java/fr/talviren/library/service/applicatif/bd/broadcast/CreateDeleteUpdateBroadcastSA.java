/*
 * Binds the generic create, update and delete service contract to BroadcastDto without adding
 * methods.
 */
package fr.talviren.library.service.applicatif.bd.broadcast;

import fr.talviren.library.donnee.dto.wsresponse.broadcasts.BroadcastDto;
import fr.talviren.library.service.applicatif.commun.CreateUpdateDeleteSA;

public interface CreateDeleteUpdateBroadcastSA extends CreateUpdateDeleteSA<BroadcastDto>
{

}

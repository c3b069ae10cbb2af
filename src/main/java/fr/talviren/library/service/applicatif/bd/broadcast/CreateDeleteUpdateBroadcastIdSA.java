/*
 * Binds the generic create, update and delete service contract to BroadcastIdDto, adding no
 * methods.
 */
package fr.talviren.library.service.applicatif.bd.broadcast;

import fr.talviren.library.donnee.dto.wsresponse.broadcasts.BroadcastIdDto;
import fr.talviren.library.service.applicatif.commun.CreateUpdateDeleteSA;

public interface CreateDeleteUpdateBroadcastIdSA extends CreateUpdateDeleteSA<BroadcastIdDto>
{

}

/*
 * Binds the generic Long-keyed retrieval contract to BroadcastIdDto, adding no methods.
 */
package fr.talviren.library.service.applicatif.bd.broadcast;

import fr.talviren.library.donnee.dto.wsresponse.broadcasts.BroadcastIdDto;
import fr.talviren.library.service.applicatif.commun.RetrieveSA;

public interface RetrieveBroadcastIdSA extends RetrieveSA<BroadcastIdDto, Long>
{

}

/*
 * Extends the Long-keyed retrieval contract for BroadcastDto with two String-keyed lookups,
 * findBroadcastByIdentifier and findLastBroadcastForProgram, whose behaviour rests with the
 * implementations.
 */
package fr.talviren.library.service.applicatif.bd.broadcast;

import fr.talviren.library.donnee.dto.wsresponse.broadcasts.BroadcastDto;
import fr.talviren.library.service.applicatif.commun.RetrieveSA;

public interface RetrieveBroadcastSA extends RetrieveSA<BroadcastDto, Long>
{
    BroadcastDto findBroadcastByIdentifier(String identifier);

    BroadcastDto findLastBroadcastForProgram(String pathId);
}

/*
 * Builds BroadcastDto objects, either empty or filled from the fields of a BroadcastDetail.
 */
package fr.talviren.library.contrainte.factory.dto.broadcast;

import fr.talviren.library.donnee.domainobject.broadcast.BroadcastDetail;
import fr.talviren.library.donnee.dto.wsresponse.broadcasts.BroadcastDto;

public interface BroadcastDtoFactory {
	BroadcastDto getInstance();
	BroadcastDto getInstance(BroadcastDetail broadcast);
}

/*
 * Builds BroadcastIdDto objects, either empty or filled from a BroadcastId domain object.
 */
package fr.talviren.library.contrainte.factory.dto.broadcast;

import fr.talviren.library.donnee.domainobject.broadcast.BroadcastId;
import fr.talviren.library.donnee.dto.wsresponse.broadcasts.BroadcastIdDto;

public interface BroadcastIdDtoFactory {
	BroadcastIdDto getInstance();
	BroadcastIdDto getInstance(BroadcastId broadcastId);
}

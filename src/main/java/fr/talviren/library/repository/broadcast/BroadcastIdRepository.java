/*
 * Declares storage for BroadcastId rows keyed by Long, plus removal of every row belonging to one
 * program.
 */
package fr.talviren.library.repository.broadcast;

import fr.talviren.library.donnee.domainobject.broadcast.BroadcastId;
import fr.talviren.library.repository.commun.CommunRepository;

public interface BroadcastIdRepository extends CommunRepository<BroadcastId, Long> {

    void deleteByProgramId(String programId);
}

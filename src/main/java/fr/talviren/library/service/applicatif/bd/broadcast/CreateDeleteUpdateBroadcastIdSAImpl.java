/*
 * Converts a BroadcastIdDto into a BroadcastId with the factory and passes it to the business
 * service for update or delete. create does nothing.
 */
package fr.talviren.library.service.applicatif.bd.broadcast;

import fr.talviren.library.contrainte.factory.domainobject.broadcast.BroadcastIdFactory;
import fr.talviren.library.donnee.domainobject.broadcast.BroadcastId;
import fr.talviren.library.donnee.dto.wsresponse.broadcasts.BroadcastIdDto;
import fr.talviren.library.service.metier.broadcast.CreateDeleteUpdateBroadcastIdSM;

public class CreateDeleteUpdateBroadcastIdSAImpl implements CreateDeleteUpdateBroadcastIdSA
{

    /**
     * Both dependencies are protected and unset in this class. They must be assigned before update
     * or delete, as CreateDeleteUpdateBroadcastIdSAImpl_ does, or those calls throw
     * NullPointerException.
     */
    protected CreateDeleteUpdateBroadcastIdSM createDeleteUpdateBroadcastIdSM;

    protected BroadcastIdFactory broadcastIdFactory;

    @Override
    public void create(BroadcastIdDto broadcastIdDto)
    {

        // creation is not handled here

    }

    @Override
    public void update(BroadcastIdDto broadcastIdDto)
    {
        BroadcastId expectedBroadcastId = broadcastIdFactory.getInstance(broadcastIdDto);

        createDeleteUpdateBroadcastIdSM.update(expectedBroadcastId);

    }

    @Override
    public void delete(BroadcastIdDto broadcastIdDto)
    {
        BroadcastId expectedBroadcastId = broadcastIdFactory.getInstance(broadcastIdDto);

        createDeleteUpdateBroadcastIdSM.delete(expectedBroadcastId);

    }

}

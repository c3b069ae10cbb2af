/*
 * Builds a BroadcastDetail from the BroadcastDto through the factory, then asks the business
 * service to update or delete it. create is a no-op, so nothing is written for it.
 */
package fr.talviren.library.service.applicatif.bd.broadcast;

import fr.talviren.library.contrainte.factory.domainobject.broadcast.BroadcastDetailFactory;
import fr.talviren.library.donnee.domainobject.broadcast.BroadcastDetail;
import fr.talviren.library.donnee.dto.wsresponse.broadcasts.BroadcastDto;
import fr.talviren.library.service.metier.broadcast.CreateDeleteUpdateBroadcastSM;

public class CreateDeleteUpdateBroadcastSAImpl implements CreateDeleteUpdateBroadcastSA
{

    /**
     * Left unset here and assigned by the subclass CreateDeleteUpdateBroadcastSAImpl_. Calling
     * update or delete before that throws NullPointerException.
     */
    protected CreateDeleteUpdateBroadcastSM createDeleteUpdateBroadcastSM;

    protected BroadcastDetailFactory broadcastDetailFactory;

    @Override
    public void create(BroadcastDto broadcastDto)
    {
        // creation is not handled here

    }

    @Override
    public void update(BroadcastDto broadcastDto)
    {
        BroadcastDetail broadcastDetail = broadcastDetailFactory.getInstance(broadcastDto);

        createDeleteUpdateBroadcastSM.update(broadcastDetail);
    }

    @Override
    public void delete(BroadcastDto broadcastDto)
    {
        BroadcastDetail broadcastDetail = broadcastDetailFactory.getInstance(broadcastDto);

        createDeleteUpdateBroadcastSM.delete(broadcastDetail);

    }

}

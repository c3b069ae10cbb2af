/*
 * Reads BroadcastId entities through the business-layer retrieval service and maps each one to a
 * BroadcastIdDto with the DTO factory. The three list methods differ only in which service query
 * they call; each then builds a new ArrayList in the service's order. findById converts the single
 * result directly.
 */
package fr.talviren.library.service.applicatif.bd.broadcast;

import fr.talviren.library.contrainte.factory.dto.broadcast.BroadcastIdDtoFactory;
import fr.talviren.library.donnee.domainobject.broadcast.BroadcastId;
import fr.talviren.library.donnee.dto.wsresponse.broadcasts.BroadcastIdDto;
import fr.talviren.library.service.metier.broadcast.RetrieveBroadcastIdSM;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RetrieveBroadcastIdSAImpl implements RetrieveBroadcastIdSA
{

    protected RetrieveBroadcastIdSM retrieveBroadcastIdSM;

    protected BroadcastIdDtoFactory broadcastIdDtoFactory;

    @Override
    public List<BroadcastIdDto> findAll()
    {
        List<BroadcastId> listRetrievedBroadcastIds = retrieveBroadcastIdSM.findAll();

        List<BroadcastIdDto> listBroadcastIdDto = new ArrayList<BroadcastIdDto>();
        // An empty list from the service gives back an empty list, never null.
        for (BroadcastId BroadcastId : listRetrievedBroadcastIds)
        {
            listBroadcastIdDto.add(broadcastIdDtoFactory.getInstance(BroadcastId));
        }
        return listBroadcastIdDto;
    }

    @Override
    public List<BroadcastIdDto> findAllPagination(int page, int first)
    {
        // page and first go to the business service unchanged, and how they select rows is decided
        // there.
        List<BroadcastId> listRetrievedBroadcastIds = retrieveBroadcastIdSM.findAllPagination(page, first);

        List<BroadcastIdDto> listBroadcastIdDto = new ArrayList<BroadcastIdDto>();
        for (BroadcastId BroadcastId : listRetrievedBroadcastIds)
        {
            listBroadcastIdDto.add(broadcastIdDtoFactory.getInstance(BroadcastId));
        }

        return listBroadcastIdDto;
    }

    @Override
    public BroadcastIdDto findById(Long id)
    {
        BroadcastId BroadcastId = retrieveBroadcastIdSM.findById(id);

        // Whatever the service returns, null included, is handed to the factory as is.
        return broadcastIdDtoFactory.getInstance(BroadcastId);
    }

    @Override
    public List<BroadcastIdDto> findAllByCriteria(Map<String, Object> criteria)
    {
        // The criteria map is forwarded untouched, so any filtering by key is up to the business
        // service.
        List<BroadcastId> listRetrievedBroadcastIds = retrieveBroadcastIdSM.findAllByCriteria(criteria);

        List<BroadcastIdDto> listBroadcastIdDto = new ArrayList<BroadcastIdDto>();
        for (BroadcastId BroadcastId : listRetrievedBroadcastIds)
        {
            listBroadcastIdDto.add(broadcastIdDtoFactory.getInstance(BroadcastId));
        }

        return listBroadcastIdDto;
    }

}

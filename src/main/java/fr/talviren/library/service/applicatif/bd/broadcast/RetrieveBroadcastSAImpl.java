/*
 * Serves broadcasts to callers as BroadcastDto objects by fetching BroadcastDetail rows and
 * turning each into a DTO with the factory. The generic finders (all, page, id, criteria) read
 * through the business service and convert with the factory alone. The two lookups by program and
 * by identifier query the repository directly and go through the private convertToDto helpers,
 * which also attach the program found by its identifier. All four collaborators are protected
 * fields that must be filled before any call, as the subclass in this package does.
 */
package fr.talviren.library.service.applicatif.bd.broadcast;

import fr.talviren.library.contrainte.factory.dto.broadcast.BroadcastDtoFactory;
import fr.talviren.library.donnee.domainobject.broadcast.BroadcastDetail;
import fr.talviren.library.donnee.dto.wsresponse.broadcasts.BroadcastDto;
import fr.talviren.library.repository.broadcast.BroadcastRepository;
import fr.talviren.library.service.applicatif.program.RetrieveProgramDetailSA;
import fr.talviren.library.service.metier.broadcast.RetrieveBroadcastSM;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RetrieveBroadcastSAImpl implements RetrieveBroadcastSA {

    // ========================
    // ATTRIBUTES
    // ========================

    protected RetrieveProgramDetailSA retrieveProgramDetailSA;

    /**
     * Builds one BroadcastDto per BroadcastDetail; every conversion in this class goes through it.
     */
    protected BroadcastDtoFactory broadcastDtoFactory;

    /**
     * Business-layer source for findAll, findAllPagination, findById and findAllByCriteria.
     */
    protected RetrieveBroadcastSM retrieveBroadcastSM;

    /**
     * Queried directly by findLastBroadcastForProgram and findBroadcastByIdentifier, without going
     * through the business service.
     */
    protected BroadcastRepository broadcastRepository;

    // ========================
    // METHODS
    // ========================

    @Override
    public List<BroadcastDto> findAll() {
        // Each detail is converted with the factory only, so unlike convertToDto no program is
        // attached; the list is not checked for null, so a null list from the business service
        // makes the loop throw.
        List<BroadcastDetail> broadcastDetailList = retrieveBroadcastSM.findAll();

        // Convert to DTO
        List<BroadcastDto> broadcastDtoList = new ArrayList<>();
        for (BroadcastDetail broadcastDetail : broadcastDetailList) {
            BroadcastDto broadcastDto = broadcastDtoFactory.getInstance(broadcastDetail);
            broadcastDtoList.add(broadcastDto);
        }
        return broadcastDtoList;
    }

    @Override
    public List<BroadcastDto> findAllPagination(int start, int limitSize) {
        // start and limitSize are handed to the business service untouched, and the DTO list keeps
        // the order of the page it returns.
        List<BroadcastDetail> broadcastDetailList = retrieveBroadcastSM.findAllPagination(start, limitSize);

        // Convert to DTO
        List<BroadcastDto> broadcastDtoList = new ArrayList<>();
        for (BroadcastDetail broadcastDetail : broadcastDetailList) {
            BroadcastDto broadcastDto = broadcastDtoFactory.getInstance(broadcastDetail);
            broadcastDtoList.add(broadcastDto);
        }
        return broadcastDtoList;
    }

    @Override
    public BroadcastDto findById(Long id) {
        // The detail is passed to the factory as returned, so what an unknown id yields depends on
        // how the factory treats a null detail.
        BroadcastDetail broadcastDetail = retrieveBroadcastSM.findById(id);
        // Convert to DTO
        BroadcastDto broadcastDto = broadcastDtoFactory.getInstance(broadcastDetail);
        return broadcastDto;
    }

    @Override
    public List<BroadcastDto> findAllByCriteria(Map<String, Object> map) {
        // The criteria map goes to the business service unchanged; conversion matches findAll,
        // with no program attached.
        List<BroadcastDetail> broadcastDetailList = retrieveBroadcastSM.findAllByCriteria(map);

        // Convert to DTO
        List<BroadcastDto> broadcastDtoList = new ArrayList<>();
        for (BroadcastDetail broadcastDetail : broadcastDetailList) {
            BroadcastDto broadcastDto = broadcastDtoFactory.getInstance(broadcastDetail);
            broadcastDtoList.add(broadcastDto);
        }
        return broadcastDtoList;
    }

    /**
     * Single-item conversion for the repository-backed lookups: null maps to null, otherwise the
     * factory builds the DTO and the program fetched by that DTO's programId is set on it, which
     * costs one program lookup per broadcast.
     */
    private BroadcastDto convertToDto(BroadcastDetail broadcastDetail) {
        BroadcastDto broadcastDto;
        if (broadcastDetail == null) {
            broadcastDto = null;
        } else {
            broadcastDto = broadcastDtoFactory.getInstance(broadcastDetail);

            broadcastDto.setProgram(retrieveProgramDetailSA.findByProgramIdentifier(broadcastDto.getProgramId()));
        }

        return broadcastDto;
    }

    /**
     * Converts each element with the single-item helper, so the output keeps the input order and
     * size and null elements stay null; a null list gives null rather than an empty list.
     */
    private List<BroadcastDto> convertToDto(List<BroadcastDetail> list) {
        List<BroadcastDto> broadcastDtoList;
        if (list == null) {
            broadcastDtoList = null;
        } else {
            broadcastDtoList = new ArrayList<>();
            for (BroadcastDetail broadcastDetail : list) {
                BroadcastDto broadcastDto = convertToDto(broadcastDetail);
                broadcastDtoList.add(broadcastDto);
            }
        }

        return broadcastDtoList;
    }

    @Override
    public BroadcastDto findLastBroadcastForProgram(String identifiantProgram) {

        Map<String, Object> mapSearch = new HashMap<>();
        mapSearch.put("program_id", identifiantProgram);

        // The first element the repository returns is treated as the latest broadcast, so the
        // result depends on the repository's ordering.
        List<BroadcastDetail> listBroadcastList = broadcastRepository.findByProgramId(identifiantProgram);

        // Every row is converted, each with its own program lookup, although only the first is
        // returned.
        List<BroadcastDto> broadcastDtoList = convertToDto(listBroadcastList);

        // An empty result gives null instead of an IndexOutOfBoundsException.
        return broadcastDtoList.size() == 0 ? null : broadcastDtoList.get(0);
    }

    @Override
    public BroadcastDto findBroadcastByIdentifier(String identifiant) {
        Map<String, Object> mapSearch = new HashMap<>();
        // Long.parseLong throws NumberFormatException before any query for a non-numeric
        // identifier, e.g. "42" becomes 42L while "abc" fails.
        mapSearch.put("identifiant", Long.parseLong(identifiant));
        List<BroadcastDetail> listBroadcastList = broadcastRepository.findAllByCriteria(mapSearch);
        // Only the first match is converted, so at most one program lookup is made.
        return listBroadcastList.size() == 0 ? null : convertToDto(listBroadcastList.get(0));
    }
}

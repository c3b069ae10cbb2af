/*
 * Reads podcast records through the injected business service and turns each domain PodcastInfo
 * into a PodcastInfoDto with the injected factory, returning the DTOs in the order the service
 * gave them. Both fields must be set before any query runs, which the RetrievePodcastSAImpl_
 * subclass does in its init_ step.
 */
package fr.talviren.library.service.applicatif.bd.podcast;

import fr.talviren.library.contrainte.factory.dto.programmes.PodcastInfoDtoFactory;
import fr.talviren.library.donnee.domainobject.programmes.PodcastInfo;
import fr.talviren.library.donnee.dto.wsresponse.programmes.PodcastInfoDto;
import fr.talviren.library.service.metier.program.RetrievePodcastInfoSM;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * <p>
 * Classe qui permet de regrouper les requetes de recuperation des podcast (PodcastInfo)
 * </p>
 *
 */
public class RetrievePodcastSAImpl
    implements RetrievePodcastSA {

    /**
     * injections
     */
    protected RetrievePodcastInfoSM retrievePodcastInfoSM;
    /**
     * Converts one PodcastInfo into one PodcastInfoDto; findAll and findAllByCriteria both rely on
     * it.
     */
    protected PodcastInfoDtoFactory podcastInfoDtoFactory;

    /** {@inheritDoc} */
    @Override
    public List<PodcastInfoDto> findAll() {
        List<PodcastInfo> podcastInfos = retrievePodcastInfoSM.findAll();
        // A new list is built on each call, so the caller gets a list separate from the one the
        // service returned; an empty service result gives an empty list.
        List<PodcastInfoDto> dtoFinal = new ArrayList<PodcastInfoDto>();
        for (PodcastInfo podcastInfo : podcastInfos) {
            dtoFinal.add(podcastInfoDtoFactory.getInstance(podcastInfo));
        }
        return dtoFinal;
    }

    /** {@inheritDoc} */
    @Override
    public List<PodcastInfoDto> findAllPagination(int page, int pageSize) {
        return null;
    }

    /** {@inheritDoc} */
    @Override
    public PodcastInfoDto findById(Long id) {
        return null;
    }

    /** {@inheritDoc} */
    @Override
    public List<PodcastInfoDto> findAllByCriteria(Map<String, Object> criteria) {
        // The criteria map is handed to the business service unchanged, so which keys are
        // understood is decided there.
        List<PodcastInfo> podcastInfos = retrievePodcastInfoSM.findAllByCriteria(criteria);
        List<PodcastInfoDto> dtoFinal = new ArrayList<PodcastInfoDto>();
        for (PodcastInfo podcastInfo : podcastInfos) {
            dtoFinal.add(podcastInfoDtoFactory.getInstance(podcastInfo));
        }
        return dtoFinal;
    }

}

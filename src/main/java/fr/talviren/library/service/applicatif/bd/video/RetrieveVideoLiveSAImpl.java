/*
 * Reads live videos through the business service and maps each domain VideoLive to a VideoLiveDto
 * with the injected factory. findAll drops null entries; pagination, criteria search and findById
 * pass every value to the factory as received. The fields are filled by RetrieveVideoLiveSAImpl_.
 */
package fr.talviren.library.service.applicatif.bd.video;

import fr.talviren.library.contrainte.factory.dto.video.VideoLiveDtoFactory;
import fr.talviren.library.donnee.domainobject.video.VideoLive;
import fr.talviren.library.donnee.dto.wsresponse.video.VideoLiveDto;
import fr.talviren.library.service.metier.video.RetrieveVideoLiveSM;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RetrieveVideoLiveSAImpl
    implements RetrieveVideoLiveSA {

    /**
     * Injections
     */
    protected VideoLiveDtoFactory videoLiveDtoFactory;
    protected RetrieveVideoLiveSM retrieveVideoLiveSM;

    /** {@inheritDoc} */
    @Override
    public List<VideoLiveDto> findAll() {
        List<VideoLive> listeVideoLive = retrieveVideoLiveSM.findAll();
        List<VideoLiveDto> listeDto = new ArrayList<VideoLiveDto>();
        for (VideoLive videoLive : listeVideoLive) {
            // Only findAll skips null entries, so its result can be shorter than the service's
            // list; for example three entries with one null give two DTOs.
            if (videoLive != null) {
                listeDto.add(videoLiveDtoFactory.getInstance(videoLive));
            }
        }
        return listeDto;
    }

    /** {@inheritDoc} */
    @Override
    public List<VideoLiveDto> findAllPagination(int page, int pageSize) {
        // page and pageSize go to the business service unchanged, so their numbering and bounds
        // are decided there.
        List<VideoLive> listeVideoLive = retrieveVideoLiveSM.findAllPagination(page, pageSize);
        List<VideoLiveDto> listeDto = new ArrayList<VideoLiveDto>();
        for (VideoLive videoLive : listeVideoLive) {
            listeDto.add(videoLiveDtoFactory.getInstance(videoLive));
        }
        return listeDto;
    }

    /** {@inheritDoc} */
    @Override
    public VideoLiveDto findById(Long id) {
        // There is no null check here, so the result for an unknown id depends on what the factory
        // returns for the service's answer.
        VideoLive videoLive = retrieveVideoLiveSM.findById(id);
        return videoLiveDtoFactory.getInstance(videoLive);
    }

    /** {@inheritDoc} */
    @Override
    public List<VideoLiveDto> findAllByCriteria(Map<String, Object> criteria) {
        // The criteria map is passed through as is; every returned VideoLive is converted, none
        // filtered.
        List<VideoLive> listeVideoLive = retrieveVideoLiveSM.findAllByCriteria(criteria);
        List<VideoLiveDto> listeDto = new ArrayList<VideoLiveDto>();
        for (VideoLive videoLive : listeVideoLive) {
            listeDto.add(videoLiveDtoFactory.getInstance(videoLive));
        }
        return listeDto;
    }

}

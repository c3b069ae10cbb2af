/*
 * Reads videos through the business service and maps each domain Video to a VideoDto with the
 * injected factory; findAll skips nulls while the other lookups convert every value.
 * removeNotDailymotion then filters a DTO list in place by source type. The fields are filled by
 * RetrieveVideoSAImpl_.
 */
package fr.talviren.library.service.applicatif.bd.video;

import fr.talviren.library.contrainte.factory.dto.video.VideoDtoFactory;
import fr.talviren.library.donnee.domainobject.video.Video;
import fr.talviren.library.donnee.dto.wsresponse.video.VideoDto;
import fr.talviren.library.service.metier.video.RetrieveVideoSM;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RetrieveVideoSAImpl
    implements RetrieveVideoSA {

    /**
     * Injections
     */
    protected VideoDtoFactory videoDtoFactory;
    protected RetrieveVideoSM retrieveVideoSM;

    /** constantes */
    private static final String DAILYMOTION = "dailymotion";
    private static final String YOUTUBE = "youtube";

    /** {@inheritDoc} */
    @Override
    public List<VideoDto> findAll() {
        List<Video> listeVideo = retrieveVideoSM.findAll();
        List<VideoDto> listeDto = new ArrayList<VideoDto>();
        for (Video video : listeVideo) {
            // Null entries are dropped only in findAll; three entries with one null give two DTOs.
            if (video != null) {
                listeDto.add(videoDtoFactory.getInstance(video));
            }
        }
        return listeDto;
    }

    /** {@inheritDoc} */
    @Override
    public List<VideoDto> findAllPagination(int page, int pageSize) {
        // page and pageSize are passed unchanged, so paging rules come from the business service.
        List<Video> listeVideo = retrieveVideoSM.findAllPagination(page, pageSize);
        List<VideoDto> listeDto = new ArrayList<VideoDto>();
        for (Video video : listeVideo) {
            listeDto.add(videoDtoFactory.getInstance(video));
        }
        return listeDto;
    }

    /** {@inheritDoc} */
    @Override
    public VideoDto findById(Long id) {
        Video video = retrieveVideoSM.findById(id);
        // The result for an unknown id depends on how the factory handles what the service
        // returns.
        return videoDtoFactory.getInstance(video);
    }

    /** {@inheritDoc} */
    @Override
    public List<VideoDto> findAllByCriteria(Map<String, Object> criteria) {
        List<Video> listeVideo = retrieveVideoSM.findAllByCriteria(criteria);
        List<VideoDto> listeDto = new ArrayList<VideoDto>();
        for (Video video : listeVideo) {
            listeDto.add(videoDtoFactory.getInstance(video));
        }
        return listeDto;
    }

    /** {@inheritDoc} */
    @Override
    public void removeNotDailymotion(List<VideoDto> listeVideo) {
        VideoDto video = null;
        // A null list is left alone; otherwise the caller's list is changed in place and nothing
        // is returned.
        if (listeVideo != null) {
            for (int cpt = 0; cpt < listeVideo.size(); cpt++) {
                video = listeVideo.get(cpt);
                // A null source type counts as not Dailymotion, so such videos are removed too.
                if (video.getSourceType() == null || !video.getSourceType().equals(DAILYMOTION)) {
                    listeVideo.remove(cpt);
                    // After a removal the next element slides into index cpt, so cpt steps back to
                    // check it. Example: types [dailymotion, youtube, null, dailymotion] lose
                    // youtube, then null, leaving two entries.
                    cpt--;
                }
            }
        }
    }

}

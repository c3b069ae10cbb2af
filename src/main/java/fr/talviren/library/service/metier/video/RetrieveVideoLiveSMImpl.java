package fr.talviren.library.service.metier.video;

import fr.talviren.library.donnee.domainobject.video.VideoLive;
import fr.talviren.library.repository.video.VideoLiveRepository;

import java.util.List;
import java.util.Map;

/**
 * Read-only VideoLive queries, each passed straight to the repository.
 */
public class RetrieveVideoLiveSMImpl implements RetrieveVideoLiveSM {

    protected VideoLiveRepository videoLiveRepository;

    @Override
    public List<VideoLive> findAll() {
        return videoLiveRepository.findAll();
    }
    
    @Override
    public List<VideoLive> findAllPagination(int offset, int pageLimit) {
        return videoLiveRepository.findAllPagination(offset, pageLimit);
    }
    
    /**
     * Récupération du video par l'id
     * 
     * @param id
     * @return video
     */
    @Override
    public VideoLive findById(final Long id) {
        return videoLiveRepository.findById(id);
    }
    
    /**
    * Récupération de la liste des videos par critère
    * 
    * @param criteria
    *            Map <String,Object> critère
    * @return Liste des vidéos selon le critère
    */
    @Override
    public List<VideoLive> findAllByCriteria(Map<String, Object> criteria) {
        return videoLiveRepository.findAllByCriteria(criteria);
    }



}
